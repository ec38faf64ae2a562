/*
 * Fetches the APK URL with OkHttp off the main thread, streams the body into update.apk in the
 * app's external Downloads folder, and then opens that file with the package installer through the
 * FileProvider authority. startDownload returns at once. A failure is only printed or thrown
 * inside the callback, so the caller gets no signal of it.
 */
package com.example.wx100_11.update;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * Downloads the new APK and hands it to the package installer.
 */
public class UpdateManager {
    private final Context context;

    public UpdateManager(Context context) {
        this.context = context;
    }

    public void startDownload(String url) {
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    // Throwing here ends the callback, so no file is written and install is never
                    // reached.
                    throw new IOException("Download failed: HTTP " + response.code());
                }
                File apk = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
                // The same file name is reused, so each download replaces the last one;
                // try-with-resources closes, and so flushes, the sink before install opens the
                // file.
                try (BufferedSink sink = Okio.buffer(Okio.sink(apk))) {
                    sink.writeAll(response.body().source());
                }
                install(apk);
            }
        });
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk),
                "application/vnd.android.package-archive");
        // NEW_TASK is needed because the stored context need not be an activity; the read grant
        // lets the installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
