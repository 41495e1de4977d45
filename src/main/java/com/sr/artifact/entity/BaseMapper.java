/*
 * Reads and writes DownloadRecord rows through App's shared session, splitting them by the type
 * column into favorites and browsing history. save deletes any earlier row with the same video id
 * and type before it inserts, so repeated saves leave a single row. The finders return rows of one
 * type, newest createTime first.
 */
package com.sr.artifact.entity;

import android.text.Html;

import com.blankj.utilcode.util.StringUtils;
import com.sr.artifact.App;
import com.sr.artifact.entity.dao.DownloadRecordDao;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.Date;
import java.util.List;

/**
 * DownloadRecord 表查询：我的收藏与浏览记录，按创建时间倒序。
 */
public class BaseMapper {
    /*我的收藏*/
    public static final String TYPE_COLLECT = "collect";
    /*浏览记录*/
    public static final String TYPE_BROWSE = "browse";

    /**
     * 我的收藏
     */
    public static List<DownloadRecord> findCollected() {
        return findAll(TYPE_COLLECT);
    }

    /**
     * 浏览记录
     */
    public static List<DownloadRecord> findBrowsed() {
        return findAll(TYPE_BROWSE);
    }

    /**
     * 课程详情写入：先删该集同类型的旧记录，add 为 true 时再插入一条（创建时间最新，排在最前）。
     * link 存课程 id，videoId 存视频 id，点击记录时作 sourceItemId 与 vid 打开课程详情。
     */
    public static void save(VideoInfoBean bean, String type, boolean add) {
        // This bulk delete removes only the rows: DownloadRecord objects already loaded in the
        // session stay attached to it.
        App.getDaoSession().queryBuilder(DownloadRecord.class)
                .where(DownloadRecordDao.Properties.Type.eq(type), DownloadRecordDao.Properties.VideoId.eq(bean.getVideoId()))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        if (add) {
            // The description is turned into "" when null, so Html.fromHtml always gets text to
            // strip of markup. A null id lets the database assign one.
            App.getDaoSession().insert(new DownloadRecord(null, bean.getTitle(),
                    Html.fromHtml(StringUtils.null2Length0(bean.getDescription())).toString().trim(),
                    bean.getCoverImage(), bean.getCategoryId(), bean.getVideoId(), type, new Date()));
        }
    }

    private static List<DownloadRecord> findAll(String type) {
        // greenDAO's list() returns an empty list, never null.
        return App.getDaoSession().queryBuilder(DownloadRecord.class)
                .where(DownloadRecordDao.Properties.Type.eq(type))
                .orderDesc(DownloadRecordDao.Properties.CreateTime).list();
    }
}
