package com.sr.artifact.entity;

import com.sr.artifact.App;
import com.sr.artifact.entity.dao.DownloadRecordDao;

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
    public static List<DownloadRecord> findByType() {
        return findAll(TYPE_COLLECT);
    }

    /**
     * 浏览记录
     */
    public static List<DownloadRecord> findByTypes() {
        return findAll(TYPE_BROWSE);
    }

    private static List<DownloadRecord> findAll(String type) {
        // greenDAO's list() returns an empty list, never null.
        return App.getDaoSession().queryBuilder(DownloadRecord.class)
                .where(DownloadRecordDao.Properties.Type.eq(type))
                .orderDesc(DownloadRecordDao.Properties.CreateTime).list();
    }
}
