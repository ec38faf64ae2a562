/*
 * Builds a three-item list dialog for the given activity. The first two items start the camera or
 * the document picker through RxPhotoTool, whose answer arrives in that same activity's
 * onActivityResult; the third item only closes the list.
 */
package com.example.wx100_11.tool;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Lets the user take the head photo with the camera or pick it from the album.
 */
public class DialogChooseImage {
    private final AlertDialog dialog;

    public DialogChooseImage(final Activity activity) {
        dialog = new AlertDialog.Builder(activity)
                .setItems(new String[]{"拍照", "从相册选择", "取消"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // which is the tapped item's index in the array above: 0 camera, 1 album,
                        // 2 cancel.
                        if (which == 0) {
                            RxPhotoTool.openCameraImage(activity);
                        } else if (which == 1) {
                            RxPhotoTool.openLocalImage(activity);
                        }
                    }
                })
                .create();
    }

    public void show() {
        dialog.show();
    }
}
