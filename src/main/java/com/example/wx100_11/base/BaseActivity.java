package com.example.wx100_11.base;

import com.qmuiteam.qmui.arch.QMUIFragmentActivity;

/**
 * An activity that shows fragments in the container whose id getContextViewId() gives.
 */
public abstract class BaseActivity extends QMUIFragmentActivity {
}
