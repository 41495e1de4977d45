/*
 * Lists study records. Each StudyBean is one category row with a cover, two titles, and a progress
 * bar. The progress comes from counting the learned child entries stored for that category in the
 * local database. The row's "more" button opens a popup with a single option. Choosing it deletes
 * the category through DbUtil.delStu, drops it from the list and refreshes the rows. A tap
 * elsewhere on the row records the position and tells the optional listener. mList is the caller's
 * own list, so removals and updates change it directly.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.sr.artifact.App;
import com.sr.artifact.R;
import com.sr.artifact.entity.StudyBean;
import com.sr.artifact.entity.dao.StudyBeanDao;
import com.sr.artifact.util.DbUtil;

import java.util.ArrayList;
import java.util.List;

//学习记录的适配器
public class LearningRecordsAdapter extends RecyclerView.Adapter<LearningRecordsAdapter.RecyclerViewHolder> {

    private Activity mActivity;
    private List<StudyBean> mList;
    private int currentPosition = 0;

    public LearningRecordsAdapter(Activity activity, List<StudyBean> list) {
        // list must be non-null, because its size is read before anything else.
        Log.d("TAG--", list.size() + "");
        this.mActivity = activity;
        this.mList = list;
    }

    //点击事件
    private OnItemClickListener onItemClickListener;
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Log.d("TAG--", "onCreateViewHolder");

        // The item is inflated with a null parent, so the root layout_ attributes of the item XML
        // are not applied against the RecyclerView.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.lenrning_records_item, null);
        RecyclerViewHolder holder = new RecyclerViewHolder(view);
        try {

            // The row handler is attached once per holder and asks for the adapter position only
            // when tapped.
            holder.item_contaner.setOnClickListener(v -> {
                int adapterPosition = holder.getAdapterPosition();
                currentPosition = adapterPosition;
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(adapterPosition);
                }
                notifyDataSetChanged();
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull LearningRecordsAdapter.RecyclerViewHolder holder, @SuppressLint("RecyclerView") int position) {
        Log.d("TAG---class", String.valueOf(position));
        // Any exception while binding is caught and printed. This includes a failed database query
        // or a null total, and the row then keeps its previous content.
        try {
            StudyBean bean = mList.get(position);
            // A null or empty image URL loads the local banner drawable instead of a remote cover.
            if(TextUtils.isEmpty(bean.getImg())){
                Glide.with(mActivity).load(R.drawable.banner1).into(holder.stu_img);
            }else{
                Glide.with(mActivity).load(bean.getImg()).into(holder.stu_img);
            }

            // The category_title view gets getTitle and the title view gets getCategroyTitle. The
            // text order on screen follows these view ids.
            holder.category_title.setText(bean.getTitle());
            holder.title.setText(bean.getCategroyTitle());
            // This runs a database query every time a row is bound, on the thread that binds the
            // rows.
            List<StudyBean> childs = findChild(mList.get(position).getCategoryId());
            // With no learned children, the bar and the label show 0, as the layout does.
            if (childs.size() > 0) {
                // progress is the count of learned children divided by the total of the first
                // child, times 100, truncated to an int. For example, 3 learned children with a
                // total of 8 give 3 / 8.0 * 100 = 37.5, so the bar shows 37 and the label reads
                // "学习37%". The first child is the one updated most recently, because findChild
                // sorts by Update in descending order.
                int progress = (int)(childs.size() / Double.valueOf(childs.get(0).getTotal().intValue()) * 100.0);
                holder.progress.setProgress(progress);
                holder.stu_progress.setText("学习" + progress + "%");
            } else {
                holder.progress.setProgress(0);
                holder.stu_progress.setText("学习0%");
            }

            // A new handler replaces the old one on every bind, so the popup always refers to the
            // row currently in this holder.
            holder.moreView.setOnClickListener(view -> {
                // The position is read once, when the button is tapped. The popup option removes
                // that index later, when it is chosen.
                int adapterPosition = holder.getAdapterPosition();

                new XPopup.Builder(mActivity).hasShadowBg(false)
                        .atView(view)
                        .asAttachList(new String[]{"取消学习"}, null, (option, text) -> {
                            // The category is deleted from the database first, then its row is
                            // removed from mList, then every row is rebound. The rebind recomputes
                            // the progress of the remaining rows.
                            DbUtil.delStu(mList.get(adapterPosition).getCategoryId());
                            mList.remove(adapterPosition);
                            notifyDataSetChanged();
                        }, 0, 0)
                        .show();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // mList has to be non-null. The constructor has already read its size.
        return mList.size();
    }

    //刷新数据
    public void updateData(List<StudyBean> data) {
        // mList is the caller's list, so clearing it here clears theirs too; data is copied first
        // in case it is that same list.
        List<StudyBean> list = new ArrayList<>(data);
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    //追加数据
    public void addData(List<StudyBean> data) {
        // The records are appended after the current ones, then every row is rebound.
        mList.addAll(data);
        notifyDataSetChanged();
    }

    //查询该分类下已学习的子条目
    private List<StudyBean> findChild(String categoryId) {
        // The where clauses are combined with AND. The query returns the entries for this category
        // whose Type is "CHILD" and whose Flag is true, newest Update first. An empty result gives
        // an empty list, and the bar then shows 0.
        return App.getDaoSession().queryBuilder(StudyBean.class).where(StudyBeanDao.Properties.CategoryId.eq(categoryId))
                .where(StudyBeanDao.Properties.Type.eq("CHILD"))
                .where(StudyBeanDao.Properties.Flag.eq(true))
                .orderDesc(StudyBeanDao.Properties.Update)
                .list();
    }

    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        //更多按钮
        private ImageView moreView;
        //封面图片
        private ImageView stu_img;
        //分类名
        private TextView title;
        //名字
        private TextView category_title;
        //练习百分比
        private TextView stu_progress;
        //进度条
        private ProgressBar progress;
        //条目布局
        private LinearLayout item_contaner;

        /**
         * Every view is looked up once when the holder is created and then reused on each bind.
         */
        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            moreView = itemView.findViewById(R.id.make_record_more);
            stu_img = itemView.findViewById(R.id.stu_img);
            title = itemView.findViewById(R.id.title);
            category_title = itemView.findViewById(R.id.category_title);
            stu_progress = itemView.findViewById(R.id.stu_progress);
            progress = itemView.findViewById(R.id.progress);
            item_contaner = itemView.findViewById(R.id.item_contaner);
        }
    }
}
