/*
 * Shows a two-level list. Each RowsHotBean is a parent row with a heading and a nested
 * RecyclerView of its own child items, driven by ChildAdapter. A tap on a child resolves to that
 * child's title, which goes to the host through Mylistener. The host is obtained by casting the
 * context. A tap on a parent row goes instead to the optional OnItemClickListener, and then the
 * rows refresh. mDatas is the caller's list, so updateData and addData change it in place.
 */
package com.sr.artifact.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sr.artifact.R;
import com.sr.artifact.ui.bean.HotWrList;
import com.sr.artifact.ui.bean.RowsHotBean;

import java.util.ArrayList;
import java.util.List;

public class HotWritingAdapter extends RecyclerView.Adapter<HotWritingAdapter.ParentViewHolder>{
    private List<RowsHotBean> mDatas;
    private Context mContext;
    private int currentPosition = 0;
    private List<HotWrList> hotWrLists = new ArrayList<>();
    private String pickedTitle;
    private Mylistener listener;

    public HotWritingAdapter(List<RowsHotBean> mDatas, Context mContext){
        this.mDatas = mDatas;
        this.mContext = mContext;
        // The context passed in must implement Mylistener. Any other context makes this cast throw
        // ClassCastException when the adapter is built.
        this.listener = (Mylistener) mContext;
    }
    //点击事件
    private OnItemClickListener onItemClickListener;
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ParentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated into the parent with attachToRoot false, so its XML layout
        // parameters apply and RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hot_writing_item,parent, false);
        ParentViewHolder holder = new ParentViewHolder(view);
        try {

            // The parent row's click handler is attached once per holder and reads the adapter
            // position at tap time.
            holder.relatView.setOnClickListener(v -> {
                int adapterPosition = holder.getAdapterPosition();
                currentPosition = adapterPosition;
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(adapterPosition);
                }
                notifyDataSetChanged();
            });

        } catch (Exception e) {

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ParentViewHolder holder, int position) {
        holder.textView.setText(mDatas.get(position).getList_show_name());
        // A grid with one column lays the child items out as a single vertical column.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext,1);
        holder.recyclerView.setLayoutManager(layoutManager);
        // A new ChildAdapter is created on every bind, so nothing from a previous parent row
        // carries over into the reused nested list.
        final ChildAdapter childAdapter = new ChildAdapter(mContext,mDatas.get(position).getList());
        holder.recyclerView.setAdapter(childAdapter);
        holder.recyclerView.setHasFixedSize(true);
        // With nested scrolling off, the inner list moves with the outer list and does not scroll
        // on its own.
        holder.recyclerView.setNestedScrollingEnabled(false);
        childAdapter.setOnItemClickListener(new ChildAdapter.OnItemClickListeners() {
            @Override
            public void onItemClick(int childPosition) {
                // position is the outer row from this bind and childPosition is the tapped child.
                // That child's title goes to the host.
                pickedTitle = mDatas.get(position).getList().get(childPosition).getTitle();
                // The title is passed to the host. The host is the same object as the
                // constructor's context.
                listener.onHotItemClick(pickedTitle);
            }
        });
    }
    /**
     * Implemented by the host context so that it receives the title of a tapped child item.
     */
    public interface Mylistener{
        void onHotItemClick(String title);
    }
    //刷新数据
    public void updateData(List<RowsHotBean> data) {
        try {
            mDatas.clear();
            mDatas.addAll(data);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //追加数据
    public void addData(List<RowsHotBean> data) {
        // The new parents are appended after the current ones, then every row is rebound, which
        // also rebuilds each nested child adapter.
        mDatas.addAll(data);
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        // mDatas has to be non-null, as it is read here without a check.
        return mDatas.size();
    }
    static class ParentViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        RelativeLayout relatView;
        RecyclerView recyclerView;
        /**
         * The nested RecyclerView comes from the row layout and is configured anew in each
         * onBindViewHolder.
         */
        public ParentViewHolder(@NonNull View itemView) {
            super(itemView);
            this.textView = itemView.findViewById(R.id.text_view);
            this.relatView = itemView.findViewById(R.id.relatView);
            this.recyclerView = itemView.findViewById(R.id.recycler_view_parent);
        }
    }
}
