/*
 * Shows a list of video entries by title and marks one of them, the currentPosition row, as
 * selected. The selected row gets a coloured title, a pause icon and a highlighted background,
 * while the others get dark text, a play icon and the plain background. The selection moves either
 * by a row tap, which also notifies the OnItemClickListener, or from outside through updatePos.
 * Both redraw every row, so the old and new rows swap looks.
 */
package com.sr.artifact.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sr.artifact.R;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.List;

public class CourseDetailDataAdapter extends RecyclerView.Adapter<CourseDetailDataAdapter.RecyclerViewHolder>{
    private List<VideoInfoBean> mList;
    private Activity mActivity;
    private OnItemClickListener onItemClickListener;
    /**
     * Starts at 0, so the first entry shows as selected before any tap or updatePos call.
     */
    private int currentPosition = 0;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public CourseDetailDataAdapter(Activity activity, List<VideoInfoBean> list) {
        Log.d("TAG--",list.size()+"");
        mActivity = activity;
        mList = list;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d("TAG--","onCreateViewHolder");
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_course, null);
        final RecyclerViewHolder viewHolder = new RecyclerViewHolder(view);
        try {
            viewHolder.item_container.setOnClickListener(v -> {
                int adapterPosition = viewHolder.getAdapterPosition();
                currentPosition = adapterPosition;
                if (onItemClickListener != null) onItemClickListener.onItemClick(adapterPosition);
                notifyDataSetChanged();
            });
        } catch (Exception e) {
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        holder.setIsRecyclable(false);
        Log.d("TAG---index",String.valueOf(position));
        //给标题赋值
        holder.titleView.setText(mList.get(position).getTitle());
        holder.course_view.setText(mList.get(position).getUpVote()+"人最近观看");
        holder.course_view.setVisibility(View.GONE);
        // Each bind compares against currentPosition, so one notifyDataSetChanged is enough to
        // move the highlight. Both branches set the same four properties, so no row keeps a look
        // from an earlier bind.
        if (currentPosition == position){
            holder.titleView.setTextColor(Color.parseColor("#2BB5F3"));
            holder.course_view.setTextColor(Color.parseColor("#2BB5F3"));
            holder.btn_stu.setImageResource(R.mipmap.ic_suspend);
            holder.item_container.setBackgroundResource(R.drawable.item_course);
        }else{
            holder.titleView.setTextColor(Color.parseColor("#333333"));
            holder.course_view.setTextColor(Color.parseColor("#333333"));
            holder.btn_stu.setImageResource(R.mipmap.ic_play);
            holder.item_container.setBackgroundResource(R.drawable.item_course1);
        }
    }

    /**
     * Moves the selection without a tap and without calling the listener. Any int is stored, and a
     * value outside the list leaves no row highlighted.
     */
    public void updatePos(int position){
        currentPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Refills the list object given to the constructor in place. currentPosition is kept as an
     * index, so it now points at whichever entry sits there.
     */
    public void updateData(List<VideoInfoBean> list){
        try {
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends after the existing entries without clearing, so the index in currentPosition still
     * points at the same item.
     */
    public void addData(List<VideoInfoBean> list){
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView,course_view;
        private ImageView btn_stu,btn_player;
        private LinearLayout item_container;

        public RecyclerViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.index_cai_title);
            course_view = view.findViewById(R.id.course_view);

            btn_stu = view.findViewById(R.id.btn_stu);
            btn_player = view.findViewById(R.id.btn_player);
            item_container = view.findViewById(R.id.item_container);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
