/*
 * Static helpers over the Records table that use one DaoSession, taken from App when the class is
 * first loaded, so App must have created its session before any call here. Rows whose videoId is
 * "temp" are kept apart: findAll leaves them out, and findOne returns only the newest of them.
 */
package com.sr.artifact.util;

import com.sr.artifact.App;
import com.sr.artifact.entity.Records;
import com.sr.artifact.entity.dao.DaoSession;
import com.sr.artifact.entity.dao.RecordsDao;

import java.util.List;

public class DB {
    private static DaoSession daoSession = App.getDaoSession();

    /**
     * 插入记录
     */
    public static void saveOrUpdate(Records record) {
        if (record != null) {
            // Inserts the row, or replaces it if the primary key already exists; a null record is
            // ignored.
            long rowId = daoSession.insertOrReplace(record);
            if (rowId > 0) System.out.println("数据插入成功");
        }
    }

    /**
     * 删除
     */
    public static void deleteById(Long id) {
        try {
            // Deletes directly in the database without detaching entities already loaded in the
            // session. Errors are printed and swallowed.
            daoSession.queryBuilder(Records.class).where(RecordsDao.Properties.Id.eq(id)).
                    buildDelete().executeDeleteWithoutDetachingEntities();
            System.out.println("删除成功");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询所有
     */
    public static List<Records> findAll() {
        // Newest modification first.
        return daoSession.queryBuilder(Records.class).where(RecordsDao.Properties.VideoId.notEq("temp")).orderDesc(RecordsDao.Properties.Modify).list();
    }

    public static Records findOne(String type) {
        // Returns the most recently modified temp row, or null when there is none.
        List<Records> list = daoSession.queryBuilder(Records.class).where(RecordsDao.Properties.VideoId.eq("temp")).orderDesc(RecordsDao.Properties.Modify).list();
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * 根据id查询
     */
    public static Records findById(Long id) {
        // Returns null when nothing matches.
        List<Records> list = daoSession.queryBuilder(Records.class).where(RecordsDao.Properties.Id.eq(id)).list();
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }


}
