/*
 * Shows a list of colour swatches, one row per FontColorBean, with a marker on the one selected
 * row. The constructor copies the given beans into its own list, so later changes to the caller's
 * list do not reach the adapter. A tap stores the row's position in currentPosition, reports it to
 * the listener, then rebinds every row so that onBindViewHolder shows the marker only at that
 * position. Row 0 starts selected because currentPosition begins at 0.
 */
package com.sr.artifact.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sr.artifact.R;
import com.sr.artifact.ui.bean.FontColorBean;

import java.util.ArrayList;
import java.util.List;

//字体颜色适配器
public class FontColorAdapter extends RecyclerView.Adapter<FontColorAdapter.RecyclerViewHolder> {
    private String TAG = "FontColorAdapter";
    private Context mActivity;
    //列表
    private List<FontColorBean> mList = new ArrayList<>();
    //当前位置
    private int currentPosition = 0;

    //数据传递
    public FontColorAdapter(Context activity, List<FontColorBean> data) {
        this.mActivity = activity;
        mList.addAll(data);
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
        // The item is inflated with a null parent, so the root layout_ attributes of the item XML
        // are not applied against the RecyclerView.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.font_color_item, null);
        RecyclerViewHolder holder = new RecyclerViewHolder(view);
        try {

            // The handler is attached once per holder, so it reads the holder's adapter position
            // at tap time instead of a captured index.
            holder.font_color_container.setOnClickListener(v -> {
                int adapterPosition = holder.getAdapterPosition();
                    currentPosition = adapterPosition;
                    // setOnItemClickListener has to be called before the first tap, because this
                    // call is made without a null check.
                    onItemClickListener.onItemClick(adapterPosition);
                    // Rebinding every row is what moves the marker: the old row's marker goes GONE
                    // and the new row's marker becomes VISIBLE.
                    notifyDataSetChanged();
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        return holder;
    }

    //绑定视图
    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Holders are marked not recyclable, so each bound row keeps its own view and is not
        // reused for another position.
        holder.setIsRecyclable(false);
        try {
            // getFontColor is used as a drawable resource id for the swatch. For example, with
            // currentPosition 2 only row 2 shows font_color_item, and rows 0, 1 and 3 hide it.
            holder.font_color_img.setBackgroundResource(mList.get(position).getFontColor());
            if (currentPosition == position) {
                holder.font_color_item.setVisibility(View.VISIBLE);
            } else {
                holder.font_color_item.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取条数
    @Override
    public int getItemCount() {
        return mList.size();
    }

    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        //字体颜色
        private ImageView font_color_img;
        //字体颜色布局
        private RelativeLayout font_color_item;
        //字体颜色布局
        private LinearLayout font_color_container;

        public RecyclerViewHolder(@NonNull View view) {
            super(view);
            font_color_img = view.findViewById(R.id.font_color_img);
            font_color_item = view.findViewById(R.id.font_color_item);
            font_color_container = view.findViewById(R.id.font_color_container);
        }
    }
}
