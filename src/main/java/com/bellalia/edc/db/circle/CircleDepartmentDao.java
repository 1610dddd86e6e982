/*
 * Maps CircleDepartment to a six-column SQLite table keyed by its text id. Static helpers create
 * and drop the table. bindValues writes an entity into a prepared statement, and the readers build
 * or refill entities from a cursor. Properties fixes the column order 0 to 5, and each method
 * indexes columns in that order, so a new field must take the same position in each.
 */
package com.bellalia.edc.db.circle;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "CIRCLE_DEPARTMENT" holding {@link CircleDepartment} rows, in the form greenDAO generates.
 */
public class CircleDepartmentDao extends AbstractDao<CircleDepartment, String> {

	public static final String TABLENAME = "CIRCLE_DEPARTMENT";

	/**
	 * Properties of entity CircleDepartment.<br/>
	 * Can be used for QueryBuilder and for referencing column names.
	 */
	public static class Properties {
		/**
		 * Ordinals 0 to 5 are the column positions; only Id is flagged as the primary key.
		 */
		public final static Property Id = new Property(0, String.class, "id", true, "ID");
		public final static Property Name = new Property(1, String.class, "name", false, "NAME");
		public final static Property GroupId = new Property(2, String.class, "groupId", false, "GROUP_ID");
		public final static Property ParentId = new Property(3, String.class, "parentId", false, "PARENT_ID");
		public final static Property Description = new Property(4, String.class, "description", false, "DESCRIPTION");
		public final static Property Creator = new Property(5, String.class, "creator", false, "CREATOR");
	}

	public CircleDepartmentDao(DaoConfig config) {
		super(config);
	}

	public CircleDepartmentDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		// With ifNotExists true, running this on an existing table does nothing instead of raising
		// an SQL error.
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		db.execSQL("CREATE TABLE " + constraint + "\"CIRCLE_DEPARTMENT\" (" +
				"\"ID\" TEXT PRIMARY KEY NOT NULL" + ", " +
				"\"NAME\" TEXT" + ", " +
				"\"GROUP_ID\" TEXT" + ", " +
				"\"PARENT_ID\" TEXT" + ", " +
				"\"DESCRIPTION\" TEXT" + ", " +
				"\"CREATOR\" TEXT" + ");");
	}

	/** Drops the underlying database table. */
	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CIRCLE_DEPARTMENT\"";
		db.execSQL(sql);
	}

	@Override
	protected void bindValues(SQLiteStatement stmt, CircleDepartment entity) {
		// Clearing first matters because a statement can be reused: a null field skips its bind
		// below and must stay NULL, not keep the previous entity's value.
		stmt.clearBindings();
		String id = entity.getId();
		if (id != null) {
			// Statement binds count from 1, so the field at ordinal 0 binds at index 1.
			stmt.bindString(1, id);
		}
		String name = entity.getName();
		if (name != null) {
			stmt.bindString(2, name);
		}
		String groupId = entity.getGroupId();
		if (groupId != null) {
			stmt.bindString(3, groupId);
		}
		String parentId = entity.getParentId();
		if (parentId != null) {
			stmt.bindString(4, parentId);
		}
		String description = entity.getDescription();
		if (description != null) {
			stmt.bindString(5, description);
		}
		String creator = entity.getCreator();
		if (creator != null) {
			stmt.bindString(6, creator);
		}
	}

	@Override
	public String readKey(Cursor cursor, int offset) {
		// offset is where this entity's columns start in the cursor row, so the key sits at offset
		// plus 0.
		return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
	}

	@Override
	public CircleDepartment readEntity(Cursor cursor, int offset) {
		// Each NULL column becomes a null field, not an empty string.
		return new CircleDepartment(
				cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
				cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
				cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
				cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
				cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
				cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
	}

	@Override
	public void readEntity(Cursor cursor, CircleDepartment entity, int offset) {
		// Overwrites every field, with nulls too, so the entity mirrors the row exactly.
		entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
		entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
		entity.setGroupId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
		entity.setParentId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
		entity.setDescription(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
		entity.setCreator(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
	}

	@Override
	protected String updateKeyAfterInsert(CircleDepartment entity, long rowId) {
		// The key is the entity's own text id, not SQLite's rowid, so rowId is ignored.
		return entity.getId();
	}

	@Override
	public String getKey(CircleDepartment entity) {
		// A null entity yields a null key instead of throwing.
		if (entity != null) {
			return entity.getId();
		} else {
			return null;
		}
	}

	@Override
	protected boolean isEntityUpdateable() {
		// Returning true allows stored rows to be updated through this DAO.
		return true;
	}
}
