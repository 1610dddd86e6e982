/*
 * Maps a follow-list response through three nested levels: data holds a total and one page, each
 * page entry wraps a user detail, and that detail carries the profile fields. Reading one name
 * therefore goes getData().getPageData().get(i).getUserDetail().getName(), and each step is null
 * when it was never set. All nested types are Serializable, so the whole tree can be serialized
 * together.
 */
package com.bellalia.community.model.results;

import com.bellalia.common.http.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the people the user follows, or of the user's fans.
 */
public class FansResult extends BaseResponse {
    /**
     * data is one object here, not a list as in BannerResult.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private int total;
        private List<PageDataBean> pageData;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<PageDataBean> getPageData() {
            return pageData;
        }

        public void setPageData(List<PageDataBean> pageData) {
            this.pageData = pageData;
        }

        public static class PageDataBean implements Serializable {
            /**
             * Each entry wraps the user in userDetail instead of holding the fields directly, so
             * an adapter reads one level deeper.
             */
            private UserDetailBean userDetail;

            public UserDetailBean getUserDetail() {
                return userDetail;
            }

            public void setUserDetail(UserDetailBean userDetail) {
                this.userDetail = userDetail;
            }

            /**
             * userType 3 is a doctor.
             */
            public static class UserDetailBean implements Serializable {
                /**
                 * UserDetailBean has the same eight fields as PersonModel.UserInfo and
                 * MyCommentResult's UserInfoBean but is a separate type, so moving data between
                 * them means copying field by field.
                 */
                private String id;
                private String name;
                /**
                 * userType is an int that defaults to 0, so a detail never filled in fails a check
                 * against 3.
                 */
                private int userType;
                private String headPic;
                private String doctorTitle;
                private String groupId;
                private String groupName;
                /**
                 * certStatus is text, as in PersonModel.UserInfo.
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
    }
}
