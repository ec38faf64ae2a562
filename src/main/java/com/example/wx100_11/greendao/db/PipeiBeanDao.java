/*
 * Maps PipeiBean to table PIPEI_BEAN for greenDAO. It creates and drops the table, binds a
 * profile's ten fields into statements, and builds or refreshes profiles from cursor rows. Sex and
 * the two photo ids are primitives in NOT NULL columns and are always bound. The id, name, age,
 * height, city, constellation and profile fields are nullable, so they are written and read only
 * behind null checks.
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

import com.example.wx100_11.db.PipeiBean;

public class PipeiBeanDao extends AbstractDao<PipeiBean, Long> {

    public static final String TABLENAME = "PIPEI_BEAN";

    public static class Properties {
        /**
         * Ordinal 0 carries the primary-key flag, and its column is named _id rather than ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Sex = new Property(2, int.class, "sex", false, "SEX");
        public final static Property HeadPhoto = new Property(3, int.class, "headPhoto", false, "HEAD_PHOTO");
        public final static Property BgPhoto = new Property(4, int.class, "bgPhoto", false, "BG_PHOTO");
        public final static Property Age = new Property(5, Long.class, "age", false, "AGE");
        public final static Property Height = new Property(6, String.class, "height", false, "HEIGHT");
        public final static Property City = new Property(7, String.class, "city", false, "CITY");
        public final static Property Constellation = new Property(8, String.class, "constellation", false, "CONSTELLATION");
        public final static Property Profile = new Property(9, String.class, "profile", false, "PROFILE");
    }

    public PipeiBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PIPEI_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"SEX\" INTEGER NOT NULL," + // 2: sex
                "\"HEAD_PHOTO\" INTEGER NOT NULL," + // 3: headPhoto
                "\"BG_PHOTO\" INTEGER NOT NULL," + // 4: bgPhoto
                "\"AGE\" INTEGER," + // 5: age
                "\"HEIGHT\" TEXT," + // 6: height
                "\"CITY\" TEXT," + // 7: city
                "\"CONSTELLATION\" TEXT," + // 8: constellation
                "\"PROFILE\" TEXT);"); // 9: profile
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PIPEI_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PipeiBean entity) {
        // Statements are reused across inserts, so clearing first stops a null field, such as a
        // missing age, from keeping the previous profile's value; an unbound parameter is stored
        // as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves _id unbound, so AUTOINCREMENT chooses the key, which
        // updateKeyAfterInsert later copies back.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // These are always bound because their columns are NOT NULL, and the int values widen to
        // long.
        stmt.bindLong(3, entity.getSex());
        stmt.bindLong(4, entity.getHeadPhoto());
        stmt.bindLong(5, entity.getBgPhoto());

        Long age = entity.getAge();
        // Age is a boxed Long, so unlike sex it may be absent, in which case the column stays NULL
        // in the row.
        if (age != null) {
            stmt.bindLong(6, age);
        }

        String height = entity.getHeight();
        if (height != null) {
            stmt.bindString(7, height);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(8, city);
        }

        String constellation = entity.getConstellation();
        if (constellation != null) {
            stmt.bindString(9, constellation);
        }

        String profile = entity.getProfile();
        if (profile != null) {
            // Profile is the last field, at ordinal 9 and parameter 10, the highest index this
            // statement uses.
            stmt.bindString(10, profile);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PipeiBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset marks where this profile's columns start in the cursor, and the key sits at
        // offset itself.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PipeiBean readEntity(Cursor cursor, int offset) {
        // Each column position follows its ordinal; for example, city at ordinal 7 is read from
        // offset+7 and was bound as parameter 8. Nullable columns check isNull first, so a NULL
        // age becomes null rather than the 0 that getLong would return.
        PipeiBean entity = new PipeiBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2), // sex
            cursor.getInt(offset + 3), // headPhoto
            cursor.getInt(offset + 4), // bgPhoto
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // age
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // height
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // city
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // constellation
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // profile
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PipeiBean entity, int offset) {
        // Refreshes an existing profile in place, using the same mapping as the constructor form
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSex(cursor.getInt(offset + 2));
        entity.setHeadPhoto(cursor.getInt(offset + 3));
        entity.setBgPhoto(cursor.getInt(offset + 4));
        entity.setAge(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setHeight(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCity(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setConstellation(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setProfile(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(PipeiBean entity, long rowId) {
        // Writes the row id from the insert back into the profile, so after PipeiManager.insert
        // the bean holds its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PipeiBean entity) {
        // A null entity yields a null key.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PipeiBean entity) {
        // Returns true once an id is set, either by an insert or from a loaded row.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
