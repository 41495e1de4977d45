/*
 * Caches the four views of a titled carousel item (picture, title, description and category),
 * looked up once at construction so an adapter can fill them directly.
 */
package com.sr.artifact.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sr.artifact.R;

/**
 * 带标题、描述和分类的轮播图条目（布局 banner_image_title）。
 */
public class ImageTitleHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public TextView title;
    public TextView textDescribe;
    public TextView classification;

    public ImageTitleHolder(@NonNull View view) {
        super(view);
        // Each lookup gives null if the inflated layout lacks that id, and the field then stays
        // null.
        imageView = view.findViewById(R.id.banner_image);
        title = view.findViewById(R.id.banner_title);
        textDescribe = view.findViewById(R.id.banner_describe);
        classification = view.findViewById(R.id.banner_classification);
    }
}
