/*
 * Binds VideoInfoBean items to rows that show a cover image and a title, and passes taps to an
 * optional listener. The adapter keeps the list given to its constructor, not a copy. updateData
 * and addData therefore change the caller's list as well. A tap records the row in
 * currentPosition, calls the listener if one is set, and rebinds all rows.
 */
package com.sr.artifact.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.shehuan.niv.NiceImageView;
import com.sr.artifact.R;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.ArrayList;
import java.util.List;

//首页二，全部
public class HomePageATwodapter extends RecyclerView.Adapter<HomePageATwodapter.RecyclerViewHolder> {
    //列表
    private List<VideoInfoBean> mDataList = new ArrayList<>();
    private Context mContext;
    private int currentPosition = 0;

    //传递数据
    public HomePageATwodapter(Context context, List<VideoInfoBean> data) {
        this.mContext = context;
        // Only a reference is stored. Clearing or appending here also changes the caller's list,
        // and changes the caller makes appear only after a notify call.
        this.mDataList = data;
    }

    //刷新数据
    public void updateData(List<VideoInfoBean> data) {
        // Replaces every item by clearing and refilling from a copy (data may be the held list),
        // then rebinds all rows.
        List<VideoInfoBean> list = new ArrayList<>(data);
        mDataList.clear();
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    //追加数据
    public void addData(List<VideoInfoBean> data) {
        // The new items are appended at the end, and then every row is rebound, not only the
        // inserted range.
        mDataList.addAll(data);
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
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_hone_page, viewGroup, false);
        RecyclerViewHolder holder = new RecyclerViewHolder(view);
        try {

            // The handler is bound once per holder and asks for getAdapterPosition when tapped, so
            // it reports the row's current position even after items shift.
            holder.linDailyDream.setOnClickListener(v -> {
                int adapterPosition = holder.getAdapterPosition();
                currentPosition = adapterPosition;
                // The listener is optional. With none set, a tap still updates currentPosition and
                // refreshes the list.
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
    public void onBindViewHolder(@NonNull HomePageATwodapter.RecyclerViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // An exception while binding, such as a position past the end of the list, is caught and
        // printed. The row then keeps whatever it showed before.
        try {
            // TextUtils.isEmpty is true for null and for "", so a missing cover URL loads the
            // local placeholder and the URL is not passed to Glide.
            if(TextUtils.isEmpty(mDataList.get(position).getCoverImage())){
                Glide.with(mContext).load(R.mipmap.no_network1).into(holder.mImg);
            }else{
                // A remote cover is scaled with fitCenter. The placeholder branch loads without a
                // transformation.
                Glide.with(mContext).load(mDataList.get(position).getCoverImage()).fitCenter().into(holder.mImg);
            }

            holder.tvCurrTitle.setText(mDataList.get(position).getTitle());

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

    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        //矩形图片
        NiceImageView mImg;
        //标题
        TextView tvCurrTitle;
        //条目点击布局
        LinearLayout linDailyDream;

        public RecyclerViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.homeNiceImage);
            tvCurrTitle = view.findViewById(R.id.tvCurrTitle);
            linDailyDream = view.findViewById(R.id.linDailyDream);
        }
    }
}
