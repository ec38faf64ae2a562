/*
 * Starts the system camera or document picker for a result, using request codes the calling
 * activity tells apart in onActivityResult. For the camera, a content URI for a new file in the
 * app's external Pictures folder is made first and kept in a static field. The camera writes into
 * that file, and the test reads the stored photo back from this field even when the result Intent
 * is null.
 */
package com.example.wx100_11.tool;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Asks the camera or the gallery for a photo; the answer comes to onActivityResult with
 * GET_IMAGE_BY_CAMERA (the photo is then at imageUriFromCamera) or GET_IMAGE_FROM_PHONE.
 */
public class RxPhotoTool {
    public static final int GET_IMAGE_BY_CAMERA = 5001;
    public static final int GET_IMAGE_FROM_PHONE = 5002;
    public static Uri imageUriFromCamera;

    public static void openCameraImage(Activity activity) {
        // The file is named after the current time in milliseconds, so each shot gets its own
        // file.
        File photo = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpg");
        // getUriForFile throws IllegalArgumentException unless a FileProvider with this authority
        // covers the folder; UpdateManager uses the same authority.
        imageUriFromCamera = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", photo);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUriFromCamera);
        // Lets the camera app write into the content URI it is given.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, GET_IMAGE_BY_CAMERA);
    }

    public static void openLocalImage(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        activity.startActivityForResult(intent, GET_IMAGE_FROM_PHONE);
    }
}
