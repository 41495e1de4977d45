/*
 * Screen with audio and video title tabs over a ViewPager, plus an Indicator2 that tracks page
 * scrolling. onCreate styles the bars, binds views, sets global dialog style values and pads the
 * top bar, then initEvent attaches the scroll listener and sizes both titles from the screen
 * width. Tapping a title colours it red, resets the other and moves the pager to page 0 for audio
 * or 1 for video. Activity launches go through the startActivityForResult override.
 */
package com.sr.artifact.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v2.DialogSettings;
import com.sr.artifact.R;
import com.sr.artifact.util.CheckDoubleClickUtils;
import com.sr.artifact.util.StatusBarUtil;
import com.sr.artifact.view.Indicator2;

import java.util.List;

public class LoveActivity extends AppCompatActivity {

    private static String TAG = "LoveActivity";

    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.my_topbar)
    View my_topbar;
    @BindView(R.id.indicator)
    Indicator2 indicator;
    @BindView(R.id.audio_title)
    TextView audioTitle;
    @BindView(R.id.video_title)
    TextView videoTitle;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private FragmentPagerAdapter mAdapter;

    private List<Fragment> list;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_000000)
                .autoDarkModeEnable(true)
                .init();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setContentView(R.layout.activity_love);
        ButterKnife.bind(this);
        //Dialog
        DialogSettings.use_blur = true;
        DialogSettings.style = 2;
        DialogSettings.tip_theme = 1;
        DialogSettings.dialog_theme = 0;
        StatusBarUtil.setMyBarHeight(my_topbar, this);
        initEvent();
    }

    private void initEvent() {

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.e("666", position + "...." + positionOffset);
                // position is the index of the left-hand page and positionOffset is the fraction
                // from 0 to 1 scrolled toward the next page, so the indicator moves with the finger.
                indicator.scroll(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Reads the default display's size in pixels to size the two title tabs.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        // Integer arithmetic, left to right: on a 1080 px wide screen, 1080 / 7 = 154, times 4 =
        // 616, halved = 308 px per title, so the two titles together take about four sevenths of
        // the width. It is set in onCreate before the first layout pass, so the new width is used
        // without a requestLayout call.
        audioTitle.getLayoutParams().width = dm.widthPixels / 7 * 4 / 2;
        videoTitle.getLayoutParams().width = dm.widthPixels / 7 * 4 / 2;
    }

    /**
     * Butter Knife wires these three IDs to this method through LoveActivity_ViewBinding, each
     * behind a debouncing listener.
     */
    @OnClick({R.id.imageBack, R.id.audio_title, R.id.video_title})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageBack:
                supportFinishAfterTransition();
                break;
            case R.id.audio_title:
                // 0xFFFF0000 is opaque red in ARGB and marks the selected title.
                audioTitle.setTextColor(0xFFFF0000);
                // The other title goes back to the layout's colour.
                videoTitle.setTextColor(0xFF333333);
                // Page 0 belongs to the audio title and page 1 to the video title.
                viewPager.setCurrentItem(0);
                break;
            case R.id.video_title:
                videoTitle.setTextColor(0xFFFF0000);
                audioTitle.setTextColor(0xFF333333);
                viewPager.setCurrentItem(1);
                break;
        }
    }

    /**
     * 防双击
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        // Same guard as in LearningRecordsActivity: the launch proceeds only when
        // CheckDoubleClickUtils.CheckDoubleClick accepts the intent, and startActivity calls route
        // through here as well.
        if (CheckDoubleClickUtils.CheckDoubleClick(intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }
}
