/*
 * Caches the single image view of a chat carousel item, found once at construction so later
 * binding avoids repeated layout lookups.
 */
package com.sr.artifact.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sr.artifact.R;

/**
 * 聊天页轮播图的条目（布局 banner_image_chat）。
 */
public class ChatImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ChatImageHolder(@NonNull View view) {
        super(view);
        imageView = view.findViewById(R.id.banner_image);
    }
}
