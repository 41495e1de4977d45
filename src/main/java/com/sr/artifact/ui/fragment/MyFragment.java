/*
 * Builds the profile screen and routes taps on its rows to other activities or external apps.
 * ButterKnife binds the views in onSubViewLoaded, and onViewCreated sizes the top bar, creates the
 * prompt dialog and calls initView. When the user is logged out, tapping the avatar or name starts
 * the login activity with request code 0x999. onActivityResult stores the returned token and calls
 * getUserInfo. getUserInfo fetches the profile, caches user type, expiry and name through
 * ResponseUtils, redraws the header and badges, then calls setUserFunction. onResume repeats the
 * login check, so the header is refreshed each time the screen returns to the foreground.
 */
package com.sr.artifact.ui.fragment;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.kongzue.dialog.v2.TipDialog;
import com.sr.artifact.R;
import com.sr.artifact.data.InitAdConfig;
import com.sr.artifact.ui.activity.BrowseRecordsActivity;
import com.sr.artifact.ui.activity.CollectionActivity;
import com.sr.artifact.ui.activity.FeedbackActivity;
import com.sr.artifact.ui.activity.FrequentlyActivity;
import com.sr.artifact.ui.activity.LearningRecordsActivity;
import com.sr.artifact.ui.activity.MembershipCenterActivity;
import com.sr.artifact.ui.activity.MyCollectionActivity;
import com.sr.artifact.ui.activity.SetUpActivity;
import com.sr.artifact.util.CheckDoubleClickUtils;
import com.sr.artifact.util.ResponseUtils;
import com.sr.artifact.util.StatusBarUtil;
import com.sr.artifact.util.UserFunctionUtil;
import com.sr.artifact.view.BaseFragment;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqUser;
import com.zsxf.framework.bean.resp.RespUserInfoBean;
import com.zsxf.framework.request.RequestGetUserInfo;
import com.zsxf.framework.ui.LoginBaseActivity;
import com.sr.artifact.util.DateUtils;
import com.sr.artifact.util.EmptyUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class MyFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.linGoVip)
    LinearLayout linGoVip;
    @BindView(R.id.linExclusive)
    LinearLayout linExclusive;
    @BindView(R.id.linBasicSettings)
    LinearLayout linBasicSettings;
    @BindView(R.id.linAddQQ)
    LinearLayout linAddQQ;
    @BindView(R.id.linNumber)
    LinearLayout linNumber;
    @BindView(R.id.linMyCollection)
    LinearLayout linMyCollection;
    @BindView(R.id.linBrowseRecords)
    LinearLayout linBrowseRecords;
    @BindView(R.id.linLearningRecords)
    LinearLayout linLearningRecords;
    @BindView(R.id.linProblem)
    LinearLayout linProblem;
    @BindView(R.id.linProblemFeedback)
    LinearLayout linProblemFeedback;

    @BindView(R.id.tvNumberOfUses)
    TextView tvNumberOfUses;
    @BindView(R.id.qqCustomerService)
    TextView qqCustomerService;
    @BindView(R.id.tvMailbox)
    TextView tvMailbox;
    @BindView(R.id.linOfflineCache)
    LinearLayout linOfflineCache;
    @BindView(R.id.linCollection)
    LinearLayout linCollection;
    @BindView(R.id.browseQuantity)
    TextView browseQuantity;

    @BindView(R.id.collQuantity)
    TextView collQuantity;

    @BindView(R.id.loveQuantity)
    TextView loveQuantity;
    @BindView(R.id.myUserHead)
    ImageView my_user_head;
    @BindView(R.id.tvZhuce)
    TextView tvZhuce;
    @BindView(R.id.tvVipTime)
    TextView tvVipTime;
    @BindView(R.id.my_topbar)
    View my_topbar;
    @BindView(R.id.tvVipDate)
    TextView tvVipDate;
    @BindView(R.id.tvName)
    TextView my_user_name;
    /**
     * Inflated root from onSubViewLoaded; onViewCreated receives the same view as its own
     * parameter, which hides this field there.
     */
    private View view;
    @BindView(R.id.imageVip)
    ImageView imageVip;
    @BindView(R.id.imageVipBs)
    ImageView imageVipBs;
    /**
     * Created in onViewCreated with an 800 ms view animation.
     */
    private PromptDialog promptDialog;

    private static final String SECTION_STRING = "fragment_string";
    private String TAG = "MyFragment";


    /**
     * Puts content under SECTION_STRING in the arguments bundle, which the framework keeps across
     * fragment re-creation.
     */
    public static MyFragment newInstance(String content) {
        MyFragment fragment = new MyFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SECTION_STRING, content);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View onSubViewLoaded(LayoutInflater inflater, ViewGroup container) {
        // The root is returned unattached, and bind must run right after inflate so the @BindView
        // fields are set before onViewCreated and initView touch them.
        view = inflater.inflate(R.layout.my_fragment_itme, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //设置距离顶部的高度
        StatusBarUtil.setMyBarHeight(my_topbar, getContext());
        promptDialog = new PromptDialog(getActivity());
        //设置自定义属性
        promptDialog.setViewAnimDuration(800);
        // Runs last, because it needs the bound views and the top bar already set up.
        initView();
    }

    /**
     * Shows the remaining-use counter only for a logged-in user and fills it asynchronously.
     * Success and error both print the count they receive, so a count of 3 reads "剩余次数:3 次" either
     * way.
     */
    private void setUserFunction() {
        try {
            if (ResponseUtils.isLogin()) {
                tvNumberOfUses.setVisibility(View.VISIBLE);
                UserFunctionUtil.getUserFunction(new UserFunctionUtil.FunListener() {
                    @Override
                    public void success(Long count) {
                        tvNumberOfUses.setText("剩余次数:" + count.toString() + " 次");
                    }
                    @Override
                    public void error(Long count) {
                        tvNumberOfUses.setText("剩余次数:" + count.toString() + " 次");
                    }
                });
            } else {
                tvNumberOfUses.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //初始化数据
    private void initView() {
        try {
            // The same pay flag later decides whether the VIP badges and the upgrade prompt
            // appear.
            if (InitAdConfig.isOpenPayFlag()) {
                linGoVip.setVisibility(View.VISIBLE);
            } else {
                linGoVip.setVisibility(View.GONE);
            }
            // Inner try, so a failure while reading contact preferences or in setFrequently does
            // not skip the login-state part below.
            try {
                // With the preference unset, the text is just "QQ: " with nothing after it.
                qqCustomerService.setText("QQ: " + SPUtils.getInstance().getString("app.contact.qq.url", ""));
                tvMailbox.setText(SPUtils.getInstance().getString("app.contact.url", ""));
                setFrequently();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Logged in starts the async profile fetch; logged out shows the placeholder header.
            // onResume repeats this branch.
            if (ResponseUtils.isLogin()) {
                getUserInfo();
            } else {
                my_user_name.setText("登录/注册");
                Glide.with(getActivity()).load(R.mipmap.icon_sonter).fitCenter().into(my_user_head);
                imageVipBs.setVisibility(View.GONE);
                imageVip.setVisibility(View.GONE);
                tvZhuce.setText("登录后查看更多");
                tvNumberOfUses.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @OnClick({R.id.linBasicSettings, R.id.linAddQQ, R.id.linExclusive, R.id.linOfflineCache, R.id.linGoVip,
            R.id.linMyCollection, R.id.linCollection, R.id.linBrowseRecords, R.id.linLearningRecords,
            R.id.linProblem, R.id.linProblemFeedback, R.id.myUserHead, R.id.tvName, R.id.linNumber})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myUserHead:   //用户头像
            // Avatar and name share one branch, and it acts only when logged out; a logged-in tap
            // does nothing.
            case R.id.tvName:
                if (!ResponseUtils.isLogin()) {
                    Intent intent = new Intent(getActivity(), LoginBaseActivity.class);
                    intent.putExtra("myAppId", "artifact");
                    // 0x999 is passed both as an extra and as the request code, and
                    // onActivityResult only handles results whose code equals 0x999.
                    intent.putExtra("requestCode",0x999);
                    // Names the extra that carries the token back; onActivityResult reads
                    // "resultKey" from the returned intent.
                    intent.putExtra("resultKey","resultKey");
                    intent.putExtra("appVersion", "1.2.5");
                    // Channel number from preferences, with a fixed fallback when none is stored.
                    intent.putExtra("channelNo", SPUtils.getInstance().getString("app_channel_no", "Umeng"));
                    intent.putExtra("platform", "android");
                    startActivityForResult(intent, 0x999);
                }
                break;
            case R.id.linGoVip://成为VIP
                startActivity(new Intent(getActivity(), MembershipCenterActivity.class));
                break;
            case R.id.linExclusive://拥有专属会员
                // URL from preferences with a hard-coded fallback; setVipUri decides whether to
                // open it or send the user to the membership center.
                String url = SPUtils.getInstance().getString("app.wx.group.switch", "https://work.weixin.qq.com/kfid/kfc1564e53364fbd076");
                setVipUri(url);
                break;
            case R.id.linBasicSettings://基本设置
                startActivity(new Intent(getActivity(), SetUpActivity.class));
                break;
            case R.id.linAddQQ://加QQ群
                // Group key from preferences with a hard-coded fallback; the boolean result of
                // joinQQGroup is not used here.
                joinQQGroup(SPUtils.getInstance().getString("app.qq.group.switch","asTUk2NCbA0tFxf1LPy8maQR4WcezoNW"));
                break;
            case R.id.linBrowseRecords://浏览
            // Both this row and the browse row open BrowseRecordsActivity.
            case R.id.linMyCollection:
                startActivity(new Intent(getActivity(), BrowseRecordsActivity.class));
                break;
            case R.id.linLearningRecords://学习记录
                startActivity(new Intent(getActivity(), LearningRecordsActivity.class));
                break;
            case R.id.linProblem://常见问题
                Intent intent = new Intent(getContext(), FrequentlyActivity.class);
                intent.putExtra("txtTitle","常见问题");
                intent.putExtra("frequently","app.frequently.switch");
                startActivity(intent);
                break;
            case R.id.linProblemFeedback:
                Intent intent2 = new Intent(getContext(), FeedbackActivity.class);
                // The pair links the tapped row to the transition name "feedback" for a
                // shared-element animation.
                Pair pairLinProblemFeedback = new Pair<>(linProblemFeedback, "feedback");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Scene transitions need API 21, and the fragment's context is cast to
                    // Activity to build the options.
                    startActivity(intent2, ActivityOptions.makeSceneTransitionAnimation((Activity) getContext(), pairLinProblemFeedback).toBundle());
                }
                else {
                    startActivity(intent2);
                }
                break;
            case R.id.linOfflineCache://我的收藏
                // The "type" and "title" extras tell CollectionActivity which list to show and
                // what heading to use.
                Intent collect = new Intent(getActivity(), CollectionActivity.class);
                collect.putExtra("type", "collect");
                collect.putExtra("title","我的收藏");
                startActivity(collect);
                break;
            case R.id.linCollection:
                startActivity(new Intent(getActivity(), MyCollectionActivity.class));
                break;
            default:
                break;
        }
    }

    private void setFrequently() {
        try {
            // Exceptions are swallowed, so if the config check throws, the row keeps its previous
            // visibility.
            if (InitAdConfig.isUserFrequently()){
                linProblem.setVisibility(View.VISIBLE);
            }else {
                linProblem.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 会员打开链接，非会员跳转会员中心
     */
    private void setVipUri(String url) {
        // Only ActivityNotFoundException is caught, which is what startActivity throws when no
        // installed app handles the URI; the tip then asks the user to install the app.
        try {
            // A VIP user opens the URL with ACTION_VIEW; anyone else goes to the membership
            // center.
            if (ResponseUtils.isVipUser()) {
                Uri uri = Uri.parse(url);
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);
            } else {
                startActivity(new Intent(getContext(), MembershipCenterActivity.class));
            }
        } catch (ActivityNotFoundException e) {
            TipDialog.show(getContext(), "检查到您手机没有安装微信，请安装后使用该功能", 1, 1);
        }
    }

    /****************
     *
     * 发起添加群流程。调用 joinQQGroup(key) 即可发起手Q客户端申请加群
     *
     * @param key 由官网生成的key
     * @return 返回true表示呼起手Q成功，返回false表示呼起失败
     ******************/
    public boolean joinQQGroup(String key) {
        Intent intent = new Intent();
        // The key is appended after the already-encoded k= parameter with no further encoding, so
        // callers must pass a key that is valid in a URL as is.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + key));
        try {
            // True means an activity was started. Any exception, typically
            // ActivityNotFoundException when no app handles the scheme, shows a tip and returns
            // false.
            startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            TipDialog.show(getContext(), "未安装手Q或安装的版本不支持", 1, 1);
            return false;
        }
    }

    /*
    用户登录 回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. Any result for this request that carries a non-empty
        // resultKey counts as a login.
        if (requestCode == 0x999) {
            if (data != null) {
                try {
                    String resultKey = data.getStringExtra("resultKey");
                    if (!StringUtils.isEmpty(resultKey)) {
                        // getUserInfo does nothing unless ResponseUtils.isLogin() is true, so the
                        // token is stored before it is called.
                        ResponseUtils.setUserToken(resultKey);
                        getUserInfo();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 获取个人信息
     */
    private void getUserInfo() {
        try {
            if (ResponseUtils.isLogin()) {
                ReqUser reqUser = new ReqUser();
                reqUser.setAppId("artifact");
                // The token is read from the "login_token" preference, with an empty default.
                reqUser.setToken(SPUtils.getInstance().getString("login_token", ""));
                RequestGetUserInfo.getUserInfo(reqUser, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Any request failure logs the user out. The header keeps its current
                        // contents until the next onResume redraws it in the logged-out state.
                        ResponseUtils.loginOut();
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        // A fragment that has left its screen meanwhile has nothing to update.
                        if (getContext() == null) return;
                        // The raw body is unwrapped first, and only a response that ResponseUtils
                        // reports as successful is parsed and shown.
                        String realResponse = ResponseBaseUtils.getRealResponse(response);
                        if (ResponseUtils.isSuccess(realResponse)) {
                            Gson gson = new Gson();
                            RespUserInfoBean respUserInfoBean = gson.fromJson(realResponse, RespUserInfoBean.class);
                            RespUserInfoBean.UserInfo userInfo = respUserInfoBean.getData();
                            my_user_name.setText(userInfo.getUserName());
                            Glide.with(getContext()).load(userInfo.getAvatar()).fitCenter().into(my_user_head);
                            if (InitAdConfig.isOpenPayFlag()) {
                                imageVipBs.setVisibility(View.VISIBLE);
                                imageVip.setVisibility(View.VISIBLE);
                            }else {
                                imageVipBs.setVisibility(View.GONE);
                                imageVip.setVisibility(View.GONE);
                            }
                            //设置本地化会员
                            ResponseUtils.setUserType(userInfo.getUserType());
                            ResponseUtils.setExpiresDate(userInfo.getEndDate());
                            ResponseUtils.setUserName(userInfo.getUserName());
                            // An empty avatar URL falls back to the local placeholder, replacing
                            // the image loaded a few lines above.
                            if (TextUtils.isEmpty(userInfo.getAvatar())) {
                                Glide.with(getContext()).load(R.mipmap.icon_sonter).fitCenter().into(my_user_head);
                            } else {
                                Glide.with(getContext()).load(userInfo.getAvatar()).fitCenter().into(my_user_head);
                            }
                            // For non-VIP users the subtitle is an upgrade prompt only when
                            // payment is enabled, and a neutral slogan otherwise.
                            if (!ResponseUtils.isVipUser()) {//不是VIP
                                Glide.with(getContext()).load(R.mipmap.vip_sign2).fitCenter().into(imageVipBs);
                                Glide.with(getContext()).load(R.mipmap.ic_vip_n).fitCenter().into(imageVip);
                                if (InitAdConfig.isOpenPayFlag()) {
                                    tvZhuce.setText("开通会员享更多");
                                }else {
                                    tvZhuce.setText("不负青春、不负韶华");
                                }
                            } else {
                                Glide.with(getContext()).load(R.mipmap.vip_sign).fitCenter().into(imageVipBs);
                                Glide.with(getContext()).load(R.mipmap.ic_vip_s).fitCenter().into(imageVip);
                                // The cached expiry is read, parsed and formatted with the same
                                // yyyy-MM-dd pattern. An empty value leaves the subtitle with its
                                // previous text.
                                String expiresDate = ResponseUtils.getExpiresDate("yyyy-MM-dd");
                                if (EmptyUtils.isNotEmpty(expiresDate)) {
                                    Date date = DateUtils.parseDate(expiresDate, "yyyy-MM-dd");
                                    String time = new SimpleDateFormat("yyyy-MM-dd").format(date);
                                    tvZhuce.setText("会员到期日: " + time);
                                }
                            }
                            //获取功能
                            setUserFunction();
                        }
                    }
                });
            }
        } catch (Exception e) {
            // This catch covers only the synchronous setup. Exceptions thrown later inside the
            // callback are not caught here.
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first display both initView and this method run, so a logged-in user triggers two
        // profile requests. The logged-out branch also hides the use counter.
        if (ResponseUtils.isLogin()) {
            getUserInfo();
        } else {
            tvNumberOfUses.setVisibility(View.GONE);
            my_user_name.setText("登录/注册");
            Glide.with(getActivity()).load(R.mipmap.icon_sonter).fitCenter().into(my_user_head);
            imageVipBs.setVisibility(View.GONE);
            imageVip.setVisibility(View.GONE);
            tvZhuce.setText("登录后查看更多");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    //防止重复点击
    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        // Any launch that reaches this three-argument method, including the login start, is
        // dropped when CheckDoubleClickUtils rejects the intent. A dropped launch delivers no
        // result to onActivityResult.
        if (CheckDoubleClickUtils.CheckDoubleClick(intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }
}
