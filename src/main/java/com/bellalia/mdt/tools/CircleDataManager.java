/*
 * Pulls the user's circle data (groups, hospitals and friends) from the server and writes it into
 * the local circle database. fetchDepartment requests the department data. Its handler saves that
 * data on a background thread after clearing the group, department, doctor and friend tables. It
 * then requests friends whether or not the first request succeeded, so a department fetch chains
 * into a friend fetch. fetchFriend starts only that second step, and both replies arrive through
 * one Handler that also marks the community home cache as out of date. One instance is kept per
 * user id.
 */
package com.bellalia.mdt.tools;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.bellalia.common.utils.Logger;
import com.bellalia.common.utils.UIHelper;
import com.bellalia.community.data.impl.CmmHomeRepertory;
import com.bellalia.edc.db.circle.DBManager;
import com.bellalia.edc.http.HttpCommClient;
import com.bellalia.edc.http.bean.DepartmentResponse;
import com.bellalia.edc.http.bean.GetFriendsResponse;
import com.bellalia.edc.utils.EdcUtils;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.imsdk.utils.ImUtils;

import java.util.HashMap;
import java.util.List;

public class CircleDataManager{

    /**
     * Request codes handed to HttpCommClient and matched against msg.what in mHandler.
     */
    private static final int HANDLE_GET_REPRESENTATIVE_LIST = 1004;
    private static final int GET_GROUP_AND_DEPARTMENT_BY_ID = 1003;
    private static final int GETFRIENDS = 1005;
    private static final int GETBYID = 1006;

	private static HashMap<String,CircleDataManager> instanceMap = new HashMap<>();

	private Context context;
    public String userId;
	
	public CircleDataManager(String userId){
        this.userId = userId;
        // The context comes from ImSdk, not from the caller.
        this.context = ImSdk.getInstance().context;
	}

    public static synchronized CircleDataManager getInstance() {
        return getInstance(ImUtils.getLoginUserId());
    }

	/**
	 * Returns the cached instance for userId, creating it on the first request; synchronized so
	 * one instance exists per id.
	 */
	public static synchronized CircleDataManager getInstance(String userId) {
        CircleDataManager instance = instanceMap.get(userId);
        if (instance == null) {
            instance = new CircleDataManager(userId);
            instanceMap.put(userId,instance);
        }
        return instance;
    }

    /**
     * All four circle tables are cleared before the group and hospital lists are written, so
     * friends stay missing until the chained friend reply is saved.
     */
    private void saveDepartment(final DepartmentResponse res){
        new Thread(){
            @Override
            public void run() {
                // Runs on its own thread, keeping database work off the handler's thread.
                DBManager.getInstance(context).getDaoSession().getCircleGroupDao().deleteAll();
                DBManager.getInstance(context).getDaoSession().getCircleDepartmentDao().deleteAll();
                DBManager.getInstance(context).getDaoSession().getCircleDoctorDao().deleteAll();
                DBManager.getInstance(context).getDaoSession().getCircleFrienderDao().deleteAll();
                EdcUtils.saveGroupData(res.getData().getGroupList(), context, "group");
                EdcUtils.saveGroupData(res.getData().getHospitalList(), context, "hospital");
            }
        }.start();
    }

    public void fetchDepartment(){
        HttpCommClient.getInstance().getAllDataById(context, mHandler, GET_GROUP_AND_DEPARTMENT_BY_ID, userId);
    }

    public void fetchFriend() {
        HttpCommClient.getInstance().getFriends(context, mHandler, GETFRIENDS);
    }


    /**
     * Uses the looper of the thread that constructs the manager; each reply carries the request
     * code in what, 1 in arg1 on success, and the response or an error in obj.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            // Set on every reply, success or failure, before the code is checked.
            CmmHomeRepertory.isCacheOutOfTime = true;
            switch (msg.what) {
                case GET_GROUP_AND_DEPARTMENT_BY_ID:
                    // A failed department reply is not reported, and the friend request below
                    // still goes out.
                    if (msg.arg1 == 1) {
                        if (msg.obj != null) {
                            long startTime = System.currentTimeMillis();
                            // 存本地DB
                            DepartmentResponse res = (DepartmentResponse)msg.obj;
                            Logger.d("mcp_test", System.currentTimeMillis() - startTime + " start");
                            // Saving only starts a thread, so the end log measures the cast and
                            // thread start, not the database writes.
                            if (res.isSuccess() && res.getData() != null)
                                saveDepartment(res);
                            Logger.d("mcp_test", System.currentTimeMillis() - startTime + " end");
                        }

                    }

                    // departments done, now load the friend list
                    HttpCommClient.getInstance().getFriends(context, mHandler,GETFRIENDS);

                    break;


                case GETFRIENDS:
                    if (msg.arg1 == 1) {
                        if (msg.obj != null) {
                            GetFriendsResponse res = (GetFriendsResponse) msg.obj;
                            if (res.isSuccess() && res.getData() != null && res.getData().getUsers() != null) {
                                // Copied into a final local so the background thread can reach it.
                                final List userList = res.getData().getUsers();
                                new Thread() {
                                    @Override
                                    public void run() {
                                        EdcUtils.saveFrindData(userList,context);
                                    }
                                }.start();
                            }
                        }
                    } else {
                        // On failure obj is shown as text; a null obj is shown as the string
                        // "null".
                        UIHelper.ToastMessage(context, String.valueOf(msg.obj));
                    }
                    break;
            }
        }
    };
}
