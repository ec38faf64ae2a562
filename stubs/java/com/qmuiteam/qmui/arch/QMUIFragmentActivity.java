package com.qmuiteam.qmui.arch;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

/**
 * Stand-in for QMUI's QMUIFragmentActivity (QMUI for the support library is not served): the
 * content is one fragment container with the id getContextViewId() gives; back pops the fragment
 * back stack and finishes the activity when only the first fragment is left.
 */
public abstract class QMUIFragmentActivity extends AppCompatActivity {

    protected abstract int getContextViewId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(getContextViewId());
        container.setFitsSystemWindows(true);
        setContentView(container);
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }
}
