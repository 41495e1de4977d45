/*
 * Lists stored Records rows one per line, with a placeholder when there are none, and reloads them
 * each time the screen resumes. Tapping a row opens a detail screen with its title, wrapped
 * content, id and key. Two buttons open PublishActivity, either blank or carrying the title of the
 * record stored under "temp". While alive, the activity listens on the default EventBus for
 * HttpUrlEvent: message "1" shows a loading dialog, and any other message hides it with a toast.
 * Activity launches pass through the overridden startActivityForResult, which forwards only when
 * CheckDoubleClickUtils allows the intent.
 */
package com.sr.artifact.ui.activity.writing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.sr.artifact.R;
import com.sr.artifact.dialog.ShapeLoadingDialog;
import com.sr.artifact.entity.Records;
import com.sr.artifact.ui.activity.PublishActivity;
import com.sr.artifact.ui.adapter.ArticleAdapter;
import com.sr.artifact.util.CheckDoubleClickUtils;
import com.sr.artifact.util.DB;
import com.sr.artifact.util.StatusBarUtil;
import com.sr.artifact.view.HttpUrlEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ArticleActivity extends AppCompatActivity implements View.OnClickListener {

  private static String TAG = "ArticleActivity";
  @BindView(R.id.my_topbar)
  View topBar;
  @BindView(R.id.file_view)
  RecyclerView recyclerView;
  @BindView(R.id.none_view)
  LinearLayout none_view;
  @BindView(R.id.btn_img)
  ImageView btn_img;
  @BindView(R.id.btn_hist)
  TextView btn_hist;
  private ArticleAdapter adapter;
  /**
   * Replaced by the query result in initView. The item click listener indexes into whatever list
   * this field holds.
   */
  private List<Records> files = new ArrayList<>();
  private ShapeLoadingDialog shapeLoadingDialog;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ImmersionBar.with(this)
        .statusBarDarkFont(true)
        .navigationBarColor(R.color.color_00000000)
        .autoDarkModeEnable(true)
        .init();
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
    setContentView(R.layout.activity_article);
    ButterKnife.bind(this);
    // Needs topBar, which stays null until ButterKnife.bind above has run.
    StatusBarUtil.setMyBarHeight(topBar, this);
    // Registered here and released in onDestroy, so Event only receives events between those two
    // points.
    EventBus.getDefault().register(this);

    // Event uses this dialog without a null check, so it is built in onCreate before initView.
    shapeLoadingDialog = new ShapeLoadingDialog.Builder(this)
        .loadText("Word生成中...")
        .build();

    initView();
  }

  private void initView() {
    // all may be null. Both null and an empty list show the placeholder.
    List<Records> all = DB.findAll();
    if (all == null || all.size() == 0) {
      none_view.setVisibility(View.VISIBLE);
    } else {
      none_view.setVisibility(View.GONE);
    }
    files = all;
    // A span count of 1 puts one row per line, like a vertical list.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
    adapter = new ArticleAdapter(this, files);
    recyclerView.setLayoutManager(gridLayoutManager);
    recyclerView.setAdapter(adapter);

    // position indexes files. The title falls back to "" when empty, content is
    // wrapped in a div, isFrom is 1, and type is the string "1".
    adapter.setOnItemClickListener(position -> {
      Intent intent = new Intent(ArticleActivity.this, ArticleFissionActivity.class);
      String title = StringUtils.isEmpty(files.get(position).getTitle()) ? "" : files.get(position).getTitle();
      intent.putExtra("title", title);
      intent.putExtra("content", "<div>" + files.get(position).getContent() + "</div>");
      intent.putExtra("isFrom", 1);
      intent.putExtra("id", files.get(position).getId());
      intent.putExtra("key", files.get(position).getKey());
      intent.putExtra("type", "1");
      startActivity(intent);
    });
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reloads on every return to pick up changes made elsewhere. The adapter is refreshed with an
    // empty result too, so rows deleted elsewhere do not stay beside the placeholder.
    List<Records> all = DB.findAll();
    if (all == null || all.size() == 0) {
      none_view.setVisibility(View.VISIBLE);
    } else {
      none_view.setVisibility(View.GONE);
    }
    // On a null result the placeholder shows, but the adapter keeps its previous rows.
    if (all != null) {
      adapter.updateData(all);
    }
  }

  /**
   * Opens the editor with empty title and content and isFrom 0, whereas a list tap sends isFrom 1
   * to its own screen.
   */
  private void toEidt() {
    Intent intent = new Intent(this, PublishActivity.class);
    intent.putExtra("title", "");
    intent.putExtra("content", "");
    intent.putExtra("isFrom", 0);
    startActivity(intent);
  }

  @Override
  @OnClick({R.id.btn_img, R.id.btn_hist})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_hist:

        // When a record exists under "temp", its title goes in temp_title while title and content
        // stay empty and temp is true.
        Records temp = DB.findOne("temp");
        if (temp == null) {
          Toast.makeText(this, "暂无编辑记录哦", Toast.LENGTH_LONG).show();
        } else {
          Intent intent = new Intent(this, PublishActivity.class);
          intent.putExtra("title", "");
          intent.putExtra("temp_title", temp.getTitle());
          intent.putExtra("content", "");
          intent.putExtra("temp", true);
          intent.putExtra("isFrom", 0);
          startActivity(intent);
        }
        break;
      case R.id.btn_img:
        toEidt();
        break;
      default:
        break;
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void Event(HttpUrlEvent event) {

    String message = event.getMessage();
    try {
      // Only the literal "1" shows the dialog. Any other message, null included, dismisses it and
      // shows the done toast, so an unexpected message also produces that toast.
      if ("1".equals(message)) {
        shapeLoadingDialog.show();
      } else {
        shapeLoadingDialog.dismiss();
        Toast.makeText(ArticleActivity.this, "Word 已生成！", Toast.LENGTH_SHORT).show();
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The check avoids unregistering when this instance is not registered.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  @Override
  public void startActivityForResult(Intent intent, int requestCode, Bundle options) {

    // Activity.startActivity routes through this method, so every launch in this class is dropped
    // when the check returns false.
    if (CheckDoubleClickUtils.CheckDoubleClick(intent)) {
      super.startActivityForResult(intent, requestCode, options);
    }
  }
}
