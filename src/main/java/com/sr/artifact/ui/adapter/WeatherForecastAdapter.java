/*
 * Shows AdMaterialBean items as selectable RecyclerView rows from the item_weather_forecast
 * layout, each with a cover image, title, description and a selection icon. currentPosition links
 * the two callbacks: a tap on a row writes it, and onBindViewHolder reads it to pick the selected
 * or unselected background and icon. Because each tap is followed by notifyDataSetChanged, only
 * one row looks selected at a time. updateData replaces the list contents and addData appends to
 * them, and both rebind every row.
 */
package com.sr.artifact.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sr.artifact.R;
import com.zsxf.framework.bean.AdMaterialBean;

import java.util.List;

public class WeatherForecastAdapter extends RecyclerView.Adapter<WeatherForecastAdapter.RecyclerViewHolder> {
    /**
     * The same list object the caller passed in; updateData and addData change it in place, so the
     * caller's list changes too.
     */
    private List<AdMaterialBean> mList;
    private Activity mActivity;
    /**
     * Index of the row drawn as selected; since it starts at 0, row 0 looks selected before any
     * tap when the list is non-empty.
     */
    private int currentPosition = 0;

    //创建接口
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageWeather;
        private TextView textTitle;
        private TextView textContent;
        private ImageView imageType;
        private LinearLayout linWeather;

        public RecyclerViewHolder(View view) {
            super(view);
            imageWeather = view.findViewById(R.id.imageWeather);
            textTitle = view.findViewById(R.id.textTitle);
            textContent = view.findViewById(R.id.textContent);
            imageType = view.findViewById(R.id.imageType);
            linWeather = view.findViewById(R.id.linWeather);
        }
    }

    public WeatherForecastAdapter(Activity context, List<AdMaterialBean> list) {
        // list.size() is read for the log, so a null list throws here.
        Log.d("TAG--", list.size() + "");
        this.mActivity = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public WeatherForecastAdapter.RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.d("TAG--", "onCreateViewHolder");
        View childView = LayoutInflater.from(mActivity).inflate(R.layout.item_weather_forecast, null);
        final WeatherForecastAdapter.RecyclerViewHolder holder = new WeatherForecastAdapter.RecyclerViewHolder(childView);
        try {
            holder.linWeather.setOnClickListener(view -> {
                // With rows 0 to 2 and row 0 selected, tapping row 2 sets this to 2, and the
                // rebind below then gives row 2 the selected look and row 0 the unselected one. A
                // removed row reports -1 here, which matches no row.
                currentPosition = holder.getAdapterPosition();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(currentPosition);
                }
                // Needed so the row that was selected before is bound again and loses its selected
                // look.
                notifyDataSetChanged();
            });
        } catch (Exception e) {
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull WeatherForecastAdapter.RecyclerViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // While this is false, RecyclerView does not hand this holder to another position.
        holder.setIsRecyclable(false);
        Log.d("TAG---index", String.valueOf(position));
        try {
            // A null or empty cover image falls back to the banner1 drawable, and any other string
            // is loaded by Glide.
            if (TextUtils.isEmpty(mList.get(position).getCoverImage())) {
                Glide.with(mActivity).load(R.drawable.banner1).into(holder.imageWeather);
            } else {
                Glide.with(mActivity).load(mList.get(position).getCoverImage()).into(holder.imageWeather);
            }
            // Only the row whose position equals currentPosition gets the _s background and
            // select_s icon, and all others get the _n pair.
            if (currentPosition == position) {
                holder.linWeather.setBackground(mActivity.getResources().getDrawable(R.drawable.lin_aut_bg_s_item));
                Glide.with(mActivity).load(R.mipmap.select_s).into(holder.imageType);
            } else {
                holder.linWeather.setBackground(mActivity.getResources().getDrawable(R.drawable.lin_aut_bg_n_item));
                Glide.with(mActivity).load(R.mipmap.select_n).into(holder.imageType);
            }
            holder.textTitle.setText(mList.get(position).getTitle());
            holder.textContent.setText(mList.get(position).getMaterialDesc());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears and refills the held list, then rebinds all rows. currentPosition is not reset, so
     * the same index stays selected; if the new list is shorter, no row matches it. Exceptions,
     * such as from a list that cannot be changed, are printed and the update may be partly done.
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
     * Appends to the held list and rebinds every row. There is no try block here, so an exception
     * from addAll reaches the caller.
     */
    public void addData(List<AdMaterialBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
