/*
 * Lists saved Records in a RecyclerView, shows a placeholder when the adapter is empty, and opens
 * ResultActivity on a tap. Records are read from DB when the view is created and read again on
 * every onResume, so changes made on other screens appear on return. The fragment registers with
 * EventBus in onViewCreated and unregisters in onDestroyView; while it is resumed, HttpUrlEvent
 * messages show or hide a loading dialog.
 */
package com.sr.artifact.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.sr.artifact.R;
import com.sr.artifact.dialog.ShapeLoadingDialog;
import com.sr.artifact.entity.Records;
import com.sr.artifact.ui.activity.ResultActivity;
import com.sr.artifact.ui.adapter.CompleteAdapter;
import com.sr.artifact.util.CheckDoubleClickUtils;
import com.sr.artifact.util.DB;
import com.sr.artifact.util.StatusBarUtil;
import com.sr.artifact.view.BaseFragment;
import com.sr.artifact.view.HttpUrlEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页第二页：已保存的文章（Records，草稿除外），最新的在前。
 */
public class CompleteFragment extends BaseFragment {

    /**
     * Bundle key under which newInstance stores its argument.
     */
    private static final String SECTION_STRING = "fragment_string";

    private View topBar;
    private RecyclerView completeView;
    private View noneView;
    private CompleteAdapter adapter;
    /**
     * List handed to the adapter; the click listener also uses it to turn a position into a
     * Records.
     */
    private List<Records> files = new ArrayList<>();
    private ShapeLoadingDialog shapeLoadingDialog;

    /**
     * Passes the string through the arguments Bundle, which Android keeps when it recreates the
     * fragment.
     */
    public static CompleteFragment newInstance(String sectionNumber) {
        CompleteFragment fragment = new CompleteFragment();
        Bundle args = new Bundle();
        args.putString(SECTION_STRING, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View onSubViewLoaded(LayoutInflater inflater, ViewGroup container) {
        // Inflated with attachToRoot false; BaseFragment returns this view from onCreateView.
        View view = inflater.inflate(R.layout.complete_fragment_itme, container, false);
        topBar = view.findViewById(R.id.topBar);
        completeView = view.findViewById(R.id.completeView);
        noneView = view.findViewById(R.id.none_view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sizes topBar to the height of the system status bar, using the placeholder scheme
        // described in StatusBarUtil.
        StatusBarUtil.setMyBarHeight(topBar, getActivity());
        shapeLoadingDialog = new ShapeLoadingDialog.Builder(getActivity())
                .loadText("Word生成中...")
                .build();
        // When the view is created again, the check avoids a second registration, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // A copy of the DB result, so later changes to the list DB returned do not reach the
        // adapter.
        files = new ArrayList<>(findAll());
        adapter = new CompleteAdapter(getActivity(), files);
        completeView.setLayoutManager(new LinearLayoutManager(getActivity()));
        completeView.setAdapter(adapter);
        // 删除等操作后刷新空视图
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            // Only onChanged is overridden, so notifications that name an item range alone do not
            // update the empty view.
            @Override
            public void onChanged() {
                showEmpty();
            }
        });
        // 点击文章：在结果页以更新模式打开
        adapter.setOnItemClickListener(position -> {
            // Drops stale positions, such as a tap that arrives after the list has shrunk.
            if (position < 0 || position >= files.size()) return;
            Records records = files.get(position);
            Intent intent = new Intent(getActivity(), ResultActivity.class);
            // The string "1" under "update", together with the record's id, marks an existing
            // record; a null or empty title is sent as "", while content and key are sent as they
            // are.
            intent.putExtra("update", "1");
            intent.putExtra("id", records.getId());
            intent.putExtra("title", StringUtils.isEmpty(records.getTitle()) ? "" : records.getTitle());
            intent.putExtra("content", records.getContent());
            intent.putExtra("key", records.getKey());
            startActivity(intent);
        });
        // Sets the empty view for the first data, before any observer callback has fired.
        showEmpty();
    }

    /**
     * Wraps DB.findAll so callers always get a list: an empty one when DB returns null.
     */
    private static List<Records> findAll() {
        List<Records> all = DB.findAll();
        return all == null ? new ArrayList<>() : all;
    }

    private void showEmpty() {
        if (noneView != null) {
            // Visibility follows the adapter's item count, not the files list; the null check
            // covers a call made before the view is inflated.
            noneView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from DB each time the page comes back to the foreground; the null check covers a
        // resume with no adapter built yet.
        if (adapter != null) {
            adapter.updateData(findAll());
        }
    }

    /**
     * "1"：分享时 Word 文件还没有生成，显示加载框；其他消息关闭加载框。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(HttpUrlEvent event) {
        // 同一事件也会发给其他已注册的页面，只在本页可见时处理
        if (!isResumed()) return;
        // Any failure while showing or dismissing the dialog is caught and printed, so it does not
        // escape the event handler.
        try {
            // Any message other than "1", including a null one, goes to the else branch, which
            // dismisses the dialog and shows the toast.
            if ("1".equals(event.getMessage())) {
                shapeLoadingDialog.show();
            } else {
                shapeLoadingDialog.dismiss();
                Toast.makeText(getActivity(), "Word 已生成！", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering along with the view keeps events from reaching a fragment whose views are
        // gone; the check skips this when no registration happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        // When CheckDoubleClickUtils.CheckDoubleClick returns false, the intent is dropped and no
        // callback follows.
        if (CheckDoubleClickUtils.CheckDoubleClick(intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }
}
