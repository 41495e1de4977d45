/*
 * Maps CommentBean objects to the COMMENT_BEAN table for greenDAO. Properties fixes each field's
 * column index and name. bindValues writes an entity into a prepared insert or update statement by
 * those indexes, and the readEntity methods turn a cursor row back into an object, starting at a
 * given column offset. After an insert, the new row id is written into the entity, which is how
 * getKey and hasKey later see that it is stored. Column order must agree across createTable,
 * Properties, bindValues and readEntity, or values end up in the wrong fields.
 */
package com.sr.artifact.entity.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sr.artifact.entity.CommentBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COMMENT_BEAN" (greenDAO 3.3.0 generated form).
 */
public class CommentBeanDao extends AbstractDao<CommentBean, Long> {

    public static final String TABLENAME = "COMMENT_BEAN";

    /**
     * Properties of entity CommentBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the _id primary key. These ordinals are the column offsets that readEntity
         * adds to its offset argument.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ItemId = new Property(1, String.class, "itemId", false, "ITEM_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property Num = new Property(4, Integer.class, "num", false, "NUM");
        /**
         * Stored as INTEGER 1 or 0, so queries on this column compare against those values.
         */
        public final static Property Liked = new Property(5, boolean.class, "liked", false, "LIKED");
    }


    public CommentBeanDao(DaoConfig config) {
        super(config);
    }

    public CommentBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left alone. With false, the statement fails
        // if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT keeps ids rising and never reuses the id of a deleted row. LIKED is the
        // only NOT NULL column because its field is a primitive.
        db.execSQL("CREATE TABLE " + constraint + "\"COMMENT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ITEM_ID\" TEXT," + // 1: itemId
                "\"TITLE\" TEXT," + // 2: title
                "\"CONTENT\" TEXT," + // 3: content
                "\"NUM\" INTEGER," + // 4: num
                "\"LIKED\" INTEGER NOT NULL );"); // 5: liked
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMENT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CommentBean entity) {
        // The statement is reused, and a null field skips its bind. Clearing first turns those
        // skipped parameters into NULL instead of the previous entity's values.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so SQLite assigns the next id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String itemId = entity.getItemId();
        if (itemId != null) {
            stmt.bindString(2, itemId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }

        Integer num = entity.getNum();
        if (num != null) {
            stmt.bindLong(5, num);
        }
        // Always bound, as 1 or 0, to match the NOT NULL column.
        stmt.bindLong(6, entity.getLiked() ? 1L : 0L);
    }

    /**
     * Same binding for the platform SQLiteStatement type; both overloads must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CommentBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String itemId = entity.getItemId();
        if (itemId != null) {
            stmt.bindString(2, itemId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }

        Integer num = entity.getNum();
        if (num != null) {
            stmt.bindLong(5, num);
        }
        stmt.bindLong(6, entity.getLiked() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor; it is non-zero when they
        // follow other columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CommentBean readEntity(Cursor cursor, int offset) {
        // Builds a new object through the full constructor, in column order. NULL columns become
        // null fields, except LIKED, where any non-zero value reads as true.
        CommentBean entity = new CommentBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // itemId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // num
            cursor.getShort(offset + 5) != 0 // liked
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CommentBean entity, int offset) {
        // Refreshes an existing object in place, so the instance the session already holds for
        // this row keeps its identity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setItemId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNum(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setLiked(cursor.getShort(offset + 5) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(CommentBean entity, long rowId) {
        // Receives the SQLite row id after insert; for example, the first insert into a fresh
        // table returns 1, which becomes this entity's id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CommentBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CommentBean entity) {
        // Assumes a non-null entity, whereas getKey returns null when given one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update() on these entities, which binds every column, id included, into the
        // update statement.
        return true;
    }

}
