/*
 * Builds preconfigured view animations: linear rotations about the view's own center,
 * frame-by-frame drawables from resource ids, and alpha fades. Each method creates a fresh object
 * and returns it without starting it, so the caller attaches and starts it.
 */
package com.sr.artifact.util;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

public class AnimationUtils {
    /**
     * 设置RotateAnimation
     */
    public static RotateAnimation initRotateAnimation(long duration, int fromDegress, int toDegress, boolean isFillAfter, int repeatCount) {
        // A pivot of 0.5 of the view's own width and height is its center. A repeatCount of
        // Animation.INFINITE spins forever. With RESTART, each cycle jumps back to fromDegress
        // instead of reversing.
        RotateAnimation rotateAnimation = new RotateAnimation(fromDegress, toDegress, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(duration);
        rotateAnimation.setFillAfter(isFillAfter);//不回到起始位置
        rotateAnimation.setRepeatCount(repeatCount);//重复次数
        rotateAnimation.setRepeatMode(Animation.RESTART);
        return rotateAnimation;
    }

    public static RotateAnimation initRotateAnimation(boolean clockwise, long duration, boolean isFillAfter, int repeatCount) {
        // One full turn, where positive degrees turn clockwise; for example, clockwise=false runs
        // from 0 to -360.
        RotateAnimation rotateAnimation = new RotateAnimation(0, clockwise ? 360 : -360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(duration);
        rotateAnimation.setFillAfter(isFillAfter);//不回到起始位置
        rotateAnimation.setRepeatCount(repeatCount);//重复次数
        rotateAnimation.setRepeatMode(Animation.RESTART);
        return rotateAnimation;
    }

    /**
     * 设置AnimationDrawable
     */
    public static AnimationDrawable initAnimationDrawable(Context context, int images[], int duration, boolean oneShot) {
        AnimationDrawable mAnimationDrawable = new AnimationDrawable();
        // Frames are added in array order, and each one shows for the same duration in
        // milliseconds. An empty array yields a drawable with no frames.
        for (int i = 0; i < images.length; i++) {
            mAnimationDrawable.addFrame(context.getResources().getDrawable(images[i]), duration);
        }
        mAnimationDrawable.setOneShot(oneShot);//true只播放一次，false循环播放
        return mAnimationDrawable;
    }

    /**
     * 设置AlphaAnimtion
     */
    public static Animation initAlphaAnimtion(Context context, float formAlpha, float toAlpha, long duration) {
        // Only the duration is set, so fill-after stays at its default and the view does not keep
        // the end alpha once the animation finishes.
        Animation mImageAnimtion = new AlphaAnimation(formAlpha, toAlpha);
        mImageAnimtion.setDuration(duration);
        return mImageAnimtion;
    }
}
