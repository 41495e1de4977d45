/*
 * Shows a list of feedback entries, each with a masked phone number, its creation time and the
 * opinion text. The reply appears in its own container only when one exists. updateData replaces
 * the held list's contents and addData appends to it, and both redraw the whole list.
 */
package com.sr.artifact.ui.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sr.artifact.R;
import com.sr.artifact.util.EmptyUtils;
import com.sr.artifact.view.JustifyTextView;
import com.zsxf.framework.bean.FeedBackBean;

import java.util.List;

public class FeedBackListAdapter extends RecyclerView.Adapter<FeedBackListAdapter.RecyclerViewHolder> {

    private String TAG = "FeedBackListAdapter";
    private List<FeedBackBean> mList;
    private Activity mActivity;
    private OnItemClickListener onItemClickListener;
    private int currentPosition = -1;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public FeedBackListAdapter(Activity activity, List<FeedBackBean> list) {
        Log.d("TAG--",list.size()+"");
        mActivity = activity;
        mList = list;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_feedback_list, null);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        try {
            // Any exception while filling a row is printed and the row keeps whatever the views
            // already held.
            FeedBackBean feedBack = mList.get(position);
            holder.phone_txt.setText(getPhoneString(feedBack.getPhone()));
            holder.create_time_txt.setText(feedBack.getCreateTime());
            holder.opinion_txt.setText(feedBack.getOpinion());
            // The container is shown or hidden on every bind, so a reused row never keeps a reply
            // from an earlier entry.
            if (EmptyUtils.isNotEmpty(feedBack.getReply())){
                holder.reply_container.setVisibility(View.VISIBLE);
                holder.reply_txt.setText(feedBack.getReply());
            }else{
                holder.reply_container.setVisibility(View.GONE);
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
     * Replaces the contents of the list passed to the constructor in place. The argument must be
     * another list object, because clear runs first.
     */
    public void updateData(List<FeedBackBean> list){
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<FeedBackBean> list){
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout opinion_container,reply_container;
        private TextView phone_txt,  create_time_txt;
        private JustifyTextView opinion_txt, reply_txt;
        public RecyclerViewHolder(View view) {
            super(view);
            opinion_container = view.findViewById(R.id.opinion_container);
            reply_container = view.findViewById(R.id.reply_container);
            phone_txt = view.findViewById(R.id.phone_txt);
            create_time_txt = view.findViewById(R.id.create_time_txt);
            opinion_txt = view.findViewById(R.id.opinion_txt);
            reply_txt = view.findViewById(R.id.reply_txt);
        }
    }

    // 隐藏手机号中间部分
    private String getPhoneString(String phone){
        // Keeps the first three and the last two characters with six asterisks between, whatever
        // the length, so "12345678901" becomes "123******01". Null, empty or values shorter than 6
        // characters are returned unchanged.
        if (EmptyUtils.isNotEmpty(phone) && phone.length()>=6) phone = phone.substring(0,3).concat("******").concat(phone.substring(phone.length()-2));
        return phone;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
