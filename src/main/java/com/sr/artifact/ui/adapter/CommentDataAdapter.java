/*
 * Binds comment beans into a RecyclerView list. Each row shows a random avatar, the title, the
 * content, today's date and a like count. The like state of each comment is kept by
 * CommentDataUtil, keyed by the comment id, and not in the bean. Binding reads that state to pick
 * the icon, colour and count, and a tap on the like area flips it and edits the shown row in
 * place. A registered OnItemClickListener is told the position of each like tap.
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

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.sr.artifact.R;
import com.sr.artifact.entity.CommentBean;
import com.sr.artifact.util.CommentDataUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class CommentDataAdapter extends RecyclerView.Adapter<CommentDataAdapter.RecyclerViewHolder>{

    private List<CommentBean> mList;
    private Activity mActivity;
    private OnItemClickListener onItemClickListener;
    private int currentPosition = 0;

    /**
     * Avatar drawables the binder picks from. It holds 19 entries, so nextInt(headers.length)
     * yields an index from 0 to 18.
     */
    private int [] headers = new int[]{
            R.mipmap.head_portrait1,
            R.mipmap.head_portrait2,
            R.mipmap.head_portrait3,
            R.mipmap.head_portrait4,
            R.mipmap.head_portrait5,
            R.mipmap.head_portrait6,
            R.mipmap.head_portrait7,
            R.mipmap.head_portrait8,
            R.mipmap.head_portrait9,
            R.mipmap.head_portrait10,
            R.mipmap.head_portrait12,
            R.mipmap.head_portrait14,
            R.mipmap.head_portrait15,
            R.mipmap.head_portrait16,
            R.mipmap.head_portrait17,
            R.mipmap.head_portrait18,
            R.mipmap.head_portrait19,
            R.mipmap.head_portrait20,
            R.mipmap.head_portrait21,
    };

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Holds the given list itself rather than a copy, so the caller and this adapter share one
     * list object, which updateData later clears and refills. The list must be non-null because
     * its size is logged here.
     */
    public CommentDataAdapter(Activity activity, List<CommentBean> list) {
        Log.d("TAG--",list.size()+"");
        mActivity = activity;
        mList = list;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d("TAG--","onCreateViewHolder");
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_comment, null);
        final RecyclerViewHolder viewHolder = new RecyclerViewHolder(view);
        try {
            viewHolder.liked.setOnClickListener(v -> {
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
        // Marked not recyclable, so a bound row keeps its holder. Each bind still draws a new
        // avatar and sets a new like listener.
        holder.setIsRecyclable(false);
        Log.d("TAG---index",String.valueOf(position));
        try {
            //随机头像
            int imgIndex = new Random().nextInt(headers.length);
            // A fresh random index is drawn on every bind. The same comment can therefore show a
            // different avatar each time it is rebound, for example after notifyDataSetChanged.
            Glide.with(mActivity).load(headers[imgIndex]).into(holder.head);
            // This replaces the listener set in onCreateViewHolder, so it tells the registered
            // listener itself. The stored like flag for the item id decides the direction. The
            // count moves by one from the text currently shown, so "12" becomes "13" on like and
            // back to "12" on unlike.
            holder.liked.setOnClickListener(view ->{
                if (onItemClickListener != null) onItemClickListener.onItemClick(holder.getAdapterPosition());
                if (CommentDataUtil.exists(mList.get(position).getId())){
                    CommentDataUtil.update(mList.get(position).getId(),false);
                    holder.c_img.setImageResource(R.mipmap.ic_give_the_thumbs_up1);
                    holder.c_num.setTextColor(Color.parseColor("#999999"));
                    // Parses the text the bind wrote into c_num. The bind always writes a plain
                    // number there, num plus 0 or 1, so the parse has an integer to read.
                    int count = Integer.valueOf(holder.c_num.getText().toString())-1;
                    holder.c_num.setText(count+"");
                }else{
                    CommentDataUtil.update(mList.get(position).getId(),true);
                    holder.c_img.setImageResource(R.mipmap.ic_give_the_thumbs_up);
                    holder.c_num.setTextColor(Color.parseColor("#FF0000"));
                    int count = Integer.valueOf(holder.c_num.getText().toString())+1;
                    holder.c_num.setText(count+"");
                }
            });
            // The initial look mirrors the two click branches, red icon and count when liked and
            // grey when not, so a rebound row agrees with what a tap left behind.
            if (CommentDataUtil.exists(mList.get(position).getId())){
                holder.c_img.setImageResource(R.mipmap.ic_give_the_thumbs_up);
                holder.c_num.setTextColor(Color.parseColor("#FF0000"));
            }else{
                holder.c_img.setImageResource(R.mipmap.ic_give_the_thumbs_up1);
                holder.c_num.setTextColor(Color.parseColor("#999999"));
            }
            //给新闻标题赋值
            holder.c_title.setText(mList.get(position).getTitle());
            holder.c_content.setText(mList.get(position).getContent());
            // The date shown is the current day at bind time, formatted as yyyy-MM-dd, and not a
            // field of the bean.
            holder.c_time.setText(TimeUtils.date2String(new Date(),"yyyy-MM-dd"));
            // The bean's num is never changed by the toggle: it is the count without this user's
            // like, so a liked comment shows one more.
            holder.c_num.setText(mList.get(position).getNum() + (CommentDataUtil.exists(mList.get(position).getId()) ? 1 : 0) + "");

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Clears and refills the same list object the constructor received. The new entries are
     * copied first, so passing that same list here keeps them.
     */
    public void updateData(List<CommentBean> list){
        try {
            List<CommentBean> data = new ArrayList<>(list);
            mList.clear();
            mList.addAll(data);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Reads the size of the shared list, so after updateData the count matches the new
        // contents.
        return mList.size();
    }

    /**
     * Caches the row's views once per inflation. liked is the tappable area, and c_img and c_num
     * are the like icon and count inside it.
     */
    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private ImageView head,c_img;
        private TextView c_title,c_content,c_time,c_num;
        private LinearLayout liked;
        private LinearLayout item_container;

        public RecyclerViewHolder(View view) {
            super(view);
            head = view.findViewById(R.id.head);
            liked = view.findViewById(R.id.liked);
            c_img = view.findViewById(R.id.c_img);
            c_title = view.findViewById(R.id.c_title);
            c_content = view.findViewById(R.id.c_content);
            c_time = view.findViewById(R.id.c_time);
            c_num = view.findViewById(R.id.c_num);
            item_container = view.findViewById(R.id.item_container);
        }
    }

    /**
     * Called with the adapter position of a like tap, before the like state is changed.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
