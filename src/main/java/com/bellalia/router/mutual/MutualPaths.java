/*
 * Lists the circle and union routes and, through DcPath, the extras each one takes. Several keys
 * recur across routes, but the same name does not always mean the same type. type is an int on
 * UNION_ARTICLE_ACTIVITY but a String on the two topic-attention routes.
 */
package com.bellalia.router.mutual;

import com.bellalia.annotation.DcPath;
import com.bellalia.annotation.Key;
import com.bellalia.annotation.Type;

final class MutualPaths {

    /**
     * Takes a Serializable info, a String content and two boolean flags that
     * ACTIVITY_SELECT_PUBLISH_IDENTIFY also takes.
     */
    @DcPath(params = {@Key(key = "info",type = Type.Serializable),@Key(key = "inPersonalName",type = Type.BOOLEAN),
            @Key(key = "isSingleCheck",type = Type.BOOLEAN),@Key(key = "content",type = Type.STRING)})
    public static final String ACTIVITY_PUBLISHER_SELECT = "/activity/publisher_select";

    /**
     * Takes seven extras, three of them ints. Every route here spells the key plateformType this
     * way, so a caller using another spelling would set a key that no annotation declares.
     */
    @DcPath(params = {@Key(key = "inPersonalName",type = Type.BOOLEAN),
            @Key(key = "isSingleCheck",type = Type.BOOLEAN),@Key(key = "publisherId",type = Type.STRING),
            @Key(key = "fromType",type = Type.INT),@Key(key = "articleType",type = Type.INT),
            @Key(key = "circleId",type = Type.STRING),@Key(key = "plateformType",type = Type.INT)})
    public static final String ACTIVITY_SELECT_PUBLISH_IDENTIFY = "/activity/select_publish_identify";

    //圈子文章详情（原生提问、图文、帖子、活动）
    @DcPath(params = {@Key(key = "topicId",type = Type.STRING),@Key(key = "columnId",type = Type.STRING),
            @Key(key = "hasSetTopAuth",type = Type.BOOLEAN),@Key(key = "isCircleColumnOpen",type = Type.BOOLEAN)})
    public static final String ARTICLE_ACTIVITY = "/activity/articleActivity";
    //圈子提问详情
    @DcPath(params = {@Key(key = "topicId",type = Type.STRING),@Key(key = "columnId",type = Type.STRING),
            @Key(key = "hasSetTopAuth",type = Type.BOOLEAN),@Key(key = "isCircleColumnOpen",type = Type.BOOLEAN)})
    public static final String ASK_DETAIL_ACTIVITY = "/activity/askDetailActivity";
    //圈子专栏悬赏点评详情
    @DcPath(params = {@Key(key = "topicId",type = Type.STRING),@Key(key = "columnId",type = Type.STRING),
            @Key(key = "hasSetTopAuth",type = Type.BOOLEAN),@Key(key = "isCircleColumnOpen",type = Type.BOOLEAN)})
    public static final String REWARD_DETAIL_ACTIVITY = "/activity/rewardDetailActivity";

    /**
     * Takes columnId like the three circle detail routes, but identifies the item by id and an int
     * type instead of topicId.
     */
    @DcPath(params = {@Key(key = "id",type = Type.STRING),@Key(key = "type",type = Type.INT),
            @Key(key = "columnId",type = Type.STRING),@Key(key = "isPreview",type = Type.BOOLEAN)})
    public static final String UNION_ARTICLE_ACTIVITY = "/activity/unionArticleActivity";

    @DcPath(params = {@Key(key = "commentId",type = Type.STRING)})
    public static final String UNION_REPLYLIST_ACTIVITY = "/activity/unionReplyListActivity";

    /**
     * The three plateform keys pair an id and a name with an int type.
     */
    @DcPath(params = {@Key(key = "plateformId",type = Type.STRING),@Key(key = "plateformName",type = Type.STRING),
            @Key(key = "plateformType",type = Type.INT)})
    public static final String UNION_SEND_SET_ACTIVITY = "/activity/unionSendSetActivity";

    /**
     * Declares the same two String keys as TOPIC_ATTENTION_ACTIVITY; only the path differs.
     */
    @DcPath(params = {@Key(key = "labelName",type = Type.STRING),@Key(key = "type",type = Type.STRING)})
    public static final String UNION_TOPIC_ATTENTION_ACTIVITY = "/activity/unionTopicAttentionActivity";

    /** 圈子模块：转载文章 */
    @DcPath(params = {@Key(key = "url",type = Type.STRING),@Key(key = "preview",type = Type.BOOLEAN),
            @Key(key = "ArticleDetail",type = Type.Serializable)})
    public static final String UNION_REPRINT_ARTICLE_WEB_ACTIVITY = "/activity/unionReprintArticleWebActivity";

    /**
     * A fragment route whose single id key matches that of UNION_MUTUAL_LIST_FRAGMENT.
     */
    @DcPath(params = @Key(key = "id", type = Type.STRING))
    public static final String DoctorArticleFragment2 = "/fragment/DoctorArticleFragment2";

    /**
     * imageUrls is declared Serializable, so whatever collection is passed must itself be
     * Serializable.
     */
    @DcPath(params = {@Key(key = "plateformType",type = Type.INT),@Key(key = "imageUrls",type = Type.Serializable)})
    public static final String MULTI_IMAGEVIEWER_ACTIVITY = "/activity/multiImageViewerActivity";

    @DcPath(params = {@Key(key = "labelName",type = Type.STRING),@Key(key = "type",type = Type.STRING)})
    public static final String TOPIC_ATTENTION_ACTIVITY = "/activity/topicAttentionActivity";


    /**
     * jsBridgeDisable is a boolean flag passed beside the url.
     */
    @DcPath(params = {@Key(key = "url",type = Type.STRING),@Key(key = "jsBridgeDisable",type = Type.BOOLEAN)})
    public static final String WEB_ACTIVITY = "/activity/webActivity";

    @DcPath(params = @Key(key = "id", type = Type.STRING))
    public static final String UNION_MUTUAL_LIST_FRAGMENT = "/fragment/unionMutualListFragment";

}
