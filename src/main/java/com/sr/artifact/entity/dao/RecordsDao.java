/*
 * Converts Records objects to rows of the RECORDS table and back for the greenDAO base class. The
 * Properties ordinals, the column order in createTable, the read indices and the bind indices
 * (ordinal plus one) all describe the same layout, so any change must be made to all four. The
 * nullable Long id in _id is the key, and SQLite's row id is copied into it after an insert.
 * MODIFY is the one date column and holds epoch milliseconds.
 */
package com.sr.artifact.entity.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sr.artifact.entity.Records;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RECORDS" (greenDAO 3.3.0 generated form).
 */
public class RecordsDao extends AbstractDao<Records, Long> {

    /**
     * This name must stay the same as the quoted name used in createTable and dropTable.
     */
    public static final String TABLENAME = "RECORDS";

    /**
     * Properties of entity Records.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the cursor index used when reading. Only Id is marked as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        /**
         * MODIFY is stored as an INTEGER number of milliseconds, not as text.
         */
        public final static Property Modify = new Property(3, java.util.Date.class, "modify", false, "MODIFY");
        public final static Property VideoId = new Property(4, String.class, "videoId", false, "VIDEO_ID");
        /**
         * The field key maps to the column KEY. Quoting every identifier in the SQL keeps names
         * like this one from being taken as keywords.
         */
        public final static Property Key = new Property(5, String.class, "key", false, "KEY");
        public final static Property ArtifactType = new Property(6, String.class, "artifactType", false, "ARTIFACT_TYPE");
        public final static Property LocalPath = new Property(7, String.class, "localPath", false, "LOCAL_PATH");
    }


    public RecordsDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session form is the one DaoSession calls when it builds its DAOs.
     */
    public RecordsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing on a database that already has the
        // table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column positions here must match the Properties ordinals. Because _id uses
        // AUTOINCREMENT, SQLite does not reuse the id of a deleted record.
        db.execSQL("CREATE TABLE " + constraint + "\"RECORDS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"CONTENT\" TEXT," + // 2: content
                "\"MODIFY\" INTEGER," + // 3: modify
                "\"VIDEO_ID\" TEXT," + // 4: videoId
                "\"KEY\" TEXT," + // 5: key
                "\"ARTIFACT_TYPE\" TEXT," + // 6: artifactType
                "\"LOCAL_PATH\" TEXT);"); // 7: localPath
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table removes every record row. With ifExists true, a missing table is not
        // an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECORDS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Records entity) {
        // Clearing first matters because null fields are skipped below, and a parameter left
        // unbound is written as NULL. Without the clear, such a field would keep the previous
        // entity's value.
        stmt.clearBindings();

        // A null id is left unbound, so SQLite assigns a new row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }

        java.util.Date modify = entity.getModify();
        if (modify != null) {
            // The date is stored in milliseconds, so a Date 60000 ms after the epoch is stored as
            // 60000.
            stmt.bindLong(4, modify.getTime());
        }

        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(5, videoId);
        }

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(6, key);
        }

        String artifactType = entity.getArtifactType();
        if (artifactType != null) {
            stmt.bindString(7, artifactType);
        }

        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(8, localPath);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Records entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }

        java.util.Date modify = entity.getModify();
        if (modify != null) {
            stmt.bindLong(4, modify.getTime());
        }

        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(5, videoId);
        }

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(6, key);
        }

        String artifactType = entity.getArtifactType();
        if (artifactType != null) {
            stmt.bindString(7, artifactType);
        }

        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(8, localPath);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index where this entity's columns begin, and the key is the first
        // of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Records readEntity(Cursor cursor, int offset) {
        // Each column is tested for NULL before it is read, so a NULL MODIFY gives a null Date
        // instead of a Date at some numeric default.
        Records entity = new Records( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)), // modify
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // videoId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // key
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // artifactType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // localPath
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Records entity, int offset) {
        // Updates an instance that already exists, field by field through its setters, reading the
        // same indices as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setModify(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
        entity.setVideoId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setKey(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setArtifactType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLocalPath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(Records entity, long rowId) {
        // The row id from the insert becomes the entity's id, so an entity inserted with a null id
        // comes back keyed. For example, a rowId of 7 gives getId() 7.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Records entity) {
        // A null entity gives back a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Records entity) {
        // The entity must not be null here. False means no id has been assigned yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that Records instances can be changed in place.
        return true;
    }

}
