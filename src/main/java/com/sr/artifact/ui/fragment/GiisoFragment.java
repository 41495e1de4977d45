/*
 * Shows a home screen of writing tools with three parts: a banner carousel filled from a remote ad
 * list, a set of entries that each open a writing or course screen, and rows whose visibility or
 * dialogs depend on values read through SPUtils. onSubViewLoaded inflates and binds the view
 * first. onViewCreated then sizes the top bar, sends the ad request and configures the carousel,
 * may show a dialog, and picks the illustration row or its placeholder. The banner adapter, the
 * network callback and the banner click handler all share the imageTemp list, which holds the
 * items being shown. Launches that reach startActivityForResult pass through a
 * CheckDoubleClickUtils filter.
 */
package com.sr.artifact.ui.fragment;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.sr.artifact.R;
import com.sr.artifact.ui.activity.CourseDetailActivity;
import com.sr.artifact.ui.activity.FeedbackActivity;
import com.sr.artifact.ui.activity.PraiseActivity;
import com.sr.artifact.ui.activity.WritingActivity;
import com.sr.artifact.ui.activity.writing.HotWritingActivity;
import com.sr.artifact.ui.activity.writing.OutlineWritingActivity;
import com.sr.artifact.ui.activity.writing.ThoughtActivity;
import com.sr.artifact.ui.adapter.ChatTitleAdapter;
import com.sr.artifact.ui.bean.DataBean;
import com.sr.artifact.util.CheckDoubleClickUtils;
import com.sr.artifact.util.MusicBeanUtils;
import com.sr.artifact.util.ResponseUtils;
import com.sr.artifact.util.StatusBarUtil;
import com.sr.artifact.util.VacationDialogUtils;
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
import com.zsxf.framework.bean.req.ReqGetAdListBean;
import com.zsxf.framework.bean.resp.RespAdBean;
import com.zsxf.framework.component.EvaluateDialogUtil;
import com.zsxf.framework.request.RequestGetAdList;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class GiisoFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Argument key under which newInstance stores the section value.
     */
    private static final String SECTION_STRING = "fragment_string";
    private static String aiPicPackageName = "com.dashujupro.paint";
    private View view;
    private static String TAG = "GiisoFragment";
    /**
     * Latest ad materials from the server; each successful non-empty response replaces the whole
     * list and never merges into it.
     */
    private List<AdMaterialBean> bannerList = new ArrayList<>();
    private List<Object> imageUrlData = new ArrayList<>();
    /**
     * Items read by the banner adapter and by the click handler; ChatTitleAdapter is built over
     * this same list instance, so it is refilled in place and not reassigned.
     */
    private List<DataBean> imageTemp = new ArrayList<>();
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.imgAiWriting)
    ImageView imgAiWriting;
    @BindView(R.id.imgHotspot)
    ImageView imgHotspot;
    @BindView(R.id.imgDocument)
    ImageView imgDocument;
    @BindView(R.id.imgOutline)
    ImageView imgOutline;
    @BindView(R.id.topBar)
    View topBar;
    @BindView(R.id.linWeekly)
    LinearLayout linWeekly;
    @BindView(R.id.linAiPictureMatching)
    LinearLayout linAiPictureMatching;
    @BindView(R.id.linCoaxGirlfriend)
    LinearLayout linCoaxGirlfriend;
    @BindView(R.id.linLoveLetter)
    LinearLayout linLoveLetter;
    @BindView(R.id.linReviewLetter)
    LinearLayout linReviewLetter;
    @BindView(R.id.linSummary)
    LinearLayout linSummary;
    @BindView(R.id.linAuthor)
    LinearLayout linAuthor;
    @BindView(R.id.linPlaceholder)
    LinearLayout linPlaceholder;

    /**
     * Public no-argument constructor so the framework can re-create the fragment; use newInstance
     * to attach arguments.
     */
    public GiisoFragment() {

    }

    /**
     * Puts sectionNumber into an arguments bundle, which the framework keeps when it re-creates
     * the fragment.
     */
    public static GiisoFragment newInstance(String sectionNumber) {
        GiisoFragment fragment = new GiisoFragment();
        Bundle args = new Bundle();
        args.putString(SECTION_STRING, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View onSubViewLoaded(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the view is returned, not added to parent; binding here
        // fills the @BindView fields before onViewCreated reads topBar and banner.
        view = inflater.inflate(R.layout.giiso_fragment_itme, parent, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs the bound topBar, so it can only run after onSubViewLoaded.
        StatusBarUtil.setMyBarHeight(topBar, getContext());
        banner.setVisibility(View.VISIBLE);
        // Sends the ad request asynchronously and sets up the carousel at once, so banner items
        // appear only after the response arrives.
        setBannerList("chat_banner");
        // A missing key reads as "1", so the dialog opens only when the stored value is exactly
        // "0" and getPositive() also returns true.
        String yuehuiLetter = SPUtils.getInstance().getString("app.writing.generalization", "1");
        if ("0".equals(yuehuiLetter) && MusicBeanUtils.getPositive()) {
            // The evaluate dialog is opened only from this listener's success callback, never
            // directly.
            VacationDialogUtils.setVacationDialog(getActivity(), new VacationDialogUtils.VacationListener() {
                @Override
                public void success() {
                    EvaluateDialogUtil.showEvaluateDialog(getContext(), null);
                }
            });
        }
        initData();
    }

    private void initData() {
        // Shows exactly one of the illustration row and its placeholder; e.g. a stored "0" shows
        // the row, while an absent key (default "1") or any other value shows the placeholder.
        String aiPictureMatching = SPUtils.getInstance().getString("app.ai.illustration", "1");//Ai插图
        if ("0".equals(aiPictureMatching)) {
            linAiPictureMatching.setVisibility(View.VISIBLE);
            linPlaceholder.setVisibility(View.GONE);
        } else {
            linAiPictureMatching.setVisibility(View.GONE);
            linPlaceholder.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the ad-list request for the given slot code and sends it; inBanner runs right after
     * the send, so the carousel is configured before any data exists. Any exception while building
     * or sending is logged and ends the call before inBanner runs.
     */
    public void setBannerList(String code) {
        try {
            ReqGetAdListBean reqGetAdListBean = new ReqGetAdListBean();
            reqGetAdListBean.setCode(code);
            reqGetAdListBean.setAppId("YOUR_APP_ID");
            // The channel falls back to a fixed default when app_channel_no is unset.
            reqGetAdListBean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
            reqGetAdListBean.setAppCode("1.2.5");
            RequestGetAdList.getData(reqGetAdListBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {
                    // The raw body is unwrapped first, then the list is touched only if
                    // ResponseUtils reports success, the parsed code is "0" and data is non-null.
                    String result = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(result)) {
                        RespAdBean respAdBean = new Gson().fromJson(result, RespAdBean.class);
                        if (respAdBean != null && "0".equals(respAdBean.getCode()) && respAdBean.getData() != null) {
                            AdBean adBean = respAdBean.getData();
                            // A null or empty list leaves bannerList and imageTemp unchanged, so
                            // banners from an earlier response stay visible.
                            if (adBean.getDataList() != null && adBean.getDataList().size() > 0) {
                                bannerList = adBean.getDataList();
                                // imageTemp is refilled, so a re-created view shows each entry once.
                                imageTemp.clear();
                                for (AdMaterialBean vo : bannerList) {
                                    // The duration field carries the banner's view type as a
                                    // decimal string, e.g. "1", which OnBannerClick reads back. An
                                    // empty or non-numeric value gives type 0, which a click ignores.
                                    int bannerTypeInt;
                                    try {
                                        bannerTypeInt = Integer.parseInt(vo.getDuration());
                                    } catch (NumberFormatException e) {
                                        bannerTypeInt = 0;
                                    }
                                    // Each ad material maps to one DataBean, in server order, with
                                    // the parsed type passed last.
                                    imageTemp.add(new DataBean(vo.getCoverImage(), vo.getTitle(), vo.getViews(), vo.getMaterialDesc(), vo.getLink(), bannerTypeInt));
                                }
                                // Hands the refilled list to the banner; the adapter was built
                                // over this same list instance.
                                banner.setDatas(imageTemp);
                            }
                        }
                    }

                }
            });

            inBanner();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Configures the carousel to loop every 2000 ms with a 500 ms page scroll, gallery side
     * spacing, and a right-aligned circle indicator, then starts it and registers the click
     * handler. It re-reads banner from the view field, so onSubViewLoaded must have run. The
     * adapter wraps imageTemp itself, which stays empty until the ad response fills it.
     */
    private void inBanner() {
        imageUrlData.add(R.drawable.banner1);
        //初始化Banner
        banner = view.findViewById(R.id.banner);
        //自动轮播
        banner.isAutoLoop(true);
        //设置轮播时间
        banner.setLoopTime(2000);
        //翻页时间
        banner.setScrollTime(500);
        //设置适配器
        banner.setAdapter(new ChatTitleAdapter(getContext(), imageTemp));
        //设置指示器
        CircleIndicator circleIndicator = new CircleIndicator(getContext());
        banner.setIndicator(circleIndicator, false);
        //设置画廊效果
        banner.setBannerGalleryEffect(7, 8);
        //选中指示器颜色
        banner.setIndicatorSelectedColorRes(R.color.main_color);
        //设置指示器位置
        banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
        // Margins are left, top, right, bottom: the right margin takes the library default, the
        // bottom margin is 12 dp, and left and top stay 0.
        IndicatorConfig.Margins margins = new IndicatorConfig.Margins(0, 0, BannerConfig.INDICATOR_MARGIN, BannerUtils.dp2px(12));
        banner.setIndicatorMargins(margins);
        // Ties auto-loop start and stop to the lifecycle of this fragment's view, which ends with
        // the view.
        banner.addBannerLifecycleObserver(getViewLifecycleOwner());
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // position indexes imageTemp directly, so the order of items shown must match that
                // list.
                DataBean dataBean = imageTemp.get(position);
                int viewType = dataBean.getViewType();
                Log.d(TAG, "banner: " + viewType + "----" + position);
                // Type 1 opens the vacation dialog and, on its success, the evaluate dialog; every
                // type is logged, and any other type does nothing more.
                if (viewType == 1) {
                    VacationDialogUtils.setVacationDialog(getActivity(), new VacationDialogUtils.VacationListener() {
                        @Override
                        public void success() {
                            EvaluateDialogUtil.showEvaluateDialog(getContext(), null);
                        }
                    });
                }
            }
        });

    }

    /**
     * Opens PraiseActivity with the given text under the "praise" extra.
     */
    private void initPraise(String praise) {
        Intent intent = new Intent(getActivity(), PraiseActivity.class);
        intent.putExtra("praise", praise);
        startActivity(intent);
    }

    /**
     * Each writing screen receives writingText as its title, a writingType (0 AI writing, 1 to 5
     * the WritingActivity topics, 6 hotspot, 7 outline, 8 thought), a tags string and typeData set
     * to false.
     */
    @Override
    @OnClick({R.id.linSalesCopy, R.id.linIncreaseIncome, R.id.imgAiWriting, R.id.imgHotspot, R.id.imgDocument, R.id.imgOutline, R.id.linWeekly, R.id.linLoveLetter, R.id.linCoaxGirlfriend,
            R.id.linAiPictureMatching, R.id.linReviewLetter, R.id.linSummary, R.id.linAuthor})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            // Both course entries open CourseDetailActivity with a fixed title, subtitle and item
            // id string.
            case R.id.linSalesCopy://爆款文案
                intent = new Intent(getActivity(), CourseDetailActivity.class);
                intent.putExtra("sourceTitle", "创意发想力篇");
                intent.putExtra("sourceViews", "如何让文案变得惊艳");
                intent.putExtra("sourceItemId", "1817");
                startActivity(intent);
                break;
            case R.id.linIncreaseIncome://写作变现
                intent = new Intent(getActivity(), CourseDetailActivity.class);
                intent.putExtra("sourceTitle", "写作变现篇");
                intent.putExtra("sourceViews", "你需要掌握的技巧");
                intent.putExtra("sourceItemId", "1814");
                startActivity(intent);
                break;
            case R.id.imgAiWriting://无限创意
                intent = new Intent(getContext(), WritingActivity.class);
                intent.putExtra("writingText", "AI智能写作");
                intent.putExtra("writingType", 0);//写作类型
                intent.putExtra("tags", "AI_Writing");
                intent.putExtra("typeData", false);
                startActivity(intent);
                break;
            case R.id.imgHotspot://热点写作
                intent = new Intent(getActivity(), HotWritingActivity.class);
                intent.putExtra("writingText", "热点写作");
                intent.putExtra("writingType", 6);//写作类型
                intent.putExtra("tags", "hotspot_Writing");
                intent.putExtra("typeData", false);
                startActivity(intent);
                break;
            case R.id.imgDocument://思想学习
                intent = new Intent(getActivity(), ThoughtActivity.class);
                intent.putExtra("writingText", "思想学习写作");
                intent.putExtra("writingType", 8);//写作类型
                intent.putExtra("tags", "document_Writing");
                intent.putExtra("typeData", false);
                startActivity(intent);
                break;
            case R.id.imgOutline://提纲写作
                intent = new Intent(getActivity(), OutlineWritingActivity.class);
                intent.putExtra("writingText", "提纲写作");
                intent.putExtra("writingType", 7);//写作类型
                intent.putExtra("tags", "outline_Writing");
                intent.putExtra("typeData", false);
                startActivity(intent);
                break;
            case R.id.linWeekly://日报周报
                intent = new Intent(getContext(), WritingActivity.class);
                intent.putExtra("writingText", "日报周报");
                intent.putExtra("writingType", 1);
                intent.putExtra("tags", "daily");
                intent.putExtra("typeData", false);
                startActivity(intent);
                break;
            case R.id.linCoaxGirlfriend://哄女朋友
                intent = new Intent(getContext(), WritingActivity.class);
                intent.putExtra("writingText", "哄女朋友");
                intent.putExtra("writingType", 2);
                intent.putExtra("tags", "Coax_a_girlfriend");
                intent.putExtra("typeData", false);
                startActivity(intent);

                break;
            case R.id.linLoveLetter://情书
                intent = new Intent(getContext(), WritingActivity.class);
                intent.putExtra("writingText", "写情书");
                intent.putExtra("writingType", 3);
                intent.putExtra("tags", "Love_Letter");
                intent.putExtra("typeData", false);
                startActivity(intent);
                break;
            case R.id.linReviewLetter://检讨书
                intent = new Intent(getContext(), WritingActivity.class);
                intent.putExtra("writingText", "检讨书");
                intent.putExtra("writingType", 4);
                intent.putExtra("tags", "review");
                intent.putExtra("typeData", false);
                startActivity(intent);
                break;
            case R.id.linSummary://总结
                intent = new Intent(getContext(), WritingActivity.class);
                intent.putExtra("writingText", "写总结");
                intent.putExtra("writingType", 5);
                intent.putExtra("tags", "summary");
                intent.putExtra("typeData", false);
                startActivity(intent);

                break;
            case R.id.linAiPictureMatching://Ai配图
                //跳到市场
                Uri uri = Uri.parse("market://details?id=" + aiPicPackageName);
                intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.linAuthor:
                intent = new Intent(getContext(), FeedbackActivity.class);
                // From API 21, linAuthor is shared with the feedback screen under the transition
                // name "feedback"; the cast requires the host context to be an Activity, or it
                // throws ClassCastException.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Pair<View, String> pair = new Pair<>(linAuthor, "feedback");
                    Bundle bundle = ActivityOptions.makeSceneTransitionAnimation((Activity) getContext(), pair).toBundle();
                    startActivity(intent, bundle);
                } else {
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Forwards the call only when CheckDoubleClickUtils accepts the intent; a rejected launch is
     * dropped silently and yields no result.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        if (CheckDoubleClickUtils.CheckDoubleClick(intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }
}
