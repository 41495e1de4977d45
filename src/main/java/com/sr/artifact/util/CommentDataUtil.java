/*
 * Keeps course comments in a greenDAO table reached through App's DaoSession. insert seeds a fixed
 * set of rows, findAll reads the rows for one course in id order, and exists and update read and
 * write a row's liked flag by its primary key. Each row in COMMENTS gives name, text and like
 * count in that order.
 */
package com.sr.artifact.util;

import com.sr.artifact.App;
import com.sr.artifact.entity.CommentBean;
import com.sr.artifact.entity.dao.CommentBeanDao;

import java.util.List;

/**
 * 课程评论（本地数据）。Seeded rows have an empty itemId and are shown for every course that has
 * no comments of its own.
 */
public class CommentDataUtil {

    /*评论人, 内容, 点赞数*/
    private static final String[][] COMMENTS = {
            {"小鹿写作", "老师讲得很细，跟着练了一周，写文章的思路清楚多了。", "128"},
            {"晴天的猫", "例子很实用，开头和结尾的写法学到了。", "96"},
            {"笔耕不辍", "节奏刚好，每集不长，通勤路上就能看完。", "73"},
            {"一只柚子", "希望多出一些公文写作的课程。", "45"},
            {"阿言", "收藏了，准备再刷一遍做笔记。", "31"},
    };

    /**
     * 插入初始评论数据（MainActivity 只调用一次）
     */
    public static void insert() {
        // Any exception is printed and swallowed, so rows inserted before it stay and the rows
        // after it are skipped.
        try {
            CommentBeanDao dao = App.getDaoSession().getCommentBeanDao();
            for (String[] c : COMMENTS) {
                // The third column is parsed with Integer.valueOf, so a count that is not a number
                // throws and stops the loop at that row.
                dao.insert(new CommentBean(null, "", c[0], c[1], Integer.valueOf(c[2]), false));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 按课程id查找评论，没有时返回通用评论，不返回null
     */
    public static List<CommentBean> findAll(String itemId) {
        CommentBeanDao dao = App.getDaoSession().getCommentBeanDao();
        // A null itemId is queried as the empty string, so it gets the shared rows straight away
        // without a second query.
        List<CommentBean> list = dao.queryBuilder()
                .where(CommentBeanDao.Properties.ItemId.eq(itemId == null ? "" : itemId))
                .orderAsc(CommentBeanDao.Properties.Id).list();
        // For example, a course with no rows of its own gets the seeded rows in id order; a course
        // with even one row gets only its own.
        if (list.isEmpty()) {
            list = dao.queryBuilder().where(CommentBeanDao.Properties.ItemId.eq(""))
                    .orderAsc(CommentBeanDao.Properties.Id).list();
        }
        return list;
    }

    /**
     * 是否已点赞
     */
    public static boolean exists(Long id) {
        if (id == null) return false;
        CommentBean bean = App.getDaoSession().getCommentBeanDao().load(id);
        // A row that is not found reads as not liked, the same as a null id.
        return bean != null && bean.getLiked();
    }

    /**
     * 更新点赞状态
     */
    public static void update(Long id, boolean liked) {
        // Null ids, and ids with no matching row, are ignored silently; nothing is inserted in
        // either case.
        if (id == null) return;
        CommentBeanDao dao = App.getDaoSession().getCommentBeanDao();
        CommentBean bean = dao.load(id);
        if (bean != null) {
            bean.setLiked(liked);
            dao.update(bean);
        }
    }
}
