/*
 * Shows VideoInfoBean items as rows with a cover image loaded by Glide, a title and two text
 * fields, and reports taps on the row container by position. updateData replaces and addData
 * appends to the list the adapter was given, and each is followed by a full refresh. Holders are
 * taken out of recycling when bound, so each row keeps its own views.
 */
package com.sr.artifact.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sr.artifact.R;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.List;

public class AtlasAdapter extends RecyclerView.Adapter<AtlasAdapter.RecyclerViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private Activity mActivity;
    private List<VideoInfoBean> mList;
    private OnItemClickListener onItemClickListener;
    private int currentPosition = 0;


    /**
     * Stores the list by reference; the size log throws on a null list.
     */
    public AtlasAdapter(Activity mActivity, List<VideoInfoBean> mList) {
        Log.d("TAG--", mList.size() + "");
        this.mActivity = mActivity;
        this.mList = mList;
    }

    public void setOnItemClickListener(AtlasAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public AtlasAdapter.RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d("TAG--", "onCreateViewHolder");
        View itemView = LayoutInflater.from(mActivity).inflate(R.layout.atlas_data_item, null);
        AtlasAdapter.RecyclerViewHolder holder = new AtlasAdapter.RecyclerViewHolder(itemView);
        try {
            // Set once per holder; the position is read when the row is tapped, and then every row
            // is rebound.
            holder.linAtlasDream.setOnClickListener(v -> {
                int pos = currentPosition = holder.getAdapterPosition();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(pos);
                }
                notifyDataSetChanged();
            });
        } catch (Exception e) {
        }


        return holder;
    }

    @Override
    public void onBindViewHolder(AtlasAdapter.RecyclerViewHolder holder, int position) {
        // The holder is marked not recyclable, so a view whose image is still loading is not
        // reused for another item, at the cost of creating more views.
        holder.setIsRecyclable(false);//图片读取回导致复用 禁止掉
        Log.d("TAG---index", String.valueOf(position));
        try {
            // A null or empty cover URL falls back to the bundled default image.
            if (TextUtils.isEmpty(mList.get(position).getCoverImage())) {
                //未提供图片时加载默认图
                Glide.with(mActivity).load(R.mipmap.default_img).into(holder.atlasImage);
            } else {
                //用图片连接赋值
                Glide.with(mActivity).load(mList.get(position).getCoverImage()).into(holder.atlasImage);

            }

            // tvDeatils gets the keywords and textTime gets the value of getAvatar().
            holder.atlasTitle.setText(mList.get(position).getTitle());
            holder.tvDeatils.setText(mList.get(position).getKeywords());
            holder.textTime.setText(mList.get(position).getAvatar());


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Exceptions are caught here, so a null list leaves the adapter's list cleared and no refresh
     * is made.
     */
    public void updateData(List<VideoInfoBean> list) {
        try {
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Unlike updateData this has no try, so a null list throws to the caller.
     */
    public void addData(List<VideoInfoBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * Holds the image, the title, two text views and the tappable container for one row.
     */
    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private ImageView atlasImage;
        private TextView atlasTitle;
        private TextView textTime;
        private TextView tvDeatils;
        private LinearLayout linAtlasDream;


        public RecyclerViewHolder(View itemView) {
            super(itemView);
            atlasImage = itemView.findViewById(R.id.atlasImage);
            atlasTitle = itemView.findViewById(R.id.atlasTitle);
            textTime = itemView.findViewById(R.id.textTime);
            tvDeatils = itemView.findViewById(R.id.tvDeatils);
            linAtlasDream = itemView.findViewById(R.id.linAtlasDream);
        }
    }
}
