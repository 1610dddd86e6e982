/*
 * Maps CircleDoctor objects to rows of a SQLite table of nineteen text columns keyed by a string
 * id, on top of greenDAO's AbstractDao, which prepares statements and cursors for inserts,
 * updates, loads and queries and calls back into the methods here. Each property's Properties
 * ordinal, its place in createTable, its bind index in bindValues and its cursor position in both
 * readEntity methods follow one column order, and writes and reads only line up while all four
 * stay in step. The static createTable and dropTable need no DAO instance; the table must exist
 * before any DAO call touches it.
 */
package com.bellalia.edc.db.circle;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import com.bellalia.healthplanlibrary.doctor.db.CircleDoctor;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "CIRCLE_DOCTOR" holding {@link CircleDoctor} rows, in the form greenDAO generates.
 */
public class CircleDoctorDao extends AbstractDao<CircleDoctor, String> {

	/**
	 * Must stay equal to the quoted table name written into the SQL of createTable and dropTable.
	 */
	public static final String TABLENAME = "CIRCLE_DOCTOR";

	/**
	 * Properties of entity CircleDoctor.<br/>
	 * Can be used for QueryBuilder and for referencing column names.
	 */
	public static class Properties {
		/**
		 * The first argument is the ordinal: the column's position in the table, its bind index
		 * minus one and its offset in a cursor. Id is the only property flagged true as primary
		 * key. Example: Name has ordinal 14, so bindValues binds it at index 15 and readEntity
		 * reads it at offset + 14.
		 */
		public final static Property Id = new Property(0, String.class, "id", true, "ID");
		public final static Property ContactWay = new Property(1, String.class, "contactWay", false, "CONTACT_WAY");
		public final static Property DepartmentId = new Property(2, String.class, "departmentId", false, "DEPARTMENT_ID");
		public final static Property GroupId = new Property(3, String.class, "groupId", false, "GROUP_ID");
		public final static Property Main = new Property(4, String.class, "main", false, "MAIN");
		public final static Property DepartmentName = new Property(5, String.class, "departmentName", false, "DEPARTMENT_NAME");
		public final static Property ReferenceId = new Property(6, String.class, "referenceId", false, "REFERENCE_ID");
		public final static Property Status = new Property(7, String.class, "status", false, "STATUS");
		public final static Property Departments = new Property(8, String.class, "departments", false, "DEPARTMENTS");
		public final static Property DoctorId = new Property(9, String.class, "doctorId", false, "DOCTOR_ID");
		public final static Property DoctorNum = new Property(10, String.class, "doctorNum", false, "DOCTOR_NUM");
		public final static Property HeadPicFilePath = new Property(11, String.class, "headPicFilePath", false, "HEAD_PIC_FILE_PATH");
		public final static Property Hospital = new Property(12, String.class, "hospital", false, "HOSPITAL");
		public final static Property Introduction = new Property(13, String.class, "introduction", false, "INTRODUCTION");
		public final static Property Name = new Property(14, String.class, "name", false, "NAME");
		public final static Property Position = new Property(15, String.class, "position", false, "POSITION");
		public final static Property Skill = new Property(16, String.class, "skill", false, "SKILL");
		public final static Property Telephone = new Property(17, String.class, "telephone", false, "TELEPHONE");
		public final static Property UserType = new Property(18, String.class, "userType", false, "USER_TYPE");
	}

	/**
	 * Builds the DAO from its config alone, without a session.
	 */
	public CircleDoctorDao(DaoConfig config) {
		super(config);
	}

	/**
	 * Attaches the DAO to the given session as well as to its config.
	 */
	public CircleDoctorDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		// With true an existing table leaves the call a no-op; with false execSQL throws if the
		// table is already there.
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		// ID is TEXT PRIMARY KEY NOT NULL, so a row without an id is refused and a plain insert of
		// an id already present fails on the key constraint; every other column is nullable TEXT.
		db.execSQL("CREATE TABLE " + constraint + "\"CIRCLE_DOCTOR\" (" +
				"\"ID\" TEXT PRIMARY KEY NOT NULL" + ", " +
				"\"CONTACT_WAY\" TEXT" + ", " +
				"\"DEPARTMENT_ID\" TEXT" + ", " +
				"\"GROUP_ID\" TEXT" + ", " +
				"\"MAIN\" TEXT" + ", " +
				"\"DEPARTMENT_NAME\" TEXT" + ", " +
				"\"REFERENCE_ID\" TEXT" + ", " +
				"\"STATUS\" TEXT" + ", " +
				"\"DEPARTMENTS\" TEXT" + ", " +
				"\"DOCTOR_ID\" TEXT" + ", " +
				"\"DOCTOR_NUM\" TEXT" + ", " +
				"\"HEAD_PIC_FILE_PATH\" TEXT" + ", " +
				"\"HOSPITAL\" TEXT" + ", " +
				"\"INTRODUCTION\" TEXT" + ", " +
				"\"NAME\" TEXT" + ", " +
				"\"POSITION\" TEXT" + ", " +
				"\"SKILL\" TEXT" + ", " +
				"\"TELEPHONE\" TEXT" + ", " +
				"\"USER_TYPE\" TEXT" + ");");
	}

	/** Drops the underlying database table. */
	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		// With ifExists false, dropping a table that is not there throws; either way every stored
		// doctor row is lost.
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CIRCLE_DOCTOR\"";
		db.execSQL(sql);
	}

	@Override
	protected void bindValues(SQLiteStatement stmt, CircleDoctor entity) {
		// AbstractDao reuses compiled statements, and the null fields below are skipped rather
		// than bound; clearing first makes each skipped slot NULL instead of keeping the previous
		// entity's value.
		stmt.clearBindings();
		// Bind indexes start at 1, one above each ordinal. A null id leaves index 1 NULL, which
		// the NOT NULL key column rejects.
		String id = entity.getId();
		if (id != null) {
			stmt.bindString(1, id);
		}
		String contactWay = entity.getContactWay();
		if (contactWay != null) {
			stmt.bindString(2, contactWay);
		}
		String departmentId = entity.getDepartmentId();
		if (departmentId != null) {
			stmt.bindString(3, departmentId);
		}
		String groupId = entity.getGroupId();
		if (groupId != null) {
			stmt.bindString(4, groupId);
		}
		String main = entity.getMain();
		if (main != null) {
			stmt.bindString(5, main);
		}
		String departmentName = entity.getDepartmentName();
		if (departmentName != null) {
			stmt.bindString(6, departmentName);
		}
		String referenceId = entity.getReferenceId();
		if (referenceId != null) {
			stmt.bindString(7, referenceId);
		}
		String status = entity.getStatus();
		if (status != null) {
			stmt.bindString(8, status);
		}
		String departments = entity.getDepartments();
		if (departments != null) {
			stmt.bindString(9, departments);
		}
		String doctorId = entity.getDoctorId();
		if (doctorId != null) {
			stmt.bindString(10, doctorId);
		}
		String doctorNum = entity.getDoctorNum();
		if (doctorNum != null) {
			stmt.bindString(11, doctorNum);
		}
		String headPicFilePath = entity.getHeadPicFilePath();
		if (headPicFilePath != null) {
			stmt.bindString(12, headPicFilePath);
		}
		String hospital = entity.getHospital();
		if (hospital != null) {
			stmt.bindString(13, hospital);
		}
		String introduction = entity.getIntroduction();
		if (introduction != null) {
			stmt.bindString(14, introduction);
		}
		String name = entity.getName();
		if (name != null) {
			stmt.bindString(15, name);
		}
		String position = entity.getPosition();
		if (position != null) {
			stmt.bindString(16, position);
		}
		String skill = entity.getSkill();
		if (skill != null) {
			stmt.bindString(17, skill);
		}
		String telephone = entity.getTelephone();
		if (telephone != null) {
			stmt.bindString(18, telephone);
		}
		// userType is the last column, at index 19; for an update statement AbstractDao binds the
		// key after it, at index 20.
		String userType = entity.getUserType();
		if (userType != null) {
			stmt.bindString(19, userType);
		}
	}

	@Override
	public String readKey(Cursor cursor, int offset) {
		// Reads only the primary key, as null when the column is NULL. offset lets the entity's
		// columns start anywhere in the row, as when a query selects other columns first.
		return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
	}

	@Override
	public CircleDoctor readEntity(Cursor cursor, int offset) {
		// Builds a fresh entity from the nineteen columns starting at offset, turning SQL NULL
		// into Java null. The arguments follow the CircleDoctor constructor's parameter order;
		// since every one is a String, a swap would still compile and silently move values between
		// fields.
		return new CircleDoctor(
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
				cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12),
				cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13),
				cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14),
				cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15),
				cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16),
				cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17),
				cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
	}

	@Override
	public void readEntity(Cursor cursor, CircleDoctor entity, int offset) {
		// Overwrites every field of an existing instance, so a field whose column is NULL becomes
		// null; AbstractDao uses this to refresh an entity in place.
		entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
		entity.setContactWay(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
		entity.setDepartmentId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
		entity.setGroupId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
		entity.setMain(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
		entity.setDepartmentName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
		entity.setReferenceId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
		entity.setStatus(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
		entity.setDepartments(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
		entity.setDoctorId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
		entity.setDoctorNum(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
		entity.setHeadPicFilePath(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
		entity.setHospital(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
		entity.setIntroduction(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
		entity.setName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
		entity.setPosition(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
		entity.setSkill(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
		entity.setTelephone(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
		entity.setUserType(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
	}

	@Override
	protected String updateKeyAfterInsert(CircleDoctor entity, long rowId) {
		// The key is the entity's own string id, so the SQLite rowId from the insert is ignored
		// and the entity is left unchanged.
		return entity.getId();
	}

	@Override
	public String getKey(CircleDoctor entity) {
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
