/*
 * Lists browse history records from BaseMapper.findBrowsed() and lets the user select and delete
 * entries in an edit mode; outside edit mode a tap opens the course detail screen. loadData is the
 * single refresh path. It re-queries, builds a new adapter and resets edit and select-all state,
 * and it runs at creation and again after every delete. The isEdit and isAll flags mirror what the
 * adapter shows and change only through setEdit or the select-all toggle. Every activity launch
 * passes through a double-click check in startActivityForResult.
 */
package com.sr.artifact.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.sr.artifact.R;
import com.sr.artifact.entity.BaseMapper;
import com.sr.artifact.entity.DownloadRecord;
import com.sr.artifact.ui.adapter.BrowseRecordsAdapter;
import com.sr.artifact.util.CheckDoubleClickUtils;
import com.sr.artifact.util.StatusBarUtil;

import java.util.List;

/**
 * 浏览记录：BaseMapper.findBrowsed() 的列表，可编辑、全选、删除；点击打开课程详情。
 */
public class BrowseRecordsActivity extends AppCompatActivity implements View.OnClickListener {

    private RecyclerView recordsView;
    private View noneView, linEditBar;
    private TextView textEdit, textSelectAll;
    private BrowseRecordsAdapter adapter;
    private List<DownloadRecord> mList;
    /**
     * isAll tracks only the select-all toggle. setEdit clears it, so each edit session starts with
     * nothing selected.
     */
    private boolean isEdit = false, isAll = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.transparent).autoDarkModeEnable(true).init();
        setContentView(R.layout.activity_browse_records);
        StatusBarUtil.setMyBarHeight(findViewById(R.id.topBar), this);
        recordsView = findViewById(R.id.recordsView);
        noneView = findViewById(R.id.none_view);
        linEditBar = findViewById(R.id.linEditBar);
        textEdit = findViewById(R.id.textEdit);
        textSelectAll = findViewById(R.id.textSelectAll);
        findViewById(R.id.imageBack).setOnClickListener(this);
        textEdit.setOnClickListener(this);
        textSelectAll.setOnClickListener(this);
        findViewById(R.id.textDelete).setOnClickListener(this);
        recordsView.setLayoutManager(new LinearLayoutManager(this));
        loadData();
    }

    /**
     * 重新查询并重建适配器，退出编辑状态。
     */
    private void loadData() {
        // mList and the adapter are replaced together, so position lookups in the click handler
        // match the rows on screen.
        mList = BaseMapper.findBrowsed();
        adapter = new BrowseRecordsAdapter(this, this, mList);
        adapter.setOnItemClickListener(position -> {
            // While editing, taps belong to selection and do not navigate. The bounds check drops
            // positions outside the current list.
            if (isEdit || position < 0 || position >= mList.size()) return;
            DownloadRecord record = mList.get(position);
            Intent intent = new Intent(BrowseRecordsActivity.this, CourseDetailActivity.class);
            intent.putExtra("sourceTitle", record.getTitle());
            intent.putExtra("coverImage", record.getImageUrl());
            // The record's link is passed under sourceItemId and its video id under vid, alongside
            // title and cover image.
            intent.putExtra("sourceItemId", record.getLink());
            intent.putExtra("vid", record.getVideoId());
            startActivity(intent);
        });
        recordsView.setAdapter(adapter);
        // setEdit calls into the adapter, so it can only run after the new adapter has been
        // assigned above.
        setEdit(false);
        noneView.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
        // The edit button is hidden for an empty list, so edit mode cannot be entered with nothing
        // to select.
        textEdit.setVisibility(mList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Entering or leaving edit mode always clears every selection and the select-all flag. It
     * switches the button label between "done" and "edit", and the bottom edit bar is shown only
     * while editing.
     */
    private void setEdit(boolean edit) {
        isEdit = edit;
        isAll = false;
        adapter.selectAll(false);
        adapter.updateData(edit);
        textEdit.setText(edit ? "完成" : "编辑");
        textSelectAll.setText("全选");
        linEditBar.setVisibility(edit ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageBack:
                supportFinishAfterTransition();
                break;
            case R.id.textEdit:
                setEdit(!isEdit);
                break;
            case R.id.textSelectAll:
                isAll = !isAll;
                adapter.selectAll(isAll);
                // The label reads "cancel select all" while everything is selected and "select
                // all" otherwise.
                textSelectAll.setText(isAll ? "取消全选" : "全选");
                break;
            case R.id.textDelete:
                if (adapter.isSelect()) {
                    // After deleting, loadData reloads from storage, which also leaves edit mode
                    // and refreshes the empty view.
                    adapter.delSelect();
                    Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
                    loadData();
                } else {
                    Toast.makeText(this, "请选择要删除的记录", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        // startActivity also reaches this method, with request code -1, so every launch here is
        // filtered. A launch that CheckDoubleClickUtils rejects is dropped without any message.
        if (CheckDoubleClickUtils.CheckDoubleClick(intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }
}
