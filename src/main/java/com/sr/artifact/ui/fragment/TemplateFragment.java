/*
 * Shows a fixed set of article categories in a two-column grid and opens ArticleListActivity for
 * the tapped one. When the view is created, the status bar and top bar are set up, initData
 * refills mList, and initView builds the grid and its adapter over mList. initData runs first so
 * the adapter is created with the list already filled. A tap reads the title and url of the mList
 * entry at the tapped position and starts the activity.
 */
package com.sr.artifact.ui.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sr.artifact.R;
import com.sr.artifact.ui.activity.ArticleListActivity;
import com.sr.artifact.ui.adapter.TemplateAdapter;
import com.sr.artifact.ui.bean.ArticleBean;
import com.sr.artifact.util.CheckDoubleClickUtils;
import com.sr.artifact.util.StatusBarUtil;
import com.sr.artifact.view.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章模板列表
 */
public class TemplateFragment extends BaseFragment {

    /**
     * Both fields are null until ButterKnife.bind runs in onSubViewLoaded, and onViewCreated
     * dereferences them.
     */
    @BindView(R.id.topBar)
    View topBar;
    @BindView(R.id.templateView)
    RecyclerView templateView;

    private static final String SECTION_STRING = "fragment_string";


    private static String TAG = TemplateFragment.class.getSimpleName();
    private TemplateAdapter adapter;
    private List<ArticleBean> mList = new ArrayList<>();

    /**
     * Stores sectionNumber in the arguments bundle under SECTION_STRING; the fragment fills its
     * own list when its view is made.
     */
    public static TemplateFragment newInstance(String sectionNumber) {
        TemplateFragment fragment = new TemplateFragment();
        Bundle args = new Bundle();
        args.putString(SECTION_STRING, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View onSubViewLoaded(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the view is returned unattached and container only supplies
        // layout parameters.
        View view = inflater.inflate(R.layout.template_fragment_itme, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These calls pass getActivity(), so the fragment has to be attached here; topBar is
        // handed to setMyBarHeight together with the activity.
        StatusBarUtil.setNavbarColor(getActivity());
        StatusBarUtil.setStatusBar(getActivity(), R.color.color_00000000);
        StatusBarUtil.setMyBarHeight(topBar, getActivity());

        initData();
        initView();
    }

    private void initView() {
        // With a span count of 2, adapter positions 0 and 1 form the first row, 2 and 3 the
        // second, and so on.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        adapter = new TemplateAdapter(getActivity(), mList);
        templateView.setLayoutManager(layoutManager);
        templateView.setAdapter(adapter);
        templateView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, int position, RecyclerView parent) {
                // Even positions are the left column of this two-span grid, so only they get a 35
                // px right gap between the columns; for example, position 4 gets right 35 and
                // position 5 gets 0.
                if (position % 2 == 0) {
                    outRect.right = 35;
                }
                // Every item in either column gets 35 px below it, including the last row.
                outRect.bottom = 35;
            }
        });
        // position indexes mList directly, so the adapter's item order must match mList's order.
        adapter.setOnItemClickListener(position -> {
            Intent intent=new Intent(getActivity(), ArticleListActivity.class);
            // The receiving activity must read the extras under these exact keys, "title" and
            // "path".
            intent.putExtra("title",mList.get(position).getTitle());
            intent.putExtra("path",mList.get(position).getUrl());
            startActivity(intent);
        });
    }

    /**
     * 填充文章分类列表
     */
    private void initData() {
        // Sixteen entries, each with an image URL, a title string and a .json file name; the list
        // order is the grid order.
        List<ArticleBean> lists = new ArrayList<>();
        lists.add(new ArticleBean("https://static.example/show/20220211/a724a4c22b2b479d8c741eb012dec9a6.png", "经典美文", "jingdianmeiwen.json"));
        lists.add(new ArticleBean("https://static.example/show/20220211/23045cf7a94d4b23a146dd284e7ae92b.png", "情感美文", "qingganmeiwen.json"));
        lists.add(new ArticleBean("https://static.example/show/20220211/e508dcaf135546228bfce21e8447f6c0.png", "哲理故事", "zheligushi.json"));
        lists.add(new ArticleBean("https://img2.baidu.com/it/u=906459696,4064748227&fm=253&fmt=auto&app=138&f=JPEG?w=860&h=484", "情感故事", "qinggangushi.json"));
        lists.add(new ArticleBean("https://img1.baidu.com/it/u=4038949736,3614461888&fm=253&fmt=auto&app=138&f=JPEG?w=690&h=430", "经典散文", "jingdiansanwen.json"));
        lists.add(new ArticleBean("https://static.example/show/20220211/5b9cf53552d1400db92ea4af37e9aa0e.png", "抒情散文", "shuqingsanwen.json"));
        lists.add(new ArticleBean("https://static.example/show/20220211/2c5d8eeb8eb44872a6b02b9c506d98bb.png", "散文随笔", "sanwensuibi.json"));
        lists.add(new ArticleBean("https://img1.baidu.com/it/u=3554821993,2511889082&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=313", "心情随笔", "suibi.json"));
        lists.add(new ArticleBean("https://img2.baidu.com/it/u=139579070,2161683647&fm=253&fmt=auto&app=138&f=JPEG?w=400&h=282", "哲理句子", "zhelijuzi.json"));
        lists.add(new ArticleBean("https://static.example/show/20220211/f11857e2507d422496400438a3dfb7f6.png", "唯美句子", "weimeijuzi.json"));
        lists.add(new ArticleBean("https://static.example/show/20220211/24123ce736f241aabc494d1313bdc472.png", "现代诗歌", "xiandaishige.json"));
        lists.add(new ArticleBean("https://static.example/show/20220211/e508dcaf135546228bfce21e8447f6c0.png", "爱情诗歌", "aiqingshige.json"));
        lists.add(new ArticleBean("https://static.example/show/20220211/188d1d133b1c4d0fa820d9f06c11d505.png", "励志文章", "lizhiwenzhang.json"));
        lists.add(new ArticleBean("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fwww.88ylu.com%2Fwp-content%2Fuploads%2F2018%2F07%2F00d096d84e40d590360848a898c1375b.jpeg&refer=http%3A%2F%2Fwww.88ylu.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1647158356&t=8f02f316980053970bd0f865c794138d", "心情文章", "xinqingwenzhang.json"));
        lists.add(new ArticleBean("https://static.example/show/20220211/de775c922ea84046a882acca5a758bbc.png", "唯美青春", "qingchunxiaoyuan.json"));
        lists.add(new ArticleBean("https://img2.baidu.com/it/u=2745770205,434428262&fm=253&fmt=auto&app=138&f=JPEG?w=400&h=300", "优美散文", "youmeisanwen.json"));
        // mList outlives the view, so a re-created view starts it again.
        mList.clear();
        mList.addAll(lists);
    }


    /**
     * A launch that reaches this method goes ahead only when CheckDoubleClick(intent) returns
     * true. Otherwise it is dropped silently and no result comes back.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        if (!CheckDoubleClickUtils.CheckDoubleClick(intent)) {
            return;
        }
        super.startActivityForResult(intent, requestCode, options); 
    }
}
