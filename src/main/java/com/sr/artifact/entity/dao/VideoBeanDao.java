/*
 * Converts VideoBean objects to rows of the VIDEO_BEAN table and back for the greenDAO base class.
 * The Properties ordinals, the column list in createTable, the cursor indices in the read methods
 * and the bind indices (ordinal plus one) must all describe the same nine-column layout. The key
 * is the nullable Long id stored in _id, and SQLite's row id is written into it after an insert.
 * Every column except _id may be NULL. The date column UPDATE stores epoch milliseconds.
 */
package com.sr.artifact.entity.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sr.artifact.entity.VideoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VIDEO_BEAN" (greenDAO 3.3.0 generated form).
 */
public class VideoBeanDao extends AbstractDao<VideoBean, Long> {

    /**
     * This must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "VIDEO_BEAN";

    /**
     * Properties of entity VideoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the cursor index the read methods use. Only Id is the primary key, and it
         * maps to _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property VideoId = new Property(1, String.class, "videoId", false, "VIDEO_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Img = new Property(3, String.class, "img", false, "IMG");
        public final static Property Path = new Property(4, String.class, "path", false, "PATH");
        public final static Property Views = new Property(5, String.class, "views", false, "VIEWS");
        public final static Property Type = new Property(6, String.class, "type", false, "TYPE");
        public final static Property CategoryId = new Property(7, String.class, "categoryId", false, "CATEGORY_ID");
        /**
         * The column name UPDATE is an SQL keyword, so the SQL below always writes it in double
         * quotes.
         */
        public final static Property Update = new Property(8, java.util.Date.class, "update", false, "UPDATE");
    }


    public VideoBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * This is the form DaoSession calls, which ties the DAO to that session's identity scope.
     */
    public VideoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating the table on a database that already has it does
        // nothing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here must follow the Properties ordinals. Because _id uses
        // AUTOINCREMENT, SQLite never reissues the id of a deleted video.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"VIDEO_ID\" TEXT," + // 1: videoId
                "\"TITLE\" TEXT," + // 2: title
                "\"IMG\" TEXT," + // 3: img
                "\"PATH\" TEXT," + // 4: path
                "\"VIEWS\" TEXT," + // 5: views
                "\"TYPE\" TEXT," + // 6: type
                "\"CATEGORY_ID\" TEXT," + // 7: categoryId
                "\"UPDATE\" INTEGER);"); // 8: update
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping VIDEO_BEAN deletes every video row. With ifExists true, there is no error when
        // the table is already absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoBean entity) {
        // Null fields are skipped below, so the bindings are cleared first. Otherwise a skipped
        // slot would keep the last entity's value instead of becoming NULL.
        stmt.clearBindings();

        // A null id is not bound, so SQLite picks the next row id during the insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(2, videoId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(4, img);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(5, path);
        }

        String views = entity.getViews();
        if (views != null) {
            stmt.bindString(6, views);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(7, type);
        }

        String categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindString(8, categoryId);
        }

        java.util.Date update = entity.getUpdate();
        if (update != null) {
            // The Date is stored as milliseconds, so one 3000 ms after the epoch becomes 3000.
            stmt.bindLong(9, update.getTime());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(2, videoId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(4, img);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(5, path);
        }

        String views = entity.getViews();
        if (views != null) {
            stmt.bindString(6, views);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(7, type);
        }

        String categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindString(8, categoryId);
        }

        java.util.Date update = entity.getUpdate();
        if (update != null) {
            stmt.bindLong(9, update.getTime());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, at position offset in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public VideoBean readEntity(Cursor cursor, int offset) {
        // Every column is checked with isNull first, so a NULL UPDATE gives a null Date and NULL
        // text gives a null String.
        VideoBean entity = new VideoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // videoId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // img
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // path
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // views
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // type
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // categoryId
            cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)) // update
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, VideoBean entity, int offset) {
        // Writes the current row into an existing VideoBean through its setters, using the same
        // indices as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVideoId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImg(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setViews(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCategoryId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUpdate(cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)));
    }

    @Override
    protected final Long updateKeyAfterInsert(VideoBean entity, long rowId) {
        // Copies the inserted row's id into the entity. For example, a rowId of 3 makes getId()
        // return 3.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(VideoBean entity) {
        // A null entity gives back a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VideoBean entity) {
        // This requires a non-null entity. False means the video has no id yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that VideoBean instances can be changed in place.
        return true;
    }

}
