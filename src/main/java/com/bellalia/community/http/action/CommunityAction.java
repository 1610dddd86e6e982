/*
 * Wraps the community HTTP endpoints of an Android client. Each public method turns its arguments
 * into a request and returns the server's reply parsed into a model class. There are two request
 * styles. Some methods fill a ReportRequest, HomepageRequest or TopicRequest and pass its
 * getRequestParams() to the inherited getResponseResult. The others put keys into
 * getRequestParams() themselves, sign them with getSignParams, post through the inherited
 * httpManager with mContext and map the reply text with jsonToBean. Every hand-built URL goes
 * through the getURL override, so those calls share the community base address.
 */
package com.bellalia.community.http.action;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bellalia.common.Cts;
import com.bellalia.common.http.BaseAction;
import com.bellalia.common.http.BaseRequest;
import com.bellalia.common.http.BaseResponse;
import com.bellalia.common.http.HttpException;
import com.bellalia.common.http.RequestParams;
import com.bellalia.common.utils.JumpHelper;
import com.bellalia.community.model.CommentListResponse;
import com.bellalia.community.model.FirstReplyResponse;
import com.bellalia.community.model.GetPatientSessionResponse;
import com.bellalia.community.model.ReplyListResponse;
import com.bellalia.community.model.ShareModel;
import com.bellalia.community.model.TopicDetailResponse;
import com.bellalia.community.model.requests.HomepageRequest;
import com.bellalia.community.model.requests.ReportRequest;
import com.bellalia.community.model.requests.TopicRequest;
import com.bellalia.community.model.results.BannerResult;
import com.bellalia.community.model.results.CommunityHomeResult;
import com.bellalia.community.model.results.FansResult;
import com.bellalia.community.model.results.HomepageResult;
import com.bellalia.community.model.results.IsDeleteResult;
import com.bellalia.community.model.results.MyCommentResult;
import com.bellalia.community.model.results.RecomendResult;
import com.bellalia.community.model.results.ReportResult;
import com.bellalia.community.model.results.TopicResult;

public class CommunityAction extends BaseAction {

	/**
	 * Passed to httpManager.post by every hand-built request below; it is set by both constructors
	 * and never changed afterwards.
	 */
	private Context mContext;

	public CommunityAction(Context context) {
		super(context);
		mContext = context;
	}

	public CommunityAction(Context context, String fileId) {
		// fileId is forwarded unchanged to BaseAction, and this class never reads it itself.
		super(context, fileId);
		mContext = context;
	}

	// 获取举报类型
	// /community/dataCode/queryList typeCode 1
	public ReportResult getReportType() {
		// Type code 1 asks the shared data-code list endpoint for the report categories, and the
		// parsed ReportResult comes straight from getResponseResult.
		ReportRequest request = new ReportRequest();
		request.setTypeCode(1);
		return getResponseResult("community/dataCode/queryList", request.getRequestParams(), ReportResult.class);
	}

	// 举报
	// /community/checkAudit/tipoff topicId 被举报Id userId 登录用户id type 举报类型
	// desc 举报描述
	public BaseResponse getReportResult(String topicId, String userId, String type, String desc) {
		ReportRequest request = new ReportRequest();
		request.setDesc(desc);
		request.setTopicId(topicId);
		// The reporter id sent is the value from JumpHelper.method.getUserId(). It is set on the
		// request only when non-empty, and it must then be decimal digits, because
		// Integer.parseInt throws NumberFormatException on anything else.
		userId = JumpHelper.method.getUserId();
		if (!TextUtils.isEmpty(userId)) {
			request.setUserId(Integer.parseInt(userId));
		}
		request.setType(type);
		return getResponseResult("community/checkAudit/tipoff", request.getRequestParams(), BaseResponse.class);
	}

	/**
	 * 得到健康社区板块
	 */
	public Object getHomeProgramData() {
		// A bare BaseRequest is used because fetching the column list sets no fields of its own.
		return getResponseResult("community/column/getColumnsForMobile", new BaseRequest().getRequestParams(),
				CommunityHomeResult.class);
	}

	/**
	 * 发布话题 /community/topic/mobilePublish
	 */
	public BaseResponse mobilePublish(String title, String text, String columnId, String userType, String ImgUrls,
			String userId) throws HttpException {
		String url = getURL("community/topic/mobilePublish");
		// Keys are the server's field names, so the ImgUrls argument goes out as imgUrls. The map
		// is signed just before posting. An empty or null reply body yields null rather than an
		// exception, so callers must check for null as well as catch HttpException.
		RequestParams requestParams = getRequestParams();
		requestParams.put("title", title);
		requestParams.put("text", text);
		requestParams.put("columnId", columnId);
		requestParams.put("userType", userType);
		requestParams.put("imgUrls", ImgUrls);
		requestParams.put("userId", userId);
		String httpResult = httpManager.post(mContext, url, getSignParams(requestParams));
		if (!TextUtils.isEmpty(httpResult)) {
			return jsonToBean(httpResult, BaseResponse.class);
		} else {
			return null;
		}
	}

	// 个人主页
	// userId 查看人userId
	public HomepageResult getHomepageResult(String userId) throws HttpException {
		HomepageRequest request = new HomepageRequest();
		request.setUserId(userId);
		Log.e("yt", "community/person/homepage");
		return getResponseResult("community/person/homepage", request.getRequestParams(), HomepageResult.class);
	}

	// 关注、取消关注
	// type 0 为关注， 1 为取消关注
	public BaseResponse setAttentionState(String userId, String followUserId, int type) {
		HomepageRequest request = new HomepageRequest();
		// Follow and unfollow send the same userId and followUserId pair; only the endpoint chosen
		// by type differs.
		request.setUserId(userId);
		request.setFollowUserId(followUserId);
		String url = "";
		if (type == 0) {
			url = "community/person/follow";
		} else if (type == 1) {
			url = "community/person/cancelFollow";
		}
		return getResponseResult(url, request.getRequestParams(), BaseResponse.class);
	}

	// 我的帖子列表
	public TopicResult getMyInvitation(String userId, int pageIndex, int pageSize) {
		HomepageRequest request = new HomepageRequest();
		// Paging values go into the request as given; this method and getMyCollectList differ only
		// in the endpoint path.
		request.setPageIndex(pageIndex);
		request.setPageSize(pageSize);
		request.setUserId(userId);
		return getResponseResult("community/person/myTopicList", request.getRequestParams(), TopicResult.class);
	}

	// 我收藏的帖子列表
	public TopicResult getMyCollectList(String userId, int pageIndex, int pageSize) {
		HomepageRequest request = new HomepageRequest();
		request.setPageIndex(pageIndex);
		request.setPageSize(pageSize);
		request.setUserId(userId);
		return getResponseResult("community/person/myCollectList", request.getRequestParams(), TopicResult.class);
	}

	// 帖子是否被删除
	public IsDeleteResult invitationIsDelete(String topicId) {
		HomepageRequest request = new HomepageRequest();
		// Only the topic id is set; the IsDeleteResult carries the server's deleted state for that
		// topic.
		request.setTopicId(topicId);
		return getResponseResult("community/topic/hasDeleted", request.getRequestParams(), IsDeleteResult.class);
	}

	// 回复是否被删除
	public IsDeleteResult invitationReplyIsDelete(String replyId) {
		HomepageRequest request = new HomepageRequest();
		// Same check as invitationIsDelete, but keyed by replyId and sent to the reply endpoint.
		request.setReplyId(replyId);
		return getResponseResult("community/reply/hasDeleted", request.getRequestParams(), IsDeleteResult.class);
	}

	// 关注我/我关注的列表
	// type 1为我的关注，2为关注我的
	public FansResult getFansAndAttentionList(String userId, int pageIndex, int pageSize, int type) {
		HomepageRequest request = new HomepageRequest();
		request.setPageIndex(pageIndex);
		request.setPageSize(pageSize);
		String url = "";
		if (type == 1) {
			request.setUserId(userId);
			url = "community/person/myFollowList";
		} else if (type == 2) {
			request.setFollowUserId(userId);
			url = "community/person/followMeList";
		}
		return getResponseResult(url, request.getRequestParams(), FansResult.class);
	}

	// 我的评论/评论我的
	// type 0为我的评论，1为评论我
	public MyCommentResult getMyCommentList(String userId, int pageIndex, int pageSize, int type) {
		HomepageRequest request = new HomepageRequest();
		request.setPageIndex(pageIndex);
		request.setPageSize(pageSize);
		String url = "";
		Log.e("yt", "userId:" + userId + ",type:" + type);
		// In the same way, type 0 sends the id as userId to list comments the user wrote, and type
		// 1 sends it as toUserId to list comments addressed to that user.
		if (type == 0) {
			request.setUserId(userId);
			url = "community/person/myReplyList";
		} else if (type == 1) {
			request.setToUserId(userId);
			url = "community/person/replyMeList";
		}
		return getResponseResult(url, request.getRequestParams(), MyCommentResult.class);
	}

	/**
	 * 获取话题详情 /community/topic/getTopicDetail
	 */
	public TopicDetailResponse getTopicDetail(String id) throws HttpException {
		String url = getURL("community/topic/getTopicDetail");
		// The topic id is the only key. Like the other hand-built calls, this returns null when
		// the body is empty.
		RequestParams requestParams = getRequestParams();

		requestParams.put("id", id);
		String httpResult = httpManager.post(mContext, url, getSignParams(requestParams));
		if (!TextUtils.isEmpty(httpResult)) {
			return jsonToBean(httpResult, TopicDetailResponse.class);
		} else {
			return null;
		}
	}

	/**
	 * 收藏接口 /community/topic/collect
	 */
	public BaseResponse collect(String id, String userId) throws HttpException {
		// collect and cancelCollect build identical id/userId bodies and differ only in their
		// path.
		String url = getURL("community/topic/collect");
		RequestParams requestParams = getRequestParams();

		requestParams.put("id", id);
		requestParams.put("userId", userId);
		String httpResult = httpManager.post(mContext, url, getSignParams(requestParams));
		if (!TextUtils.isEmpty(httpResult)) {
			return jsonToBean(httpResult, BaseResponse.class);
		} else {
			return null;
		}
	}

	// 社区请求地址：社区基础地址 + 路径，其余参数以 "/" 拼接
	@Override
	protected String getURL(String path, String... params) {
		// The path is appended right after Cts.API_BASE_COMMUNITY_URL with no separator, so
		// callers pass paths without a leading slash. Each extra param is joined with one "/"
		// unless the builder already ends in one. For example, path "topic/x" with params "5" and
		// "7" gives base + "topic/x/5/7". A plain getURL(path) call passes an empty array, so the
		// loop is skipped.
		StringBuilder url = new StringBuilder(Cts.API_BASE_COMMUNITY_URL);
		url.append(path);
		if (params != null) {
			for (String p : params) {
				if (!url.toString().endsWith("/")) {
					url.append("/");
				}
				url.append(p);
			}
		}
		return url.toString();
	}

	/**
	 * 取消收藏接口 /community/topic/cancelCollect
	 */
	public BaseResponse cancelCollect(String id, String userId) throws HttpException {
		// Mirrors collect: same id and userId keys, posted to the cancel path.
		String url = getURL("community/topic/cancelCollect");
		RequestParams requestParams = getRequestParams();

		requestParams.put("id", id);
		requestParams.put("userId", userId);
		String httpResult = httpManager.post(mContext, url, getSignParams(requestParams));
		if (!TextUtils.isEmpty(httpResult)) {
			return jsonToBean(httpResult, BaseResponse.class);
		} else {
			return null;
		}
	}

	/**
	 * 分享接口 /community/topic/share
	 */
	public BaseResponse share(String id, String userId, String destination) throws HttpException {
		// Records a share toward the given destination. addShareCount is a separate call that
		// sends the target as platform instead.
		String url = getURL("community/topic/share");
		RequestParams requestParams = getRequestParams();

		requestParams.put("id", id);
		requestParams.put("userId", userId);
		requestParams.put("destination", destination);
		String httpResult = httpManager.post(mContext, url, getSignParams(requestParams));
		if (!TextUtils.isEmpty(httpResult)) {
			return jsonToBean(httpResult, BaseResponse.class);
		} else {
			return null;
		}
	}

	/**
	 * 点赞 /community/topic/like
	 * 
	 * @throws HttpException
	 */
	public BaseResponse like(String id, String userId, String type) throws HttpException {
		// type is passed through as the caller's string, unchanged.
		String url = getURL("community/topic/like");
		RequestParams requestParams = getRequestParams();

		requestParams.put("id", id);
		requestParams.put("userId", userId);
		requestParams.put("type", type);
		String httpResult = httpManager.post(mContext, url, getSignParams(requestParams));
		if (!TextUtils.isEmpty(httpResult)) {
			return jsonToBean(httpResult, BaseResponse.class);
		} else {
			return null;
		}
	}

	/**
	 * 删除话题 /community/topic/delete
	 * 
	 * @throws HttpException
	 */
	public BaseResponse delete(String id) throws HttpException {
		// Only the topic id is sent; deleteReply uses the same shape for replies.
		String url = getURL("community/topic/delete");
		RequestParams requestParams = getRequestParams();

		requestParams.put("id", id);
		String httpResult = httpManager.post(mContext, url, getSignParams(requestParams));
		if (!TextUtils.isEmpty(httpResult)) {
			return jsonToBean(httpResult, BaseResponse.class);
		} else {
			return null;
		}
	}

	/**
	 * 获取回复的详情 /community/reply/getFirstReplyDetail
	 */
	public FirstReplyResponse getFirstReplyDetail(String replyId) throws HttpException {
		String url = getURL("community/reply/getFirstReplyDetail");
		RequestParams requestParams = getRequestParams();

		// The reply id selects the reply whose detail is returned as a FirstReplyResponse.
		requestParams.put("replyId", replyId);
		String httpResult = httpManager.post(mContext, url, getSignParams(requestParams));
		if (!TextUtils.isEmpty(httpResult)) {
			return jsonToBean(httpResult, FirstReplyResponse.class);
		} else {
			return null;
		}

	}

	/**
	 * 获取评论列表 /community/reply/getCommentList
	 */
	public CommentListResponse getCommentList(String replyId, int pageIndex, int pageSize) throws HttpException {
		String url = getURL("community/reply/getCommentList");
		RequestParams requestParams = getRequestParams();

		requestParams.put("replyId", replyId);
		// Page numbers are sent as decimal text, so pageIndex 2 becomes "2". replyId chooses the
		// reply whose comments are listed.
		requestParams.put("pageIndex", String.valueOf(pageIndex));
		requestParams.put("pageSize", String.valueOf(pageSize));
		String httpResult = httpManager.post(mContext, url, getSignParams(requestParams));
		if (!TextUtils.isEmpty(httpResult)) {
			return jsonToBean(httpResult, CommentListResponse.class);
		} else {
			return null;
		}
	}

	/**
	 * 获取回复列表 /community/reply/getReplyList
	 */
	public ReplyListResponse getReplyList(String topicId, int pageIndex, int pageSize) throws HttpException {
		String url = getURL("community/reply/getReplyList");
		RequestParams requestParams = getRequestParams();

		// Same paging encoding as getCommentList, but keyed by topicId to list the topic's
		// replies.
		requestParams.put("topicId", topicId);
		requestParams.put("pageIndex", String.valueOf(pageIndex));
		requestParams.put("pageSize", String.valueOf(pageSize));
		String httpResult = httpManager.post(mContext, url, getSignParams(requestParams));
		if (!TextUtils.isEmpty(httpResult)) {
			return jsonToBean(httpResult, ReplyListResponse.class);
		} else {
			return null;
		}
	}

	/**
	 * 删除回复 /community/reply/deleteReply
	 */
	public BaseResponse deleteReply(String id) throws HttpException {
		String url = getURL("community/reply/deleteReply");
		RequestParams requestParams = getRequestParams();

		requestParams.put("id", id);
		String httpResult = httpManager.post(mContext, url, getSignParams(requestParams));
		if (!TextUtils.isEmpty(httpResult)) {
			return jsonToBean(httpResult, BaseResponse.class);
		} else {
			return null;
		}
	}

	/**
	 * 回复话题 /community/reply/replyTopic
	 */
	public BaseResponse replyTopic(String content, String imgUrls, String topicId, String userType, String userId)
			throws HttpException {
		String url = getURL("community/reply/replyTopic");
		RequestParams requestParams = getRequestParams();

		// imgUrls is sent as one string exactly as the caller built it; no splitting or encoding
		// happens here.
		requestParams.put("content", content);
		requestParams.put("imgUrls", imgUrls);
		requestParams.put("topicId", topicId);
		requestParams.put("userId", userId);
		requestParams.put("userType", userType);
		String httpResult = httpManager.post(mContext, url, getSignParams(requestParams));
		if (!TextUtils.isEmpty(httpResult)) {
			return jsonToBean(httpResult, BaseResponse.class);
		} else {
			return null;
		}
	}

	/**
	 * 回复用户 /community/reply/replyUser
	 */
	public BaseResponse replyUser(String content, String topicId, String replyId, String userType, String userId,
			String toReplyId, String toUserId) throws HttpException {
		String url = getURL("community/reply/replyUser");
		RequestParams requestParams = getRequestParams();

		// Besides the content, the body names the topic and reply thread (topicId, replyId) and
		// the reply and user being answered (toReplyId, toUserId), all as the caller's strings.
		requestParams.put("content", content);
		requestParams.put("topicId", topicId);
		requestParams.put("replyId", replyId);
		requestParams.put("userType", userType);
		requestParams.put("userId", userId);
		requestParams.put("toReplyId", toReplyId);
		requestParams.put("toUserId", toUserId);
		String httpResult = httpManager.post(mContext, url, getSignParams(requestParams));
		if (!TextUtils.isEmpty(httpResult)) {
			return jsonToBean(httpResult, BaseResponse.class);
		} else {
			return null;
		}
	}

	// 轮播图接口 /community/banner/queryList
	public BannerResult getBanner() {
		// The banner list is fetched with a bare TopicRequest, since no fields are set.
		TopicRequest request = new TopicRequest();
		return getResponseResult("community/banner/queryList", request.getRequestParams(), BannerResult.class);
	}

	// 置顶帖子
	// /community/topic/topList columnId app板块Id
	public RecomendResult getTopList(String columnId, String version) {
		TopicRequest request = new TopicRequest();
		// Only the column id is placed on the request for the pinned list.
		request.setColumnId(columnId);
		return getResponseResult("community/topic/topList", request.getRequestParams(), RecomendResult.class);
	}

	// 首页非置顶帖子列表
	public TopicResult getTopicList(int pageIndex, int pageSize, String columnId, String version) {
		// Column id plus paging select one page of the topic list for that column.
		TopicRequest request = new TopicRequest();
		request.setColumnId(columnId);
		request.setPageIndex(pageIndex);
		request.setPageSize(pageSize);
		return getResponseResult("community/topic/list", request.getRequestParams(), TopicResult.class);
	}

	/**
	 * 获取分享网站和分享内容 /community/topic/getShareUrl
	 */
	public ShareModel getShareUrl(String id) throws HttpException {
		String url = getURL("community/topic/getShareUrl");
		RequestParams requestParams = getRequestParams();

		requestParams.put("id", id);
		// The topic id selects which topic's share link and text come back in the ShareModel.
		String httpResult = httpManager.post(mContext, url, getSignParams(requestParams));
		if (!TextUtils.isEmpty(httpResult)) {
			return jsonToBean(httpResult, ShareModel.class);
		} else {
			return null;
		}

	}

	/**
	 * 分享分享次数递增接口 /community/topic/addShareCount
	 */
	public BaseResponse addShareCount(String id, String userId, String platform) throws HttpException {
		// platform names the share target whose count the server increments.
		String url = getURL("community/topic/addShareCount");
		RequestParams requestParams = getRequestParams();
		requestParams.put("id", id);
		requestParams.put("userId", userId);
		requestParams.put("platform", platform);
		String httpResult = httpManager.post(mContext, url, getSignParams(requestParams));
		if (!TextUtils.isEmpty(httpResult)) {
			return jsonToBean(httpResult, BaseResponse.class);
		} else {
			return null;
		}
	}

	/**
	 * 获取患者客服会话 /health/orderSession/goPatientCustomerSession
	 */
	public GetPatientSessionResponse goPatientCustomerSession() throws HttpException {
		// No keys are added beyond what getRequestParams() supplies. The URL still comes from the
		// getURL override, so the community base address prefixes this health path.
		String url = getURL("health/orderSession/goPatientCustomerSession");
		RequestParams requestParams = getRequestParams();
		String httpResult = httpManager.post(mContext, url, getSignParams(requestParams));
		if (!TextUtils.isEmpty(httpResult)) {
			return jsonToBean(httpResult, GetPatientSessionResponse.class);
		} else {
			return null;
		}
	}

	public static String getCommunityUrl(String url) {
		// Unlike getURL, this inserts "/" between the base and the argument when the base lacks
		// one. For example, base "B" with "topic/x" gives "B/topic/x", and base "B/" gives the
		// same. It is static, so it can be used without an instance.
		StringBuilder urlsb = new StringBuilder(Cts.API_BASE_COMMUNITY_URL);
		if (!urlsb.toString().endsWith("/")) {
			urlsb.append("/");
		}
		urlsb.append(url);
		return urlsb.toString();
	}
}
