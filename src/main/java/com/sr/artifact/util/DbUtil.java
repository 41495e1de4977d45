/*
 * Reads and writes two greenDAO tables. VideoBean rows are matched by videoId plus a type string
 * such as "collect". StudyBean rows record per-category study progress. Some methods use a
 * DaoSession passed by the caller; others fetch one from App on each call. insert is an upsert
 * worked out in memory. saveStu adds a row each time it is called, update moves a row to the next
 * video and sets its studied flag, and findList and delStu read and remove rows by category.
 */
package com.sr.artifact.util;

import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.sr.artifact.App;
import com.sr.artifact.entity.StudyBean;
import com.sr.artifact.entity.VideoBean;
import com.sr.artifact.entity.dao.DaoSession;
import com.sr.artifact.entity.dao.StudyBeanDao;
import com.sr.artifact.entity.dao.VideoBeanDao;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DbUtil {
    /**
     * 插入视频记录，已存在时更新
     */
    public static void insert(DaoSession daoSession, VideoInfoBean bean, String type) {
        try {
            if (bean != null) {
                // Loads every VideoBean row and scans it in Java for a match, so the cost grows
                // with the table.
                List<VideoBean> videoBeans = daoSession.queryBuilder(VideoBean.class).list();
                // The object is filled before the scan so it can serve both the update path and
                // the insert path. Either way, the stored timestamp becomes the current time.
                VideoBean videoBean = new VideoBean();

                videoBean.setVideoId(bean.getVideoId());
                videoBean.setImg(bean.getCoverImage());
                videoBean.setTitle(bean.getTitle());
                videoBean.setType(type);
                videoBean.setViews(bean.getUpVote());
                videoBean.setUpdate(new Date());
                videoBean.setPath(bean.getLink());
                videoBean.setCategoryId(bean.getCategoryId());
                for (VideoBean stored : videoBeans) {
                    // A stored row with a null videoId or type throws here; the catch prints the
                    // error and nothing is written.
                    if (stored.getVideoId().equals(bean.getVideoId()) && stored.getType().equals(type)) {
                        Log.e("DbUtil", "insert: 数据已存在");
                        // Reusing the stored primary key makes update overwrite that row with
                        // every field of the new object.
                        videoBean.setId(stored.getId());
                        daoSession.update(videoBean);
                        return;
                    }
                }
                long rowId = daoSession.insert(videoBean);
                if (rowId > 0) {
                    Log.e("DbUtil", "insert: 记录插入成功");
                } else Log.e("DbUtil", "insert: 记录插入失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static boolean exists(String videoId, String type) {
        // The two where clauses are combined with AND. Returns true when at least one row has both
        // this videoId and this type.
        List<VideoBean> videoBeans = App.getDaoSession().queryBuilder(VideoBean.class).where(VideoBeanDao.Properties.VideoId.eq(videoId)).where(VideoBeanDao.Properties.Type.eq(type)).list();
        return videoBeans.size() > 0;
    }

    /**
     * 按类型查找所有
     */
    public static List<VideoBean> findAllByType(DaoSession daoSession, String type) {
        // Newest update first.
        return daoSession.queryBuilder(VideoBean.class).where(VideoBeanDao.Properties.Type.eq(type)).orderDesc(VideoBeanDao.Properties.Update).list();
    }

    public static void deleted(DaoSession daoSession, VideoBean bean) {
        // Deletes the row whose key matches the bean's id.
        daoSession.delete(bean);
    }

    /**
     * 删除收藏
     */
    public static void deleteByCollect(DaoSession daoSession, VideoInfoBean videoInfoBean) {
        try {
            // Removes every collect row for the video, one delete per row, while rows of other
            // types with the same videoId stay. A null videoInfoBean throws into the catch.
            List<VideoBean> videoBeans = daoSession.queryBuilder(VideoBean.class).where(VideoBeanDao.Properties.VideoId.eq(videoInfoBean.getVideoId())).where(VideoBeanDao.Properties.Type.eq("collect")).list();
            if (videoBeans.size() > 0) {
                for (VideoBean videoBean : videoBeans) {
                    daoSession.delete(videoBean);
                    Log.e("DbUtil", "insert: 数据删除成功");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 是否存在
     */
    public static boolean stuExists(String categoryId) {
        // Only rows of type "INDEX" count.
        List<StudyBean> studyBeans = App.getDaoSession().queryBuilder(StudyBean.class).where(StudyBeanDao.Properties.CategoryId.eq(categoryId)).where(StudyBeanDao.Properties.Type.eq("INDEX")).list();
        return studyBeans.size() > 0;
    }


    /**
     * 根据分类id 添加记录
     *
     * @param total 视频总数
     */
    public static void saveStu(VideoInfoBean bean, String categoryId, String categoryTitle, String type, Integer total) {
        // Inserts unconditionally. Each new row starts unstudied, with flag false, and stamped
        // with the current time.
        StudyBean studyBean = new StudyBean();
        studyBean.setCategoryId(categoryId);
        studyBean.setLink(bean.getLink());
        studyBean.setTitle(bean.getTitle());
        studyBean.setImg(bean.getCoverImage());
        studyBean.setTotal(total);
        studyBean.setFlag(false);
        studyBean.setType(type);
        studyBean.setCategroyTitle(categoryTitle);
        studyBean.setVideoId(bean.getVideoId());
        studyBean.setViews(bean.getUpVote());
        studyBean.setUpdate(new Date());
        long rowId = App.getDaoSession().insert(studyBean);
        if (rowId == 0) {
            System.out.println("插入失败");
        } else System.out.println("插入成功");

    }


    /**
     * 更新播放到哪某一个视频了
     *
     * @param categroyId 分类id
     * @param videoId    播放到的视频id
     * @param newId      下一个视频id
     * @param type       类型
     * @param studied    学习状态
     */
    public static void update(String categroyId, String videoId, String newId, String type, boolean studied) {
        try {
            DaoSession daoSession = App.getDaoSession();
            QueryBuilder<StudyBean> queryBuilder = daoSession.queryBuilder(StudyBean.class);
            // Each filter is added only when its argument is non-empty, so empty arguments widen
            // the match; with all three empty, every row qualifies.
            if (!StringUtils.isEmpty(categroyId))
                queryBuilder.where(StudyBeanDao.Properties.CategoryId.eq(categroyId));
            if (!StringUtils.isEmpty(videoId))
                queryBuilder.where(StudyBeanDao.Properties.VideoId.eq(videoId));
            if (!StringUtils.isEmpty(type))
                queryBuilder.where(StudyBeanDao.Properties.Type.eq(type)).list();


            // The query has no order, so when several rows match, which one gets updated depends
            // on the database.
            List<StudyBean> studyBeans = queryBuilder.list();
            if (studyBeans.size() > 0) {
                StudyBean studyBean = studyBeans.get(0);
                // A non-empty newId replaces the row's videoId, recording the next video to play;
                // an empty one keeps the current id. The studied flag is written in both cases.
                if (!StringUtils.isEmpty(newId))
                    studyBean.setVideoId(newId);
                studyBean.setFlag(studied);
                daoSession.update(studyBean);
                System.out.println("更新成功");
            }
        } catch (Exception e) {
            // Errors are printed and not rethrown.
            System.out.println(e.getMessage());
            System.out.println("更新失败");
        }


    }


    /**
     * 根据分类、类型和学习状态查找学习记录
     *
     * @param flag 1 未学习，2 已学习，其他不限
     */
    public static List<StudyBean> findList(String categroyId, String type, Integer flag) {
        List<StudyBean> studyBeans = new ArrayList<>();
        try {
            DaoSession daoSession = App.getDaoSession();
            QueryBuilder<StudyBean> queryBuilder = daoSession.queryBuilder(StudyBean.class);
            if (!StringUtils.isEmpty(categroyId)) {
                queryBuilder.where(StudyBeanDao.Properties.CategoryId.eq(categroyId));
            }
            if (!StringUtils.isEmpty(type)) {
                queryBuilder.where(StudyBeanDao.Properties.Type.eq(type));
            }
            // A null flag throws while unboxing. Since that happens inside the try, the method
            // logs and returns the empty list. Values other than 1 and 2 add no flag filter.
            switch (flag) {
                case 1:
                    //未学习
                    queryBuilder.where(StudyBeanDao.Properties.Flag.eq(false));
                    break;
                case 2:
                    //已学习
                    queryBuilder.where(StudyBeanDao.Properties.Flag.eq(true));
                    break;
            }
            // Newest update first.
            studyBeans = queryBuilder.orderDesc(StudyBeanDao.Properties.Update).list();
        } catch (Exception e) {
            Log.e("findList", "findList: " + e);
        }
        return studyBeans;
    }

    /**
     * 删除学习记录
     */
    public static void delStu(String categroyId) {
        DaoSession daoSession = App.getDaoSession();
        // Deletes every StudyBean row of the category, whatever its type, directly in the database
        // without detaching loaded entities.
        daoSession.queryBuilder(StudyBean.class).where(StudyBeanDao.Properties.CategoryId.eq(categroyId)).buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }


}
