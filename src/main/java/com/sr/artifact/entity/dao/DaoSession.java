/*
 * Keeps one DAO for each of five entity types over a single database and gives callers typed
 * access to them. The constructor clones each template config from the map it is given and sets
 * that config's identity scope. It then builds each DAO from its config and registers the DAO
 * under its entity class, so the base session can route calls made with an entity. clear() empties
 * every one of those identity scopes.
 */
package com.sr.artifact.entity.dao;

import com.sr.artifact.entity.CommentBean;
import com.sr.artifact.entity.DownloadRecord;
import com.sr.artifact.entity.Records;
import com.sr.artifact.entity.StudyBean;
import com.sr.artifact.entity.VideoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * These are per-session configs, and each DAO below is built from the matching one. clear()
     * works on these fields, not on the DAOs.
     */
    private final DaoConfig commentBeanDaoConfig;
    private final DaoConfig downloadRecordDaoConfig;
    private final DaoConfig recordsDaoConfig;
    private final DaoConfig studyBeanDaoConfig;
    private final DaoConfig videoBeanDaoConfig;

    /**
     * Each DAO is created once in the constructor and the getters return it, so every caller of
     * one session shares the same DAO instance.
     */
    private final CommentBeanDao commentBeanDao;
    private final DownloadRecordDao downloadRecordDao;
    private final RecordsDao recordsDao;
    private final StudyBeanDao studyBeanDao;
    private final VideoBeanDao videoBeanDao;

    /**
     * daoConfigMap must contain an entry for every one of the five DAO classes. If one is missing,
     * get returns null and the clone call throws a NullPointerException. The type argument chooses
     * the caching mode, and every config receives the same one.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The configs are set up before any DAO exists because each DAO constructor takes its
        // config. Cloning means the identity scope set up next belongs to this session and not to
        // the template in the map.
        commentBeanDaoConfig = daoConfigMap.get(CommentBeanDao.class).clone();
        commentBeanDaoConfig.initIdentityScope(type);

        downloadRecordDaoConfig = daoConfigMap.get(DownloadRecordDao.class).clone();
        downloadRecordDaoConfig.initIdentityScope(type);

        recordsDaoConfig = daoConfigMap.get(RecordsDao.class).clone();
        recordsDaoConfig.initIdentityScope(type);

        studyBeanDaoConfig = daoConfigMap.get(StudyBeanDao.class).clone();
        studyBeanDaoConfig.initIdentityScope(type);

        videoBeanDaoConfig = daoConfigMap.get(VideoBeanDao.class).clone();
        videoBeanDaoConfig.initIdentityScope(type);

        commentBeanDao = new CommentBeanDao(commentBeanDaoConfig, this);
        downloadRecordDao = new DownloadRecordDao(downloadRecordDaoConfig, this);
        recordsDao = new RecordsDao(recordsDaoConfig, this);
        studyBeanDao = new StudyBeanDao(studyBeanDaoConfig, this);
        videoBeanDao = new VideoBeanDao(videoBeanDaoConfig, this);

        // Registering maps an entity class to its DAO. This lets the base session's generic
        // methods find the right table from an object's class alone.
        registerDao(CommentBean.class, commentBeanDao);
        registerDao(DownloadRecord.class, downloadRecordDao);
        registerDao(Records.class, recordsDao);
        registerDao(StudyBean.class, studyBeanDao);
        registerDao(VideoBean.class, videoBeanDao);
    }

    /**
     * Only the cached entities are dropped, and no rows in the database are touched. Later loads
     * read from the database instead of returning instances cached earlier.
     */
    public void clear() {
        commentBeanDaoConfig.clearIdentityScope();
        downloadRecordDaoConfig.clearIdentityScope();
        recordsDaoConfig.clearIdentityScope();
        studyBeanDaoConfig.clearIdentityScope();
        videoBeanDaoConfig.clearIdentityScope();
    }

    public CommentBeanDao getCommentBeanDao() {
        return commentBeanDao;
    }

    public DownloadRecordDao getDownloadRecordDao() {
        return downloadRecordDao;
    }

    public RecordsDao getRecordsDao() {
        return recordsDao;
    }

    public StudyBeanDao getStudyBeanDao() {
        return studyBeanDao;
    }

    public VideoBeanDao getVideoBeanDao() {
        return videoBeanDao;
    }

}
