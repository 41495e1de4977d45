/*
 * Shows one course's episodes: the intent extras give a course id and an optional starting video
 * id. Up to 50 episodes are fetched through RequestGetVideo, listed in a RecyclerView, and the
 * chosen one is loaded into a VideoCacheView player. Tabs switch between the episode list, an
 * intro image and comments kept for the course. Favourite, history and study records go through
 * DbUtil and BaseMapper, with the favourite state cached in beans and isCollect. onCreate runs
 * initParams, initView, initData (which starts the episode fetch) and initComment in that order;
 * updateVideoInfo only prepares an episode, and playback starts from the play button or the tab
 * handlers in onClick.
 */
package com.sr.artifact.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.VideoView;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.sr.artifact.App;
import com.sr.artifact.R;
import com.sr.artifact.data.InitAdConfig;
import com.sr.artifact.entity.BaseMapper;
import com.sr.artifact.entity.CommentBean;
import com.sr.artifact.entity.VideoBean;
import com.sr.artifact.entity.my_cache.VideoCacheView;
import com.sr.artifact.ui.adapter.CommentDataAdapter;
import com.sr.artifact.ui.adapter.CourseDetailDataAdapter;
import com.sr.artifact.util.CheckDoubleClickUtils;
import com.sr.artifact.util.CommentDataUtil;
import com.sr.artifact.util.DbUtil;
import com.sr.artifact.util.ResponseUtils;
import com.sr.artifact.util.StatusBarUtil;
import com.sr.artifact.widget.DeviceUuidFactory;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.ad.AdCommonUtils;
import com.zsxf.framework.ad.ReqAdParamBean;
import com.zsxf.framework.bean.IntentParamsBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.VideoInfoBean;
import com.zsxf.framework.bean.req.ReqPlatAdBean;
import com.zsxf.framework.bean.req.ReqVideoBean;
import com.zsxf.framework.bean.resp.RespPlatAdBean;
import com.zsxf.framework.bean.resp.RespVideoBean;
import com.zsxf.framework.request.RequestGetVideo;
import com.zsxf.framework.request.RequestPlatAd;
import com.sr.artifact.util.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class CourseDetailActivity extends AppCompatActivity  implements View.OnClickListener {
    
    private String TAG = "CourseDetailActivity";

    @BindView(R.id.myTopBar)
    View myTopBar;
    @BindView(R.id.topBar)
    View topBar;

    private Activity activity;

    private Context context;

    @BindView(R.id.dk_player)
    VideoCacheView dkPlayer;

    /**
     * Page requested from the server; page 1 replaces otherList and sets total and totalPage,
     * while any later page is appended.
     */
    private int pageIndex =1;
    /**
     * Episodes asked for per request, also the divisor for totalPage.
     */
    private int pageSize = 50;
    private int total = 0;//总行数
    /**
     * Derived from total on page 1 only, rounding up a partial last page.
     */
    private int totalPage = 1;//总页数
    private boolean loadFlag = true ;

    @BindView(R.id.video_detail_container)
    RelativeLayout videoContainer;
    @BindView(R.id.curr_video_img)
    ImageView currVideoImg;
    @BindView(R.id.curr_video_title)
    TextView currVideoTitle;
    @BindView(R.id.curr_video_views)
    TextView currVideoViews;
    @BindView(R.id.add_stu)
    TextView add_stu;
    @BindView(R.id.iv_back)
    ImageView imageBack;
    @BindView(R.id.detail_rec_view)
    RecyclerView otherRecView;
    private CourseDetailDataAdapter otherDataAdapter;

    @BindView(R.id.btn_menu)
    TextView btn_menu;
    @BindView(R.id.btn_comment)
    TextView btn_comment;
    @BindView(R.id.comment_num)
    TextView comment_num;
    @BindView(R.id.btn_collect)
    LinearLayout btn_collect;
    @BindView(R.id.course_num)
    TextView course_num;
    @BindView(R.id.line_one)
    TextView line_one;
    @BindView(R.id.line_two)
    TextView line_two;
    @BindView(R.id.line_three)
    TextView line_three;
    @BindView(R.id.ic_play_btn)
    ImageView icPlayBtn;

    @BindView(R.id.comment_view)
    RecyclerView comment_view;
    @BindView(R.id.btn_jianjie)
    TextView btn_jianjie;
    
    @BindView(R.id.detail_jianjie)
    ImageView detail_jianjie;

    @BindView(R.id.img_collect)
    ImageView img_collect;


    private CommentDataAdapter commentDataAdapter;

    private PromptDialog promptDialog;

    //分类体系id
    private String categoryId = "";
    private boolean showMore = true;

    /**
     * Video id from the "vid" extra; null or empty means the first episode is selected after
     * loading.
     */
    private String startVideoId;
    /**
     * Index into otherList of the episode loaded in the player; the add-to-study button and the
     * completion listener both read it.
     */
    private int currentPosition = 0;

    private int[] imgs = new int[]{};

    /**
     * Episodes of the course; replaced by the response's row list on page 1, so the adapter and
     * this field hold the same list afterwards.
     */
    private List<VideoInfoBean> otherList = new ArrayList<>();

    /**
     * Carries the launch extras; its sourceItemId is used as the course id for the episode
     * request, the study check and the comment lookup.
     */
    private IntentParamsBean paramsBean = new IntentParamsBean();

    private List<CommentBean> commentBeans = new ArrayList<>();

    private boolean isFirst = false;
    private boolean isLoad = false;

    /**
     * Whether the episode in mbean is in the favourites; the btn_collect branch flips it and
     * updateVideoInfo recomputes it from beans.
     */
    private boolean isCollect = false;

    /**
     * Episode shown in the player; stays null until updateVideoInfo succeeds, and btn_collect does
     * nothing while it is null.
     */
    private VideoInfoBean mbean;




    /**
     * Setup order matters: initView and initComment read paramsBean, so initParams must run first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail);
        ButterKnife.bind(this);

        StatusBarUtil.setNavbarColor(this);
        StatusBarUtil.setStatusBar(this, R.color.color_00000000, true);
        StatusBarUtil.setMyBarHeight(myTopBar, CourseDetailActivity.this);
        StatusBarUtil.setMyBarHeight(topBar, CourseDetailActivity.this);

        activity = this;
        context = this;
        // Created before initData because setCourseVideoList shows its loading indicator as soon
        // as initRecyView calls it.
        promptDialog = new PromptDialog(this);
        initParams();

        initView();

        initData();

        initComment();
    }


    /**
     * Fills the comment tab from the comments CommentDataUtil returns for the course id and shows
     * their count on the tab label.
     */
    private void initComment() {
        String itemId = paramsBean.getSourceItemId();
        List<CommentBean> list = CommentDataUtil.findAll(itemId);
        LinearLayoutManager layoutManager = new LinearLayoutManager(CourseDetailActivity.this);
        commentDataAdapter = new CommentDataAdapter(CourseDetailActivity.this, list);
        comment_view.setLayoutManager(layoutManager);
        comment_view.setAdapter(commentDataAdapter);
        // Not focusable and without nested scrolling, so the list scrolls with its parent instead
        // of on its own.
        comment_view.setFocusable(false);
        comment_view.setNestedScrollingEnabled(false);
        // Prefixing an empty string turns the int count into text, so setText(CharSequence) is
        // used, not the resource-id overload.
        comment_num.setText(""+list.size());
    }


    /**
     * 封装参数
     */
    private void initParams() {
        // Each extra is read as a String; a missing extra leaves null in paramsBean.
        startVideoId = getIntent().getStringExtra("vid");
        String sourceUrl = getIntent().getStringExtra("sourceUrl");
        String coverImage = getIntent().getStringExtra("coverImage");
        String sourceTitle = getIntent().getStringExtra("sourceTitle");
        String sourceDuration = getIntent().getStringExtra("sourceDuration");
        String sourceItemId = getIntent().getStringExtra("sourceItemId");
        String sourceViews = getIntent().getStringExtra("sourceViews");

        paramsBean.setSourceUrl(sourceUrl);
        paramsBean.setCoverImage(coverImage);
        paramsBean.setSourceTitle(sourceTitle);
        paramsBean.setSourceDuration(sourceDuration);
        paramsBean.setSourceViews(sourceViews);
        paramsBean.setSourceItemId(sourceItemId);
    }

    /**
     * Marks the study button as already added when DbUtil has a study record for this course, then
     * hides the comment and intro panels so only the episode list panel can show at start.
     */
    private void initView() {
        if (DbUtil.stuExists(paramsBean.getSourceItemId())){
            add_stu.setText("已加入学习");
            add_stu.setBackgroundResource(R.drawable.btn_stu1);
        }
        comment_view.setVisibility(View.GONE);
        detail_jianjie.setVisibility(View.GONE);
    }


    /**
     * Prepares the player and the favourites cache, then builds the episode list, which also
     * starts the network fetch; any exception here is only printed.
     */
    private void initData() {
        try {

            // Assigns the field controller that updateVideoInfo later refills and attaches; the
            // controller attached below is a separate local instance.
            controller = new StandardVideoController(this);
            Glide.with(this)
                    .load(R.drawable.advanced)
                    .into(currVideoImg);

            // Turns off audio focus handling in the player.
            dkPlayer.setEnableAudioFocus(false);
            StandardVideoController controller = new StandardVideoController(this);
            controller.addDefaultControlComponent("resource", false);
            dkPlayer.setVideoController(controller);
            // Loaded before initRecyView so the favourite state is known when the fetch callback
            // first calls updateVideoInfo.
            beans.addAll(DbUtil.findAllByType(App.getDaoSession(),"collect"));
            initRecyView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private StandardVideoController controller;

    /**
     * Loads the episode at index vid of otherList without starting it. It records the episode in
     * DbUtil under "INDEX", recomputes isCollect and the heart icon from beans, then swaps the
     * player URL and title. Any exception, including a bad index, is printed and leaves the screen
     * unchanged from that point on.
     */
    public void updateVideoInfo(int vid) {
        try {
            DbUtil.update(otherList.get(vid).getCategoryId(), null,
                    otherList.get(vid).getVideoId(), "INDEX", false);
            /**
             * 更新 video 信息
             */
            if (vid >= 0 && otherList != null && otherList.size() - 1 >= vid) {
                VideoInfoBean bean = otherList.get(vid);
                isCollect = false;
                // Example: beans holds favourites with ids A and B and the episode is B; the A
                // pass sets the plain heart, the B pass sets the red heart and breaks, so
                // isCollect ends true.
                if (beans.size()>0){
                    for (VideoBean collected:beans){
                        if (collected.getVideoId().equals(bean.getVideoId()) && collected.getType().equals("collect")){
                            isCollect = true ;
                            img_collect.setImageResource(R.mipmap.heart_icon_red);
                            break;
                        }else {
                            isCollect =false;
                            img_collect.setImageResource(R.mipmap.heart_icon);
                        }
                    }
                }
                // Kept so btn_collect acts on the episode now shown.
                mbean = bean;
                Glide.with(this)
                        .load(R.drawable.advanced)
                        .into(currVideoImg);
                currVideoTitle.setText(bean.getTitle());
                // Releasing before setUrl drops the previous episode's playback so the new link
                // starts fresh.
                dkPlayer.release();
                Log.d(TAG, "dkPlayer url = " + bean.getLink());
                dkPlayer.setUrl(bean.getLink());
                // Cover, container and play button are shown again, so a newly selected episode
                // waits for a tap on ic_play_btn.
                currVideoImg.setVisibility(View.VISIBLE);
                videoContainer.setVisibility(View.VISIBLE);
                icPlayBtn.setVisibility(View.VISIBLE);
                // Set only after the swap, so the completion listener and add_stu use the new
                // index.
                currentPosition = vid ;
                // The controller is reused, so the previous episode's components go first.
                controller.removeAllControlComponent();
                controller.addDefaultControlComponent(bean.getTitle(), false);
                dkPlayer.setVideoController(controller);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @OnClick({R.id.add_stu,R.id.btn_collect,R.id.comment,R.id.ic_play_btn,
            R.id.iv_back,R.id.jianjie, R.id.menu,R.id.detail_jianjie})
    @Override
    public void onClick(View view) {
        // Dispatches on the clicked id; ids listed in @OnClick without a case do nothing.
        switch (view.getId()) {
            case R.id.add_stu:
                try {
                    // A course is added once: a second tap only shows a toast.
                    if (!DbUtil.stuExists(paramsBean.getSourceItemId())) {
                        // Saves the current episode as the course's "INDEX" record with the title
                        // extra and 0; this needs otherList to be loaded, otherwise the catch logs
                        // the failure.
                        DbUtil.saveStu(otherList.get(currentPosition), paramsBean.getSourceItemId(), getIntent().getStringExtra("sourceTitle"), "INDEX", 0);
                        // Then fetches the course's episodes again and stores a "CHILD" study
                        // record for each of them.
                        insertData(paramsBean.getSourceItemId());
                        Toast.makeText(this,"已成功加入学习",Toast.LENGTH_SHORT).show();
                        add_stu.setText("已加入学习");
                        add_stu.setBackgroundResource(R.drawable.btn_stu1);
                    }else{
                        Toast.makeText(this,"已经在学习任务了，无需重复添加",Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.e(TAG, "initView: " + e);
                }
                break;
            case R.id.btn_collect:
                // Toggle: removes the episode from the "collect" records when it is a favourite,
                // inserts it otherwise, and updates the icon to match.
                if (mbean != null){
                    if (isCollect) {
                        img_collect.setImageResource(R.mipmap.heart_icon);
                        DbUtil.deleteByCollect(App.getDaoSession(),mbean);
                        isCollect = false;
                    }else{
                        img_collect.setImageResource(R.mipmap.heart_icon_red);
                        DbUtil.insert(App.getDaoSession(),mbean, "collect");
                        isCollect =true;
                    }
                    // Passes the new state, so BaseMapper gets true after adding and false after
                    // removing.
                    BaseMapper.save(mbean, BaseMapper.TYPE_COLLECT, isCollect);
                    // updateVideoInfo reads the collect state from beans, so it follows this change.
                    beans.clear();
                    beans.addAll(DbUtil.findAllByType(App.getDaoSession(), "collect"));
                }
                break;
            case R.id.comment:
                // The three tab clicks map to cleanStyle indexes: menu is 0, jianjie is 1, comment
                // is 2.
                cleanStyle(2);
                break;
            case R.id.ic_play_btn:
                startPlay();
                break;
            case R.id.iv_back:
                supportFinishAfterTransition();
                break;
            case R.id.jianjie:
                cleanStyle(1);
                break;
            case R.id.menu:
                cleanStyle(0);
                break;
        }
    }

    /**
     * Start path for the play button; dkStart hides the same overlay views again before starting
     * the player.
     */
    private void startPlay() {
        currVideoImg.setVisibility(View.GONE);
        videoContainer.setVisibility(View.GONE);
        icPlayBtn.setVisibility(View.GONE);
        dkStart();
    }

    /**
     * Switches tabs by first resetting every label to grey and hiding every underline and panel,
     * then highlighting one set. For example, index 2 shows line_three and the comment list and
     * colours btn_comment and comment_num orange. An index outside 0 to 2 leaves all panels
     * hidden.
     */
    private void cleanStyle(int index) {
        btn_jianjie.setTextColor(Color.parseColor("#999999"));
        btn_menu.setTextColor(Color.parseColor("#999999"));
        btn_comment.setTextColor(Color.parseColor("#999999"));
        comment_num.setTextColor(Color.parseColor("#999999"));
        course_num.setTextColor(Color.parseColor("#999999"));
        line_one.setVisibility(View.GONE);
        line_two.setVisibility(View.GONE);
        line_three.setVisibility(View.GONE);
        comment_view.setVisibility(View.GONE);
        detail_jianjie.setVisibility(View.GONE);
        otherRecView.setVisibility(View.GONE);
        // Tab 0 also highlights course_num, the episode count, and tab 2 the comment count, so
        // each count follows its tab.
        switch (index) {
            case 0://选集目录
                line_one.setVisibility(View.VISIBLE);
                otherRecView.setVisibility(View.VISIBLE);
                course_num.setTextColor(Color.parseColor("#FF6604"));
                btn_menu.setTextColor(Color.parseColor("#FF6604"));

                break;
            case 1://课程简介
                detail_jianjie.setVisibility(View.VISIBLE);
                line_two.setVisibility(View.VISIBLE);
                btn_jianjie.setTextColor(Color.parseColor("#FF6604"));
                break;
            case 2://评论
                line_three.setVisibility(View.VISIBLE);
                comment_view.setVisibility(View.VISIBLE);
                comment_num.setTextColor(Color.parseColor("#FF6604"));
                btn_comment.setTextColor(Color.parseColor("#FF6604"));
                break;
        }
    }


    /**
     * Hides the cover, container and play button so the video surface is visible, then starts the
     * URL set by updateVideoInfo.
     */
    private void dkStart() {
        currVideoImg.setVisibility(View.GONE);
        videoContainer.setVisibility(View.GONE);
        icPlayBtn.setVisibility(View.GONE);
        dkPlayer.start();
    }

    /**
     * Back goes through supportFinishAfterTransition, as iv_back does, so any shared-element
     * return transition runs before the activity finishes.
     */
    @Override
    public void onBackPressed() {

        supportFinishAfterTransition();
    }

    /**
     * Pausing here stops playback whenever the screen leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        dkPlayer.pause();
    }
    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: ");
    }

    /**
     * Releases the player's resources when the activity ends.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy: ");
        dkPlayer.release();
    }


    /**
     * Cached "collect" records from DbUtil; filled in initData and reloaded after every favourite
     * toggle.
     */
    private List<VideoBean>beans = new ArrayList<>();

    /**
     * Starts the episode fetch, wires the list to its adapter, and attaches the auto-advance and
     * item-click handlers. The adapter is created right after the request is sent and is used by
     * the response callback.
     */
    private void initRecyView() {
        String cid = paramsBean.getSourceItemId();
        setCourseVideoList(cid);
        // A span count of 1 lays the grid out as a single column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(CourseDetailActivity.this, 1);
        otherDataAdapter = new CourseDetailDataAdapter(CourseDetailActivity.this, otherList);
        otherRecView.setLayoutManager(gridLayoutManager);
        otherRecView.setAdapter(otherDataAdapter);
        otherRecView.setFocusable(false);
        otherRecView.setNestedScrollingEnabled(false);
        //设置播放结束事件
        dkPlayer.addOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                switch (playState) {
                    case VideoView.STATE_PLAYBACK_COMPLETED://播放完成
                        // Only the first episode is marked here; later episodes are marked when
                        // they are loaded below.
                        if (currentPosition == 0) {
                            DbUtil.update(otherList.get(currentPosition).getCategoryId(),
                                    otherList.get(currentPosition).getVideoId(), null, "CHILD", true);
                        }
                        // With pay mode on and no VIP membership, nothing advances and the
                        // finished episode stays loaded.
                        if (InitAdConfig.isOpenPayFlag()) {//判断是否开启了 付费模式

                            if (ResponseUtils.isVipUser()) {//判断用户是否已经开通了会员服务
                                currentPosition = currentPosition + 1;
                                if (otherList != null) {
                                    // Example: with 5 episodes, finishing index 4 makes the index
                                    // 5, which is not below 5, so nothing more is loaded.
                                    if (currentPosition >= otherList.size()) {
                                        return;
                                    }

                                    // The next episode is only loaded: updateVideoInfo shows the
                                    // play button again, so the user starts it with a tap.
                                    dkPlayer.release();
                                    updateVideoInfo(currentPosition);
                                    otherDataAdapter.updatePos(currentPosition);
                                    DbUtil.update(otherList.get(currentPosition).getCategoryId(),
                                            otherList.get(currentPosition).getVideoId(), null, "CHILD", true);
                                }
                            }
                        }else {
                            // Same advance as in the VIP branch, used when pay mode is off.
                            currentPosition = currentPosition + 1;
                            if (otherList != null) {
                                if (currentPosition >= otherList.size()) {
                                    return;
                                }

                                dkPlayer.release();
                                updateVideoInfo(currentPosition);
                                otherDataAdapter.updatePos(currentPosition);
                                DbUtil.update(otherList.get(currentPosition).getCategoryId(),
                                        otherList.get(currentPosition).getVideoId(), null, "CHILD", true);
                            }
                        }
                        break;
                }
            }
        });
        //替换放视频
        otherDataAdapter.setOnItemClickListener(position -> {
            isLoad = false;
            try {

                updateVideoInfo(position);
                // Written after updateVideoInfo, inside the same try, so a failed load also skips
                // the history entries.
                DbUtil.insert(App.getDaoSession(), otherList.get(position), "history");
                BaseMapper.save(otherList.get(position), BaseMapper.TYPE_BROWSE, true);

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }


    /**
     * 获取小视频数据
     *
     * @param cid
     */

    public void setCourseVideoList(String cid) {
        // Requests one page of the course's episodes and, on success, fills otherList and selects
        // the start episode.
        try {
            promptDialog.showLoading("加载中...");
            ReqVideoBean requestBean = new ReqVideoBean();
            requestBean.setCategoryId(cid);
            // Sort order "1", app id and paging are sent as strings, as ReqVideoBean takes them.
            requestBean.setOrderBy("1");
            requestBean.setAppId("artifact");
            requestBean.setPageSize(String.valueOf(pageSize));
            requestBean.setPageIndex(String.valueOf(pageIndex));
            RequestGetVideo.getData(requestBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A network error only closes the loading dialog; the list stays as it was.
                    promptDialog.dismiss();
                    Log.d(TAG, "TAG 网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    promptDialog.dismiss();
                    // ResponseBaseUtils unwraps the raw body before Gson parses it into
                    // RespVideoBean.
                    String res = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "返回:" + res);
                    RespVideoBean bean = new Gson().fromJson(res, RespVideoBean.class);
                    // Code "0" is success; any other code, or a body Gson parses to null, shows
                    // the no-more-data message.
                    if (bean != null && "0".equals(bean.getCode())) {
                        if (EmptyUtils.isNotEmpty(bean.getTotal())) {
                            // total and totalPage are set from the first page only.
                            if (pageIndex == 1) {
                                total = Integer.valueOf(bean.getTotal());
                                // Example: total 120 with pageSize 50 gives 120/50 = 2 plus 1 for
                                // the 20 left over, so totalPage is 3.
                                totalPage = (total / pageSize) + (total % pageSize > 0 ? 1 : 0);
                                Log.d(TAG, "返回 -total :" + total);
                                Log.d(TAG, "返回 -totalPage :" + totalPage);
                            }
                        }
                        loadFlag = true;
                        List<VideoInfoBean> list = bean.getRows();
                        if (list != null) {
                            // Page 1 replaces the list and picks an episode; later pages only
                            // append rows and update the count label.
                            if (CourseDetailActivity.this.pageIndex == 1) {
                                course_num.setText("共" + bean.getTotal() + "集");
                                // otherList now holds the response's own list, not a copy.
                                CourseDetailActivity.this.otherList = bean.getRows();
                                otherDataAdapter.updateData(CourseDetailActivity.this.otherList);
                                if (StringUtils.isEmpty(startVideoId)) {
                                    updateVideoInfo(0);
                                    // A course without episodes has no first episode to record.
                                    if (list.size() > 0) {
                                        DbUtil.insert(App.getDaoSession(), bean.getRows().get(0), "history");
                                        BaseMapper.save(bean.getRows().get(0), BaseMapper.TYPE_BROWSE, true);
                                    }
                                } else {
                                    // The "vid" extra is a video id: its episode in otherList is
                                    // selected. Without it the first episode is selected and
                                    // written to history.
                                    int position = 0;
                                    // A scan for the position of startVideoId: a later match
                                    // overwrites an earlier one, and an id that matches nothing
                                    // leaves 0. This branch writes no history entry and no browse
                                    // record.
                                    for (int i = 0; i < otherList.size(); i++) if (startVideoId.equals(otherList.get(i).getVideoId())) position = i;
                                    otherDataAdapter.updatePos(position);
                                    updateVideoInfo(position);
                                }
                            } else {
                                // Later pages reuse the same total for the count label.
                                course_num.setText("共" + bean.getTotal() + "集");
                                CourseDetailActivity.this.otherList.addAll(bean.getRows());
                                otherDataAdapter.addData(bean.getRows());
                            }
                        }
                    } else {
                        // Shown for a failure code or a null parse, not only at the end of the
                        // data.
                        promptDialog.showInfo("没有更多数据...");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            promptDialog.dismiss();
        }

    }

    /**
     * 获取平台广告
     */
    private void getPlatformAd() {
        try {

            ReqPlatAdBean reqPlatAdBean = new ReqPlatAdBean();
            reqPlatAdBean.setAdType("inscreen");
            reqPlatAdBean.setAppId("artifact");
            reqPlatAdBean.setAdPosition("index");
            reqPlatAdBean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            reqPlatAdBean.setAppCode("");
            reqPlatAdBean.setAdsenseCode("YOUR_ADSENSE_CODE");
            String uuid = String.valueOf(DeviceUuidFactory.getInstance(context).getDeviceUuid());
            String aoid = SPUtils.getInstance().getString("app_aoid");
            reqPlatAdBean.setDeviceNo(StringUtils.isEmpty(aoid) ? uuid : aoid);

            RequestPlatAd.getAdsenseData(reqPlatAdBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "ERROR:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    String res = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "返回" + res);
                    if (ResponseUtils.isSuccess(res)) {
                        RespPlatAdBean bean = new Gson().fromJson(res, RespPlatAdBean.class);
                        if (bean != null && bean.getData() != null) {
                            ReqAdParamBean adParamBean = bean.getData();
                            adParamBean.setReqPermission(false);
                            adParamBean.setDownloadPopup(false);
                            AdCommonUtils.sendAdRequest(adParamBean, context, activity, null, null, false);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "getPlatformAd" + e.getMessage());
        }
    }

    //防止快速点击
    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        // Activity.startActivity goes through this overload too, so an intent that
        // CheckDoubleClick rejects is silently dropped for both calls.
        if (CheckDoubleClickUtils.CheckDoubleClick(intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }

    /**
     * 保存课程下全部视频的学习记录
     * @param sourceItemId 教程Id
     */
    private void insertData(String sourceItemId) {
        // Fetches up to 60 episodes of the course with no page index set, and stores a "CHILD"
        // study record for each one. Each record uses its own category id, the title extra and the
        // parsed total.
        try {

            ReqVideoBean reqVideoBean = new ReqVideoBean();
            reqVideoBean.setCategoryId(sourceItemId);
            reqVideoBean.setPageSize("60");
            reqVideoBean.setOrderBy("1");
            reqVideoBean.setAppId("artifact");

            RequestGetVideo.getData(reqVideoBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Logger.d(TAG, "网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    String res = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "小视频返回:" + res);

                    // ResponseUtils.isSuccess gates the parse; a response code other than "0" also
                    // saves nothing.
                    if (ResponseUtils.isSuccess(res)) {
                        RespVideoBean bean = new Gson().fromJson(res, RespVideoBean.class);
                        if (bean != null) {
                            if ("0".equals(bean.getCode())) {
                                List<VideoInfoBean> list = bean.getRows();
                                if (list.size() > 0) {
                                    for (int i = 0; i < list.size(); i++) {
                                        VideoInfoBean episode = list.get(i);
                                        // The total is parsed for each episode, so a total that
                                        // isn't numeric throws on the first save.
                                        DbUtil.saveStu(episode, episode.getCategoryId(), getIntent().getStringExtra("sourceTitle"),"CHILD",Integer.valueOf(bean.getTotal()));
                                    }
                                }
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "setXSList: " + e);
        }
    }
}
