/*
 * Builds the home screen: a banner carousel fed by an ad list, a category-tabbed list of videos
 * loaded page by page, and a second list fed by another ad code. onViewCreated starts all three,
 * and each sends a network request whose callback fills a backing list and its adapter. The banner
 * and the other list share nothing, but the tabbed list shares pageIndex, totalPage, loadFlag and
 * categoryId between the tab clicks, the scroll listener and the response callback. A tab click
 * resets that state through restInit and then asks for page 1. Clicks on banners, list items and
 * the fixed entries open detail or publish screens.
 */
package com.sr.artifact.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.sr.artifact.R;
import com.sr.artifact.ui.activity.CourseDetailActivity;
import com.sr.artifact.ui.activity.PraiseActivity;
import com.sr.artifact.ui.activity.PublishActivity;
import com.sr.artifact.ui.activity.WelfareActivity;
import com.sr.artifact.ui.adapter.HomePageAdapter;
import com.sr.artifact.ui.adapter.OtherAdapter;
import com.sr.artifact.ui.bean.DataBean;
import com.sr.artifact.util.CheckDoubleClickUtils;
import com.sr.artifact.util.EmptyUtils;
import com.sr.artifact.util.ResponseUtils;
import com.sr.artifact.util.StatusBarUtil;
import com.sr.artifact.view.BaseFragment;
import com.youth.banner.Banner;
import com.youth.banner.config.BannerConfig;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.AdBean;
import com.zsxf.framework.bean.AdMaterialBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.VideoInfoBean;
import com.zsxf.framework.bean.req.ReqGetAdListBean;
import com.zsxf.framework.bean.req.ReqVideoBean;
import com.zsxf.framework.bean.resp.RespAdBean;
import com.zsxf.framework.bean.resp.RespVideoBean;
import com.zsxf.framework.request.RequestGetAdList;
import com.zsxf.framework.request.RequestGetVideo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HomePageFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Key under which newInstance stores its content argument in the fragment's arguments.
     */
    private static final String SECTION_STRING = "fragment_string";
    @BindView(R.id.myTopBar)
    View mybar;
    /**
     * view01 to view05 are the underlines of tabs 0 to 4, swapped between an on and an off
     * drawable by cleanStyle.
     */
    @BindView(R.id.view01)
    View view01;
    @BindView(R.id.view02)
    View view02;
    @BindView(R.id.view03)
    View view03;
    @BindView(R.id.view04)
    View view04;
    @BindView(R.id.view05)
    View view05;

    /**
     * Tab titles recoloured by cleanStyle.
     */
    @BindView(R.id.woodyTitle)
    TextView woodyTitle;
    @BindView(R.id.vineTitle)
    TextView vineTitle;
    @BindView(R.id.lancoTitle)
    TextView lancoTitle;
    @BindView(R.id.herbaceousTitle)
    TextView herbaceousTitle;
    @BindView(R.id.aquaticTitle)
    TextView aquaticTitle;
    @BindView(R.id.textSee)
    TextView textSee;
    @BindView(R.id.textSees)
    TextView textSees;
    private String TAG = "HomePageFragment";
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Root of the inflated layout, kept so inBanner can look up the banner in it.
     */
    private View view;
    private List<String> titles = new ArrayList<>();
    private List<AdMaterialBean> bannerList = new ArrayList<>();
    private List<Object> imageUrlData = new ArrayList<>();

    /**
     * Holds the single fragment made by getInstance, which is a different object from any made by
     * newInstance or the constructor.
     */
    private static volatile HomePageFragment instance = null;
    /**
     * 标签类型模式0草本，1木本，2藤蔓，3兰科，4水生
     **/
    private int currentTabIndex = 0;
    private boolean rotate = true;
    private String getTitles = "index_recommends";
    /**
     * Backs HomePageAdapter, and item clicks index into it, so it must hold the same rows in the
     * same order as the adapter.
     */
    private List<VideoInfoBean> selectedList = new ArrayList<>();
    private HomePageAdapter adapter;
    @BindView(R.id.selectedView)
    RecyclerView selectedView;


    /**
     * Banner items built from the ad response. The banner adapter and the banner click listener
     * both index it by position.
     */
    private List<DataBean> imageTemp = new ArrayList<>();
    /**
     * Backs OtherAdapter, and otherView item clicks index into it.
     */
    private List<AdMaterialBean> otherList = new ArrayList<>();
    private OtherAdapter mAdapter;
    @BindView(R.id.otherView)
    RecyclerView otherView;
    /**
     * Paging for the tabbed list: pageIndex starts at 1, and totalPage is worked out from total
     * when page 1 comes back. loadFlag is false while a next-page request is waiting and becomes
     * true again on an answer with code "0".
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private int total = 0;
    private int totalPage = 1;
    private boolean loadFlag = true;
    // The other list pages on its own: its request carries no page index, so it stays one page.
    private int otherPageIndex = 1;
    private int otherTotalPage = 1;
    private boolean otherLoadFlag = true;
    @BindView(R.id.linSalesCopy)
    LinearLayout linSalesCopy;
    @BindView(R.id.linIncrease)
    LinearLayout linIncrease;
    @BindView(R.id.linWoody)
    LinearLayout linWoody;
    @BindView(R.id.linVine)
    LinearLayout linVine;
    @BindView(R.id.linLanco)
    LinearLayout linLanco;
    @BindView(R.id.linHerbaceous)
    LinearLayout linHerbaceous;
    @BindView(R.id.linAquatic)
    LinearLayout linAquatic;
    @BindView(R.id.btn_img)
    ImageView btnImage;

    /**
     * Category of the selected tab. It starts as the herbaceous tab 0 value, onClick sets it per
     * tab, and setDataList's callback compares against it.
     */
    private String categoryId = "1822";

    /**
     * Either scroll listener sets this to false once its last page is reached. Only restInit sets
     * it back to true.
     */
    private boolean showMore = true;

    private String dataID00 = "1812";

    private String dataID01 = "1811";

    private String dataID02 = "1815";








    public HomePageFragment() {
        // Required empty public constructor
    }

    // 在一个静态方法中创建一个Fragment的实例
    public static HomePageFragment newInstance(String content) {
        HomePageFragment fragment = new HomePageFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SECTION_STRING, content);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Lazily creates one shared instance with a double check. The volatile field lets the
     * unsynchronized first check see a fully built object.
     */
    public static HomePageFragment getInstance() {
        if (instance == null) {
            synchronized (HomePageFragment.class) {
                if (instance == null) {
                    instance = new HomePageFragment();
                }
            }

        }
        return instance;
    }

    @Override
    protected View onSubViewLoaded(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        view = layoutInflater.inflate(R.layout.home_page_fragment_itme, viewGroup, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.setMyBarHeight(mybar, getContext());
        setBannerList("banner");
        initView();
        initOtherView();
    }

    /**
     * Sets up the carousel: it auto-loops every 2000 ms with a 500 ms slide, uses a gallery
     * effect, and places a circle indicator on the right with a 12 dp bottom margin. The adapter
     * is given imageTemp, which may still be empty here. setBannerList's callback fills it later
     * and calls setDatas.
     */
    private void inBanner() {
        //轮播图
        imageUrlData.add(R.drawable.banner1);
        banner = view.findViewById(R.id.banner);
        banner.isAutoLoop(true);
        banner.setLoopTime(2000);
        banner.setScrollTime(500);
        banner.setAdapter(new WelfareActivity.ImageTitleAdapter(getContext(), imageTemp));
        banner.setIndicator(new CircleIndicator(getContext()), false);
        //设置轮播指示器
        banner.setBannerGalleryEffect(7, 8);
        banner.setIndicatorSelectedColorRes(R.color.main_color);
        banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
        banner.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, BannerConfig.INDICATOR_MARGIN, BannerUtils.dp2px(12)));
        //绑定生命周期（视图的生命周期，随视图结束）
        banner.addBannerLifecycleObserver(getViewLifecycleOwner());
        banner.start();

        // The click type stored in each DataBean picks the target. For example, a banner whose
        // duration field was "2" opens CourseDetailActivity, "1" opens PraiseActivity, and
        // anything else does nothing.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                int viewType = imageTemp.get(position).getViewType();
                if (viewType == 2) {
                    initBannerData(position, imageTemp.get(position).getLink());
                } else if (viewType == 1) {
                    initPraise(position, imageTemp.get(position).getLink());
                }
            }
        });
    }

    /**
     * Passes the banner link as the "praise" extra. position is not read.
     */
    private void initPraise(int position, String link) {
        Intent intent = new Intent(getActivity(), PraiseActivity.class);
        intent.putExtra("praise", link);
        startActivity(intent);
    }

    /**
     * Reads the clicked banner's image, title and description from imageTemp. The link is sent as
     * the item id.
     */
    private void initBannerData(int position, String link) {
        Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
        DataBean dataBean = imageTemp.get(position);
        intent.putExtra("coverImage", dataBean.imageUrl);
        intent.putExtra("sourceTitle", dataBean.title);
        intent.putExtra("sourceViews", dataBean.describe);
        intent.putExtra("sourceItemId", link);
        startActivity(intent);
    }

    /**
     * 轮播数据
     *
     * @param code
     */
    public void setBannerList(String code) {
        try {
            ReqGetAdListBean reqBean = new ReqGetAdListBean();
            reqBean.setCode(code);
            reqBean.setAppId("artifact");
            reqBean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
            reqBean.setAppCode("1.2.5");
            RequestGetAdList.getData(reqBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    Logger.e("homan_logger==CommentActivity网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String s, int i) {
                    // The raw body is unwrapped before the success check and parsing, so both see
                    // the inner payload.
                    s = ResponseBaseUtils.getRealResponse(s);
                    Logger.e("homan_logger==CommentActivity返回:" + s);
                    if (ResponseUtils.isSuccess(s)) {
                        RespAdBean result = new Gson().fromJson(s, RespAdBean.class);
                        if (result != null) {
                            if ("0".equals(result.getCode())) {
                                if (result.getData() != null) {
                                    AdBean adBean = result.getData();
                                    if (adBean.getDataList() != null && adBean.getDataList().size() > 0) {
                                        // The list from the answer replaces bannerList as a whole.
                                        bannerList = adBean.getDataList();
                                        // imageTemp is refilled, so a re-created view shows each
                                        // banner item once.
                                        imageTemp.clear();
                                        for (AdMaterialBean adMaterialBean : bannerList) {

                                            // The duration field of a banner item holds its click
                                            // type, not a length. An empty or non-numeric value
                                            // gives type 0, which a click ignores.
                                            int viewType;
                                            try {
                                                viewType = Integer.parseInt(adMaterialBean.getDuration());
                                            } catch (NumberFormatException e) {
                                                viewType = 0;
                                            }

                                            imageTemp.add(new DataBean(adMaterialBean.getCoverImage(), adMaterialBean.getTitle(), adMaterialBean.getViews(), adMaterialBean.getMaterialDesc(), adMaterialBean.getLink(), viewType));
                                        }
                                        // 设置轮播数据
                                        banner.setDatas(imageTemp);
                                    }
                                }
                            }
                        }
                    }
                }
            });
            // Runs right after the request is queued, not in the callback, so the banner is
            // configured before its data arrives.
            inBanner();
        } catch (Exception e) {
            Log.d(TAG, "setBannerList: " + e.getMessage());
            e.printStackTrace();
        }
    }

    @OnClick({R.id.linSalesCopy, R.id.linIncrease, R.id.linWoody, R.id.linVine, R.id.linLanco, R.id.linHerbaceous, R.id.linAquatic, R.id.btn_img, R.id.textSee, R.id.textSees})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the publish screen with an empty title and content and an isFrom of 0.
            case R.id.btn_img:
                Intent intent = new Intent(getActivity(), PublishActivity.class);
                intent.putExtra("title", "");
                intent.putExtra("content", "");
                intent.putExtra("isFrom", 0);
                startActivity(intent);
                break;
            case R.id.linWoody:
                if (currentTabIndex != 1) {
                    cleanStyle(currentTabIndex, 0);
                    cleanStyle(1, 1);
                    currentTabIndex = 1;
                    // restInit must come before the category is assigned, because it blanks
                    // categoryId, and before setDataList, so the request goes out for page 1.
                    restInit();
                    categoryId = "1821";
                    setDataList(categoryId);
                }
                break;
            case R.id.linVine:
                if (currentTabIndex != 2) {
                    cleanStyle(currentTabIndex, 0);
                    cleanStyle(2, 1);
                    currentTabIndex = 2;
                    restInit();
                    categoryId = "1820";
                    setDataList(categoryId);
                }
                break;
            case R.id.linLanco:
                if (currentTabIndex != 3) {
                    cleanStyle(currentTabIndex, 0);
                    cleanStyle(3, 1);
                    currentTabIndex = 3;
                    restInit();
                    categoryId = "1819";
                    setDataList(categoryId);
                }
                break;
            case R.id.linHerbaceous:
                if (currentTabIndex != 0) {
                    cleanStyle(currentTabIndex, 0);
                    cleanStyle(0, 1);
                    currentTabIndex = 0;
                    restInit();
                    categoryId = "1822";
                    setDataList(categoryId);
                }
                break;
            case R.id.linAquatic:
                if (currentTabIndex != 4) {
                    cleanStyle(currentTabIndex, 0);
                    cleanStyle(4, 1);
                    currentTabIndex = 4;
                    restInit();
                    categoryId = "1818";
                    setDataList(categoryId);
                }
                break;
            // These two entries open CourseDetailActivity with a fixed title, subtitle and item id
            // each, without a network call.
            case R.id.linSalesCopy:
                Intent intent1 = new Intent(getActivity(), CourseDetailActivity.class);
                intent1.putExtra("sourceTitle", "创意发想力篇");
                intent1.putExtra("sourceViews", "如何让文案变得惊艳");
                intent1.putExtra("sourceItemId", "1817");
                startActivity(intent1);
                break;
            case R.id.linIncrease:
                Intent intent2 = new Intent(getActivity(), CourseDetailActivity.class);
                intent2.putExtra("sourceTitle", "写作变现篇");
                intent2.putExtra("sourceViews", "你需要掌握的技巧");
                intent2.putExtra("sourceItemId", "1814");
                startActivity(intent2);
                break;
        }
    }

    /**
     * The first page is requested before the adapter exists. The response callback writes to
     * adapter, so it relies on initView having set adapter by the time the answer arrives.
     */
    private void initView() {
        try {
            setDataList(categoryId);
            //布局管理器
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
            selectedView.setLayoutManager(gridLayoutManager);
            //Adapter 常规使用
            adapter = new HomePageAdapter(getActivity(), selectedList);
            selectedView.setAdapter(adapter);
            // 设置固定大小
            selectedView.setHasFixedSize(true);
            // With nested scrolling off, the list moves with its scrolling parent instead of
            // scrolling on its own.
            selectedView.setNestedScrollingEnabled(false);
            selectedView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // On each change of scroll state, the list is at its end when the last visible
                    // position is the last entry and not position 0. Then the next page is
                    // requested if loadFlag allows and pages remain. For example, with total 25
                    // and pageIndex 1, showing item 9 of 10 requests page 2. loadFlag then blocks
                    // further requests until the answer arrives.
                    int lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition();
                    Log.d(TAG, "currentPos = " + lastVisibleItemPosition);
                    Log.d(TAG, "videoInfoList = size " + selectedList.size());
                    if (lastVisibleItemPosition > 0 && lastVisibleItemPosition + 1 == selectedList.size()) {
                        if (loadFlag && totalPage > pageIndex) {
                            pageIndex = pageIndex + 1;
                            setDataList(categoryId);
                            loadFlag = false;
                        } else if (loadFlag && pageIndex >= totalPage && showMore) {

                            showMore = false;
                        }
                    }
                }
            });
            // Opens the clicked video's details. Its upVote is sent as sourceViews and its
            // category id as sourceItemId.
            adapter.setOnItemClickListener(position -> {
                Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
                VideoInfoBean videoInfoBean = selectedList.get(position);
                intent.putExtra("sourceUrl", videoInfoBean.getLink());
                intent.putExtra("coverImage", videoInfoBean.getCoverImage());
                intent.putExtra("sourceTitle", videoInfoBean.getTitle());
                intent.putExtra("sourceViews", videoInfoBean.getUpVote());
                intent.putExtra("sourceDuration", videoInfoBean.getDuration());
                intent.putExtra("sourceItemId", videoInfoBean.getCategoryId());
                startActivity(intent);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据分类获取数据
     *
     * @param categoryId
     */
    private void setDataList(String categoryId) {
        try {
            ReqVideoBean reqVideoBean = new ReqVideoBean();
            reqVideoBean.setCategoryId(categoryId);
            reqVideoBean.setAppId("artifact");
            reqVideoBean.setPageSize(String.valueOf(pageSize));
            reqVideoBean.setPageIndex(String.valueOf(pageIndex));
            reqVideoBean.setVideoType("0");
            reqVideoBean.setOrderBy("1");
            RequestGetVideo.getData(reqVideoBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    Log.d(TAG, "TAG 网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String s, int i) {
                    s = ResponseBaseUtils.getRealResponse(s);
                    Log.d(TAG, "onResponse: " + s);
                    if (ResponseUtils.isSuccess(s)) {
                        RespVideoBean result = new Gson().fromJson(s, RespVideoBean.class);
                        // An answer for a category that is no longer selected is dropped.
                        if (result != null && categoryId.equals(HomePageFragment.this.categoryId)) {
                            if ("0".equals(result.getCode())) {
                                //-- 总数和总页数
                                if (EmptyUtils.isNotEmpty(result.getTotal()) && pageIndex == 1) {
                                    total = Integer.valueOf(result.getTotal());//总数
                                    totalPage = total / pageSize + (total % pageSize > 0 ? 1 : 0);//总页数
                                }
                                // Set on any answer with code "0", even one without rows, so the
                                // scroll listener can ask again.
                                loadFlag = true;
                                if (result.getRows() != null) {
                                    // Page 1 swaps in the answer's rows for both the list and the
                                    // adapter, and later pages append the same rows to both, so
                                    // item positions stay matched.
                                    if (pageIndex == 1) {
                                        selectedList = result.getRows();
                                        adapter.updateData(result.getRows());

                                    } else {
                                        selectedList.addAll(result.getRows());
                                        adapter.addData(result.getRows());

                                    }
                                }
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors initView for the "index_video" list, with otherPageIndex and otherLoadFlag in place
     * of the tabbed list's counters. Item clicks send the item's description as sourceDuration and
     * its duration field as sourceItemId.
     */
    private void initOtherView() {
        try {
            // 获取数据
            setOtherList("index_video");
            // The request is sent before mAdapter is created, so the callback relies on the
            // adapter having been set by the time the answer arrives.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
            otherView.setLayoutManager(gridLayoutManager);
            //Adapter 常规使用
            mAdapter = new OtherAdapter(getActivity(), otherList);
            otherView.setAdapter(mAdapter);
            // 设置固定大小
            otherView.setHasFixedSize(true);
            otherView.setNestedScrollingEnabled(false);
            otherView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Same end-of-list test as the tabbed list: the last visible position must be
                    // the last entry and not position 0.
                    int lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition();
                    // This listener has its own page counter and flag, so paging it leaves the
                    // selectedView list's page alone.
                    if (lastVisibleItemPosition > 0 && lastVisibleItemPosition + 1 == otherList.size()) {
                        if (otherLoadFlag && otherTotalPage > otherPageIndex) {
                            otherPageIndex = otherPageIndex + 1;
                            setOtherList("index_video");
                            otherLoadFlag = false;
                        } else if (otherLoadFlag && otherPageIndex >= otherTotalPage && showMore) {
                            showMore = false;
                        }
                    }
                }
            });
            mAdapter.setOnItemClickListener(position -> {
                Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
                AdMaterialBean data = otherList.get(position);
                intent.putExtra("sourceUrl", data.getLink());
                intent.putExtra("coverImage", data.getCoverImage());
                intent.putExtra("sourceTitle", data.getTitle());
                intent.putExtra("sourceViews", data.getViews());
                intent.putExtra("sourceDuration", data.getMaterialDesc());
                intent.putExtra("sourceItemId", data.getDuration());
                startActivity(intent);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据code获取其他数据
     *
     * @param code
     */

    private void setOtherList(String code) {
        try {
            ReqGetAdListBean reqBean = new ReqGetAdListBean();
            reqBean.setCode(code);
            reqBean.setAppId("artifact");
            reqBean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
            reqBean.setAppCode("1.2.5");
            RequestGetAdList.getData(reqBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    Logger.e("homan_logger==CommentActivity网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String s, int i) {
                    // The body is unwrapped before the success check and parsing, as in
                    // setBannerList.
                    s = ResponseBaseUtils.getRealResponse(s);
                    if (ResponseUtils.isSuccess(s)) {
                        RespAdBean result = new Gson().fromJson(s, RespAdBean.class);
                        if (result != null) {
                            if ("0".equals(result.getCode())) {
                                otherLoadFlag = true;
                                if (result.getData() != null) {
                                    AdBean adBean = result.getData();
                                    if (otherPageIndex == 1) {
                                        otherList = adBean.getDataList();
                                        mAdapter.updateData(adBean.getDataList());
                                    } else {
                                        otherList.addAll(adBean.getDataList());
                                        mAdapter.addData(adBean.getDataList());
                                    }
                                }
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "getCategoryXs: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 重置加载数据的相关参数
     */
    private void restInit() {
        // Resets only the tabbed list's paging, not the other list's. categoryId is left blank, so
        // callers must set it before the next setDataList.
        pageIndex = 1;
        pageSize = 10;
        total = 0;
        totalPage = 1;
        loadFlag = true;
        categoryId = "";
        showMore = true;
    }

    /**
     * A highlight of 1 colours the tab's title and underline, and any other value dims them. A
     * tabIndex outside 0 to 4 changes nothing.
     */
    private void cleanStyle(int tabIndex, int highlight) {
        // Tab 0 is herbaceous with view01, 1 woody with view02, 2 vine with view03, 3 lanco with
        // view04, and 4 aquatic with view05.
        if (tabIndex == 0) {
            if (highlight == 1) {
                herbaceousTitle.setTextColor(getResources().getColor(R.color.color_1D98FD));
                view01.setBackground(getActivity().getResources().getDrawable(R.drawable.tv_basic_item));
            } else {
                herbaceousTitle.setTextColor(getResources().getColor(R.color.color_333333));
                view01.setBackground(getActivity().getResources().getDrawable(R.drawable.tv_basic_off_item));
            }
        } else if (tabIndex == 1) {
            if (highlight == 1) {
                woodyTitle.setTextColor(getResources().getColor(R.color.color_1D98FD));
                view02.setBackground(getActivity().getResources().getDrawable(R.drawable.tv_basic_item));
            } else {
                woodyTitle.setTextColor(getResources().getColor(R.color.color_333333));
                view02.setBackground(getActivity().getResources().getDrawable(R.drawable.tv_basic_off_item));
            }
        } else if (tabIndex == 2) {
            if (highlight == 1) {
                vineTitle.setTextColor(getResources().getColor(R.color.color_1D98FD));
                view03.setBackground(getActivity().getResources().getDrawable(R.drawable.tv_basic_item));
            } else {
                vineTitle.setTextColor(getResources().getColor(R.color.color_333333));
                view03.setBackground(getActivity().getResources().getDrawable(R.drawable.tv_basic_off_item));
            }
        } else if (tabIndex == 3) {
            if (highlight == 1) {
                lancoTitle.setTextColor(getResources().getColor(R.color.color_1D98FD));
                view04.setBackground(getActivity().getResources().getDrawable(R.drawable.tv_basic_item));
            } else {
                lancoTitle.setTextColor(getResources().getColor(R.color.color_333333));
                view04.setBackground(getActivity().getResources().getDrawable(R.drawable.tv_basic_off_item));
            }
        } else if (tabIndex == 4) {
            if (highlight == 1) {
                aquaticTitle.setTextColor(getResources().getColor(R.color.color_1D98FD));
                view05.setBackground(getActivity().getResources().getDrawable(R.drawable.tv_basic_item));
            } else {
                aquaticTitle.setTextColor(getResources().getColor(R.color.color_333333));
                view05.setBackground(getActivity().getResources().getDrawable(R.drawable.tv_basic_off_item));
            }
        }
    }

    /**
     * These lifecycle overrides only call the superclass.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        if (CheckDoubleClickUtils.CheckDoubleClick(intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }
}
