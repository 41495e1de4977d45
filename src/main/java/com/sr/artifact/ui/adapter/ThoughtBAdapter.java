/*
 * Binds a list of ThoughtBean items to RecyclerView rows built from the item_thought_b layout,
 * each showing an image and a name. The constructor keeps the caller's list, onCreateViewHolder
 * inflates a row and wires its click to the optional OnItemClickListener, and onBindViewHolder
 * fills the row from mList at the given position. A click stores the row's position, calls the
 * listener if one is set, and then makes every row rebind.
 */
package com.sr.artifact.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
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
import com.sr.artifact.ui.bean.ThoughtBean;

import java.util.List;

public class ThoughtBAdapter extends RecyclerView.Adapter<ThoughtBAdapter.RecyclerViewHolder> {
    /**
     * Held by reference and not copied, so changes the owner makes to this list show up only after
     * a notify call reaches the adapter.
     */
    private List<ThoughtBean> mList;
    private Context context;
    /**
     * Set by the row click handler to the adapter position of the clicked row.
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

    public ThoughtBAdapter(List<ThoughtBean> list, Context context) {
        // list.size() is read for the debug log, so a null list throws here and the list must be
        // non-null.
        Log.d("TAG--", list.size() + "");
        this.context = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.d("TAG--", "onCreateViewHolder");
        View childView = LayoutInflater.from(context).inflate(R.layout.item_thought_b, null);
        // The click lambda reads the holder's position when the click happens, not when the holder
        // is created, so it stays right as rows move.
        final RecyclerViewHolder holder = new RecyclerViewHolder(childView);
        try {
            holder.thoughtView.setOnClickListener(view -> {
                // If the row has been removed, getAdapterPosition returns RecyclerView.NO_POSITION
                // (-1), and that value is stored and passed to the listener as is.
                currentPosition = holder.getAdapterPosition();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(currentPosition);
                }
                // Makes RecyclerView call onBindViewHolder again for every visible row.
                notifyDataSetChanged();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // While this flag is false, RecyclerView does not return the holder to its pool for reuse
        // by other positions.
        holder.setIsRecyclable(false);
        Log.d("TAG---index", String.valueOf(position));
        try {
            // TextUtils.isEmpty is true for both null and "", so either one falls back to the
            // bundled banner1 drawable, and any other string is handed to Glide as the image
            // source and scaled with fitCenter.
            if (TextUtils.isEmpty(mList.get(position).getImage())) {
                Glide.with(context).load(R.drawable.banner1).into(holder.imageThought);
            } else {
                Glide.with(context).load(mList.get(position).getImage()).fitCenter().into(holder.imageThought);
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
}
