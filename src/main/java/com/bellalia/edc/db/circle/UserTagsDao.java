/*
 * Maps UserTags objects to the USER_TAGS table for greenDAO. Static methods create and drop the
 * table, bindValues writes an entity into a prepared statement, and readKey and the readEntity
 * methods rebuild entities from cursor columns at a given offset. All of them share one column
 * order with Properties: ID, USER_ID, TAG_NAME, at cursor offsets 0 to 2 and statement bind
 * indexes 1 to 3. After an insert, the new row id is written back into the entity.
 */
package com.bellalia.edc.db.circle;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "USER_TAGS" holding {@link UserTags} rows, in the form greenDAO generates.
 */
public class UserTagsDao extends AbstractDao<UserTags, Long> {

	public static final String TABLENAME = "USER_TAGS";

	/**
	 * Properties of entity UserTags.<br/>
	 * Can be used for QueryBuilder and for referencing column names.
	 */
	public static class Properties {
		/**
		 * The first argument is the column ordinal that readEntity relies on, and true marks Id as
		 * the primary key.
		 */
		public final static Property Id = new Property(0, Long.class, "id", true, "ID");
		public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
		public final static Property TagName = new Property(2, String.class, "tagName", false, "TAG_NAME");
	}

	public UserTagsDao(DaoConfig config) {
		super(config);
	}

	public UserTagsDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		// With ifNotExists true, SQLite skips the statement when the table already exists, so it
		// can run on every start; with false, a second run fails.
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		db.execSQL("CREATE TABLE " + constraint + "\"USER_TAGS\" (" +
				"\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT" + ", " +
				"\"USER_ID\" TEXT" + ", " +
				"\"TAG_NAME\" TEXT" + ");");
	}

	/** Drops the underlying database table. */
	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_TAGS\"";
		db.execSQL(sql);
	}

	@Override
	protected void bindValues(SQLiteStatement stmt, UserTags entity) {
		// The statement is reused across entities. A null field skips its bind, so without this
		// clear it would keep the previous entity's value instead of binding NULL.
		stmt.clearBindings();
		Long id = entity.getId();
		if (id != null) {
			// Bind indexes start at 1, one above the cursor offsets used below: id is bind 1 but
			// column offset 0.
			stmt.bindLong(1, id);
		}
		String userId = entity.getUserId();
		if (userId != null) {
			stmt.bindString(2, userId);
		}
		String tagName = entity.getTagName();
		if (tagName != null) {
			stmt.bindString(3, tagName);
		}
	}

	@Override
	public Long readKey(Cursor cursor, int offset) {
		// offset is where this entity's columns start in the cursor, which is above 0 when other
		// columns come first; with offset 4, the id is read from column 4.
		return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
	}

	@Override
	public UserTags readEntity(Cursor cursor, int offset) {
		return new UserTags(
				cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
				cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
				cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
	}

	/**
	 * Refills an existing object in place, using the same column layout as the constructor version
	 * above.
	 */
	@Override
	public void readEntity(Cursor cursor, UserTags entity, int offset) {
		entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
		entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
		entity.setTagName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
	}

	@Override
	protected Long updateKeyAfterInsert(UserTags entity, long rowId) {
		entity.setId(rowId);
		return rowId;
	}

	@Override
	public Long getKey(UserTags entity) {
		// A null entity gives a null key instead of throwing.
		if (entity != null) {
			return entity.getId();
		} else {
			return null;
		}
	}

	@Override
	protected boolean isEntityUpdateable() {
		return true;
	}
}
