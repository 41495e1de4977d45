/*
 * Lists saved article records in a RecyclerView, each row showing a title and its modify date,
 * with a bottom menu on each row to edit, rename, share or delete the record. The adapter keeps
 * the caller's list by reference. After a rename or delete it reloads every record from DB and
 * copies them into that same list, so the caller's list changes too. A row tap or a menu choice
 * first stores the row index in currentPosition, and changeName, toShared and the delete branch
 * then read the record at that index. Sharing is limited to VIP users when InitAdConfig reports
 * the pay flag as open.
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

public class ArticleAdapter extends RecyclerView.Adapter<ArticleAdapter.RecyclerViewHolder> {

    /**
     * Callback for a tap on a whole row; it receives the adapter position read at the moment of
     * the tap.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    Activity mActivity;
    List<Records> mList;
    private OnItemClickListener onItemClickListener;
    private String type;
    /**
     * Index into mList of the row last tapped or whose menu was used; changeName and toShared read
     * the record here, so it must be set before either of them is called.
     */
    int currentPosition = 0;


    /**
     * The list is kept, not copied, and its size is logged, so a null list throws here.
     */
    public ArticleAdapter(Activity mActivity, List<Records> mList) {
        Log.d("TAG--", mList.size() + "");
        this.mActivity = mActivity;
        this.mList = mList;
    }

    public void setOnItemClickListener(ArticleAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ArticleAdapter.RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d("TAG--", "onCreateViewHolder");
        // Inflating with a null parent drops the layout parameters of the item root from XML, and
        // the RecyclerView supplies default ones.
        View itemView = LayoutInflater.from(mActivity).inflate(R.layout.article_data_item, null);
        ArticleAdapter.RecyclerViewHolder holder = new ArticleAdapter.RecyclerViewHolder(itemView);

        // Attached once per holder; getAdapterPosition is read on each tap so the index follows
        // the row even after items move.
        holder.item_container.setOnClickListener(v -> {
            int pos = currentPosition = holder.getAdapterPosition();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(pos);
            }
            // Rebinds every row after the listener has run.
            notifyDataSetChanged();
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ArticleAdapter.RecyclerViewHolder holder, int position) {
        Log.d("TAG---", String.valueOf(position));
        try {
            // All binding sits in one try, so a failure from the list or from date formatting is
            // printed and leaves the row partly bound.
            holder.file_title.setText(mList.get(position).getTitle());
            // The modify date is shown in yyyy-MM-dd form.
            holder.file_time.setText((TimeUtils.date2String(mList.get(position).getModify(), "yyyy-MM-dd")));

            // A fresh listener is set on every bind, replacing the one left from the item the row
            // showed before.
            holder.records_more.setOnClickListener(v -> {
                // The menu items are Edit, Rename, Share, Delete and Cancel; their indexes 0 to 4
                // are the cases of the switch below, and Cancel (4) falls to default and does
                // nothing.
                new XPopup.Builder(mActivity)
                        .isDarkTheme(false) // 亮色主题/暗色主题
                        .isDestroyOnDismiss(true) // 是否在dismiss后销毁
                        .asBottomList("", new String[]{"编辑", "重命名", "分享", "删除", "取消"},
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        // Re-read when the item is chosen, so the action targets
                                        // the row the holder shows now and not the position it was
                                        // bound at.
                                        currentPosition = holder.getAdapterPosition();


                                        switch (position) {
                                            case 0:

                                                Intent intent = new Intent(mActivity, PublishActivity.class);
                                                // A null or empty title is sent as an empty string;
                                                // the content is wrapped in a div element before it
                                                // is handed over.
                                                intent.putExtra("title", StringUtils.isEmpty(mList.get(currentPosition).getTitle()) ? "" : mList.get(currentPosition).getTitle());
                                                intent.putExtra("content", "<div>" + mList.get(currentPosition).getContent() + "</div>");
                                                // Passes the chosen record's id, key and
                                                // artifactType along with isFrom set to 1.
                                                intent.putExtra("isFrom", 1);
                                                intent.putExtra("id", mList.get(currentPosition).getId());
                                                intent.putExtra("key", mList.get(currentPosition).getKey());
                                                intent.putExtra("artifactType", mList.get(currentPosition).getArtifactType());
                                                mActivity.startActivity(intent);


                                                break;
                                            case 1:
                                                changeName();

                                                break;
                                            case 2:
                                                toShared();

                                                break;
                                            case 3:

                                                // The record is removed from the database first, and
                                                // then the list is rebuilt from DB.findAll() instead
                                                // of dropping one item, so the rows mirror what is
                                                // stored.
                                                DB.deleteById(mList.get(currentPosition).getId());
                                                Toast.makeText(mActivity, "删除成功", Toast.LENGTH_SHORT).show();

                                                List<Records> records = DB.findAll();
                                                // updateData already notifies. When nothing is left,
                                                // the shared list is only cleared, and the notify
                                                // call after the if covers that case.
                                                if (records.size() > 0) {
                                                    updateData(records);
                                                } else {
                                                    mList.clear();
                                                }
                                                notifyDataSetChanged();
                                                break;
                                            default:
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

    final void toShared() {
        // With the pay flag off, anyone may share. With it on, only VIP users share, and everyone
        // else gets a dialog that can open MembershipCenterActivity.
        if (InitAdConfig.isOpenPayFlag()) {

            if (!ResponseUtils.isVipUser()) {
                // The cancel button's handler does nothing, and setCanCancel(true) lets the dialog
                // be cancelled.
                SelectDialog.show(mActivity,"温馨提示","此功能仅会员使用，去开通会员？","确定", (dialog, which) -> {
                    Intent intent = new Intent(mActivity, MembershipCenterActivity.class);
                    mActivity.startActivity(intent);

                }, "取消", (dialog, which) -> {

                }).setCanCancel(true);

            } else {
                shared(mActivity, mList.get(currentPosition).getLocalPath());

            }
        } else {
            shared(mActivity, mList.get(currentPosition).getLocalPath());
        }
    }

    /**
     * Opens an input dialog prefilled with the title of the record at currentPosition.
     */
    final void changeName() {


        new XPopup.Builder(mActivity)
                .hasStatusBarShadow(false)
                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                .autoOpenSoftInput(true)
                .isDarkTheme(false)
                .asInputConfirm("重命名", null
                        , mList.get(currentPosition).getTitle(), "请输入文章新标题",
                        new OnInputConfirmListener() {
                            @Override
                            public void onConfirm(String text) {
                                Records records=mList.get(currentPosition);
                                // An empty entry leaves the record unchanged and shows no message.
                                if (!StringUtils.isEmpty(text)) {
                                    records.setTitle(text);
                                    // The record object in mList is changed in place and then
                                    // saved, and the list is reloaded from DB; if the reload comes
                                    // back empty, no refresh happens.
                                    DB.saveOrUpdate(records);
                                    Toast.makeText(mActivity, "重命名成功", Toast.LENGTH_SHORT).show();

                                    List<Records> newData= DB.findAll();
                                    if(newData.size()>0){
                                        updateData(newData);
                                        notifyDataSetChanged();
                                    }

                                }
                            }
                        })
                .show();
    }


    /**
     * Shares the file at localPath through the system chooser. An empty path posts
     * HttpUrlEvent("1") on the default EventBus and returns. A path with no file behind it shows a
     * long toast containing the path. Any exception, including one from FileProvider, is printed
     * and nothing is shared.
     */
    public void shared(Context mContext, String localPath) {
        try {
            Log.d("TAG", "shared: " + localPath);
            if (TextUtils.isEmpty(localPath)) {
                EventBus.getDefault().post(new HttpUrlEvent("1"));
                return;
            }
            File file = new File(localPath);
            if (!file.exists()) {
                Toast.makeText(mContext, "路径不存在 path = " + localPath, Toast.LENGTH_LONG).show();
                return ;
            }

            checkFileUriExposure();
            Intent share_intent = new Intent();
            share_intent.setAction(Intent.ACTION_SEND);
            // NEW_TASK lets startActivity work from a Context that is not an Activity.
            share_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Any MIME type is allowed, so the chooser offers every app that accepts a stream.
            share_intent.setType("*/*");
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // 如果 SDK 版本 >= 24，即：Build.VERSION.SDK_INT >= 24，使用 FileProvider 的方式构建 Uri
                uri = FileProvider.getUriForFile(mContext, mContext.getPackageName(), file);
            } else {
                // 否则使用 Uri.fromFile(file) 方式获取 Uri
                uri = Uri.fromFile(file);
            }
            share_intent.putExtra(Intent.EXTRA_STREAM, uri);

            mContext.startActivity(Intent.createChooser(share_intent, "分享"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 重置 VmPolicy，关闭detectAll模式
     */
    private void checkFileUriExposure() {
        // Replaces the process-wide StrictMode VM policy with one built from a new builder; this
        // runs just before the share intent is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
    }

    @Override
    public int getItemCount() {
        // Size of the shared list, which updateData and the delete branch change.
        return mList.size();
    }

    /**
     * Clears and then refills the same list object the adapter was given, so the caller's list
     * shows the new contents; passing mList itself would leave it empty.
     */
    public void updateData(List<Records> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Caches the four views of one row, found by id in the item layout.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private TextView file_title;
        private ImageView records_more;
        private TextView file_time;
        private LinearLayout item_container;


        public RecyclerViewHolder(View itemView) {
            super(itemView);
            file_title = itemView.findViewById(R.id.file_title);
            records_more = itemView.findViewById(R.id.records_more);
            file_time = itemView.findViewById(R.id.file_time);
            item_container = itemView.findViewById(R.id.item_container);
        }

    }
}
