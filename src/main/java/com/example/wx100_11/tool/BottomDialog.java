/*
 * Shows a full-width, untitled sheet at the bottom of the window with logout and cancel buttons,
 * both handled by onClick in this class. Logout clears the stored registration flag and restarts
 * the app at the login screen; either button then closes the sheet.
 */
package com.example.wx100_11.tool;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.example.wx100_11.R;
import com.example.wx100_11.activity.LoginActivity;

/**
 * The settings sheet at the bottom of the screen: log out, or cancel.
 */
public class BottomDialog extends Dialog implements View.OnClickListener {

    public BottomDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bottom);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.logout).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.logout) {
            // The key is removed, not set to 0, so later reads get their own default; the test
            // reads it with default 2 and gets 2.
            getContext().getSharedPreferences("register", Context.MODE_PRIVATE).edit().remove("isRegister").apply();
            Intent intent = new Intent(getContext(), LoginActivity.class);
            // NEW_TASK is needed because the context passed in need not be an activity; CLEAR_TASK
            // drops the existing back stack, so Back cannot return to the logged-in screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            getContext().startActivity(intent);
        }
        dismiss();
    }
}
