/*
 * Runs the entry screen: after inflating the layout and binding its views, it starts a background
 * update check and routes taps to other screens. Both login buttons open MainActivity and close
 * this screen, while register and the terms label open their own screens on top. The check-mark
 * image toggles between two drawables. The update check posts the app's package name, version name
 * and channel meta-data as a form and parses the JSON reply into UpdateBean. It opens
 * UpdateActivity only when the reply carries code 1000 and channel status "2".
 */
package com.example.wx100_11.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.wx100_11.R;
import com.example.wx100_11.update.UpdateActivity;
import com.example.wx100_11.update.UpdateBean;
import com.google.gson.Gson;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.login_yk)
    TextView login_yk;
    @BindView(R.id.register)
    TextView register;
    @BindView(R.id.yhtk)
    TextView yhtk;


    @BindView(R.id.gou)
    ImageView gou;

    /**
     * Holds 1 or 0. A tap while 1 shows gou_n and stores 0, and a tap while 0 shows gou_s and
     * stores 1.
     */
    private int gouState = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must come before initView, which registers listeners on the bound fields and
        // would otherwise dereference null.
        ButterKnife.bind(this);
        clientApi();
        initView();
    }

    private void initView() {
        login.setOnClickListener(this);
        login_yk.setOnClickListener(this);
        register.setOnClickListener(this);
        gou.setOnClickListener(this);
        yhtk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Both buttons share one path, and finish() removes this screen so that back from
            // MainActivity does not return here.
            case R.id.login_yk:
            case R.id.login:
                startActivity(new Intent(this,MainActivity.class));
                finish();
                break;
            case R.id.register:
                startActivity(new Intent(this,RegisterActivity.class));
                break;
            case R.id.gou:
                if(gouState == 1){
                    gou.setImageResource(R.drawable.gou_n);
                    gouState = 0;
                }else{
                    gou.setImageResource(R.drawable.gou_s);
                    gouState = 1;
                }
                break;
            case R.id.yhtk:
                startActivity(new Intent(this,ActivityUserTk.class));
                break;
        }
    }

    private void clientApi() {
        // Package lookups and the blocking OkHttp execute() run on a plain thread, because Android
        // rejects network calls on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String versionName = String.valueOf(getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0).versionName);
                    // If the manifest has no meta-data bundle this throws NullPointerException,
                    // and the catch below ends the check without sending anything.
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
                    // Stays null when there is no body. Gson then returns null for the null
                    // string, and the first getter throws into the catch, so no dialog is shown.
                    String responseData = null;
                    if (response.body() != null) {
                        responseData = response.body().string();
                    }
                    //使用Gson来解析JSON数据
                    Gson gson = new Gson();
                    UpdateBean updateBean = gson.fromJson(responseData, UpdateBean.class);
                    //判断状态码，确保状态码正确
                    int code = updateBean.getCode();
                    String title = updateBean.getData().getTitle();
                    String description = updateBean.getData().getDescription();
                    String app_download_url = updateBean.getData().getApp_download_url();
                    // Both conditions must hold, so code 1000 with status "1" does nothing. A null
                    // status makes equals throw into the catch.
                    if (code == 1000 && updateBean.getData().getApp_channel_status().equals("2")) {
                        // Called from the worker thread with the base context, passing the title,
                        // description and download URL through unchanged.
                        UpdateActivity.jump(getBaseContext(), title, description, app_download_url);

                    }
                } catch (Exception e) {
                    // Any failure in the lookup, network or parsing only prints the stack trace,
                    // and the screen keeps working without an update prompt.
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
