/*
 * Converts StudyBean objects to rows of the STUDY_BEAN table and back for the greenDAO base class.
 * The Properties ordinals set the column order that createTable declares, the read methods use as
 * cursor indices, and the bind methods use plus one. The nullable Long id in _id is the key,
 * filled in from SQLite's row id after an insert. Unlike the other columns, flag is a primitive
 * boolean and is stored in a NOT NULL INTEGER. total is a nullable Integer, and UPDATE holds a
 * date in epoch milliseconds.
 */
package com.sr.artifact.entity.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sr.artifact.entity.StudyBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "STUDY_BEAN" (greenDAO 3.3.0 generated form).
 */
public class StudyBeanDao extends AbstractDao<StudyBean, Long> {

    /**
     * This name must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "STUDY_BEAN";

    /**
     * Properties of entity StudyBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the cursor index used by readEntity. Id alone is flagged as the primary
         * key and maps to _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CategoryId = new Property(1, String.class, "categoryId", false, "CATEGORY_ID");
        /**
         * The names categroyTitle and CATEGROY_TITLE are spelled this way in the entity and in the
         * table. Renaming only one of them would break the mapping to the existing column.
         */
        public final static Property CategroyTitle = new Property(2, String.class, "categroyTitle", false, "CATEGROY_TITLE");
        public final static Property VideoId = new Property(3, String.class, "videoId", false, "VIDEO_ID");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        public final static Property Img = new Property(5, String.class, "img", false, "IMG");
        public final static Property Link = new Property(6, String.class, "link", false, "LINK");
        public final static Property Views = new Property(7, String.class, "views", false, "VIEWS");
        /**
         * total is a nullable Integer kept in an INTEGER column, so a missing count stays null
         * rather than becoming 0.
         */
        public final static Property Total = new Property(8, Integer.class, "total", false, "TOTAL");
        /**
         * flag is a primitive boolean, so it always has a value. Its column is declared NOT NULL
         * to match.
         */
        public final static Property Flag = new Property(9, boolean.class, "flag", false, "FLAG");
        public final static Property Type = new Property(10, String.class, "type", false, "TYPE");
        /**
         * The column is named UPDATE, an SQL keyword. It works only because every identifier in
         * the SQL is wrapped in double quotes.
         */
        public final static Property Update = new Property(11, java.util.Date.class, "update", false, "UPDATE");
    }


    public StudyBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * DaoSession builds this DAO with the session form so that it shares the session's identity
     * scope.
     */
    public StudyBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this when STUDY_BEAN already exists is not an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // These columns must stay in Properties ordinal order. FLAG is the only column declared
        // NOT NULL, and that fits with the bind methods always writing it.
        db.execSQL("CREATE TABLE " + constraint + "\"STUDY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CATEGORY_ID\" TEXT," + // 1: categoryId
                "\"CATEGROY_TITLE\" TEXT," + // 2: categroyTitle
                "\"VIDEO_ID\" TEXT," + // 3: videoId
                "\"TITLE\" TEXT," + // 4: title
                "\"IMG\" TEXT," + // 5: img
                "\"LINK\" TEXT," + // 6: link
                "\"VIEWS\" TEXT," + // 7: views
                "\"TOTAL\" INTEGER," + // 8: total
                "\"FLAG\" INTEGER NOT NULL ," + // 9: flag
                "\"TYPE\" TEXT," + // 10: type
                "\"UPDATE\" INTEGER);"); // 11: update
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping STUDY_BEAN removes every study row. With ifExists true, a missing table is
        // tolerated.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STUDY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StudyBean entity) {
        // Because nullable fields are skipped below, clearing first makes each skipped parameter
        // NULL instead of a value left from the previous entity.
        stmt.clearBindings();

        // A null id is left unbound, so SQLite assigns the row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindString(2, categoryId);
        }

        String categroyTitle = entity.getCategroyTitle();
        if (categroyTitle != null) {
            stmt.bindString(3, categroyTitle);
        }

        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(4, videoId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }

        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(6, img);
        }

        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(7, link);
        }

        String views = entity.getViews();
        if (views != null) {
            stmt.bindString(8, views);
        }

        Integer total = entity.getTotal();
        if (total != null) {
            // The Integer is widened to long for binding, so a total of 7 is stored as 7. A null
            // total is left unbound and stored as NULL.
            stmt.bindLong(9, total);
        }
        // The flag is always bound, as 1 for true and 0 for false, which satisfies the NOT NULL
        // constraint on FLAG.
        stmt.bindLong(10, entity.getFlag() ? 1L : 0L);

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(11, type);
        }

        java.util.Date update = entity.getUpdate();
        if (update != null) {
            // UPDATE is written as milliseconds from getTime(), so a Date 2000 ms after the epoch
            // is stored as 2000.
            stmt.bindLong(12, update.getTime());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StudyBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindString(2, categoryId);
        }

        String categroyTitle = entity.getCategroyTitle();
        if (categroyTitle != null) {
            stmt.bindString(3, categroyTitle);
        }

        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(4, videoId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }

        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(6, img);
        }

        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(7, link);
        }

        String views = entity.getViews();
        if (views != null) {
            stmt.bindString(8, views);
        }

        Integer total = entity.getTotal();
        if (total != null) {
            stmt.bindLong(9, total);
        }
        stmt.bindLong(10, entity.getFlag() ? 1L : 0L);

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(11, type);
        }

        java.util.Date update = entity.getUpdate();
        if (update != null) {
            stmt.bindLong(12, update.getTime());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor. The key is read from that
        // first position.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public StudyBean readEntity(Cursor cursor, int offset) {
        // Nullable columns are tested with isNull so that SQL NULL stays null. Flag is read
        // without that test because its column is NOT NULL: a stored 1 gives true and a stored 0
        // gives false.
        StudyBean entity = new StudyBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // categoryId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // categroyTitle
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // videoId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // title
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // img
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // link
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // views
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // total
            cursor.getShort(offset + 9) != 0, // flag
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // type
            cursor.isNull(offset + 11) ? null : new java.util.Date(cursor.getLong(offset + 11)) // update
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, StudyBean entity, int offset) {
        // Refills an existing StudyBean through its setters, using the same indices and NULL
        // handling as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCategoryId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCategroyTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVideoId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImg(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLink(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setViews(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTotal(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        // Any non-zero stored value counts as true, so a stored 2 would also read back as true.
        entity.setFlag(cursor.getShort(offset + 9) != 0);
        entity.setType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUpdate(cursor.isNull(offset + 11) ? null : new java.util.Date(cursor.getLong(offset + 11)));
    }

    @Override
    protected final Long updateKeyAfterInsert(StudyBean entity, long rowId) {
        // The row id SQLite chose becomes the entity's id. For example, a rowId of 15 makes
        // getId() return 15.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(StudyBean entity) {
        // A null entity gives back a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StudyBean entity) {
        // This needs a non-null entity. False means the bean has not been inserted with an
        // assigned id yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that StudyBean instances can be changed in place
        // through their setters.
        return true;
    }

}
