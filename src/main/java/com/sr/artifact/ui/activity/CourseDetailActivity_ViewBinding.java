/*
 * Finds CourseDetailActivity's views by id through the given root, stores them in the activity's
 * fields, and attaches the click listeners. The constructor does all binding in one pass and
 * throws at the first required view that is missing or has an unexpected class. unbind reverses
 * the binding: it nulls every field, then detaches each listener. Each clickable view is also kept
 * in a bound field of its own, so unbind can still reach it, including views the activity holds no
 * field for. An instance binds once and can be unbound once.
 */
package com.sr.artifact.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sr.artifact.R;
import com.sr.artifact.entity.my_cache.VideoCacheView;

/**
 * Binds CourseDetailActivity's views. Taps on add_stu, btn_collect, comment, ic_play_btn, iv_back, jianjie,
 * menu and detail_jianjie all go to its onClick, debounced against rapid repeats.
 */
public class CourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * target is non-null from construction until unbind; unbind uses null as the "already cleared"
   * marker.
   */
  private CourseDetailActivity target;

  /**
   * Holds the add_stu view so unbind can remove its listener. Each bound field below plays the
   * same role for its view.
   */
  private View boundAddStu;

  private View boundImageBack;

  private View boundBtnCollect;

  private View boundIcPlayBtn;

  private View boundDetailJianjie;

  private View boundComment;

  private View boundJianjie;

  private View boundMenu;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set.
   */
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root for every lookup. The quoted descriptions only appear in the exception
   * message when a view is absent or has the wrong type.
   */
  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    this.target = target;

    // view is reused as scratch for each view that needs both a field and a click listener.
    View view;
    target.myTopBar = Utils.findRequiredView(source, R.id.myTopBar, "field 'myTopBar'");
    target.topBar = Utils.findRequiredView(source, R.id.topBar, "field 'topBar'");
    target.dkPlayer = Utils.findRequiredViewAsType(source, R.id.dk_player, "field 'dkPlayer'", VideoCacheView.class);
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.video_detail_container, "field 'videoContainer'", RelativeLayout.class);
    target.currVideoImg = Utils.findRequiredViewAsType(source, R.id.curr_video_img, "field 'currVideoImg'", ImageView.class);
    target.currVideoTitle = Utils.findRequiredViewAsType(source, R.id.curr_video_title, "field 'currVideoTitle'", TextView.class);
    target.currVideoViews = Utils.findRequiredViewAsType(source, R.id.curr_video_views, "field 'currVideoViews'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View, then castView
    // checks its class, and that same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.add_stu, "field 'add_stu' and method 'onClick'");
    target.add_stu = Utils.castView(view, R.id.add_stu, "field 'add_stu'", TextView.class);
    boundAddStu = view;
    // The debouncing listener ignores a further click until the main thread has processed the one
    // it just accepted, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The iv_back id binds to the field imageBack, so the activity's field name differs from the
    // layout id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'imageBack' and method 'onClick'");
    target.imageBack = Utils.castView(view, R.id.iv_back, "field 'imageBack'", ImageView.class);
    boundImageBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.otherRecView = Utils.findRequiredViewAsType(source, R.id.detail_rec_view, "field 'otherRecView'", RecyclerView.class);
    target.btn_menu = Utils.findRequiredViewAsType(source, R.id.btn_menu, "field 'btn_menu'", TextView.class);
    target.btn_comment = Utils.findRequiredViewAsType(source, R.id.btn_comment, "field 'btn_comment'", TextView.class);
    target.comment_num = Utils.findRequiredViewAsType(source, R.id.comment_num, "field 'comment_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_collect, "field 'btn_collect' and method 'onClick'");
    target.btn_collect = Utils.castView(view, R.id.btn_collect, "field 'btn_collect'", LinearLayout.class);
    boundBtnCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.course_num = Utils.findRequiredViewAsType(source, R.id.course_num, "field 'course_num'", TextView.class);
    target.line_one = Utils.findRequiredViewAsType(source, R.id.line_one, "field 'line_one'", TextView.class);
    target.line_two = Utils.findRequiredViewAsType(source, R.id.line_two, "field 'line_two'", TextView.class);
    target.line_three = Utils.findRequiredViewAsType(source, R.id.line_three, "field 'line_three'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_play_btn, "field 'icPlayBtn' and method 'onClick'");
    target.icPlayBtn = Utils.castView(view, R.id.ic_play_btn, "field 'icPlayBtn'", ImageView.class);
    boundIcPlayBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.comment_view = Utils.findRequiredViewAsType(source, R.id.comment_view, "field 'comment_view'", RecyclerView.class);
    target.btn_jianjie = Utils.findRequiredViewAsType(source, R.id.btn_jianjie, "field 'btn_jianjie'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detail_jianjie, "field 'detail_jianjie' and method 'onClick'");
    target.detail_jianjie = Utils.castView(view, R.id.detail_jianjie, "field 'detail_jianjie'", ImageView.class);
    boundDetailJianjie = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_collect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'img_collect'", ImageView.class);
    // comment, jianjie and menu get a listener but no activity field, so their bound fields are
    // the only references kept here.
    view = Utils.findRequiredView(source, R.id.comment, "method 'onClick'");
    boundComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jianjie, "method 'onClick'");
    boundJianjie = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu, "method 'onClick'");
    boundMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Calling unbind a second time throws, because target is already null.
   */
  @Override
  public void unbind() {
    CourseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a failure partway through still marks these bindings
    // as gone.
    this.target = null;

    // After this the activity must not use any of these view fields; they are null until a new
    // binding is made.
    target.myTopBar = null;
    target.topBar = null;
    target.dkPlayer = null;
    target.videoContainer = null;
    target.currVideoImg = null;
    target.currVideoTitle = null;
    target.currVideoViews = null;
    target.add_stu = null;
    target.imageBack = null;
    target.otherRecView = null;
    target.btn_menu = null;
    target.btn_comment = null;
    target.comment_num = null;
    target.btn_collect = null;
    target.course_num = null;
    target.line_one = null;
    target.line_two = null;
    target.line_three = null;
    target.icPlayBtn = null;
    target.comment_view = null;
    target.btn_jianjie = null;
    target.detail_jianjie = null;
    target.img_collect = null;

    // Removing the listeners stops these views from calling back into an activity whose fields are
    // now null.
    boundAddStu.setOnClickListener(null);
    boundAddStu = null;
    boundImageBack.setOnClickListener(null);
    boundImageBack = null;
    boundBtnCollect.setOnClickListener(null);
    boundBtnCollect = null;
    boundIcPlayBtn.setOnClickListener(null);
    boundIcPlayBtn = null;
    boundDetailJianjie.setOnClickListener(null);
    boundDetailJianjie = null;
    boundComment.setOnClickListener(null);
    boundComment = null;
    boundJianjie.setOnClickListener(null);
    boundJianjie = null;
    boundMenu.setOnClickListener(null);
    boundMenu = null;
  }
}
