/*
 * Persists CircleGroup objects in a six-column text table keyed by id through greenDAO's
 * AbstractDao, which calls bindValues when writing and readKey and readEntity when loading. One
 * column order is shared by the Properties ordinals, the CREATE statement, the bind indexes
 * (ordinal + 1) and the cursor offsets, so a column added or moved must change in all four places.
 */
package com.bellalia.edc.db.circle;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "CIRCLE_GROUP" holding {@link CircleGroup} rows, in the form greenDAO generates.
 */
public class CircleGroupDao extends AbstractDao<CircleGroup, String> {

	public static final String TABLENAME = "CIRCLE_GROUP";

	/**
	 * Properties of entity CircleGroup.<br/>
	 * Can be used for QueryBuilder and for referencing column names.
	 */
	public static class Properties {
		/**
		 * Example: CertStatus has ordinal 3, so bindValues binds it at index 4 and readEntity
		 * reads it at offset + 3.
		 */
		public final static Property Id = new Property(0, String.class, "id", true, "ID");
		public final static Property Name = new Property(1, String.class, "name", false, "NAME");
		public final static Property Introduction = new Property(2, String.class, "introduction", false, "INTRODUCTION");
		public final static Property CertStatus = new Property(3, String.class, "certStatus", false, "CERT_STATUS");
		public final static Property CompanyId = new Property(4, String.class, "companyId", false, "COMPANY_ID");
		public final static Property Creator = new Property(5, String.class, "creator", false, "CREATOR");
	}

	public CircleGroupDao(DaoConfig config) {
		super(config);
	}

	public CircleGroupDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		// ID is TEXT PRIMARY KEY NOT NULL, so a group with a null or repeated id cannot be
		// inserted plainly.
		db.execSQL("CREATE TABLE " + constraint + "\"CIRCLE_GROUP\" (" +
				"\"ID\" TEXT PRIMARY KEY NOT NULL" + ", " +
				"\"NAME\" TEXT" + ", " +
				"\"INTRODUCTION\" TEXT" + ", " +
				"\"CERT_STATUS\" TEXT" + ", " +
				"\"COMPANY_ID\" TEXT" + ", " +
				"\"CREATOR\" TEXT" + ");");
	}

	/** Drops the underlying database table. */
	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CIRCLE_GROUP\"";
		db.execSQL(sql);
	}

	@Override
	protected void bindValues(SQLiteStatement stmt, CircleGroup entity) {
		// Statements are reused and null fields are skipped, so clearing makes each skipped slot
		// NULL rather than the previous group's value.
		stmt.clearBindings();
		String id = entity.getId();
		if (id != null) {
			stmt.bindString(1, id);
		}
		String name = entity.getName();
		if (name != null) {
			stmt.bindString(2, name);
		}
		String introduction = entity.getIntroduction();
		if (introduction != null) {
			stmt.bindString(3, introduction);
		}
		String certStatus = entity.getCertStatus();
		if (certStatus != null) {
			stmt.bindString(4, certStatus);
		}
		String companyId = entity.getCompanyId();
		if (companyId != null) {
			stmt.bindString(5, companyId);
		}
		String creator = entity.getCreator();
		if (creator != null) {
			stmt.bindString(6, creator);
		}
	}

	@Override
	public String readKey(Cursor cursor, int offset) {
		return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
	}

	@Override
	public CircleGroup readEntity(Cursor cursor, int offset) {
		// Reads the six columns from offset in constructor order, with SQL NULL becoming null.
		return new CircleGroup(
				cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
				cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
				cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
				cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
				cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
				cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
	}

	@Override
	public void readEntity(Cursor cursor, CircleGroup entity, int offset) {
		entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
		entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
		entity.setIntroduction(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
		entity.setCertStatus(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
		entity.setCompanyId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
		entity.setCreator(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
	}

	@Override
	protected String updateKeyAfterInsert(CircleGroup entity, long rowId) {
		// Returns the stored string id; the rowId from the insert is not used.
		return entity.getId();
	}

	@Override
	public String getKey(CircleGroup entity) {
		// A null entity yields a null key instead of throwing.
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
