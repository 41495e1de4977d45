/*
 * Shows ad material entries, each with a cover image, title, description and link text, and
 * reports row taps to an optional listener. The list passed in is held directly; updateData
 * refills it in place and addData appends to it, each followed by a full redraw.
 */
package com.sr.artifact.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sr.artifact.R;
import com.zsxf.framework.bean.AdMaterialBean;

import java.util.ArrayList;
import java.util.List;

public class OtherAdapter extends RecyclerView.Adapter<OtherAdapter.RecyclerViewHolder> {
    private Context mContext;
    /**
     * The constructor replaces this empty list with its argument, so after construction the
     * adapter works on the caller's list.
     */
    private List<AdMaterialBean> mDataList = new ArrayList<AdMaterialBean>();
    private int currentPosition = 0;
    private OnItemClickListener onItemClickListener;
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public OtherAdapter(Context mContext ,List<AdMaterialBean> mList) {
        this.mContext = mContext;
        this.mDataList = mList;
    }

    /**
     * Clears before copying, so passing the held list itself leaves it empty; a null argument
     * throws after the clear, when the list is already empty.
     */
    public void updateData(List<AdMaterialBean> list) {
        mDataList.clear();
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends to the caller's list, so the caller sees the added entries too.
     */
    public void addData( List<AdMaterialBean> list) {
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_other_view, null);
        RecyclerViewHolder recyclerViewHolder = new RecyclerViewHolder(view);
        try {
            // The handler reads the holder's adapter position at tap time, which can be
            // RecyclerView.NO_POSITION for an unbound holder; the redraw after the callback
            // rebinds every row.
            recyclerViewHolder.linOtherView.setOnClickListener((View v) -> {
                int position = recyclerViewHolder.getAdapterPosition();
                currentPosition = position;
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
                notifyDataSetChanged();
            });

        }catch (Exception e){
            e.printStackTrace();
        }
        return recyclerViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        try {
            // An empty or null cover URL falls back to a bundled image; otherwise Glide loads the
            // URL, scaled to fit inside the view.
            if (TextUtils.isEmpty(mDataList.get(position).getCoverImage())){
                Glide.with(mContext).load(R.mipmap.no_network1).into(holder.imageOther);
            } else {
                Glide.with(mContext)
                        .load(mDataList.get(position).getCoverImage())
                        .fitCenter().into(holder.imageOther);
            }
            holder.otherTitle.setText(mDataList.get(position).getTitle());
            holder.otherData.setText(mDataList.get(position).getMaterialDesc());
            // The link string is shown as plain text in the type view.
            holder.otherType.setText(mDataList.get(position).getLink());
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDataList != null ? mDataList.size() : 0;
    }


    /**
     * Static because it needs nothing from the adapter; it caches the view lookups for one row.
     */
    static class RecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView otherTitle, otherData, otherType, otherNumber;
        ImageView imageOther;
        LinearLayout linOtherView;
        public RecyclerViewHolder(View view) {
            super(view);
            otherTitle = view.findViewById(R.id.otherTitle);
            otherData = view.findViewById(R.id.otherData);
            imageOther = view.findViewById(R.id.imageOther);
            otherType = view.findViewById(R.id.otherType);
            otherNumber = view.findViewById(R.id.otherNumber);
            linOtherView = view.findViewById(R.id.linOtherView);
        }
    }

}
