/*
 * Lists AdMaterialBean items as selectable cards with a cover loaded by Glide, a title and a
 * description, and highlights one card. The selection lives in currentPosition, which starts at 0,
 * so the first card shows as selected before any tap. A tap moves the selection and rebinds every
 * card, so the card selected before loses its highlight. The tapped position is also passed to
 * OnItemClickListener.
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
import com.zsxf.framework.bean.AdMaterialBean;

import java.util.List;

public class AutomobileWritingAdapter extends RecyclerView.Adapter<AutomobileWritingAdapter.RecyclerViewHolder> {

    public static final String TAG = "AutomobileWritingAdapter";
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private Activity mActivity;
    private List<AdMaterialBean> mList;
    private OnItemClickListener onItemClickListener;
    /**
     * Index of the highlighted card; onBindViewHolder compares it with each bound position.
     */
    private int currentPosition = 0;


    public AutomobileWritingAdapter(Activity mActivity, List<AdMaterialBean> mList) {
        this.mActivity = mActivity;
        this.mList = mList;
    }

    public void setOnItemClickListener(AutomobileWritingAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public AutomobileWritingAdapter.RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d("TAG--", "onCreateViewHolder");
        View itemView = LayoutInflater.from(mActivity).inflate(R.layout.item_automobile_writing, null);
        AutomobileWritingAdapter.RecyclerViewHolder holder = new AutomobileWritingAdapter.RecyclerViewHolder(itemView);
        try {
            // The new selection is stored before the listener runs, and notifyDataSetChanged then
            // redraws both the card selected before and the new one.
            holder.linAutomobile.setOnClickListener(v -> {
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
    public void onBindViewHolder(AutomobileWritingAdapter.RecyclerViewHolder holder, int position) {
        // The holder is kept out of recycling, so an image that is still loading is not shown on
        // another card.
        holder.setIsRecyclable(false);//图片读取回导致复用 禁止掉
        Log.d("TAG---index", String.valueOf(position));
        try {
            Log.d(TAG, "onBindViewHolder: "+mList.get(position).getCoverImage());
            // A null or empty cover URL shows the bundled banner1 drawable instead.
            if(TextUtils.isEmpty(mList.get(position).getCoverImage())){
                Glide.with(mActivity).load(R.drawable.banner1).into(holder.imageAut);
            }else {
                Glide.with(mActivity).load(mList.get(position).getCoverImage()).into(holder.imageAut);
            }

            // The selected card gets the lin_aut_bg_s_item background and the select_s mark, and
            // all the other cards get the _n versions. For example, with currentPosition 2, only
            // the card bound at 2 shows the selected look.
            if(currentPosition==position){
                //选中状态背景
                holder.linAutomobile.setBackground(mActivity.getResources().getDrawable(R.drawable.lin_aut_bg_s_item));
                Glide.with(mActivity).load(R.mipmap.select_s).into(holder.imageType);

            }else {
                holder.linAutomobile.setBackground(mActivity.getResources().getDrawable(R.drawable.lin_aut_bg_n_item));
                Glide.with(mActivity).load(R.mipmap.select_n).into(holder.imageType);

            }

            holder.textTitle.setText(mList.get(position).getTitle());
            holder.textContent.setText(mList.get(position).getMaterialDesc());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Replaces the list contents in place. currentPosition is not reset, so the card at the old
     * index stays highlighted, or no card is highlighted if the new list is shorter.
     */
    public void updateData(List<AdMaterialBean> list) {
        try {
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Appends without touching the selection; exceptions are not caught here.
     */
    public void addData(List<AdMaterialBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * Caches the cover, title, description, selection mark and card container views for one card.
     */
    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageAut;
        private TextView textTitle,textContent;
        private ImageView imageType;
        private LinearLayout linAutomobile;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            imageAut = itemView.findViewById(R.id.imageAut);
            textTitle = itemView.findViewById(R.id.textTitle);
            textContent = itemView.findViewById(R.id.textContent);
            imageType = itemView.findViewById(R.id.imageType);
            linAutomobile = itemView.findViewById(R.id.linAutomobile);

        }
    }
}
