package com.bellalia.community;

/**
 * 项目常量类
 */
public class Constants {

    /**
     * 用户帖子列表
     */
    public static final String URL_GET_TOPIC = "community/topic/list";

    /**
     * 话题搜索
     */
    public static final String URL_SEARCH_TOPIC = "community/topic/searchTopic";

    /**
     * 获取首页栏目
     */
    public static final String URL_GET_HOME_PROGRAM = "community/column/getColumnsForMobile";
    
    /**
     * 点赞
     */
    public static final String URL_LIKE = "community/topic/like";

    /**
     * 评论列表
     */
    public static final String URL_GET_COMMENT_LIST = "community/reply/getCommentList";

    /**
     * 是否删除
     */
    public static final String URL_REPLY_IS_DELETE = "community/reply/hasDeleted";

    /**
     * 转发列表
     */
    public static final String URL_GET_REPLY_LIST = "community/reply/getReplyList";

    /**
     * 举报
     */
    public static final String URL_REPORT = "community/checkAudit/tipoff";

    /**
     * 获取举报类型
     */
    public static final String URL_GET_REPORT_TYPE = "community/dataCode/queryList";

    /**
     * 回复话题
     */
    public static final String URL_REPLY_TOPIC = "community/reply/replyTopic";

    /**
     * 回复带楼主
     */
    public static final String URL_GET_FIRST_REPLYDETAIL = "community/reply/getFirstReplyDetail";

    /**
     * 删除评论
     */
    public static final String URL_DELETE_REPLY = "community/reply/deleteReply";

    /**
     * 个人主页展示
     */
    public static final String URL_HOME_PAGE = "community/person/homepage";

    /**
     * 添加关注
     */
    public static final String URL_ADD_ATTENTION = "community/person/follow";

	/**
	 * 取消关注
	 */
	public static final String URL_CANCEL_ATTENTION = "community/person/cancelFollow";

    /**
     * 关注列表
     */
    public static final String URL_ATTENTION_LIST = "community/person/myFollowList";

    /**
     * 粉丝列表
     */
    public static final String URL_FANS_LIST = "community/person/followMeList";

    /**
     * 删除话题
     */
    public static final String URL_DELETE = "community/topic/delete";

    /**
     * 分享
     */
    public static final String URL_SHARE = "community/topic/share";

	/**
	 * 直接分享
	 */
	public  static final String URL_ADD_SHARE_COUNT="community/topic/addShareCount";

    /**
     * 转发话题
     */
    public static final String URL_REPLY_USER = "community/reply/replyUser";
    
    /**
     * 收藏
     */
    public static final String URL_COLLECT = "community/topic/collect";

    /**
     * 取消收藏
     */
    public static final String URL_CANCEL_COLLECT = "community/topic/cancelCollect";

    /**
     * 获取Banner条
     */
    public static final String URL_GET_BANNER = "community/banner/queryList";

    /**
     * 发送帖子
     */
    public static final String URL_MOBILE_PUBLISH = "community/topic/mobilePublish";

    /**
     * 获取分享链接
     */
    public static final String URL_GET_SHARE = "community/topic/getShareUrl";

    /**
     * 我的收藏
     */
    public static final String URL_MY_COLLECT_LIST = "community/person/myCollectList";

	/**
	 * 话题详情
	 */
	public static final String URL_GET_TOPICDETAIL = "community/topic/getTopicDetail";


    /**
     * 我的回复
     */
    public static final String URL_MY_REPLY_LIST = "community/person/myReplyList";

    /**
     * 回复我的
     */
    public static final String URL_REPLY_ME_LIST = "community/person/replyMeList";
    /**
     * 我的帖子
     */
    public static final String URL_MY_INVITATION_LIST = "community/person/myTopicList";
    /**
     * 置顶列表
     */
    public static final String URL_GET_TOPLIST = "community/topic/topList";
    /**
     * 查看话题是否删除
     */
    public static final String URL_IS_DELETE = "community/topic/hasDeleted";
    /**
     * 创建会话
     */
    public static final String URL_PATIENT_CUSTOMER_SESSION  = "health/orderSession/goPatientCustomerSession";
}
