/*
 * Shows saved VideoBean entries of one type, each with an image, a title and an update date. A tap
 * on a row, or "查看" in its popup menu, opens CourseDetailActivity with that entry's fields as
 * intent extras. "删除" asks for confirmation, deletes the entry through DbUtil and then reloads
 * every entry of mtype. The adapter keeps its own list: updateData replaces its contents, addData
 * appends to it, and the delete path refills it from the database.
 */
package com.sr.artifact.ui.adapter;

import android.app.Activity;
import android.content.Intent;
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
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.sr.artifact.App;
import com.sr.artifact.R;
import com.sr.artifact.entity.VideoBean;
import com.sr.artifact.ui.activity.CourseDetailActivity;
import com.sr.artifact.util.DateUtils;
import com.sr.artifact.util.DbUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.RecyclerViewHolder> {

    String TAG = "HistoryDataAdapter";
    /**
     * The adapter's own list. The constructor copies the given items into it with addAll, so later
     * changes to the caller's list do not reach the adapter.
     */
    private List<VideoBean> mList = new ArrayList<>();
    private Activity mActivity;
    /**
     * Type key passed to DbUtil.findAllByType after a delete, so the reloaded list contains only
     * entries of this type.
     */
    private String mtype;
    private int currentPosition = -1;
    private OnItemClickListener onItemClickListener;

    public CollectionAdapter(Activity context, List<VideoBean> mList, String type) {
        this.mActivity = context;
        this.mList.addAll(mList);
        this.mtype = type;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mActivity).inflate(R.layout.item_collection_ad, null);
        final RecyclerViewHolder holder = new RecyclerViewHolder(itemView);
        try {
            holder.moreView.setOnClickListener(v -> {
                // The row position is captured when the menu opens, so the chosen action applies
                // to the row that was tapped.
                final int adapterPosition = holder.getAdapterPosition();
                new XPopup.Builder(mActivity)
                        .hasShadowBg(false)
                        .atView(v)
                        .asAttachList(new String[]{"查看", "删除"},
                                null,
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        Log.d(TAG, "text" + text + " position = " + position);
                                        // The menu index follows the string array: 0 opens the
                                        // detail screen and 1 asks to delete.
                                        if (position == 0) {//查看
                                            goViewTemplete(adapterPosition);
                                        } else if (position == 1) {//删除
                                            goDelTemplete(adapterPosition);
                                        }
                                    }
                                }, 0, 0)
                        .show();
            });
            holder.itemContainer.setOnClickListener(v -> {
                int adapterPosition = holder.getAdapterPosition();
                goViewTemplete(adapterPosition);
                notifyDataSetChanged();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // Turns off recycling for this holder, so each row keeps its own view instead of sharing
        // it with others.
        holder.setIsRecyclable(false);
        try {
            // An empty or null image path falls back to the local banner1 drawable.
            if (TextUtils.isEmpty(mList.get(position).getImg())) {
                Glide.with(mActivity).load(R.drawable.banner1).into(holder.imageView);
            } else {
                Glide.with(mActivity).load(mList.get(position).getImg()).into(holder.imageView);
            }
            holder.titleView.setText(mList.get(position).getTitle());
            // Formats the update time as year-month-day, with two-digit month and day.
            holder.timeView.setText(DateUtils.date2Str(mList.get(position).getUpdate(), "yyyy-MM-dd"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Clears the adapter's list and refills it with the given items, unlike addData, which keeps
     * the existing items and appends.
     */
    public void updateData(List<VideoBean> mList) {
        Log.d(TAG, "替换数据" + mList);
        this.mList.clear();
        this.mList.addAll(mList);
        this.notifyDataSetChanged();
    }

    public void addData(List<VideoBean> mList) {
        Log.d(TAG, "更新数据" + mList);
        this.mList.addAll(mList);
        this.notifyDataSetChanged();
    }

    /**
     * Nothing changes until the user confirms. The entry is looked up by the position captured
     * when the menu opened. After deleting, the whole list is reloaded from the database for mtype
     * instead of removing one item, so positions match the stored data again.
     */
    final void goDelTemplete(int position) {
        new XPopup.Builder(mActivity)
                .asConfirm("提示", "你确定要删除此记录吗?", "取消",
                        "确定", () -> {
                            DbUtil.deleted(App.getDaoSession(), mList.get(position));

                            List<VideoBean> mData = DbUtil.findAllByType(App.getDaoSession(), mtype);
                            this.mList.clear();
                            this.mList.addAll(mData);
                            CollectionAdapter.this.notifyDataSetChanged();
                        }
                        , null, false)
                .show();
    }

    /**
     * A position outside the list, such as NO_POSITION (-1) from a holder that is no longer bound,
     * opens nothing.
     */
    final void goViewTemplete(int pos) {
        try {
            if (pos >= 0 && pos < this.mList.size()) {
                Intent intent = new Intent(mActivity, CourseDetailActivity.class);
                VideoBean historyBean = this.mList.get(pos);
                // The detail screen reads these extras by these exact keys. The views count,
                // category id and video id come straight from the saved entry.
                intent.putExtra("sourceUrl", historyBean.getPath());
                intent.putExtra("coverImage", historyBean.getImg());
                intent.putExtra("sourceTitle", historyBean.getTitle());
                intent.putExtra("sourceViews", historyBean.getViews());
                intent.putExtra("sourceItemId", historyBean.getCategoryId());
                intent.putExtra("vid", historyBean.getVideoId());
                Log.e(TAG, "goViewTemplete: " + historyBean.getVideoId());
                mActivity.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void goShare(int pos) {//分享
        try {
            if (pos >= 0 && pos < this.mList.size()) {
                VideoBean historyBean = this.mList.get(pos);
                final UMImage image = new UMImage(mActivity, historyBean.getImg());//网络图片
                UMWeb umWeb = new UMWeb(historyBean.getPath());
                umWeb.setTitle(historyBean.getTitle());
                umWeb.setThumb(image);
                umWeb.setDescription(historyBean.getTitle());
                new ShareAction(mActivity).withText(historyBean.getTitle())
                        .withMedia(umWeb)
                        .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN,
                                SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(shareListener).open();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {

            Log.d(TAG, "onStart platform = " + platform);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            Log.d(TAG, "onResult platform= " + platform);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Log.d(TAG, "onError Throwable= " + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.d(TAG, "onCancel platform= " + platform);
        }
    };

    /**
     * Looks up the row's views once, when the holder is created, so binding does not repeat
     * findViewById.
     */
    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;//图片
        private TextView titleView;//标题
        private TextView timeView;//时间
        private ImageView moreView;//操作
        private LinearLayout itemContainer;//item

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.make_record_iv);
            titleView = itemView.findViewById(R.id.make_record_text);
            timeView = itemView.findViewById(R.id.make_record_time);
            moreView = itemView.findViewById(R.id.make_record_more);
            itemContainer = itemView.findViewById(R.id.make_record_content);
        }
    }
}
