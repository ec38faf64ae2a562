package com.example.wx100_11.base;

import com.qmuiteam.qmui.arch.QMUIFragment;

/**
 * A fragment whose view is onCreateView(); startFragment shows another in the activity's container.
 */
public abstract class BaseFragment extends QMUIFragment {
}
