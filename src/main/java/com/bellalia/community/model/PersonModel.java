/*
 * Bundles what a personal homepage needs: the person's profile in the nested UserInfo, whether the
 * viewer follows them, and four counters. It also carries the viewer's own id and type and the app
 * variant, so one object holds both sides a screen compares. All state sits in plain fields behind
 * unchecked getters and setters.
 */
package com.bellalia.community.model;

import com.bellalia.common.utils.JumpHelper;

/**
 * A personal homepage: the person shown (userInfo), whether the viewer follows them (hasFollow 1)
 * and their counts. myUserId, myUserType and appType describe the viewer and are set by the
 * presenter.
 */
public class PersonModel {
    private UserInfo userInfo;
    /**
     * hasFollow is an int whose default is 0, so a model whose follow state was never set reads as
     * not followed.
     */
    private int hasFollow;
    /**
     * The four counters are long, so totals past 2147483647, where an int would overflow, still
     * fit.
     */
    private long myFollowCount;
    private long followMeCount;
    private long myCollectCount;
    private long myReplyCount;
    /**
     * myUserId is a String like UserInfo's id, so an equals check between them tells whether the
     * viewer is on their own page; userInfo is null until setUserInfo is called, so it is checked
     * first.
     */
    private String myUserId;
    private int myUserType;
    /**
     * The value's type comes from JumpHelper in the common package; this model only stores and
     * returns it.
     */
    private JumpHelper.AppType appType;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public int getHasFollow() {
        return hasFollow;
    }

    public void setHasFollow(int hasFollow) {
        this.hasFollow = hasFollow;
    }

    public long getMyFollowCount() {
        return myFollowCount;
    }

    public void setMyFollowCount(long myFollowCount) {
        this.myFollowCount = myFollowCount;
    }

    public long getFollowMeCount() {
        return followMeCount;
    }

    public void setFollowMeCount(long followMeCount) {
        this.followMeCount = followMeCount;
    }

    public long getMyCollectCount() {
        return myCollectCount;
    }

    public void setMyCollectCount(long myCollectCount) {
        this.myCollectCount = myCollectCount;
    }

    public long getMyReplyCount() {
        return myReplyCount;
    }

    public void setMyReplyCount(long myReplyCount) {
        this.myReplyCount = myReplyCount;
    }

    public String getMyUserId() {
        return myUserId;
    }

    public void setMyUserId(String myUserId) {
        this.myUserId = myUserId;
    }

    public int getMyUserType() {
        return myUserType;
    }

    public void setMyUserType(int myUserType) {
        this.myUserType = myUserType;
    }

    public JumpHelper.AppType getAppType() {
        return appType;
    }

    public void setAppType(JumpHelper.AppType appType) {
        this.appType = appType;
    }

    /**
     * The person: userType 1 patient, 3 doctor; certStatus "P" means certified.
     */
    public static class UserInfo {
        private String id;
        private String name;
        private int userType;
        private String headPic;
        private String doctorTitle;
        private String groupId;
        private String groupName;
        /**
         * certStatus is text; certification is the string "P", so a status never set, which is
         * null, fails an equals check against "P" and counts as not certified.
         */
        private String certStatus;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public String getDoctorTitle() {
            return doctorTitle;
        }

        public void setDoctorTitle(String doctorTitle) {
            this.doctorTitle = doctorTitle;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getCertStatus() {
            return certStatus;
        }

        public void setCertStatus(String certStatus) {
            this.certStatus = certStatus;
        }
    }
}
