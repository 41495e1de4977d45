/*
 * Lists saved Records, each row showing its title and its modification date as yyyy-MM-dd. A
 * bottom menu, opened by the row's more icon, drives the per-row actions. Choosing an entry first
 * stores the row's adapter position in currentPosition; changeName and toShared then read that
 * field, so they must run only after it is set. Edit hands the record to PublishActivity through
 * intent extras. Rename and delete write through DB and then reload every record from it, and
 * share either asks for membership or sends the record's local file through a chooser. Tapping the
 * row itself only reports its position to the OnItemClickListener and redraws the list.
 */
package com.sr.artifact.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.kongzue.dialog.v2.SelectDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.sr.artifact.R;
import com.sr.artifact.data.InitAdConfig;
import com.sr.artifact.entity.Records;
import com.sr.artifact.ui.activity.MembershipCenterActivity;
import com.sr.artifact.ui.activity.PublishActivity;
import com.sr.artifact.util.DB;
import com.sr.artifact.util.ResponseUtils;
import com.sr.artifact.view.HttpUrlEvent;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CompleteAdapter extends RecyclerView.Adapter<CompleteAdapter.RecyclerViewHolder>{

    List<Records> mList;
    Activity mActivity;
    private OnItemClickListener onItemClickListener;
    /**
     * Position of the row whose menu was last used, or of the last row tapped. It is shared by the
     * menu handlers below.
     */
    int currentPosition = 0;
    private String type;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Keeps the caller's list object rather than a copy. Delete and updateData clear and refill
     * this same list.
     */
    public CompleteAdapter(Activity activity, List<Records> list) {
        Log.d("TAG--",list.size()+"");
        this.mActivity = activity;
        this.mList = list;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d("TAG--","onCreateViewHolder");
        View view = LayoutInflater.from(mActivity).inflate(R.layout.complete_data_item, null);
        final RecyclerViewHolder viewHolder = new RecyclerViewHolder(view);

        // Reports the tapped row's current adapter position, which can differ from the bind
        // position after the list changes, then redraws all rows.
        viewHolder.item_container.setOnClickListener(v -> {
            int adapterPosition = viewHolder.getAdapterPosition();
            currentPosition = adapterPosition;
            if (onItemClickListener != null) onItemClickListener.onItemClick(adapterPosition);
            notifyDataSetChanged();
        });

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        Log.d("TAG---",String.valueOf(position));
        try {
            //给标题赋值
            holder.file_title.setText(mList.get(position).getTitle());
            holder.file_time.setText(TimeUtils.date2String(mList.get(position).getModify(),"yyyy-MM-dd"));
            // A new listener is set on each bind. The menu entries are, in order, edit, rename,
            // share, delete and cancel, so pos 4 matches no case and changes nothing.
            holder.records_more.setOnClickListener(v -> {
                new XPopup.Builder(mActivity).isDarkTheme(false)
                        .isDestroyOnDismiss(true)
                        .asBottomList("",
                                new String[]{"编辑","重命名","分享","删除","取消"},
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int pos, String text) {
                                        // Read when the entry is chosen rather than captured at
                                        // bind, so the handlers act on the row where it now sits.
                                        // changeName and toShared take their record from this
                                        // field.
                                        currentPosition = holder.getAdapterPosition();
                                        switch (pos){
                                            case 0://编辑
                                                Intent intent = new Intent(mActivity, PublishActivity.class);
                                                // An empty title is sent as an empty string. The
                                                // content is wrapped in a div, and isFrom 1 is
                                                // passed along with the stored record's id, key and
                                                // artifact type.
                                                intent.putExtra("title",StringUtils.isEmpty(mList.get(currentPosition).getTitle())?"":mList.get(currentPosition).getTitle());
                                                intent.putExtra("content","<div>"+mList.get(currentPosition).getContent()+"</div>");
                                                intent.putExtra("isFrom",1);
                                                intent.putExtra("id",mList.get(currentPosition).getId());
                                                intent.putExtra("key",mList.get(currentPosition).getKey());
                                                intent.putExtra("artifactType",mList.get(currentPosition).getArtifactType());
                                                mActivity.startActivity(intent);
                                                break;
                                            case 1://重命名
                                                changeName();
                                                break;
                                            case 2://分享
                                                toShared(currentPosition);
                                                break;
                                            case 3://删除
                                                // After deleting, the list is reloaded from DB
                                                // instead of removing one row. When DB has no
                                                // records left, updateData is skipped and the held
                                                // list is simply cleared, so the row count drops to
                                                // zero.
                                                DB.deleteById(mList.get(currentPosition).getId());
                                                Toast.makeText(mActivity,"删除成功",Toast.LENGTH_SHORT).show();
                                                List<Records> list = DB.findAll();
                                                if (list.size()>0)updateData(list);
                                                else mList.clear();
                                                notifyDataSetChanged();
                                                break;
                                        }
                                    }
                                })
                        .show();
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The position argument is only logged; the path shared comes from currentPosition, which
     * onSelect sets to the same row before calling. When the pay flag is off, any user can share.
     * When it is on, only VIP users share, and others get a dialog whose confirm button opens the
     * membership center and whose cancel button does nothing.
     */
    void toShared(int position){
        try {
            Log.d("TAG","ArtifactType: "+mList.get(position).getArtifactType());
            if (InitAdConfig.isOpenPayFlag()){
                //判断是否为会员用户
                if (ResponseUtils.isVipUser()){
                    shared(mActivity,mList.get(currentPosition).getLocalPath());
                }else{
                    SelectDialog.show(mActivity, "温馨提示", "此功能仅会员使用，去开通会员？", "确定", (dialog, which) -> {
                        Intent newIntent = new Intent(mActivity, MembershipCenterActivity.class);
                        mActivity.startActivity(newIntent);
                    }, "取消", (dialog, which) -> {

                    }).setCanCancel(true);
                }
            }else{
                shared(mActivity,mList.get(currentPosition).getLocalPath());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens an input popup prefilled with the current title of the row at currentPosition. A
     * non-empty entry is set on that same Records object, saved through DB.saveOrUpdate, and the
     * list is reloaded from DB. An empty entry changes nothing, and if DB returns no records the
     * shown list is left as it is.
     */
    void changeName(){
        // 输入框
        new XPopup.Builder(mActivity)
                .hasStatusBarShadow(false)
                .isDestroyOnDismiss(true)
                .autoOpenSoftInput(true)
                .isDarkTheme(false)
                .asInputConfirm("重命名", null, mList.get(currentPosition).getTitle(),
                        "请输入文章新标题", new OnInputConfirmListener() {
                            @Override
                            public void onConfirm(String text) {
                                Records records = mList.get(currentPosition);
                                if (!StringUtils.isEmpty(text)) {
                                    records.setTitle(text);
                                    DB.saveOrUpdate(records);
                                    Toast.makeText(mActivity,"重命名成功",Toast.LENGTH_SHORT).show();
                                    List<Records> list = DB.findAll();
                                    if (list.size()>0){
                                        updateData(list);
                                        notifyDataSetChanged();
                                    }


                                }
                            }
                        })
                .show();
    }

    public void shared(Context context, String path) {
        try {
            Log.d("TAG", "shared: "+path);
            if(TextUtils.isEmpty(path)){
                EventBus.getDefault().post(new HttpUrlEvent("1"));
            }else{
                File f = new File(path);
                if(!f.exists()){
                    Toast.makeText(context, "路径不存在 path = "+path, Toast.LENGTH_LONG).show();
                    return;
                }
                checkFileUriExposure();
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // NEW_TASK lets the chooser start even when the given context is not an Activity.
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.setType("*/*");// 分享文件(设置分享内容的类型)
                Uri photoURI;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    photoURI = FileProvider.getUriForFile(context, context.getPackageName(), new File(path));
                } else {
                    photoURI = Uri.fromFile(new File(path));
                }
                shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
                context.startActivity(Intent.createChooser(shareIntent,"分享"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkFileUriExposure() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Clears the held list, then copies in the given records. The argument must be a different
     * list object, because passing the held list itself would leave it empty once clear has run.
     */
    public void updateData(List<Records> list){
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Caches the row's views: the title, the date, the more icon that opens the menu, and the
     * container that takes row taps.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private TextView file_title,file_time;
        private LinearLayout item_container;
        private ImageView records_more;

        public RecyclerViewHolder(View view) {
            super(view);
            file_title = view.findViewById(R.id.file_title);
            records_more = view.findViewById(R.id.records_more);
            file_time = view.findViewById(R.id.file_time);
            item_container = view.findViewById(R.id.item_container);
        }
    }

    /**
     * Receives the adapter position of a tapped row, before the list is redrawn.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
