/*
 * Lists HotWrList items as rows showing a title, a type text and a star rating. The star text is
 * built by StarUtils from the item's star field. A tap on a row's click layout records the row and
 * forwards its index to an optional listener, then rebinds the whole list.
 */
package com.sr.artifact.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sr.artifact.R;
import com.sr.artifact.ui.bean.HotWrList;
import com.sr.artifact.util.StarUtils;

import java.util.List;

public class ChildAdapter extends RecyclerView.Adapter<ChildAdapter.ChildViewHolder> {

    private List<HotWrList> mBooks;
    private int currentPosition = 0;//当前选择条目
    private Context context;
    private ChildAdapter.OnItemClickListeners onItemClickListeners;

    public ChildAdapter(Context context, List<HotWrList> books) {
        this.context = context;
        this.mBooks = books;
    }

    public void setOnItemClickListener(ChildAdapter.OnItemClickListeners onItemClickListeners) {
        this.onItemClickListeners = onItemClickListeners;
    }

    @NonNull
    @Override
    public ChildAdapter.ChildViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_book, parent, false);
        return new ChildAdapter.ChildViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChildAdapter.ChildViewHolder holder, final int position) {
        holder.textView.setText(mBooks.get(position).getTitle());
        holder.textType.setText(mBooks.get(position).getSort_no());
        // An empty or null star value shows a single space instead of calling StarUtils.
        if (!TextUtils.isEmpty(mBooks.get(position).getStar())) {
            holder.textDegreeHeat.setText(StarUtils.setStar(mBooks.get(position).getStar()));
        } else {
            holder.textDegreeHeat.setText(" ");
        }

        // A new listener is set on every bind, and it captures the position passed to this bind
        // call rather than reading it when the tap happens.
        holder.linTypeDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPosition = position;
                if (onItemClickListeners != null) {
                    // The listener is optional; without one, a tap only records currentPosition
                    // and rebinds.
                    onItemClickListeners.onItemClick(currentPosition);
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the list given to the constructor; the list must not be null.
        return mBooks.size();
    }


    static class ChildViewHolder extends RecyclerView.ViewHolder {
        TextView textView;//标题
        TextView textType;//类型
        TextView textDegreeHeat;//热度
        LinearLayout linTypeDate;//点击布局

        public ChildViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text_book);
            textType = itemView.findViewById(R.id.textType);
            textDegreeHeat = itemView.findViewById(R.id.textDegreeHeat);
            linTypeDate = itemView.findViewById(R.id.linTypeDate);
        }
    }

    public interface OnItemClickListeners {
        void onItemClick(int position);
    }
}
