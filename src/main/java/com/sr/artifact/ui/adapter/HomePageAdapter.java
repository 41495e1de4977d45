/*
 * Binds VideoInfoBean items to the two-line home rows: a cover image, the title, and the keywords
 * shown as the name line. The adapter keeps the caller's list, so updateData and addData change
 * that same list and then rebind every row. A tap on a row's container records the position, tells
 * the optional listener and refreshes all rows. On bind, only the cover, the title and the name
 * views get data. The play icon and the number view keep what the layout gives them.
 */
package com.sr.artifact.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sr.artifact.R;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.ArrayList;
import java.util.List;

//首页二，全部
public class HomePageAdapter extends RecyclerView.Adapter<HomePageAdapter.RecyclerViewHolder> {
    //列表
    private List<VideoInfoBean> mDataList = new ArrayList<>();
    private Context mContext;
    private int currentPosition = 0;

    //传递数据
    public HomePageAdapter(Context context, List<VideoInfoBean> data) {
        this.mContext = context;
        // Only a reference is stored. Clearing or appending here also changes the caller's list.
        this.mDataList = data;
    }

    //刷新数据
    public void updateData(List<VideoInfoBean> data) {
        // Replaces all items by clearing and refilling from a copy (data may be the held list),
        // then rebinds every row.
        List<VideoInfoBean> list = new ArrayList<>(data);
        mDataList.clear();
        mDataList.addAll(list);
        // The copy is taken before clear() because data may be the same object as mDataList.
        // Without it, clear() would empty both lists and nothing would be added back.
        notifyDataSetChanged();
    }

    //追加数据
    public void addData(List<VideoInfoBean> data) {
        mDataList.addAll(data);
        // The items are appended after the current ones, then every row is rebound.
        notifyDataSetChanged();
    }

    //点击事件
    private OnItemClickListener onItemClickListener;
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    //创建视图
    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_hone_page_two, viewGroup, false);
        RecyclerViewHolder holder = new RecyclerViewHolder(view);
        try {

            // The handler is set once when the holder is created and reads the adapter position at
            // tap time, so it stays correct as rows are reused or shift.
            holder.linImproveSleep.setOnClickListener(v -> {
                int adapterPosition = holder.getAdapterPosition();
                currentPosition = adapterPosition;
                // With no listener set, the tap still updates currentPosition and refreshes the
                // list.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(adapterPosition);
                }
                notifyDataSetChanged();
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        return holder;
    }

    //绑定视图
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull HomePageAdapter.RecyclerViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Any exception during binding, for example an index past the end of the list, is caught
        // and printed. The row then keeps its old content.
        try {
            // isEmpty covers both null and "". In either case the local banner drawable is loaded
            // in place of a remote cover.
            if(TextUtils.isEmpty(mDataList.get(position).getCoverImage())){
                Glide.with(mContext).load(R.drawable.banner1).into(holder.niceImage);
            }else{
                Glide.with(mContext).load(mDataList.get(position).getCoverImage()).fitCenter().into(holder.niceImage);
            }

            holder.selectedTitle.setText(mDataList.get(position).getTitle());
            // The keywords of the item fill the name line under the title.
            holder.tvName.setText(mDataList.get(position).getKeywords());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items. The list can only be null if the constructor was given
        // null.
        return mDataList != null ? mDataList.size() : 0;
    }

    /**
     * The holder is static, so it holds only view references. The click logic that updates adapter
     * state lives in onCreateViewHolder.
     */
    static class RecyclerViewHolder extends RecyclerView.ViewHolder {
        //标题文字
        TextView selectedTitle;
        //选中图片
        ImageView niceImage;
        //播放
        ImageView imagePlay;
        //名字介绍
        TextView tvName;
        //数字集数介绍
        TextView tvNumber;
        //治愈睡眠布局
        RelativeLayout linImproveSleep;
        public RecyclerViewHolder(View view) {
            super(view);
            selectedTitle = view.findViewById(R.id.selectedTitle);
            niceImage = view.findViewById(R.id.niceImage);
            imagePlay = view.findViewById(R.id.imagePlay);
            tvName = view.findViewById(R.id.tvName);
            tvNumber = view.findViewById(R.id.tvNumber);
            linImproveSleep = view.findViewById(R.id.linImproveSleep);
        }
    }
}
