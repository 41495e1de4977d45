/*
 * Shows ArticleBean items as rows with a title, the content and a date, and reports row taps
 * through OnItemClickListener. The list passed in is kept by reference. addData appends to it and
 * updateData replaces its contents, and each is followed by a full refresh.
 */
package com.sr.artifact.ui.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.sr.artifact.R;
import com.sr.artifact.ui.bean.ArticleBean;

import java.util.Date;
import java.util.List;

public class ArticleChildAdapter extends RecyclerView.Adapter<ArticleChildAdapter.RecyclerViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private Activity mActivity;
    private List<ArticleBean> mList;
    private OnItemClickListener onItemClickListener;
    private String type;
    private int currentPosition = 0;


    public ArticleChildAdapter(Activity mActivity, List<ArticleBean> mList) {
        // The list is held, not copied, and a null list throws at this size call.
        Log.d("TAG--", mList.size() + "");
        this.mActivity = mActivity;
        this.mList = mList;
    }

    public void setOnItemClickListener(ArticleChildAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ArticleChildAdapter.RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d("TAG--", "onCreateViewHolder");
        View itemView = LayoutInflater.from(mActivity).inflate(R.layout.item_article_child, null);
        ArticleChildAdapter.RecyclerViewHolder holder = new ArticleChildAdapter.RecyclerViewHolder(itemView);

        // The position is read on each tap, so it stays correct after items are added or replaced;
        // every row is then rebound.
        holder.item_container.setOnClickListener(v -> {
            int pos = currentPosition = holder.getAdapterPosition();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(pos);
            }
            notifyDataSetChanged();
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ArticleChildAdapter.RecyclerViewHolder holder, int position) {
        Log.d("TAG---", String.valueOf(position));
        // Any error while binding is printed, and the row keeps whatever text was already set.
        try {
            holder.title.setText(mList.get(position).getTitle());
            holder.desc.setText(mList.get(position).getContent());
            // The date shown is the current date at bind time in yyyy-MM-dd form, not a value
            // taken from the item.
            holder.time.setText((TimeUtils.date2String(new Date(), "yyyy-MM-dd")));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Appends to the end, so the rows already shown keep their positions.
     */
    public void addData(List<ArticleBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Clears and refills the caller's list in place; passing the adapter's own list would leave it
     * empty.
     */
    public void updateData(List<ArticleBean> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Holds the title, date, description and container views of one row.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private TextView title, time, desc;
        private LinearLayout item_container;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            time = itemView.findViewById(R.id.time);
            desc = itemView.findViewById(R.id.desc);
            item_container = itemView.findViewById(R.id.item_container);
        }
    }
}
