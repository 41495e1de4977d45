/*
 * Connects ArticleDetailsActivity's annotated view fields and its click handler to the views of
 * its layout. The constructor finds each required view by id, assigns the typed fields, and gives
 * seven clickable views a debouncing listener that forwards to target.onClick. Those seven views
 * are also kept in fields so unbind can detach them later. unbind undoes the work once: it nulls
 * the target's view fields and removes the listeners, and a second call throws.
 */
package com.sr.artifact.ui.activity.writing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sr.artifact.R;
import com.sr.artifact.view.RichEditor;

public class ArticleDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; null marks bindings that have been released.
     */
    private ArticleDetailsActivity target;

    /**
     * Each of these fields keeps one clickable view so that unbind can remove its listener.
     */
    private View view7f0902f7;
    private View view7f0901e2;
    private View view7f0901ea;
    private View view7f0901ec;
    private View view7f0901f5;
    private View view7f0901f8;
    private View view7f0901e6;

    @UiThread
    public ArticleDetailsActivity_ViewBinding(ArticleDetailsActivity target) {
        // Binds against the activity's decor view, so lookups search the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ArticleDetailsActivity_ViewBinding(final ArticleDetailsActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups fail with an error when the id is missing or the view has the wrong
        // type, rather than leaving the field null.
        target.topBar = Utils.findRequiredView(source, R.id.topBar, "field 'topBar'");
        target.artifactKeyword = Utils.findRequiredViewAsType(source, R.id.artifactKeyword, "field 'artifactKeyword'", TextView.class);
        target.artifactGeneral = Utils.findRequiredViewAsType(source, R.id.artifactGeneral, "field 'artifactGeneral'", TextView.class);
        target.artifactTitle = Utils.findRequiredViewAsType(source, R.id.artifactTitle, "field 'artifactTitle'", TextView.class);
        target.richEditor = Utils.findRequiredViewAsType(source, R.id.richEditor, "field 'richEditor'", RichEditor.class);
        view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onClick'");
        target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
        view7f0902f7 = view;
        // The debouncing listener drops a click that comes right after another, so a rapid double
        // tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnDoitAgain, "field 'btnDoitAgain' and method 'onClick'");
        target.btnDoitAgain = Utils.castView(view, R.id.btnDoitAgain, "field 'btnDoitAgain'", TextView.class);
        view7f0901e2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views bound only for clicks have no field on the activity; only the local field here
        // keeps them.
        view = Utils.findRequiredView(source, R.id.btn_copy, "method 'onClick'");
        view7f0901ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_edit, "method 'onClick'");
        view7f0901ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_shared, "method 'onClick'");
        view7f0901f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_word, "method 'onClick'");
        view7f0901f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_change, "method 'onClick'");
        view7f0901e6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ArticleDetailsActivity target = this.target;
        // A second unbind throws, because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.artifactKeyword = null;
        target.artifactGeneral = null;
        target.artifactTitle = null;
        target.richEditor = null;
        target.imageBack = null;
        target.btnDoitAgain = null;

        // Removing each listener keeps the views from holding a reference to the released
        // activity.
        view7f0902f7.setOnClickListener(null);
        view7f0902f7 = null;
        view7f0901e2.setOnClickListener(null);
        view7f0901e2 = null;
        view7f0901ea.setOnClickListener(null);
        view7f0901ea = null;
        view7f0901ec.setOnClickListener(null);
        view7f0901ec = null;
        view7f0901f5.setOnClickListener(null);
        view7f0901f5 = null;
        view7f0901f8.setOnClickListener(null);
        view7f0901f8 = null;
        view7f0901e6.setOnClickListener(null);
        view7f0901e6 = null;
    }
}
