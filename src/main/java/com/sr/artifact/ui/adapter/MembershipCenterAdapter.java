/*
 * Shows membership plans as a list in which one row at a time is drawn as selected. The adapter
 * holds the caller's list of RechageBean. Each row shows a plan's name, its struck-through
 * original price, its sale price, an optional description and a savings figure derived from the
 * two prices. A tap on a row stores its position in currentPosition, reports it to the optional
 * listener and redraws every row, so onBindViewHolder moves the selected styling from the old row
 * to the new one. updateData refills the same list in place.
 */
package com.sr.artifact.ui.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.sr.artifact.R;
import com.zsxf.framework.bean.RechageBean;

import java.util.List;

public class MembershipCenterAdapter extends RecyclerView.Adapter<MembershipCenterAdapter.RecyclerViewHolder> {
    private Activity mActivity;
    /**
     * Position of the row drawn with the selected styling; it starts at 0, so the first plan shows
     * as selected before any tap.
     */
    private int currentPosition = 0;
    private List<RechageBean> mList;
    private OnItemClickListener onItemClickListener;
    private String type;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Keeps the caller's list itself rather than a copy, so changes made through updateData are
     * visible to the caller and the other way round; a null list fails here on size().
     */
    public MembershipCenterAdapter(Activity activity, List<RechageBean> list) {
        Log.d("TAG--", list.size() + "");
        this.mActivity = activity;
        this.mList = list;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d("TAG--", "onCreateViewHolder");
        View view = LayoutInflater.from(mActivity).inflate(R.layout.membership_center_vip_item, null);
        RecyclerViewHolder recyclerViewHolder = new RecyclerViewHolder(view);
        // The listener reads the holder's adapter position at tap time, so one listener stays
        // correct however the holder is rebound; the position can be RecyclerView.NO_POSITION when
        // the holder is not bound to a row.
        recyclerViewHolder.itemContainer.setOnClickListener((View v) -> {
            int position = recyclerViewHolder.getAdapterPosition();
            currentPosition = position;
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }

            // A full refresh is needed because the previously selected row must also be rebound to
            // drop its selected background and colours.
            notifyDataSetChanged();
        });
        return recyclerViewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // Marks each bound holder as not recyclable, so its views are not handed to another
        // position while the flag stays false.
        holder.setIsRecyclable(false);
        Log.d("TAG---", String.valueOf(position));
        try {
            // The savings text is the price minus the sale price, as String.valueOf prints it; a
            // plan with price 98 and sale price 68 shows 30 after the savings label set below. An
            // index outside the list throws here, the catch swallows it and the row is left
            // unbound.
            String saving = String.valueOf(mList.get(position).getPrice() - mList.get(position).getSalePrice());
            String description = mList.get(position).getDescription();
            // The description view is hidden when the text is empty or null, so plans without one
            // take no space.
            if (!StringUtils.isEmpty(description)) {
                holder.tvPtonts.setVisibility(View.VISIBLE);
                holder.tvPtonts.setText(description);
            } else {
                holder.tvPtonts.setVisibility(View.GONE);
            }
            holder.tvPtontsType.setText("立省" + saving);
            if (currentPosition == position) {
                holder.titleView.setText(mList.get(position).getName());
                holder.priceView.setText("原价： ¥" + mList.get(position).getPrice());
                holder.salePriceView.setText("" + mList.get(position).getSalePrice());
                // The strike-through is applied by setting the paint flags on every bind, which
                // replaces any other flags on that paint with these two.
                holder.priceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                // The badge view appears only when the first plan is the selected one; selecting
                // position 2 sends row 0 to the other branch, which hides it.
                if (position == 0) {
                    holder.tvSonter.setVisibility(View.VISIBLE);
                } else {
                    holder.tvSonter.setVisibility(View.GONE);
                }
                holder.itemLinVIP.setBackground(mActivity.getResources().getDrawable(R.drawable.membership_center_rel_itme));
                holder.titleView.setTextColor(mActivity.getResources().getColor(R.color.color_50311D));
                holder.tvGoldCoin.setTextColor(mActivity.getResources().getColor(R.color.color_4C2F1F));
                holder.priceView.setTextColor(mActivity.getResources().getColor(R.color.color_4C2F1F));
                holder.salePriceView.setTextColor(mActivity.getResources().getColor(R.color.color_4C2F1F));
                holder.tvPtontsType.setTextColor(mActivity.getResources().getColor(R.color.color_4C2F1F));
                holder.tvPtonts.setTextColor(mActivity.getResources().getColor(R.color.white));
            }else {
                holder.titleView.setText(mList.get(position).getName());
                holder.priceView.setText("原价： ¥" + mList.get(position).getPrice());
                holder.salePriceView.setText("" + mList.get(position).getSalePrice());
                holder.priceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                holder.itemLinVIP.setBackground(mActivity.getResources().getDrawable(R.drawable.background_rechage_circle_selected));
                holder.tvSonter.setVisibility(View.GONE);
                holder.titleView.setTextColor(mActivity.getResources().getColor(R.color.color_E6CBBC));
                holder.tvGoldCoin.setTextColor(mActivity.getResources().getColor(R.color.color_E6CBBC));
                holder.priceView.setTextColor(mActivity.getResources().getColor(R.color.color_CCCCCC));
                holder.salePriceView.setTextColor(mActivity.getResources().getColor(R.color.color_E6CBBC));
                holder.tvPtontsType.setTextColor(mActivity.getResources().getColor(R.color.color_CCCCCC));
                holder.tvPtonts.setTextColor(mActivity.getResources().getColor(R.color.white));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Clears the held list before adding, so passing that same list object leaves it empty;
     * currentPosition is not reset and may point past the new size.
     */
    public void updateData(List<RechageBean> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Looks up each row view once, when the holder is created; both branches of onBindViewHolder
     * write to these fields.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView, priceView, salePriceView, tvGoldCoin,tvPtonts,tvPtontsType;
        private LinearLayout tvSonter;
        private RelativeLayout itemContainer;
        private LinearLayout linProvince;
        private LinearLayout itemLinVIP;

        public RecyclerViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.rechage_item_title);
            priceView = view.findViewById(R.id.rechage_item_price);
            salePriceView = view.findViewById(R.id.rechage_item_sale_price);
            tvGoldCoin = view.findViewById(R.id.tvGoldCoin);
            itemContainer = view.findViewById(R.id.rechage_item_container);
            tvPtonts = view.findViewById(R.id.tvPtonts);
            linProvince = view.findViewById(R.id.linProvince);
            tvSonter = view.findViewById(R.id.tvSonter);
            itemLinVIP = view.findViewById(R.id.itemLinVIP);
            tvPtontsType = view.findViewById(R.id.tvPtontsType);
        }
    }
}
