/*
 * Hosts the main screen: it makes the status bar translucent in light mode, places a MainFragment
 * in the container view on first creation, and then runs the same background update check as
 * LoginActivity. The check posts the package name, version name and channel meta-data, then parses
 * the JSON reply into UpdateBean. It opens UpdateActivity only for code 1000 with channel status
 * "2". LoginActivity runs its own check before starting this screen, so one launch can send the
 * request twice.
 */
package com.example.wx100_11.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;

import com.example.wx100_11.R;
import com.example.wx100_11.base.BaseActivity;
import com.example.wx100_11.fragment.MainFragment;
import com.example.wx100_11.update.UpdateActivity;
import com.example.wx100_11.update.UpdateBean;
import com.google.gson.Gson;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MainActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // On recreation the fragment manager restores the existing fragment from saved state, so
        // adding here again would stack a second MainFragment.
        if (savedInstanceState == null) {
            MainFragment fragment = new MainFragment();
            // The simple class name serves as both the tag and the back-stack entry name. Because
            // of addToBackStack, a back press pops this fragment before the activity itself is
            // left.
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(getContextViewId(), fragment, fragment.getClass().getSimpleName())
                    .addToBackStack(fragment.getClass().getSimpleName())
                    .commit();
        }
        clientApi();
    }

    @Override
    protected int getContextViewId() {
        return R.id.qmuidemo;
    }

    private void clientApi() {
        // Runs off the main thread because execute() blocks until the server replies.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String versionName = String.valueOf(getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0).versionName);
                    // A missing meta-data bundle throws here, and the catch below skips the check.
                    String channel_id = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData.getString("TD_CHANNEL_ID");
                    OkHttpClient client = new OkHttpClient();
                    FormBody formBody = new FormBody.Builder()
                            .add("app_name", getApplicationContext().getPackageName())
                            .add("app_version", versionName)
                            .add("app_channel", channel_id)
                            .build();
                    Request request = new Request.Builder()
                            .url("https://version.update-check.example/checkAppVersion")
                            .post(formBody)
                            .build();
                    Response response = client.newCall(request).execute();
                    String responseData = null;
                    if (response.body() != null) {
                        responseData = response.body().string();
                    }
                    //使用Gson来解析JSON数据
                    Gson gson = new Gson();
                    // With a null body responseData is null, Gson yields null and the next getter
                    // throws into the catch.
                    UpdateBean updateBean = gson.fromJson(responseData, UpdateBean.class);
                    //判断状态码，确保状态码正确
                    int code = updateBean.getCode();
                    String title = updateBean.getData().getTitle();
                    String description = updateBean.getData().getDescription();
                    String app_download_url = updateBean.getData().getApp_download_url();
                    // Only code 1000 together with status "2" leads to the update screen; any
                    // other pair is silently ignored.
                    if (code == 1000 && updateBean.getData().getApp_channel_status().equals("2")) {
                        UpdateActivity.jump(getBaseContext(), title, description, app_download_url);

                    }
                } catch (Exception e) {
                    // Failures are printed and otherwise ignored, leaving the main screen
                    // unaffected.
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
