/*
 * Maps HuoDongBean to table HUO_DONG_BEAN for greenDAO. It creates and drops the table, binds an
 * event's eight fields into statements, and builds or refreshes events from cursor rows. The
 * nullable id, title and address are bound and read behind null checks, while type, time, count,
 * flag and time2 are primitives in NOT NULL columns and are always bound. Each field's position is
 * shared: property ordinal i, column i, statement parameter i+1 and cursor offset+i.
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

import com.example.wx100_11.db.HuoDongBean;

public class HuoDongBeanDao extends AbstractDao<HuoDongBean, Long> {

    public static final String TABLENAME = "HUO_DONG_BEAN";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property Time = new Property(3, long.class, "time", false, "TIME");
        public final static Property Address = new Property(4, String.class, "address", false, "ADDRESS");
        public final static Property Count = new Property(5, int.class, "count", false, "COUNT");
        public final static Property Flag = new Property(6, boolean.class, "flag", false, "FLAG");
        public final static Property Time2 = new Property(7, long.class, "time2", false, "TIME2");
    }

    public HuoDongBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"HUO_DONG_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"TYPE\" INTEGER NOT NULL," + // 2: type
                "\"TIME\" INTEGER NOT NULL," + // 3: time
                "\"ADDRESS\" TEXT," + // 4: address
                "\"COUNT\" INTEGER NOT NULL," + // 5: count
                "\"FLAG\" INTEGER NOT NULL," + // 6: flag
                "\"TIME2\" INTEGER NOT NULL);"); // 7: time2
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HUO_DONG_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HuoDongBean entity) {
        // Statements are reused, so clearing first keeps a null title or address from carrying
        // over from the previous event; unbound parameters become NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // With a null id, _id is left unbound and AUTOINCREMENT assigns the next key.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        // The primitives are bound unconditionally, matching their NOT NULL columns, and the int
        // values type and count widen to long.
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getTime());

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(5, address);
        }
        stmt.bindLong(6, entity.getCount());
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        stmt.bindLong(7, entity.getFlag() ? 1L: 0L);
        stmt.bindLong(8, entity.getTime2());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HuoDongBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this event's first column, and every other column is read
        // at offset plus its ordinal.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HuoDongBean readEntity(Cursor cursor, int offset) {
        // Primitive columns skip the isNull check because NOT NULL guarantees a value; flag reads
        // true for any nonzero value, so a stored 1 gives true and 0 gives false.
        HuoDongBean entity = new HuoDongBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.getInt(offset + 2), // type
            cursor.getLong(offset + 3), // time
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // address
            cursor.getInt(offset + 5), // count
            cursor.getShort(offset + 6) != 0, // flag
            cursor.getLong(offset + 7) // time2
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HuoDongBean entity, int offset) {
        // Uses the same column mapping as above, but writes into an existing event instead of a
        // new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setTime(cursor.getLong(offset + 3));
        entity.setAddress(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCount(cursor.getInt(offset + 5));
        entity.setFlag(cursor.getShort(offset + 6) != 0);
        entity.setTime2(cursor.getLong(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(HuoDongBean entity, long rowId) {
        // Copies the row id that the insert assigned into the event, so a bean passed to
        // HuoDongManager.insert holds its key afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HuoDongBean entity) {
        // A null entity yields a null key.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HuoDongBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
