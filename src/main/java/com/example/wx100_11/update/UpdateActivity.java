package com.example.wx100_11.update;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.wx100_11.R;
import com.example.wx100_11.activity.MyApplication;

public class UpdateActivity extends AppCompatActivity {
    public static void jump(Context context, String title, String description, String urlApk){
        Intent intent = new Intent(context,UpdateActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("description",description);
        intent.putExtra("urlApk",urlApk);
        // Needed when context is not an Activity, such as the application context; starting an
        // activity from one without this flag fails.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just on creation, so the check repeats each time the screen
        // returns to the foreground.
        PermissionManager.getInstance().checkPermission(this, 11222);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_activity);
        final String title = getIntent().getStringExtra("title");
        final String description = getIntent().getStringExtra("description");
        final String urlApk = getIntent().getStringExtra("urlApk");
        TextView tvTitle = findViewById(R.id.title);
        TextView tvDescription = findViewById(R.id.description);


        tvTitle.setText(title);
        tvDescription.setText(description);

        ImageView bg = findViewById(R.id.bg);
        Glide.with(this).asGif().load(R.drawable.bgimage).into(bg);

        final LinearLayout clickUpdate = findViewById(R.id.click_update);
        clickUpdate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        ProgressDialog mProgressDialog = new ProgressDialog(UpdateActivity.this);
                        mProgressDialog.setTitle("更新");
                        mProgressDialog.setMessage("更新中。。。");
                        mProgressDialog.setIndeterminate(true);
                        // The dialog cannot be dismissed and is never closed here, so it stays up
                        // while the download proceeds.
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        new UpdateManager(MyApplication.getContext()).startDownload(urlApk);
                    }
                });
            }
        });
    }

    /**
     * Left empty so the back button cannot close the update screen.
     */
    @Override
    public void onBackPressed() {

    }
}
