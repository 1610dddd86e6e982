/*
 * Static helpers that move the contact directory between server beans and the local greenDAO
 * tables, and read it back for display. saveGroupData walks each group's department tree
 * depth-first through saveSubList and saveSubDoctor, upserting groups, departments and doctors; a
 * top-level department named "未分配" is stored under a synthetic id so its doctors can be found
 * later. getDepartment and getOfficeDepartment read one level of that tree, meaning the child
 * departments and doctors of one department id, and build a breadcrumb head list by climbing
 * parent ids. getALLCircleFriend, getFrindData and getGroupData read friends and groups back,
 * using GB2Alpha initials and PinyinComparator5 for ordering.
 */
package com.bellalia.edc.utils;

import android.content.Context;

import com.bellalia.edc.db.circle.CircleDepartment;
import com.bellalia.edc.db.circle.CircleDepartmentDao;
import com.bellalia.edc.db.circle.CircleDoctorDao;
import com.bellalia.edc.db.circle.CircleFriender;
import com.bellalia.edc.db.circle.CircleFrienderDao;
import com.bellalia.edc.db.circle.CircleGroup;
import com.bellalia.edc.db.circle.CircleGroupDao;
import com.bellalia.edc.db.circle.DBManager;
import com.bellalia.edc.entity.OfficeHead;
import com.bellalia.edc.http.bean.CircleFriend;
import com.bellalia.edc.http.bean.Department;
import com.bellalia.edc.http.bean.DepartmentTemp;
import com.bellalia.edc.http.bean.Doctor;
import com.bellalia.edc.http.bean.DoctorItem;
import com.bellalia.edc.http.bean.GroupItem;
import com.bellalia.edc.utils.jpinyin.PinyinComparator5;
import com.bellalia.healthplanlibrary.doctor.db.CircleDoctor;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.mdt.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class EdcUtils {
	/**
	 * Avatar options: the default head drawable is shown while loading, on failure and for an
	 * empty URI.
	 */
	public static DisplayImageOptions getHeadOptions(){
		return getOptions(R.drawable.ic_default_head);
	}
	/**
	 * The single drawable res covers the loading, empty-URI and failure states. Images get corners
	 * rounded with radius 6 and are cached both in memory and on disc.
	 */
	public static DisplayImageOptions getOptions(int res) {
		return new DisplayImageOptions.Builder()
				.showImageForEmptyUri(res)
				.showImageOnFail(res)
				.showImageOnLoading(res)
				.displayer(new RoundedBitmapDisplayer(6))
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.build();
	}
	/**
	 * 获取科室层级关系
	 */
	public static Department getDepartment(String unifyNum, String departmentId, Context context) {
		// Builds one level of the directory for departmentId inside group unifyNum: its direct
		// child departments, its doctors and a breadcrumb head list. The id and group are set, and
		// all three lists are created empty, before any lookup. Callers therefore get non-null
		// lists even when the group row is missing; in that case the head list holds only the "-1"
		// entry.
		Department department = new Department();
		department.setId(departmentId);
		department.setGroupId(unifyNum);
		department.setDoctorList(new ArrayList<DoctorItem>());
		department.setSubList(new ArrayList<Department>());
		department.setHeadList(new ArrayList<OfficeHead>());

		CircleDoctorDao circleDoctorDao = DBManager.getInstance(context).getDaoSession().getCircleDoctorDao();
		CircleDepartmentDao circleDepartmentDao = DBManager.getInstance(context).getDaoSession().getCircleDepartmentDao();

		// The group row must exist locally, because every other lookup is nested under this check.
		QueryBuilder<CircleGroup> circleGroupBuilder = DBManager.getInstance(context).getDaoSession().getCircleGroupDao().queryBuilder();
		circleGroupBuilder.where(CircleGroupDao.Properties.Id.eq(unifyNum));
		List<CircleGroup> circleGroupList = circleGroupBuilder.list();
		if (circleGroupList != null && circleGroupList.size() > 0) {
			CircleGroup group = circleGroupList.get(0);

			QueryBuilder<CircleDepartment> subCircleDepartmentBuilder = circleDepartmentDao.queryBuilder();
			// Children are the departments in this group whose parentId equals the requested id.
			// With departmentId "0" this includes the "未分配" department, which saveGroupData stores
			// under parent "0".
			subCircleDepartmentBuilder.where(CircleDepartmentDao.Properties.GroupId.eq(unifyNum), CircleDepartmentDao.Properties.ParentId.eq(department.getId()));
			List<CircleDepartment> subCircleDepartmentList = subCircleDepartmentBuilder.list();
			if (subCircleDepartmentList != null && subCircleDepartmentList.size() > 0) {
				for (CircleDepartment circleDepartment : subCircleDepartmentList) {
					// Only id, name, parentId and groupId are copied. Child departments get no
					// doctor or sub lists here; each child is filled only when it is requested
					// with its own call.
					Department departmentSub = new Department();
					departmentSub.setId(circleDepartment.getId());
					departmentSub.setName(circleDepartment.getName());
					departmentSub.setParentId(circleDepartment.getParentId());
					departmentSub.setGroupId(circleDepartment.getGroupId());
					department.getSubList().add(departmentSub);
				}
			}
			QueryBuilder<CircleDoctor> circleDoctorQueryBuilder = circleDoctorDao.queryBuilder();
			// Doctors are matched by group and department id. For a "未分配" department the stored
			// departmentId is the synthetic "-" plus group id written by saveSubDoctor, so passing
			// that id finds them.
			circleDoctorQueryBuilder.where(CircleDoctorDao.Properties.GroupId.eq(unifyNum), CircleDoctorDao.Properties.DepartmentId.eq(department.getId()));
			List<CircleDoctor> circleDoctorList = circleDoctorQueryBuilder.list();
			if (circleDoctorList != null && circleDoctorList.size() > 0) {
				for (CircleDoctor circleDoctor : circleDoctorList) {
					// Only the membership fields of each row are copied. The doctor's profile
					// fields, such as name, picture and telephone, are not set on the DoctorItem.
					DoctorItem doctorItem = new DoctorItem();
					doctorItem.setContactWay(circleDoctor.getContactWay());
					doctorItem.setDoctorId(circleDoctor.getDoctorId());
					doctorItem.setGroupId(circleDoctor.getGroupId());
					doctorItem.setDepartmentId(circleDoctor.getDepartmentId());
					doctorItem.setId(circleDoctor.getId());
					doctorItem.setMain(circleDoctor.getMain());
					doctorItem.setPosition(circleDoctor.getPosition());
					doctorItem.setStatus(circleDoctor.getStatus());
					doctorItem.setReferenceId(circleDoctor.getReferenceId());
					department.getDoctorList().add(doctorItem);
				}
			}

			circleDoctorDao.queryBuilder();
			circleDoctorQueryBuilder.where(CircleDoctorDao.Properties.GroupId.eq(group.getId()), CircleDoctorDao.Properties.DepartmentId.eq(department.getId()));
			List<CircleDoctor> circleList = circleDoctorQueryBuilder.list();
			if (circleList != null && circleList.size() > 0) {
				department.setCircleList(circleList);
			}
			// Id "0" stands for the group root, which has no department row. Its name and parent
			// lookup is skipped, so the breadcrumb holds only the group and "-1" entries.
			if (!"0".equals(departmentId)) {
				QueryBuilder<CircleDepartment> circleDepartmentBuilder = circleDepartmentDao.queryBuilder();
				circleDepartmentBuilder.where(CircleDepartmentDao.Properties.GroupId.eq(unifyNum), CircleDepartmentDao.Properties.Id.eq(department.getId()));
				List<CircleDepartment> circleDepartmentList = circleDepartmentBuilder.list();
				if (circleDepartmentList != null && circleDepartmentList.size() > 0) {
					CircleDepartment departmentMe = circleDepartmentList.get(0);
					department.setName(departmentMe.getName());
					department.setParentId(departmentMe.getParentId());
					// The head list is filled from the current department upward and reversed at
					// the end. Example: D3 has parent D2, D2 has parent D1, and D1 has parent "0".
					// Entries are added as D3, D2, D1, "0" (the group name), then "-1". After the
					// reverse they read "-1", group, D1, D2, D3.
					department.getHeadList().add(new OfficeHead(departmentMe.getId(), departmentMe.getName()));
					// A parent id of "0" means the department sits directly under the group, so
					// there is nothing to climb.
					if (!"0".equals(department.getParentId())) {
						getDepartmentTigui(department, department.getGroupId(), department.getParentId(), context);
					}
				}
			}
			// The group root entry uses id "0", matching the root id checked above.
			department.getHeadList().add(new OfficeHead("0", group.getName()));
		}
		// This entry is added whether or not the group was found, so after the reverse the head
		// list always starts with "-1".
		department.getHeadList().add(new OfficeHead("-1", "集团通讯录"));
		// Reversal turns the child-to-root order of insertion into root-to-child order.
		Collections.reverse(department.getHeadList());
		return department;
	}

	/**
	 * Climbs one parent per call: it finds the department with id parentId in the group, appends
	 * it to the head list and recurses with that department's parentId. It has no "0" check of its
	 * own. The climb ends when the lookup finds no row, which for parent "0" happens unless a
	 * department row has id "0".
	 */
	private static void getDepartmentTigui(Department department, String unifyNum, String parentId, Context context) {
		CircleDepartmentDao circleDepartmentDao = DBManager.getInstance(context).getDaoSession().getCircleDepartmentDao();
		QueryBuilder<CircleDepartment> circleDepartmentBuilder = circleDepartmentDao.queryBuilder();
		circleDepartmentBuilder.where(CircleDepartmentDao.Properties.GroupId.eq(unifyNum), CircleDepartmentDao.Properties.Id.eq(parentId));
		List<CircleDepartment> circleDepartmentList = circleDepartmentBuilder.list();
		if (circleDepartmentList != null && circleDepartmentList.size() > 0) {
			CircleDepartment parentDepartment = circleDepartmentList.get(0);
			department.getHeadList().add(new OfficeHead(parentDepartment.getId(), parentDepartment.getName()));
			getDepartmentTigui(department, unifyNum, parentDepartment.getParentId(), context);
			
		}
	}

	/**
	 * 获取所有好友数据
	 */
	public static List<CircleFriender> getALLCircleFriend(Context context) {
		// Merges stored friends with the directory doctors who are not friends into one list
		// sorted by PinyinComparator5. Friends are added as stored. Doctors are turned into
		// CircleFriender objects on the fly and are never saved.
		List<CircleFriender> rsp = new ArrayList<>();
		CircleFrienderDao circleFrienderDao = DBManager.getInstance(context).getDaoSession().getCircleFrienderDao();
		CircleDoctorDao circleDoctorDao = DBManager.getInstance(context).getDaoSession().getCircleDoctorDao();
		List<CircleFriender> circleFrienders = circleFrienderDao.loadAll();
		// Holds the doctor ids already added. A doctor can appear in several CircleDoctor rows,
		// for example in two groups, and this set keeps one entry per doctor id.
		HashSet<String> insertSet = new HashSet<>();
		List<String> userIds = new ArrayList<>();
		if (circleFrienders != null) {
			for (CircleFriender circleFriender : circleFrienders) {
				userIds.add(circleFriender.getUserId());
			}
		}
		List<CircleDoctor> circleDoctors;
		// notIn excludes doctors who are already friends, so a friend is not listed twice. With no
		// friends, every doctor row is loaded.
		if (userIds != null && userIds.size() > 0) {
			QueryBuilder<CircleDoctor> circleDoctorQueryBuilder = circleDoctorDao.queryBuilder();
			circleDoctorQueryBuilder.where(CircleDoctorDao.Properties.DoctorId.notIn(userIds));
			circleDoctors = circleDoctorQueryBuilder.list();
		} else {
			circleDoctors = circleDoctorDao.queryBuilder().list();
		}
		if (circleFrienders != null && circleFrienders.size() > 0) {
			rsp.addAll(circleFrienders);
		}
		// Doctors are added only when the friend load returned a list, even an empty one.
		if (circleDoctors != null && circleDoctors.size() > 0 && circleFrienders != null) {
			GB2Alpha chineseString2En = new GB2Alpha();
			for (CircleDoctor circleDoctor : circleDoctors) {
				// Uses the same field layout as saveFrindData, with empty strings in the second
				// and fifth fields and "2" in the ninth. The last field is the lowercase initial
				// of the name, or "#", from GB2Alpha.
				CircleFriender circleFriender = new CircleFriender(circleDoctor.getDoctorId(),
						"",
						circleDoctor.getDepartments(),
						circleDoctor.getDoctorNum(),
						"",
						circleDoctor.getHeadPicFilePath(),
						circleDoctor.getHospital(),
						circleDoctor.getName(),
						"2",
						circleDoctor.getStatus(),
						circleDoctor.getTelephone(),
						circleDoctor.getPosition(),
						chineseString2En.String2Alpha(circleDoctor.getName()));
				// Only the first row per doctor id is kept; later duplicates are built but
				// dropped.
				if (!insertSet.contains(circleDoctor.getDoctorId())) {
					insertSet.add(circleDoctor.getDoctorId());
					rsp.add(circleFriender);
				}
			}
		}
		if (rsp != null && rsp.size() > 0) {
			Collections.sort(rsp, new PinyinComparator5());
		}
		return rsp;
	}

	/**
	 * Returns the stored friends except the signed-in user, sorted with PinyinComparator5. Unlike
	 * getALLCircleFriend, it adds no directory doctors.
	 */
	public static List<CircleFriender> getFrindData(Context context) {
		CircleFrienderDao circleFrienderDao = DBManager.getInstance(context).getDaoSession().getCircleFrienderDao();
		String userId = ImSdk.getInstance().userId;
		QueryBuilder<CircleFriender> circleFrienderQueryBuilder = circleFrienderDao.queryBuilder();
		circleFrienderQueryBuilder.where(CircleFrienderDao.Properties.UserId.notEq(userId));
		List<CircleFriender> circleFrienders = circleFrienderQueryBuilder.list();
		if (circleFrienders != null) {
			Collections.sort(circleFrienders, new PinyinComparator5());
		}
		return circleFrienders;
	}

	/**
	 * Reads the groups that saveGroupData stored under the same introduction value, which it
	 * writes into each group's introduction column. The signed-in user's own department is
	 * attached to each group. A group where the user has no doctor row, or whose department is
	 * "未分配", comes back with no department list.
	 */
	public static List<GroupItem> getGroupData(Context context, String introduction) {
		String userId = ImSdk.getInstance().userId;
		List<GroupItem> list = new ArrayList<>();
		CircleGroupDao circleGroupDao = DBManager.getInstance(context).getDaoSession().getCircleGroupDao();
		CircleDoctorDao circleDoctorDao = DBManager.getInstance(context).getDaoSession().getCircleDoctorDao();
		CircleDepartmentDao circleDepartmentDao = DBManager.getInstance(context).getDaoSession().getCircleDepartmentDao();
		QueryBuilder<CircleGroup> circleGroupQueryBuilder = circleGroupDao.queryBuilder();
		circleGroupQueryBuilder.where(CircleGroupDao.Properties.Introduction.eq(introduction));
		List<CircleGroup> circleGroupList = circleGroupQueryBuilder.list();
		if (circleGroupList != null) {
			for (CircleGroup circleGroup : circleGroupList) {
				GroupItem groupItem = new GroupItem();
				groupItem.setId(circleGroup.getId());
				groupItem.setCompanyId(circleGroup.getCompanyId());
				groupItem.setCertStatus(circleGroup.getCertStatus());
				groupItem.setName(circleGroup.getName());
				groupItem.setGroupIconPath(circleGroup.getCreator());
				groupItem.setIntroduction(circleGroup.getIntroduction());
				QueryBuilder<CircleDoctor> circleDoctorQueryBuilder = circleDoctorDao.queryBuilder();
				// Looks up the signed-in user's membership in this group; only the first row is
				// used if there are several.
				circleDoctorQueryBuilder.where(CircleDoctorDao.Properties.DoctorId.eq(userId), CircleDoctorDao.Properties.GroupId.eq(circleGroup.getId()));
				List<CircleDoctor> circleDoctorList = circleDoctorQueryBuilder.list();
				if (circleDoctorList != null && circleDoctorList.size() > 0) {
					List<Department> departmentList = new ArrayList<>();
					QueryBuilder<CircleDepartment> circleDepartmentQueryBuilder = circleDepartmentDao.queryBuilder();
					// The department is looked up by id alone, not also by group.
					circleDepartmentQueryBuilder.where(CircleDepartmentDao.Properties.Id.eq(circleDoctorList.get(0).getDepartmentId()));
					if (circleDepartmentQueryBuilder != null) {
						List<CircleDepartment> circleDepartmentList = circleDepartmentQueryBuilder.list();
						if (circleDepartmentList != null && circleDepartmentList.size() > 0) {
							// Unassigned members point at the synthetic "-" plus group id
							// department that saveGroupData stores with the name "未分配". That
							// department is not reported as the user's department.
							if (!"未分配".equals(circleDepartmentList.get(0).getName())) {
								Department department = new Department();
								department.setId(circleDepartmentList.get(0).getId());
								department.setName(circleDepartmentList.get(0).getName());
								department.setGroupId(circleDepartmentList.get(0).getGroupId());
								department.setParentId(circleDepartmentList.get(0).getParentId());
								departmentList.add(department);
								groupItem.setDepartmentList(departmentList);
							}
						}
					}
				}
				list.add(groupItem);
			}
		}
		return list;
	}

	/**
	 * Does the same walk as getDepartment, but returns the stored CircleDepartment and
	 * CircleDoctor rows as they are. The name starts as the group name, so the root (departmentId
	 * "0") shows the group name, and a found department overwrites it. The hospital argument only
	 * chooses the label of the "-1" head entry.
	 */
	public static DepartmentTemp getOfficeDepartment(String groupId, String departmentId, Context context,String hospital) {
		DepartmentTemp departmentTemp = new DepartmentTemp();
		departmentTemp.setId(departmentId);
		departmentTemp.setGroupId(groupId);
		departmentTemp.setDoctorList(new ArrayList<CircleDoctor>());
		departmentTemp.setSubList(new ArrayList<CircleDepartment>());
		departmentTemp.setHeadList(new ArrayList<OfficeHead>());

		CircleDoctorDao circleDoctorDao = DBManager.getInstance(context).getDaoSession().getCircleDoctorDao();
		CircleDepartmentDao circleDepartmentDao = DBManager.getInstance(context).getDaoSession().getCircleDepartmentDao();

		QueryBuilder<CircleGroup> circleGroupBuilder = DBManager.getInstance(context).getDaoSession().getCircleGroupDao().queryBuilder();
		circleGroupBuilder.where(CircleGroupDao.Properties.Id.eq(groupId));
		List<CircleGroup> circleGroupList = circleGroupBuilder.list();
		if (circleGroupList != null && circleGroupList.size() > 0) {
			CircleGroup group = circleGroupList.get(0);
			departmentTemp.setName(group.getName());
			QueryBuilder<CircleDepartment> subCircleDepartmentBuilder = circleDepartmentDao.queryBuilder();
			// Children and doctors are filtered with group.getId(), which equals groupId because
			// the group was found by that id.
			subCircleDepartmentBuilder.where(CircleDepartmentDao.Properties.GroupId.eq(group.getId()), CircleDepartmentDao.Properties.ParentId.eq(departmentTemp.getId()));
			List<CircleDepartment> subCircleDepartmentList = subCircleDepartmentBuilder.list();
			if (subCircleDepartmentList != null && subCircleDepartmentList.size() > 0) {
				for (CircleDepartment circleDepartment : subCircleDepartmentList) {
					departmentTemp.getSubList().add(circleDepartment);
				}
			}
			QueryBuilder<CircleDoctor> circleDoctorQueryBuilder = circleDoctorDao.queryBuilder();
			circleDoctorQueryBuilder.where(CircleDoctorDao.Properties.GroupId.eq(group.getId()), CircleDoctorDao.Properties.DepartmentId.eq(departmentTemp.getId()));
			List<CircleDoctor> circleDoctorList = circleDoctorQueryBuilder.list();
			if (circleDoctorList != null && circleDoctorList.size() > 0) {
				for (CircleDoctor circleDoctor : circleDoctorList) {
					departmentTemp.getDoctorList().add(circleDoctor);
				}
			}
			if (!"0".equals(departmentId)) {
				QueryBuilder<CircleDepartment> circleDepartmentBuilder = circleDepartmentDao.queryBuilder();
				circleDepartmentBuilder.where(CircleDepartmentDao.Properties.GroupId.eq(groupId), CircleDepartmentDao.Properties.Id.eq(departmentTemp.getId()));
				List<CircleDepartment> circleDepartmentList = circleDepartmentBuilder.list();
				if (circleDepartmentList != null && circleDepartmentList.size() > 0) {
					CircleDepartment departmentMe = circleDepartmentList.get(0);
					departmentTemp.setName(departmentMe.getName());
					departmentTemp.setParentId(departmentMe.getParentId());
					departmentTemp.getHeadList().add(new OfficeHead(departmentMe.getId(), departmentMe.getName()));
					if (!"0".equals(departmentTemp.getParentId())) {
						getOfficeDepartmentTigui(departmentTemp, departmentTemp.getGroupId(), departmentTemp.getParentId(), context);
					}
				}
			}
			departmentTemp.getHeadList().add(new OfficeHead("0", group.getName()));
		}
		// Only the exact string "hospital" picks the first label. Any other value, including null,
		// gives the second.
		if("hospital".equals(hospital)){
			departmentTemp.getHeadList().add(new OfficeHead("-1",  "我的医院"));
		}else {
			departmentTemp.getHeadList().add(new OfficeHead("-1",  "集团通讯录"));
		}
		
		// Uses the same child-to-root insertion and reversal as getDepartment; see the worked
		// example there.
		Collections.reverse(departmentTemp.getHeadList());
		return departmentTemp;
	}

	/**
	 * Parent climb for DepartmentTemp, identical to getDepartmentTigui. It ends when no department
	 * row matches parentId.
	 */
	private static void getOfficeDepartmentTigui(DepartmentTemp departmentTemp, String unifyNum, String parentId, Context context) {
		CircleDepartmentDao circleDepartmentDao = DBManager.getInstance(context).getDaoSession().getCircleDepartmentDao();
		QueryBuilder<CircleDepartment> circleDepartmentBuilder = circleDepartmentDao.queryBuilder();
		circleDepartmentBuilder.where(CircleDepartmentDao.Properties.GroupId.eq(unifyNum), CircleDepartmentDao.Properties.Id.eq(parentId));
		List<CircleDepartment> circleDepartmentList = circleDepartmentBuilder.list();
		if (circleDepartmentList != null && circleDepartmentList.size() > 0) {
			CircleDepartment parentDepartment = circleDepartmentList.get(0);
			departmentTemp.getHeadList().add(new OfficeHead(parentDepartment.getId(), parentDepartment.getName()));
			getOfficeDepartmentTigui(departmentTemp, unifyNum, parentDepartment.getParentId(), context);
		}
	}

	/**
	 * 保存朋友数据
	 */
	public static void saveFrindData(List<CircleFriend> circleFriendList, Context context) {
		// Upserts each friend by the CircleFriender key, so saving the same friend again replaces
		// the row. GB2Alpha computes the lowercase initial of the name once per friend. A null or
		// empty list writes nothing, and existing rows are never deleted.
		CircleFrienderDao circleFrienderDao = DBManager.getInstance(context).getDaoSession().getCircleFrienderDao();
		GB2Alpha chineseString2En = new GB2Alpha();
		if (circleFriendList != null && circleFriendList.size() > 0) {
			for (CircleFriend circleFriend : circleFriendList) {
				CircleFriender circleFriender = new CircleFriender(circleFriend.getUserId(),
						circleFriend.getArea(),
						circleFriend.getDepartments(),
						circleFriend.getDoctorNum(),
						"",
						circleFriend.getHeadPicFileName(),
						circleFriend.getHospital(),
						circleFriend.getName(),
						"2",
						circleFriend.getStatus(),
						circleFriend.getTelephone(),
						circleFriend.getTitle(),
						chineseString2En.String2Alpha(circleFriend.getName()));
				circleFrienderDao.insertOrReplace(circleFriender);
			}
		}
	}

	/**
	 * 保存集团数据
	 * @param circleGroupList
	 * @param context
	 */
	public static void saveGroupData(List<GroupItem> circleGroupList, Context context, String introduction) {
		// Each group is upserted with the introduction argument in place of the bean's own
		// introduction, and getGroupData later filters on that value. Then each top-level
		// department is upserted with its doctors and, depth-first, all its sub-departments.
		// Nothing is deleted, so rows missing from a newer response stay in the tables.
		CircleGroupDao circleGroupDao = DBManager.getInstance(context).getDaoSession().getCircleGroupDao();
		CircleDepartmentDao circleDepartmentDao = DBManager.getInstance(context).getDaoSession().getCircleDepartmentDao();
		CircleDoctorDao circleDoctorDao = DBManager.getInstance(context).getDaoSession().getCircleDoctorDao();
		if (circleGroupList != null && circleGroupList.size() > 0) {
			for (GroupItem circleGroup : circleGroupList) {
				CircleGroup storedGroup = new CircleGroup(circleGroup.getId(),
						circleGroup.getName(),
						introduction,
						circleGroup.getCertStatus(),
						circleGroup.getCompanyId(),
						circleGroup.getGroupIconPath());
				circleGroupDao.insertOrReplace(storedGroup);
				List<Department> subCircleDepartmentList = circleGroup.getDepartmentList();
				if (subCircleDepartmentList != null && subCircleDepartmentList.size() > 0) {
					for (Department circleDepartment : subCircleDepartmentList) {
						// Only a top-level department named "未分配" gets a new id. For example,
						// group "G7" gives "-G7". Other departments keep their ids and pass "-"
						// on, which saveSubDoctor ignores when isWei is false.
						String department = "-";
						boolean isWei = false;
						if ("未分配".equals(circleDepartment.getName())) {
							isWei = true;
							department += circleGroup.getId();//未分配分组的科室唯一id
						}
						CircleDepartment storedDepartment;
						if (isWei) {//未分配
							storedDepartment = new CircleDepartment(department,
									circleDepartment.getName(),
									circleGroup.getId(),
									"0",//未分配分组上一层id是“0”
									circleDepartment.getDescription(),
									circleDepartment.getCreator());
						} else {
							storedDepartment = new CircleDepartment(circleDepartment.getId(),
									circleDepartment.getName(),
									circleDepartment.getGroupId(),
									circleDepartment.getParentId(),
									circleDepartment.getDescription(),
									circleDepartment.getCreator());
						}
						circleDepartmentDao.insertOrReplace(storedDepartment);
						List<DoctorItem> subCircleDoctorList = circleDepartment.getDoctorList();
						// For the unassigned department, doctors are stored under the synthetic id
						// so that getDepartment can find them by it.
						saveSubDoctor(subCircleDoctorList, circleDoctorDao, isWei, department, circleDepartment.getName());
						List<Department> subList = circleDepartment.getSubList();
						// Sub-departments are saved by saveSubList, which never applies the "未分配"
						// id replacement.
						saveSubList(subList, circleDepartmentDao, circleDoctorDao);

					}
				}
			}
		}
	}

	/**
	 * Upserts one CircleDoctor per item, keyed by the item's id. Membership fields come from the
	 * DoctorItem and profile fields from its nested Doctor. Items whose Doctor is null are
	 * skipped. When isWei is true, the stored departmentId is the department argument instead of
	 * the item's own; departmentName is stored either way.
	 */
	public static void saveSubDoctor(List<DoctorItem> subCircleDoctorList, CircleDoctorDao circleDoctorDao, boolean isWei, String department, String departmentName) {
		if (subCircleDoctorList != null && subCircleDoctorList.size() > 0) {
			for (DoctorItem doctorItem : subCircleDoctorList) {
				if(doctorItem.getDoctor()!=null){
					Doctor doctor = doctorItem.getDoctor();
					CircleDoctor circleDoctor;
					if (isWei) {
						circleDoctor = new CircleDoctor(doctorItem.getId(),
								doctorItem.getContactWay(),
								department,
								doctorItem.getGroupId(),
								doctorItem.getMain(),
								departmentName,
								doctorItem.getReferenceId(),
								doctorItem.getStatus(),
								doctor.getDepartments(),
								doctor.getDoctorId(),
								doctor.getDoctorNum(),
								doctor.getHeadPicFilePath(),
								doctor.getHospital(),
								doctor.getIntroduction(),
								doctor.getName(),
								doctor.getPosition(),
								doctor.getSkill(),
								doctor.getTelephone(),
								doctor.getUserType());
					} else {
						circleDoctor = new CircleDoctor(doctorItem.getId(),
								doctorItem.getContactWay(),
								doctorItem.getDepartmentId(),
								doctorItem.getGroupId(),
								doctorItem.getMain(),
								departmentName,
								doctorItem.getReferenceId(),
								doctorItem.getStatus(),
								doctor.getDepartments(),
								doctor.getDoctorId(),
								doctor.getDoctorNum(),
								doctor.getHeadPicFilePath(),
								doctor.getHospital(),
								doctor.getIntroduction(),
								doctor.getName(),
								doctor.getPosition(),
								doctor.getSkill(),
								doctor.getTelephone(),
								doctor.getUserType());
					}
					circleDoctorDao.insertOrReplace(circleDoctor);
				}
			}
		}
	}

	/**
	 * Recursively upserts each department, its doctors and its sub-departments, depth-first,
	 * keeping the ids the server sent. Recursion stops at a department whose sub list is null or
	 * empty.
	 */
	public static void saveSubList(List<Department> subCircleDepartmentList, CircleDepartmentDao circleDepartmentDao, CircleDoctorDao circleDoctorDao) {
		if (subCircleDepartmentList != null && subCircleDepartmentList.size() > 0) {
			for (Department circleDepartment : subCircleDepartmentList) {
				CircleDepartment storedDepartment = new CircleDepartment(circleDepartment.getId(),
						circleDepartment.getName(),
						circleDepartment.getGroupId(),
						circleDepartment.getParentId(),
						circleDepartment.getDescription(),
						circleDepartment.getCreator());
				circleDepartmentDao.insertOrReplace(storedDepartment);
				List<DoctorItem> subCircleDoctorList = circleDepartment.getDoctorList();
				saveSubDoctor(subCircleDoctorList, circleDoctorDao, false, "", circleDepartment.getName());
				List<Department> subList = circleDepartment.getSubList();
				saveSubList(subList, circleDepartmentDao, circleDoctorDao);
			}
		}

	}
}
