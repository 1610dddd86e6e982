/*
 * Builds one greenDAO session over an open SQLite database. The constructor copies each table's
 * DaoConfig from the shared map, gives the copy an identity scope of the requested type, builds a
 * DAO over that copy and registers the DAO under its entity class. The getters return those same
 * DAO instances for the session's whole life. clear() empties every identity scope, so cached
 * entities are forgotten while the rows stay.
 */
package com.bellalia.edc.db.circle;

import android.database.sqlite.SQLiteDatabase;

import com.bellalia.healthplanlibrary.doctor.db.CircleDoctor;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Session of the circle database: hands out one DAO per table, in the form greenDAO generates.
 */
public class DaoSession extends AbstractDaoSession {

	/**
	 * These are per-session copies of the configs, each carrying this session's identity scope,
	 * and clear() reaches the scopes through these fields.
	 */
	private final DaoConfig circleGroupDaoConfig;
	private final DaoConfig circleDepartmentDaoConfig;
	private final DaoConfig circleDoctorDaoConfig;
	private final DaoConfig circleFrienderDaoConfig;
	private final DaoConfig userTagsDaoConfig;

	private final CircleGroupDao circleGroupDao;
	private final CircleDepartmentDao circleDepartmentDao;
	private final CircleDoctorDao circleDoctorDao;
	private final CircleFrienderDao circleFrienderDao;
	private final UserTagsDao userTagsDao;

	public DaoSession(SQLiteDatabase db, IdentityScopeType type,
			Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
		super(db);

		// The config is cloned before initIdentityScope, so the scope set here belongs to this
		// session and not to the shared map entry. If a DAO class is missing from the map, get
		// returns null and the clone call throws NullPointerException.
		circleGroupDaoConfig = daoConfigMap.get(CircleGroupDao.class).clone();
		circleGroupDaoConfig.initIdentityScope(type);
		circleDepartmentDaoConfig = daoConfigMap.get(CircleDepartmentDao.class).clone();
		circleDepartmentDaoConfig.initIdentityScope(type);
		circleDoctorDaoConfig = daoConfigMap.get(CircleDoctorDao.class).clone();
		circleDoctorDaoConfig.initIdentityScope(type);
		circleFrienderDaoConfig = daoConfigMap.get(CircleFrienderDao.class).clone();
		circleFrienderDaoConfig.initIdentityScope(type);
		userTagsDaoConfig = daoConfigMap.get(UserTagsDao.class).clone();
		userTagsDaoConfig.initIdentityScope(type);

		// The DAOs are built only after every config has its scope, because each DAO takes its
		// identity scope from the config it is given.
		circleGroupDao = new CircleGroupDao(circleGroupDaoConfig, this);
		circleDepartmentDao = new CircleDepartmentDao(circleDepartmentDaoConfig, this);
		circleDoctorDao = new CircleDoctorDao(circleDoctorDaoConfig, this);
		circleFrienderDao = new CircleFrienderDao(circleFrienderDaoConfig, this);
		userTagsDao = new UserTagsDao(userTagsDaoConfig, this);

		// Registration maps each entity class to its DAO, so the base session's generic insert,
		// load and delete calls can find the DAO for an object's class.
		registerDao(CircleGroup.class, circleGroupDao);
		registerDao(CircleDepartment.class, circleDepartmentDao);
		registerDao(CircleDoctor.class, circleDoctorDao);
		registerDao(CircleFriender.class, circleFrienderDao);
		registerDao(UserTags.class, userTagsDao);
	}

	/**
	 * Only cached entities are dropped; no rows are deleted from the database.
	 */
	public void clear() {
		circleGroupDaoConfig.getIdentityScope().clear();
		circleDepartmentDaoConfig.getIdentityScope().clear();
		circleDoctorDaoConfig.getIdentityScope().clear();
		circleFrienderDaoConfig.getIdentityScope().clear();
		userTagsDaoConfig.getIdentityScope().clear();
	}

	public CircleGroupDao getCircleGroupDao() {
		return circleGroupDao;
	}

	public CircleDepartmentDao getCircleDepartmentDao() {
		return circleDepartmentDao;
	}

	public CircleDoctorDao getCircleDoctorDao() {
		return circleDoctorDao;
	}

	public CircleFrienderDao getCircleFrienderDao() {
		return circleFrienderDao;
	}

	public UserTagsDao getUserTagsDao() {
		return userTagsDao;
	}
}
