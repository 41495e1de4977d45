/*
 * Lists collected download records, each row with an optional checkbox for bulk selection and
 * deletion. Two maps keyed by adapter position carry the selection state: map records whether each
 * row is checked, and selectMap holds the record id of each checked row. The checkbox tap listener
 * and selectAll update both maps, and onBindViewHolder draws from map. The checkbox column is
 * shown while updateData(true) or selectAll(true) is in effect. delSelect removes the checked
 * records through the DAO session, reloads the collected records and resets both maps.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.shehuan.niv.NiceImageView;
import com.sr.artifact.App;
import com.sr.artifact.R;
import com.sr.artifact.entity.BaseMapper;
import com.sr.artifact.entity.DownloadRecord;
import com.sr.artifact.entity.dao.DownloadRecordDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCollectionAdapter extends RecyclerView.Adapter<MyCollectionAdapter.RecyclerViewHolder> {
    private static String TAG = "MyCollectionAdapter";
    private Activity mActivity;
    private Context mContext;
    private List<DownloadRecord> mList;
    private int currentPosition = 0;
    private OnItemClickListener onItemClickListener;
    private OnSwitchListener onSwitchListener;
    private int mSwitch = 0;
    /**
     * isShow comes from updateData and isAll from selectAll; if either is true, the checkbox
     * column is visible.
     */
    private boolean isShow = false, isAll = false;
    /**
     * Maps position to checked flag, with keys following list indices: a list of 3 gives keys 0 to
     * 2, and a later addData of 2 adds keys 3 and 4.
     */
    private HashMap<Integer,Boolean> map =new HashMap<Integer,Boolean>();
    /**
     * Maps position to record id and holds entries only for checked rows; isSelect and delSelect
     * read it.
     */
    private HashMap<Integer,Long> selectMap =new HashMap<Integer,Long>();
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnSwitchListener {
        void onItemClick(int position);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Seeds map with false for every starting index. addData seeds the rows it appends.
     */
    public MyCollectionAdapter(Activity activity, Context mContext, List<DownloadRecord> list) {
        Log.d("TAG--", list.size() + "");
        this.mActivity = activity;
        this.mContext = mContext;
        this.mList = list;
        if(list.size()> 0){
            for (int i = 0; i < list.size(); i++) {
                map.put(i,false);
            }
        }
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d("TAG--", "onCreateViewHolder");
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_my_collection, null);
        RecyclerViewHolder recyclerViewHolder = new RecyclerViewHolder(view);
        try {
            // A row tap sets currentPosition, calls the listener and redraws all rows; it does not
            // change the checked state.
            recyclerViewHolder.itemContainer.setOnClickListener((View v) -> {
                int position = recyclerViewHolder.getAdapterPosition();
                currentPosition = position;
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }

                notifyDataSetChanged();
            });
            Log.d(TAG, "onCreateViewHolder: 1");
            // Toggles the selection of this item and records its id for deletion
            recyclerViewHolder.linSelect.setOnClickListener( (View v) -> {
                    try {
                        int position = recyclerViewHolder.getAdapterPosition();
                        // map holds an entry for every row, seeded by the constructor and addData.
                        if (map!=null && map.size() > 0) {
                            Log.d(TAG, "--pos:-- "+map.containsKey(position)+"--get--:"+String.valueOf(map.get(position)));
                            // An absent key counts as unchecked, so tapping such a row checks it.
                            if (map.containsKey(position) && map.get(position)==true){
                                // The icon is changed on this holder; onBindViewHolder draws it
                                // again from map when the row is rebound.
                                recyclerViewHolder.imageSelect.setImageResource(R.mipmap.collection_unchecked);
                                map.put(position,false);
                                selectMap.remove(position);
                            } else {
                                recyclerViewHolder.imageSelect.setImageResource(R.mipmap.collection_select);
                                map.put(position,true);
                                // The record id is captured at tap time, so delSelect needs only
                                // this map to know what to delete.
                                selectMap.put(position,mList.get(position).getId());
                            }

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return recyclerViewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        Log.d("TAG---index", String.valueOf(position));
        try {
            if (TextUtils.isEmpty(mList.get(position).getImageUrl())) {
                Glide.with(mActivity).load(R.mipmap.default_img).into(holder.imageView);
            } else {
                Glide.with(mActivity).load(mList.get(position).getImageUrl()).into(holder.imageView);
            }
            holder.titleView.setText(mList.get(position).getTitle());
            // The containsKey test runs first so that an absent key is never unboxed from a null
            // Boolean.
            if (map.containsKey(position) && map.get(position)) {
                holder.imageSelect.setImageResource(R.mipmap.collection_select);
            } else {
                holder.imageSelect.setImageResource(R.mipmap.collection_unchecked);
            }
            // Visibility is set on every bind, so toggling isShow or isAll only takes effect after
            // a notify.
            if (isShow || isAll) {
                holder.linSelect.setVisibility(View.VISIBLE);
            }else {
                holder.linSelect.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only toggles the checkbox column and leaves both selection maps unchanged, so hiding the
     * column and showing it again keeps earlier checks.
     */
    public void updateData(boolean isShow) {
        try {
            this.isShow = isShow;
            notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Appends to the held list, which is the caller's list until delSelect replaces it, and seeds
     * map with false for the appended rows.
     */
    public void addData( List<DownloadRecord> list) {
        for (int i = 0; i < list.size(); i++) {
            map.put(mList.size() + i, false);
        }
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
    /**
     * True when at least one row is checked, judged from selectMap alone.
     */
    public boolean isSelect(){
        if (selectMap.size() >0){
            return true;
        } else {
            return false;
        }
    }

    /**
     * Also sets isAll, which keeps the checkbox column visible while true even after
     * updateData(false).
     */
    public void selectAll(boolean isAll){
        this.isAll = isAll;
        Log.d(TAG, "selectAll---1:"+this.isAll);
        try {
            // Both maps are cleared and rebuilt from the current list, so every row is checked and
            // every record id is queued; with an empty list both maps stay empty.
            if (isAll) {
                selectMap.clear();
                map.clear();
                for (int i = 0; i < mList.size(); i++) {
                    map.put(i, true);
                    selectMap.put(i, mList.get(i).getId());
                }
            } else {
                // Unchecks rows by writing false for each current index rather than clearing map,
                // so the checkbox handler's map.size() > 0 test still passes afterwards.
                for (int i = 0; i < mList.size(); i++) {
                    map.put(i, false);
                }
                selectMap.clear();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    /**
     * Deletes each selected record by id, then reloads the list from BaseMapper.findCollected() and
     * clears the selection. Afterwards mList is no longer the caller's list.
     */
    public void delSelect(){
        try {
            // With nothing checked, neither the database nor the list is touched.
            if (selectMap.size() <= 0) return;
            for (Map.Entry<Integer, Long> entry : selectMap.entrySet()) {
                // Runs one delete query per checked row, matched on its id; the query-based delete
                // does not detach cached entity objects from the session.
                App.getDaoSession().queryBuilder(DownloadRecord.class)
                        .where(DownloadRecordDao.Properties.Id.eq(entry.getValue()))
                        .buildDelete().executeDeleteWithoutDetachingEntities();
            }
            // Replaces the held list with a newly loaded one, so the positions and ids in the maps
            // no longer match it and must be reset next.
            mList = BaseMapper.findCollected();
            // map is emptied first so that selectAll(false) reseeds it with exactly one false
            // entry per row of the new list; that call also clears selectMap and sets isAll to
            // false.
            map.clear();
            selectAll(false);
            notifyDataSetChanged();
        } catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Holds the row views; linSelect wraps the checkbox image imageSelect, and both click handlers
     * are attached in onCreateViewHolder.
     */
    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView imageView;
        private TextView titleView, descView, sizeView;
        private LinearLayout linSelect;
        private ImageView imageSelect;
        private RelativeLayout itemContainer;

        public RecyclerViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.item_templet_img);
            titleView = view.findViewById(R.id.item_templet_title);
            descView = view.findViewById(R.id.item_templet_desc);
            itemContainer = view.findViewById(R.id.templet_item_container);
            imageSelect = view.findViewById(R.id.imageSelect);
            linSelect = view.findViewById(R.id.linSelect);
        }
    }
}
