/*
 * Maps the response of a comment list through nested Serializable types: data holds a total and a
 * page, and each page entry carries its text, pictures, time and the users and content around it.
 * An entry's type decides which nested pair describes what it answers, topicInfo with
 * topicUserInfo or toReplyInfo with toUserInfo. Nothing in these classes ties those objects to
 * type, so a reader checks both the type and for null.
 */
package com.bellalia.community.model.results;

import com.bellalia.common.http.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the user's comments, or of comments on the user.
 */
public class MyCommentResult extends BaseResponse {
    /**
     * data is one object holding the total and a page, read as getData().getPageData(); it is null
     * until set.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean and every type nested in it implement Serializable, so a whole page serializes in
     * one go; adding a nested field whose type is not Serializable makes that fail with
     * NotSerializableException.
     */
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

        /**
         * type 0: a comment on a topic (topicInfo, topicUserInfo); otherwise a reply to a comment
         * (toReplyInfo, toUserInfo). replyId is the comment replied to.
         */
        public static class PageDataBean implements Serializable {
            private String id;
            /**
             * type is an int and only 0 stands apart, so any other value, say 1 or 2, is read as a
             * reply to a comment.
             */
            private int type;
            /**
             * id is this entry's own key and replyId the comment it answers; both are Strings, so
             * the compiler does not catch the two being swapped.
             */
            private String replyId;
            private String topicId;
            private String topicCreateUserId;
            private String content;
            /**
             * The getter returns this same list, not a copy, so changes through it change the
             * entry; null means no pictures were set.
             */
            private List<String> imgUrls;
            private long replyTime;
            /**
             * The three user fields share UserInfoBean, so one rendering routine can take any of
             * them; which of topicUserInfo or toUserInfo applies follows type.
             */
            private UserInfoBean userInfo;
            private UserInfoBean topicUserInfo;
            private UserInfoBean toUserInfo;
            /**
             * For a type 0 entry the topic's title is reached as
             * getTopicInfo().getContent().getTitle(); topicInfo and its content can each be null,
             * so each step is checked.
             */
            private TopicInfoBean topicInfo;
            /**
             * For any other type the comment's text is getToReplyInfo().getContent(), a plain
             * String, unlike topicInfo whose content is a ContentBean.
             */
            private ToReplyInfoBean toReplyInfo;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getReplyId() {
                return replyId;
            }

            public void setReplyId(String replyId) {
                this.replyId = replyId;
            }

            public String getTopicId() {
                return topicId;
            }

            public void setTopicId(String topicId) {
                this.topicId = topicId;
            }

            public String getTopicCreateUserId() {
                return topicCreateUserId;
            }

            public void setTopicCreateUserId(String topicCreateUserId) {
                this.topicCreateUserId = topicCreateUserId;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public List<String> getImgUrls() {
                return imgUrls;
            }

            public void setImgUrls(List<String> imgUrls) {
                this.imgUrls = imgUrls;
            }

            public long getReplyTime() {
                return replyTime;
            }

            public void setReplyTime(long replyTime) {
                this.replyTime = replyTime;
            }

            public UserInfoBean getUserInfo() {
                return userInfo;
            }

            public void setUserInfo(UserInfoBean userInfo) {
                this.userInfo = userInfo;
            }

            public UserInfoBean getTopicUserInfo() {
                return topicUserInfo;
            }

            public void setTopicUserInfo(UserInfoBean topicUserInfo) {
                this.topicUserInfo = topicUserInfo;
            }

            public UserInfoBean getToUserInfo() {
                return toUserInfo;
            }

            public void setToUserInfo(UserInfoBean toUserInfo) {
                this.toUserInfo = toUserInfo;
            }

            public TopicInfoBean getTopicInfo() {
                return topicInfo;
            }

            public void setTopicInfo(TopicInfoBean topicInfo) {
                this.topicInfo = topicInfo;
            }

            public ToReplyInfoBean getToReplyInfo() {
                return toReplyInfo;
            }

            public void setToReplyInfo(ToReplyInfoBean toReplyInfo) {
                this.toReplyInfo = toReplyInfo;
            }

            /**
             * A user; userType 3 is a doctor.
             */
            public static class UserInfoBean implements Serializable {
                /**
                 * The field set matches PersonModel.UserInfo and FansResult's UserDetailBean, but
                 * the types are distinct, so values are copied field by field between them.
                 */
                private String id;
                private String name;
                /**
                 * userType is an int that defaults to 0, so a user never filled in fails a check
                 * against 3.
                 */
                private int userType;
                private String headPic;
                private String doctorTitle;
                private String groupId;
                private String groupName;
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

            /**
             * The topic commented on.
             */
            public static class TopicInfoBean implements Serializable {
                private String id;
                /**
                 * content is a nested object holding a title and a text, not a String as in
                 * ToReplyInfoBean.
                 */
                private ContentBean content;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public ContentBean getContent() {
                    return content;
                }

                public void setContent(ContentBean content) {
                    this.content = content;
                }

                /**
                 * ContentBean holds only these two Strings; either stays null when not set.
                 */
                public static class ContentBean implements Serializable {
                    private String title;
                    private String text;

                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public String getText() {
                        return text;
                    }

                    public void setText(String text) {
                        this.text = text;
                    }
                }
            }

            /**
             * The comment replied to.
             */
            public static class ToReplyInfoBean implements Serializable {
                private String id;
                private String content;
                /**
                 * These are the pictures of the comment replied to, kept apart from the entry's
                 * own imgUrls.
                 */
                private List<String> imgUrls;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public List<String> getImgUrls() {
                    return imgUrls;
                }

                public void setImgUrls(List<String> imgUrls) {
                    this.imgUrls = imgUrls;
                }
            }
        }
    }
}
