package com.qmuiteam.qmui.arch;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for QMUI's QMUIFragment (QMUI for the support library is not served): a support
 * Fragment whose view is onCreateView(); startFragment puts another one into the activity's
 * container on the back stack.
 */
public abstract class QMUIFragment extends Fragment {

    protected abstract View onCreateView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView();
    }

    public void startFragment(QMUIFragment fragment) {
        QMUIFragmentActivity activity = (QMUIFragmentActivity) getActivity();
        String tag = fragment.getClass().getSimpleName();
        activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(activity.getContextViewId(), fragment, tag)
                .addToBackStack(tag)
                .commit();
    }
}
