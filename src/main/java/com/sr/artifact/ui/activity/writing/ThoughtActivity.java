/*
 * Hosts a five-page ViewPager of thought-writing fragments and a matching row of five text tabs,
 * kept in step both ways: a tab tap sets the pager item, and a page change restyles the tabs.
 * onCreate also sets the title and decides whether the rating entry is shown and whether the
 * rating dialog opens straight away. Activity results go to super first and then to UMShareAPI.
 */
package com.sr.artifact.ui.activity.writing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.sr.artifact.R;
import com.sr.artifact.ui.fragment.thought.ThoughtAFragment;
import com.sr.artifact.ui.fragment.thought.ThoughtBFragment;
import com.sr.artifact.ui.fragment.thought.ThoughtCFragment;
import com.sr.artifact.ui.fragment.thought.ThoughtDFragment;
import com.sr.artifact.ui.fragment.thought.ThoughtEFragment;
import com.sr.artifact.util.MusicBeanUtils;
import com.sr.artifact.util.StatusBarUtil;
import com.sr.artifact.util.VacationDialogUtils;
import com.umeng.socialize.UMShareAPI;
import com.zsxf.framework.component.EvaluateDialogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 思想学习写作：五个主题页（ThoughtA..EFragment）。
 * 各页从本页的 intent 读取 writingText、writingType、tags，所以启动参数原样保留在 intent 上。
 */
public class ThoughtActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Assigned after the tab listeners are created. They read it only when tapped, by which time
     * onCreate has finished.
     */
    private ViewPager thoughtPager;
    /**
     * Index i matches pager page i, and selectTab relies on that order.
     */
    private TextView[] tabs;
    private ImageView imgPositiveReviews;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.transparent).autoDarkModeEnable(true).init();
        setContentView(R.layout.activity_thought);
        StatusBarUtil.setMyBarHeight(findViewById(R.id.topBar), this);
        // The title below comes from the "writingText" extra, and a missing extra leaves the text
        // view empty.
        findViewById(R.id.imageBack).setOnClickListener(this);
        ((TextView) findViewById(R.id.txtTitle)).setText(getIntent().getStringExtra("writingText"));

        imgPositiveReviews = findViewById(R.id.imgPositiveReviews);
        imgPositiveReviews.setOnClickListener(this);
        // 好评入口：仅当配置为 "0" 时显示；由写作结果页"再写一篇"进入时（typeData）按条件弹出
        if ("0".equals(SPUtils.getInstance().getString("app.writing.generalization", "1"))) {
            imgPositiveReviews.setVisibility(View.VISIBLE);
            // The automatic popup needs both the "typeData" flag and MusicBeanUtils.getPositive(),
            // while the manual entry only needs to be visible.
            if (getIntent().getBooleanExtra("typeData", false) && MusicBeanUtils.getPositive()) {
                showEvaluate();
            }
        } else {
            // The default "1" hides the entry when no value is stored.
            imgPositiveReviews.setVisibility(View.GONE);
        }

        tabs = new TextView[]{findViewById(R.id.thoughtTab1), findViewById(R.id.thoughtTab2),
                findViewById(R.id.thoughtTab3), findViewById(R.id.thoughtTab4), findViewById(R.id.thoughtTab5)};
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            // index is copied into a final local because the lambda cannot capture the changing
            // loop variable.
            tabs[i].setOnClickListener(v -> thoughtPager.setCurrentItem(index));
        }

        List<Fragment> fragments = new ArrayList<>();
        // Add order sets page order and must match the tabs array.
        fragments.add(ThoughtAFragment.newInstance());
        fragments.add(ThoughtBFragment.newInstance());
        fragments.add(ThoughtCFragment.newInstance());
        fragments.add(ThoughtDFragment.newInstance());
        fragments.add(ThoughtEFragment.newInstance());
        thoughtPager = findViewById(R.id.thoughtPager);
        // The adapter holds the prebuilt fragment instances and returns them by position.
        thoughtPager.setAdapter(new ThoughtAdapter(getSupportFragmentManager(), fragments));
        thoughtPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // setCurrentItem from a tab tap also fires this callback, so swipes and taps share
                // one styling path.
                selectTab(position);
            }
        });
        // Initial styling is needed because the listener does not fire for the page shown at
        // start.
        selectTab(0);
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            // The selected tab gets the first colour and fake bold and all others revert, so
            // exactly one tab is highlighted.
            tabs[i].setTextColor(i == position ? 0xFF1D98FD : 0xFF333333);
            tabs[i].getPaint().setFakeBoldText(i == position);
            // Redraws so the changed bold flag on the paint shows.
            tabs[i].invalidate();
        }
    }

    private void showEvaluate() {
        // The lambda opens the rating dialog with this activity and a null second argument;
        // VacationDialogUtils decides when it runs.
        VacationDialogUtils.setVacationDialog(this, () -> EvaluateDialogUtil.showEvaluateDialog(ThoughtActivity.this, null));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the back button and the rating entry are routed here; the tabs have their own
            // listeners.
            case R.id.imageBack:
                supportFinishAfterTransition();
                break;
            case R.id.imgPositiveReviews:
                showEvaluate();
                break;
        }
    }

    // No CheckDoubleClickUtils override of startActivityForResult here (as MainActivity, the other
    // fragment host): the Thought fragments already check their own launches, and a launch from a
    // fragment passes through the host's startActivityForResult, where a second check of the same
    // intent within 500 ms would drop it.

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // 登录结果由各页自己处理（它们自己调用 startActivityForResult）
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the share SDK can complete flows it started from this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private static class ThoughtAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments;

        ThoughtAdapter(FragmentManager fm, List<Fragment> fragments) {
            // Only the visible page reaches RESUMED; neighbouring pages kept alive by the pager
            // stay at STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same instance each time. The pager only calls this when the fragment
            // manager holds no fragment for that position.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
