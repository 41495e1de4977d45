/*
 * Shows article templates as rows of a title and an image, and passes row taps to an optional
 * listener. The adapter works on the caller's list; updateData replaces its contents in place and
 * redraws every row. A tap records the position in currentPosition, calls the listener and then
 * refreshes the whole list.
 */
package com.sr.artifact.ui.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sr.artifact.R;
import com.sr.artifact.ui.bean.ArticleBean;

import java.util.ArrayList;
import java.util.List;

public class TemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.RecyclerViewHolder> {
    private Activity mActivity;
    private int currentPosition = 0;
    private List<ArticleBean> mList;
    private OnItemClickListener onItemClickListener;
    private String type;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * A null list fails here on the size() call in the log line.
     */
    public TemplateAdapter(Activity activity, List<ArticleBean> list) {
        Log.d("TAG--", list.size() + "");
        this.mActivity = activity;
        this.mList = list;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d("TAG--", "onCreateViewHolder");
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_template, null);
        RecyclerViewHolder recyclerViewHolder = new RecyclerViewHolder(view);
        // The position is read when the row is tapped, not when the holder is created, because the
        // holder is rebound to other rows as the list scrolls.
        recyclerViewHolder.item_container.setOnClickListener((View v) -> {
            int position = recyclerViewHolder.getAdapterPosition();
            currentPosition = position;
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }

            // Rebinds every row after the listener has run, so any change the listener makes to
            // the list is drawn.
            notifyDataSetChanged();
        });
        return recyclerViewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        Log.d("TAG---", String.valueOf(position));
        try {
            holder.title.setText(mList.get(position).getTitle());
            // The image is loaded from the bean's value as it is; Glide cancels an earlier load
            // into the same view when a recycled holder is rebound.
            Glide.with(mActivity).load(mList.get(position).getImg()).into(holder.img);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The list must not be null; the constructor already fails on a null list.
        return mList.size();
    }

    /**
     * Refills the caller's list in place. The new entries are copied first, so passing that same
     * list keeps them.
     */
    public void updateData(List<ArticleBean> list) {
        List<ArticleBean> data = new ArrayList<>(list);
        mList.clear();
        mList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Caches the title, image and tap container of one row; the container gets the click listener
     * in onCreateViewHolder.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private ImageView img;
        private RelativeLayout item_container;

        public RecyclerViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            img = view.findViewById(R.id.img);
            item_container = view.findViewById(R.id.item_container);
        }
    }
}
