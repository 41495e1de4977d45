/*
 * Lists locally stored study records whose Type is "INDEX", most recently updated first, and opens
 * CourseDetailActivity for a tapped record. onCreate styles the status bar, inflates the layout
 * and binds views, then initView fills the shared list from findAll and attaches the adapter and
 * click handler. onResume reloads that same list on every resume after the first, guarded by
 * firstload, so the load done in onCreate is not repeated at once. Activity launches pass through
 * the startActivityForResult override.
 */
package com.sr.artifact.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.sr.artifact.App;
import com.sr.artifact.R;
import com.sr.artifact.entity.StudyBean;
import com.sr.artifact.entity.dao.StudyBeanDao;
import com.sr.artifact.ui.adapter.LearningRecordsAdapter;
import com.sr.artifact.util.CheckDoubleClickUtils;
import com.sr.artifact.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class LearningRecordsActivity extends AppCompatActivity implements View.OnClickListener {

    private static String TAG = "LearningRecordsActivity";

    @BindView(R.id.learningView)
    RecyclerView learningView;
    private LearningRecordsAdapter adapter;
    /**
     * Backing data passed to the adapter and read by position in the click handler; it is cleared
     * and refilled in place rather than reassigned, so the click handler and the reference given
     * to the adapter stay the same object.
     */
    private List<StudyBean> list = new ArrayList<StudyBean>();

    @BindView(R.id.iv_back)
    ImageView imageBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.topBar)
    View topBar;
    @BindView(R.id.data_message)
    LinearLayout dataMessage;
    @BindView(R.id.none_records)
    LinearLayout none_records;
    /**
     * True until the first onResume; onCreate has already loaded the records by then, so that
     * first resume only clears the flag instead of querying again.
     */
    private boolean firstload = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.transparent)
                .autoDarkModeEnable(true)
                .init();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The layout must be set before ButterKnife.bind, which looks views up under the window's
        // decor view, and the bind must come before setMyBarHeight and initView, which use the
        // bound fields.
        setContentView(R.layout.activity_learning_records);
        ButterKnife.bind(this);
        StatusBarUtil.setMyBarHeight(topBar, this);
        initView();
    }

    private void initView() {
        // With no records the list area is hidden and the none_records placeholder shown; the
        // adapter is still attached, holding the empty list.
        list.addAll(findAll());
        if (list.size() > 0) {
            dataMessage.setVisibility(View.VISIBLE);
            none_records.setVisibility(View.GONE);
        } else {
            dataMessage.setVisibility(View.GONE);
            none_records.setVisibility(View.VISIBLE);
        }
        // Vertical and not reversed, so the first row of the descending query, the latest update,
        // sits at the top.
        LinearLayoutManager learningManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        adapter = new LearningRecordsAdapter(this, list);
        learningView.setLayoutManager(learningManager);
        learningView.setAdapter(adapter);
        learningView.setFocusable(false);
        learningView.setNestedScrollingEnabled(false);
        // position indexes list, so the extras come from the record in the tapped row: its link,
        // image, title, views, category ID and video ID.
        adapter.setOnItemClickListener(position -> {
            StudyBean data = list.get(position);
            Intent intent = new Intent(LearningRecordsActivity.this, CourseDetailActivity.class);
            intent.putExtra("sourceUrl", data.getLink());
            intent.putExtra("coverImage", data.getImg());
            intent.putExtra("sourceTitle", data.getTitle());
            intent.putExtra("sourceViews", data.getViews());
            intent.putExtra("sourceItemId", data.getCategoryId());
            intent.putExtra("vid", data.getVideoId());
            startActivity(intent);
        });
    }


    /**
     * greenDAO query on StudyBean: only rows whose Type equals "INDEX", sorted by the Update
     * property descending; list() runs it at once and returns the loaded rows.
     */
    private List<StudyBean> findAll() {
        return App.getDaoSession().queryBuilder(StudyBean.class)
                .where(StudyBeanDao.Properties.Type.eq("INDEX"))
                .orderDesc(StudyBeanDao.Properties.Update).list();
    }

    private List<StudyBean> findByStatus(boolean flag) {
        return App.getDaoSession().queryBuilder(StudyBean.class)
                .where(StudyBeanDao.Properties.Type.eq("INDEX"))
                .where(StudyBeanDao.Properties.Flag.eq(flag))
                .orderDesc(StudyBeanDao.Properties.Update).list();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes query again, so records added or updated while another screen was in front
        // show up here.
        if (firstload == false) {
            List<StudyBean> records = findAll();
            // Clearing first keeps the same records from being appended again on each return.
            list.clear();
            if (records.size() > 0) {
                list.addAll(records);
                learningView.setVisibility(View.VISIBLE);
                none_records.setVisibility(View.GONE);
            } else {
                learningView.setVisibility(View.GONE);
                none_records.setVisibility(View.VISIBLE);
            }
            // Called in both branches, so an emptied result also removes the old rows from the
            // view.
            adapter.notifyDataSetChanged();
        } else {
            firstload = false;
        }
    }

    @OnClick({R.id.iv_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                supportFinishAfterTransition();
                break;
        }
    }

    /**
     * 防双击
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        // The launch goes ahead only when CheckDoubleClickUtils.CheckDoubleClick returns true for
        // the intent; since Activity.startActivity forwards to this method, the plain
        // startActivity call in the item click handler is filtered here too.
        if (CheckDoubleClickUtils.CheckDoubleClick(intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }
}
