/*
 * Shows thought entries as rows with an image and a name, and forwards row taps to an optional
 * listener. The caller's list is held directly, and no method here changes it, so changes the
 * caller makes appear after the adapter is notified. A tap records currentPosition, calls the
 * listener and redraws every row. Each holder is marked non-recyclable when it is bound.
 */
package com.sr.artifact.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sr.artifact.R;
import com.sr.artifact.ui.bean.ThoughtBean;

import java.util.List;

public class ThoughtAAdapter extends RecyclerView.Adapter<ThoughtAAdapter.RecyclerViewHolder> {
    private Context context;
    private List<ThoughtBean> mList;
    private int currentPosition = 0;
    private OnItemClickListener onItemClickListener;
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * Takes the list first and the context second; a null list fails on the size() call.
     */
    public ThoughtAAdapter(List<ThoughtBean> mList ,Context context) {
        Log.d("TAG--", mList.size() + "");
        this.context = context;
        this.mList = mList;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d("TAG--", "onCreateViewHolder");
        View view = LayoutInflater.from(context).inflate(R.layout.item_thought_a, null);
        RecyclerViewHolder recyclerViewHolder = new RecyclerViewHolder(view);
        try {
            // The position is read at tap time and can be RecyclerView.NO_POSITION if the holder
            // is not bound to a row.
            recyclerViewHolder.thoughtView.setOnClickListener((View v) -> {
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
        // Stops RecyclerView from reusing this holder for another position while the flag stays
        // false.
        holder.setIsRecyclable(false);
        Log.d("TAG---index", String.valueOf(position));
        try {
            // An empty or null image falls back to a bundled banner drawable; otherwise Glide
            // loads the URL, scaled to fit inside the view.
            if (TextUtils.isEmpty(mList.get(position).getImage())) {
                Glide.with(context).load(R.drawable.banner1).into(holder.imageThought);
            } else {
                Glide.with(context)
                        .load(mList.get(position).getImage())
                        .fitCenter().into(holder.imageThought);
            }
            holder.thoughtTitle.setText(mList.get(position).getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Caches the three views one row needs; thoughtView is the tap target.
     */
    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private TextView thoughtTitle;
        private ImageView imageThought;
        private RelativeLayout thoughtView;

        public RecyclerViewHolder(View view) {
            super(view);
            thoughtTitle = view.findViewById(R.id.thoughtTitle);
            imageThought = view.findViewById(R.id.imageThought);
            thoughtView = view.findViewById(R.id.thoughtView);
        }
    }
}
