/*
 * Binds the fragment's views and click handlers. The constructor looks up each view in source by
 * id and stores it into the fragment's field. For clickable views it also installs a
 * DebouncingOnClickListener that forwards to onClick, and it keeps each clickable view in a
 * private field so unbind can detach its listener later. unbind clears the fragment's fields and
 * those listeners, and it can succeed only once per binding.
 */
package com.sr.artifact.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sr.artifact.R;
import com.youth.banner.Banner;

public class GiisoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private GiisoFragment target;

  /**
   * Kept only so unbind can clear their click listeners; linIncreaseIncome and linSalesCopy have
   * no field on the fragment, so these two are their only handles.
   */
  private View imgAiWritingView;
  private View imgHotspotView;
  private View imgDocumentView;
  private View imgOutlineView;
  private View linWeeklyView;
  private View linAiPictureMatchingView;
  private View linCoaxGirlfriendView;
  private View linLoveLetterView;
  private View linReviewLetterView;
  private View linSummaryView;
  private View linAuthorView;
  private View linIncreaseIncomeView;
  private View linSalesCopyView;

  /**
   * source must contain every listed id: findRequiredView throws IllegalStateException quoting the
   * description string when one is missing. A layout without linSalesCopy, for example, fails here
   * at bind time and not later on a click.
   */
  public GiisoFragment_ViewBinding(final GiisoFragment target, View source) {
    this.target = target;

    // Reused for each lookup in turn; only the per-view fields keep the references.
    View view;
    target.topBar = Utils.findRequiredView(source, R.id.topBar, "field 'topBar'");
    // findRequiredViewAsType also checks the class and throws if the view found is not a Banner.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.imgAiWriting, "field 'imgAiWriting' and method 'onClick'");
    // castView throws IllegalStateException naming the field if the view is not an ImageView.
    target.imgAiWriting = Utils.castView(view, R.id.imgAiWriting, "field 'imgAiWriting'", ImageView.class);
    imgAiWritingView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, then passes the view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgHotspot, "field 'imgHotspot' and method 'onClick'");
    target.imgHotspot = Utils.castView(view, R.id.imgHotspot, "field 'imgHotspot'", ImageView.class);
    imgHotspotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgDocument, "field 'imgDocument' and method 'onClick'");
    target.imgDocument = Utils.castView(view, R.id.imgDocument, "field 'imgDocument'", ImageView.class);
    imgDocumentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgOutline, "field 'imgOutline' and method 'onClick'");
    target.imgOutline = Utils.castView(view, R.id.imgOutline, "field 'imgOutline'", ImageView.class);
    imgOutlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linWeekly, "field 'linWeekly' and method 'onClick'");
    target.linWeekly = Utils.castView(view, R.id.linWeekly, "field 'linWeekly'", LinearLayout.class);
    linWeeklyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linAiPictureMatching, "field 'linAiPictureMatching' and method 'onClick'");
    target.linAiPictureMatching = Utils.castView(view, R.id.linAiPictureMatching, "field 'linAiPictureMatching'", LinearLayout.class);
    linAiPictureMatchingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linCoaxGirlfriend, "field 'linCoaxGirlfriend' and method 'onClick'");
    target.linCoaxGirlfriend = Utils.castView(view, R.id.linCoaxGirlfriend, "field 'linCoaxGirlfriend'", LinearLayout.class);
    linCoaxGirlfriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linLoveLetter, "field 'linLoveLetter' and method 'onClick'");
    target.linLoveLetter = Utils.castView(view, R.id.linLoveLetter, "field 'linLoveLetter'", LinearLayout.class);
    linLoveLetterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linReviewLetter, "field 'linReviewLetter' and method 'onClick'");
    target.linReviewLetter = Utils.castView(view, R.id.linReviewLetter, "field 'linReviewLetter'", LinearLayout.class);
    linReviewLetterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linSummary, "field 'linSummary' and method 'onClick'");
    target.linSummary = Utils.castView(view, R.id.linSummary, "field 'linSummary'", LinearLayout.class);
    linSummaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linAuthor, "field 'linAuthor' and method 'onClick'");
    target.linAuthor = Utils.castView(view, R.id.linAuthor, "field 'linAuthor'", LinearLayout.class);
    linAuthorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // linPlaceholder gets no click binding, so it is looked up only to fill its field.
    target.linPlaceholder = Utils.findRequiredViewAsType(source, R.id.linPlaceholder, "field 'linPlaceholder'", LinearLayout.class);
    // Click-only binding: the fragment holds no field for this view or for linSalesCopy below.
    view = Utils.findRequiredView(source, R.id.linIncreaseIncome, "method 'onClick'");
    linIncreaseIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linSalesCopy, "method 'onClick'");
    linSalesCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GiisoFragment target = this.target;
    // target is cleared before any other work, so a second call throws here without touching the
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references into the view tree.
    target.topBar = null;
    target.banner = null;
    target.imgAiWriting = null;
    target.imgHotspot = null;
    target.imgDocument = null;
    target.imgOutline = null;
    target.linWeekly = null;
    target.linAiPictureMatching = null;
    target.linCoaxGirlfriend = null;
    target.linLoveLetter = null;
    target.linReviewLetter = null;
    target.linSummary = null;
    target.linAuthor = null;
    target.linPlaceholder = null;

    // Each listener captures the fragment to call onClick, so detaching it removes the link from
    // the view back to the fragment.
    imgAiWritingView.setOnClickListener(null);
    imgAiWritingView = null;
    imgHotspotView.setOnClickListener(null);
    imgHotspotView = null;
    imgDocumentView.setOnClickListener(null);
    imgDocumentView = null;
    imgOutlineView.setOnClickListener(null);
    imgOutlineView = null;
    linWeeklyView.setOnClickListener(null);
    linWeeklyView = null;
    linAiPictureMatchingView.setOnClickListener(null);
    linAiPictureMatchingView = null;
    linCoaxGirlfriendView.setOnClickListener(null);
    linCoaxGirlfriendView = null;
    linLoveLetterView.setOnClickListener(null);
    linLoveLetterView = null;
    linReviewLetterView.setOnClickListener(null);
    linReviewLetterView = null;
    linSummaryView.setOnClickListener(null);
    linSummaryView = null;
    linAuthorView.setOnClickListener(null);
    linAuthorView = null;
    linIncreaseIncomeView.setOnClickListener(null);
    linIncreaseIncomeView = null;
    linSalesCopyView.setOnClickListener(null);
    linSalesCopyView = null;
  }
}
