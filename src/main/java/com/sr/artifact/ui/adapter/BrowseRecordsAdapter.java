/*
 * Shows download records in a RecyclerView, with an optional multi-select mode used to delete
 * them. Two maps keyed by adapter position hold the selection: map keeps a checked flag per row,
 * and selectMap keeps the record id of each checked row. The row click handler, selectAll and
 * delSelect update both maps together. During binding, isShow or isAll decides whether the
 * checkbox area appears. delSelect removes the checked ids through the DAO session, reloads the
 * list from BaseMapper.findBrowsed and clears the selection.
 */
package com.sr.artifact.ui.adapter;

import android.app.Activity;
import android.content.Context;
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
import com.shehuan.niv.NiceImageView;
import com.sr.artifact.App;
import com.sr.artifact.R;
import com.sr.artifact.entity.BaseMapper;
import com.sr.artifact.entity.DownloadRecord;
import com.sr.artifact.entity.dao.DownloadRecordDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BrowseRecordsAdapter extends RecyclerView.Adapter<BrowseRecordsAdapter.RecyclerViewHolder> {

    private static String TAG = "BrowseRecordsAdapter";
    private List<DownloadRecord> mDataList = new ArrayList<>();
    private int currentPosition = 0;
    private boolean isShow = false;
    private boolean isAll = false;
    /**
     * Keys are row positions, not record ids. A missing key counts as unchecked both in the click
     * handler and in onBindViewHolder.
     */
    private HashMap<Integer, Boolean> map = new HashMap<>();//记录每个位置的选中状态
    /**
     * Holds only checked rows. Its size drives isSelect, and its values are the ids that delSelect
     * deletes.
     */
    private HashMap<Integer, Long> selectMap = new HashMap<>();//记录选中位置对应的记录id

    private Activity mActivity;
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    /**
     * The given list is stored by reference, so addData later appends into the caller's own list
     * object.
     */
    public BrowseRecordsAdapter(Activity activity, Context context, List<DownloadRecord> mDataList) {
        this.mActivity = activity;
        this.mContext = context;
        this.mDataList = mDataList;
        //初始化map
        if (mDataList.size() > 0) {
            // Seeds every row as unchecked. For example, three records give keys 0, 1 and 2 mapped
            // to false.
            for (int i = 0; i < mDataList.size(); i++) {
                map.put(i, false);
            }
        }
    }

    /**
     * Checkbox visibility is set only in onBindViewHolder, so a full rebind is needed for the new
     * isShow value to appear.
     */
    public void updateData(boolean isShow) {
        this.isShow = isShow;
        notifyDataSetChanged();
    }

    public void addData(List<DownloadRecord> mList) {
        // New keys start at the size before addAll runs. With 5 rows and 2 new ones, the keys are
        // 5 and 6; running addAll first would give 7 and 8 and leave 5 and 6 missing.
        for (int i = 0; i < mList.size(); i++) {
            map.put(mDataList.size() + i, false);
        }
        this.mDataList.addAll(mList);
        this.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_browse_records, null);
        final RecyclerViewHolder holder = new RecyclerViewHolder(itemView);
        try {
            // Listeners are attached once per holder. The position is read at click time through
            // getAdapterPosition, so a recycled holder reports the row it currently shows.
            holder.linBrowse.setOnClickListener(v -> {
                int pos = holder.getAdapterPosition();
                currentPosition = pos;
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(pos);
                }
                notifyDataSetChanged();
            });

            holder.linSelects.setOnClickListener(v -> {
                try {
                    int position = holder.getAdapterPosition();
                    // Flips the icon on this holder directly instead of rebinding. It writes map
                    // and selectMap together so isSelect and delSelect see the same selection.
                    if (map != null && map.size() > 0) {
                        Log.d(TAG, "--pos:-- " + (map.containsKey(position)) + "--get--:" + map.get(position));
                        if (map.containsKey(position) && map.get(position)) {
                            holder.imageSelects.setImageResource(R.mipmap.collection_unchecked);
                            map.put(position, false);
                            selectMap.remove(position);
                        } else {
                            holder.imageSelects.setImageResource(R.mipmap.collection_select);
                            map.put(position, true);
                            selectMap.put(position, mDataList.get(position).getId());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        try {
            // TextUtils.isEmpty is true for both null and "", so either case loads the local
            // placeholder instead of a URL.
            if (TextUtils.isEmpty(mDataList.get(position).getImageUrl())) {
                Glide.with(mContext).load(R.mipmap.no_network1).into(holder.browseImage);
            } else {
                Glide.with(mContext).load(mDataList.get(position).getImageUrl()).fitCenter().into(holder.browseImage);
            }
            //显示标题
            if (mDataList.get(position).getTitle() != null) {
                holder.tvBrowseTitle.setText(mDataList.get(position).getTitle());
            }
            holder.tvBrowseDescribe.setText(mDataList.get(position).getContents());
            // Holders are reused, so the icon is set from map on every bind in both states, never
            // left as it was.
            if (map.containsKey(position) && map.get(position)) {
                holder.imageSelects.setImageResource(R.mipmap.collection_select);
            } else {
                holder.imageSelects.setImageResource(R.mipmap.collection_unchecked);
            }
            // The checkbox area stays visible while select-all is on, even when isShow is false.
            if (isShow || isAll) {
                holder.linSelects.setVisibility(View.VISIBLE);
            } else {
                holder.linSelects.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isSelect() {
        return selectMap.size() > 0;
    }

    /**
     * With true, both maps are rebuilt so every row is checked with its id. With false, every row
     * is marked unchecked and selectMap is emptied. isAll also feeds the visibility check in
     * onBindViewHolder.
     */
    public void selectAll(boolean all) {
        isAll = all;
        Log.d(TAG, "selectAll---1:" + isAll);
        try {
            if (isAll) {
                selectMap.clear();
                map.clear();
                for (int i = 0; i < mDataList.size(); i++) {
                    map.put(i, true);
                    selectMap.put(i, mDataList.get(i).getId());
                }
            } else {
                for (int i = 0; i < mDataList.size(); i++) {
                    map.put(i, false);
                }
                selectMap.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    public void delSelect() {
        try {
            // Nothing is deleted or reloaded when no row is checked.
            if (selectMap.size() <= 0) {
                return;
            }
            Iterator<Map.Entry<Integer, Long>> iterator = selectMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Long recordId = iterator.next().getValue();
                // Issues one delete query per checked id, leaving any entities already cached in
                // the session attached.
                App.getDaoSession().queryBuilder(DownloadRecord.class)
                        .where(DownloadRecordDao.Properties.Id.eq(recordId))
                        .buildDelete().executeDeleteWithoutDetachingEntities();
            }
            // Replaces the list object with a fresh query result, so the positions in the old maps
            // no longer match. map is cleared and then reseeded by selectAll(false) to the new
            // size.
            mDataList = BaseMapper.findBrowsed();
            map.clear();
            selectAll(false);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the list is null rather than throwing.
        return mDataList != null ? mDataList.size() : 0;
    }

    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView tvBrowseTitle;//标题
        NiceImageView browseImage;//图片
        TextView tvBrowseDescribe;//描述
        LinearLayout linBrowse;//全部布局
        ImageView imageSelects;//是否选中
        LinearLayout linSelects;//选中布局

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            tvBrowseTitle = itemView.findViewById(R.id.tvBrowseTitle);
            browseImage = itemView.findViewById(R.id.browseImage);
            tvBrowseDescribe = itemView.findViewById(R.id.tvBrowseDescribe);
            linBrowse = itemView.findViewById(R.id.linBrowse);
            imageSelects = itemView.findViewById(R.id.imageSelects);
            linSelects = itemView.findViewById(R.id.linSelects);

        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
