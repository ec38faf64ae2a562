/*
 * Shows a fixed terms layout with one back control, and tapping it finishes the activity so the
 * user returns to whatever screen started it.
 */
package com.example.wx100_11.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.example.wx100_11.R;

/**
 * Shows the user terms.
 */
public class ActivityUserTk extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_tk);
        // The tk_back view must exist in activity_user_tk, otherwise findViewById returns null and
        // this call throws.
        findViewById(R.id.tk_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
