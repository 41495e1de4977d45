/*
 * Banner adapter that shows one image per DataBean: it inflates the banner_image_chat layout for
 * each page and loads the bean's imageUrl into the holder's image view with Glide, scaled with
 * fitCenter.
 */
package com.sr.artifact.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.sr.artifact.R;
import com.sr.artifact.ui.bean.DataBean;
import com.sr.artifact.view.ChatImageHolder;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ChatTitleAdapter extends BannerAdapter<DataBean, ChatImageHolder> {
    private Context mContext;
    public ChatTitleAdapter(Context context, List<DataBean> datas) {
        super(datas);
        this.mContext = context;
    }

    @Override
    public ChatImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ChatImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_chat, parent, false));
    }

    @Override
    public void onBindView(ChatImageHolder holder, DataBean data, int position, int size) {
        try {
            // A failure while starting the image load is only printed, so one bad item does not
            // stop the banner from binding.
            Glide.with(mContext).load(data.imageUrl).fitCenter().into(holder.imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
