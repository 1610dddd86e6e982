/*
 * Moves CircleFriender objects to and from a thirteen-column text table keyed by userId, on top of
 * greenDAO's AbstractDao, which prepares statements and cursors and calls the hooks here. Each
 * property's ordinal, its place in the CREATE statement, its bind index minus one and its cursor
 * offset must match, since nothing checks them at run time. exits on CircleFriender has no column,
 * so it is neither saved nor restored.
 */
package com.bellalia.edc.db.circle;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "CIRCLE_FRIENDER" holding {@link CircleFriender} rows, in the form greenDAO generates.
 */
public class CircleFrienderDao extends AbstractDao<CircleFriender, String> {

	/**
	 * Must stay equal to the quoted literal used in createTable and dropTable.
	 */
	public static final String TABLENAME = "CIRCLE_FRIENDER";

	/**
	 * Properties of entity CircleFriender.<br/>
	 * Can be used for QueryBuilder and for referencing column names.
	 */
	public static class Properties {
		/**
		 * Ordinal 0 and the true flag make userId the row key. Example: Relation has ordinal 8, so
		 * it binds at index 9 and is read at offset + 8; Letter, ordinal 12, gives the thirteenth
		 * and last bind index.
		 */
		public final static Property UserId = new Property(0, String.class, "userId", true, "USER_ID");
		public final static Property Area = new Property(1, String.class, "area", false, "AREA");
		public final static Property Departments = new Property(2, String.class, "departments", false, "DEPARTMENTS");
		public final static Property DoctorNum = new Property(3, String.class, "doctorNum", false, "DOCTOR_NUM");
		public final static Property GroupId = new Property(4, String.class, "groupId", false, "GROUP_ID");
		public final static Property HeadPicFileName = new Property(5, String.class, "headPicFileName", false, "HEAD_PIC_FILE_NAME");
		public final static Property Hospital = new Property(6, String.class, "hospital", false, "HOSPITAL");
		public final static Property Name = new Property(7, String.class, "name", false, "NAME");
		public final static Property Relation = new Property(8, String.class, "relation", false, "RELATION");
		public final static Property Status = new Property(9, String.class, "status", false, "STATUS");
		public final static Property Telephone = new Property(10, String.class, "telephone", false, "TELEPHONE");
		public final static Property Title = new Property(11, String.class, "title", false, "TITLE");
		public final static Property Letter = new Property(12, String.class, "letter", false, "LETTER");
	}

	/**
	 * Builds the DAO from its config alone, without a session.
	 */
	public CircleFrienderDao(DaoConfig config) {
		super(config);
	}

	/**
	 * Attaches the DAO to the given session as well as to its config.
	 */
	public CircleFrienderDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		// With false the CREATE throws on an existing table; DaoMaster's onCreate passes false
		// because the database file is new there.
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		// USER_ID is TEXT PRIMARY KEY NOT NULL, so each friend needs a non-null, distinct userId;
		// the other twelve columns accept NULL.
		db.execSQL("CREATE TABLE " + constraint + "\"CIRCLE_FRIENDER\" (" +
				"\"USER_ID\" TEXT PRIMARY KEY NOT NULL" + ", " +
				"\"AREA\" TEXT" + ", " +
				"\"DEPARTMENTS\" TEXT" + ", " +
				"\"DOCTOR_NUM\" TEXT" + ", " +
				"\"GROUP_ID\" TEXT" + ", " +
				"\"HEAD_PIC_FILE_NAME\" TEXT" + ", " +
				"\"HOSPITAL\" TEXT" + ", " +
				"\"NAME\" TEXT" + ", " +
				"\"RELATION\" TEXT" + ", " +
				"\"STATUS\" TEXT" + ", " +
				"\"TELEPHONE\" TEXT" + ", " +
				"\"TITLE\" TEXT" + ", " +
				"\"LETTER\" TEXT" + ");");
	}

	/** Drops the underlying database table. */
	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		// With ifExists false a missing table makes execSQL throw; either way all friend rows are
		// lost.
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CIRCLE_FRIENDER\"";
		db.execSQL(sql);
	}

	@Override
	protected void bindValues(SQLiteStatement stmt, CircleFriender entity) {
		// Statements are reused, and null fields below are skipped; clearing makes each skipped
		// slot NULL rather than the last friend's value.
		stmt.clearBindings();
		// A null userId leaves index 1 NULL, which the NOT NULL key column refuses.
		String userId = entity.getUserId();
		if (userId != null) {
			stmt.bindString(1, userId);
		}
		String area = entity.getArea();
		if (area != null) {
			stmt.bindString(2, area);
		}
		String departments = entity.getDepartments();
		if (departments != null) {
			stmt.bindString(3, departments);
		}
		String doctorNum = entity.getDoctorNum();
		if (doctorNum != null) {
			stmt.bindString(4, doctorNum);
		}
		String groupId = entity.getGroupId();
		if (groupId != null) {
			stmt.bindString(5, groupId);
		}
		String headPicFileName = entity.getHeadPicFileName();
		if (headPicFileName != null) {
			stmt.bindString(6, headPicFileName);
		}
		String hospital = entity.getHospital();
		if (hospital != null) {
			stmt.bindString(7, hospital);
		}
		String name = entity.getName();
		if (name != null) {
			stmt.bindString(8, name);
		}
		String relation = entity.getRelation();
		if (relation != null) {
			stmt.bindString(9, relation);
		}
		String status = entity.getStatus();
		if (status != null) {
			stmt.bindString(10, status);
		}
		String telephone = entity.getTelephone();
		if (telephone != null) {
			stmt.bindString(11, telephone);
		}
		String title = entity.getTitle();
		if (title != null) {
			stmt.bindString(12, title);
		}
		// letter is bound last, at index 13; an update statement gets the key after it, at index
		// 14.
		String letter = entity.getLetter();
		if (letter != null) {
			stmt.bindString(13, letter);
		}
	}

	@Override
	public String readKey(Cursor cursor, int offset) {
		// Reads only the key column at offset, as null when it is NULL.
		return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
	}

	@Override
	public CircleFriender readEntity(Cursor cursor, int offset) {
		// Arguments run in column order from offset; with offset 0, headPicFileName comes from
		// column 5 and letter from column 12.
		return new CircleFriender(
				cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
				cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
				cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
				cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
				cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
				cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
				cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
				cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
				cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
				cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
				cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10),
				cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11),
				cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
	}

	@Override
	public void readEntity(Cursor cursor, CircleFriender entity, int offset) {
		// Refreshes an existing instance field by field; exits keeps whatever value it had, since
		// no column feeds it.
		entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
		entity.setArea(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
		entity.setDepartments(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
		entity.setDoctorNum(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
		entity.setGroupId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
		entity.setHeadPicFileName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
		entity.setHospital(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
		entity.setName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
		entity.setRelation(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
		entity.setStatus(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
		entity.setTelephone(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
		entity.setTitle(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
		entity.setLetter(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
	}

	@Override
	protected String updateKeyAfterInsert(CircleFriender entity, long rowId) {
		// The key is the friend's own userId, so the insert's rowId is ignored.
		return entity.getUserId();
	}

	@Override
	public String getKey(CircleFriender entity) {
		// A null entity yields a null key instead of throwing.
		if (entity != null) {
			return entity.getUserId();
		} else {
			return null;
		}
	}

	@Override
	protected boolean isEntityUpdateable() {
		return true;
	}
}
