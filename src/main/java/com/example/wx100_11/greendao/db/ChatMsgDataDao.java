/*
 * Maps ChatMsgData to table CHAT_MSG_DATA for greenDAO. It creates and drops the table, binds an
 * object's three fields into insert and update statements, and builds or refreshes objects from
 * cursor rows. Field position is the key shared by all of these: column i in the CREATE statement,
 * property ordinal i, statement parameter i+1 and cursor offset+i.
 */
package com.example.wx100_11.greendao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.example.wx100_11.db.ChatMsgData;

public class ChatMsgDataDao extends AbstractDao<ChatMsgData, Long> {

    public static final String TABLENAME = "CHAT_MSG_DATA";

    public static class Properties {
        /**
         * The true flag marks _id as the primary key, which getKey, hasKey and
         * updateKeyAfterInsert read and write.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
    }

    public ChatMsgDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_MSG_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"CONTENT\" TEXT);"); // 2: content
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_MSG_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatMsgData entity) {
        // Statements are reused, so clearing first stops a null field from keeping the previous
        // object's value; any unbound parameter is stored as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves _id unbound, so AUTOINCREMENT picks the next key.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatMsgData entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, and every column index is
        // shifted by it.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ChatMsgData readEntity(Cursor cursor, int offset) {
        ChatMsgData entity = new ChatMsgData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // content
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChatMsgData entity, int offset) {
        // Fills an existing object in place instead of building a new one, using the same column
        // mapping as above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(ChatMsgData entity, long rowId) {
        // Writes the new row id back, so a message that ChatActivity inserts with a null id ends
        // up holding its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChatMsgData entity) {
        // A null entity yields a null key.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChatMsgData entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
