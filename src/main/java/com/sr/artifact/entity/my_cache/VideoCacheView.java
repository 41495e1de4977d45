/*
 * Subclasses the library VideoView and adds no behavior. Each of the three constructors passes its
 * arguments unchanged to the matching superclass constructor, so the view can be created from code
 * or inflated from layout XML.
 */
package com.sr.artifact.entity.my_cache;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videoplayer.player.VideoView;

/**
 * 课程详情页的视频播放器（布局中 id 为 dk_player）。
 */
public class VideoCacheView extends VideoView {

    public VideoCacheView(Context context) {
        super(context);
    }

    public VideoCacheView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoCacheView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
