/*
 * Fills the view fields of SetUpActivity from a view hierarchy and sends clicks on ten of those
 * views to the activity's single onClick method, using ButterKnife's runtime helpers. The
 * constructor finds each view by id, casts it to the field's type where needed, and keeps a
 * private reference to each clickable view. unbind, called once after construction, clears the
 * activity's fields and detaches every listener through those references; a second call throws.
 */
package com.sr.artifact.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sr.artifact.R;

/**
 * Implements Unbinder so its owner can release the bindings through one unbind call.
 */
public class SetUpActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields this object fills; it is set to null by unbind, which is how a
     * repeated unbind is detected.
     */
    private SetUpActivity target;

    /**
     * Untyped references to the ten clickable views, the same objects stored in the activity's
     * fields, kept only so unbind can remove their listeners.
     */
    private View imageBackView;
    private View mCacheCleanupView;
    private View mVersionView;
    private View mAboutUsView;
    private View cancellationView;
    private View signOutView;
    private View mAbout_usView;
    private View mPrivacyPolicyView;
    private View mProblemUserGreementView;
    private View linFilingNumberView;

    /**
     * Uses the window's decor view as the source, so ids are searched across the whole window; the
     * activity's layout must already be set, because every lookup below is required and fails when
     * its id is absent.
     */
    public SetUpActivity_ViewBinding(SetUpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SetUpActivity_ViewBinding(final SetUpActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, and the description string names the
        // field in that error.
        target.my_topbar = Utils.findRequiredView(source, R.id.my_topbar, "field 'my_topbar'");
        // Clickable views are looked up untyped first so the same View can be both cast into the
        // field and kept for listener removal.
        view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onClick'");
        target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
        imageBackView = view;
        // ButterKnife's debouncing listener drops a tap that closely follows another, so a quick
        // double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view shares this one handler, so target.onClick must tell the
                // views apart by v's id.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mCache_cleanup, "field 'mCache_cleanup' and method 'onClick'");
        target.mCache_cleanup = Utils.castView(view, R.id.mCache_cleanup, "field 'mCache_cleanup'", LinearLayout.class);
        mCacheCleanupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mVersion, "field 'mVersion' and method 'onClick'");
        target.mVersion = Utils.castView(view, R.id.mVersion, "field 'mVersion'", LinearLayout.class);
        mVersionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views with no click handler are looked up and cast in one call, and no extra reference
        // to them is kept.
        target.tvBanben = Utils.findRequiredViewAsType(source, R.id.tvBanben, "field 'tvBanben'", TextView.class);
        target.tvCleanup = Utils.findRequiredViewAsType(source, R.id.tvCleanup, "field 'tvCleanup'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mAboutUs, "field 'mAboutUs' and method 'onClick'");
        target.mAboutUs = Utils.castView(view, R.id.mAboutUs, "field 'mAboutUs'", LinearLayout.class);
        mAboutUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancellation, "field 'cancellation' and method 'onClick'");
        target.cancellation = Utils.castView(view, R.id.cancellation, "field 'cancellation'", LinearLayout.class);
        cancellationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.signOut, "field 'signOut' and method 'onClick'");
        target.signOut = Utils.castView(view, R.id.signOut, "field 'signOut'", TextView.class);
        signOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // viewVip2 is stored as a plain View with no cast and no listener.
        target.viewVip2 = Utils.findRequiredView(source, R.id.viewVip2, "field 'viewVip2'");
        view = Utils.findRequiredView(source, R.id.mAbout_us, "field 'mAbout_us' and method 'onClick'");
        target.mAbout_us = Utils.castView(view, R.id.mAbout_us, "field 'mAbout_us'", LinearLayout.class);
        mAbout_usView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mPrivacy_Policy, "field 'mPrivacy_Policy' and method 'onClick'");
        target.mPrivacy_Policy = Utils.castView(view, R.id.mPrivacy_Policy, "field 'mPrivacy_Policy'", LinearLayout.class);
        mPrivacyPolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mProblem_User_greement, "field 'mProblem_User_greement' and method 'onClick'");
        target.mProblem_User_greement = Utils.castView(view, R.id.mProblem_User_greement, "field 'mProblem_User_greement'", LinearLayout.class);
        mProblemUserGreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The Switch gets no listener here; any reaction to toggling it must be attached by the
        // activity itself.
        target.switcher = Utils.findRequiredViewAsType(source, R.id.switcher, "field 'switcher'", Switch.class);
        target.txtFilingNumber = Utils.findRequiredViewAsType(source, R.id.txtFilingNumber, "field 'txtFilingNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linFilingNumber, "field 'linFilingNumber' and method 'onClick'");
        target.linFilingNumber = Utils.castView(view, R.id.linFilingNumber, "field 'linFilingNumber'", LinearLayout.class);
        linFilingNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SetUpActivity target = this.target;
        // A second unbind throws instead of returning quietly, so each binding may be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the bindings as released before the fields are nulled.
        this.target = null;

        // After these assignments the activity holds no views, so its code must not use these
        // fields once unbind has run.
        target.my_topbar = null;
        target.imageBack = null;
        target.mCache_cleanup = null;
        target.mVersion = null;
        target.tvBanben = null;
        target.tvCleanup = null;
        target.mAboutUs = null;
        target.cancellation = null;
        target.signOut = null;
        target.viewVip2 = null;
        target.mAbout_us = null;
        target.mPrivacy_Policy = null;
        target.mProblem_User_greement = null;
        target.switcher = null;
        target.txtFilingNumber = null;
        target.linFilingNumber = null;

        // Each anonymous listener captures the final target, so removing it stops the views from
        // keeping the activity reachable.
        imageBackView.setOnClickListener(null);
        imageBackView = null;
        mCacheCleanupView.setOnClickListener(null);
        mCacheCleanupView = null;
        mVersionView.setOnClickListener(null);
        mVersionView = null;
        mAboutUsView.setOnClickListener(null);
        mAboutUsView = null;
        cancellationView.setOnClickListener(null);
        cancellationView = null;
        signOutView.setOnClickListener(null);
        signOutView = null;
        mAbout_usView.setOnClickListener(null);
        mAbout_usView = null;
        mPrivacyPolicyView.setOnClickListener(null);
        mPrivacyPolicyView = null;
        mProblemUserGreementView.setOnClickListener(null);
        mProblemUserGreementView = null;
        // This is the last of the ten clickable views bound in the constructor; a view added there
        // with a listener needs a matching pair of lines here.
        linFilingNumberView.setOnClickListener(null);
        linFilingNumberView = null;
    }
}
