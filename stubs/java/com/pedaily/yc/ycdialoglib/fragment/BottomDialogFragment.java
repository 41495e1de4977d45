// Replaces YCDialog's BottomDialogFragment (com.pedaily.yc.ycdialoglib.fragment), not served here:
// shows the given layout in a dialog at the given edge and hands the view to ViewListener.
package com.pedaily.yc.ycdialoglib.fragment;

import android.view.View;

import androidx.fragment.app.FragmentManager;

public class BottomDialogFragment extends BaseDialogFragment {

    public interface ViewListener {
        void bindView(View v);
    }

    private FragmentManager fragmentManager;
    private ViewListener viewListener;
    private int layoutRes;
    private float dimAmount = 0.2f;
    private String tag = "BottomDialog";
    private boolean cancelOutside = true;

    /** Needed by the fragment framework when it recreates the dialog. */
    public BottomDialogFragment() {
    }

    public BottomDialogFragment(Local local) {
        this.local = local;
    }

    public BottomDialogFragment setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public BottomDialogFragment setViewListener(ViewListener viewListener) {
        this.viewListener = viewListener;
        return this;
    }

    public BottomDialogFragment setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public BottomDialogFragment setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public BottomDialogFragment setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public BottomDialogFragment setCancelOutside(boolean cancelOutside) {
        this.cancelOutside = cancelOutside;
        return this;
    }

    @Override
    protected int getLayoutRes() {
        return layoutRes;
    }

    @Override
    protected void bindView(View view) {
        if (viewListener != null) {
            viewListener.bindView(view);
        }
    }

    @Override
    protected float getDimAmount() {
        return dimAmount;
    }

    @Override
    protected boolean getCancelOutside() {
        return cancelOutside;
    }

    public BottomDialogFragment show() {
        show(fragmentManager, tag);
        return this;
    }

    public void dismissDialogFragment() {
        dismissAllowingStateLoss();
    }
}
