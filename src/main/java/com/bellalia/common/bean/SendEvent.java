/*
 * Event object that carries either a String type or an int what code, plus optional payloads:
 * value, value2, object, status and id. Each constructor fills only its own subset and leaves the
 * rest at Java defaults (null, 0, false), so a receiver must know which shape the sender built.
 * The class also holds the shared constants. The int constants fit the what field and the String
 * constants fit the type field.
 */
package com.bellalia.common.bean;

public class SendEvent {

    /**
     * Key compared with the String constants below; it stays null when an int-only constructor is
     * used.
     */
    public String type;
    public String value;
    public String value2;
    /**
     * Code compared with the int constants below; it stays 0 when a String-only constructor is
     * used, so 0 cannot be told apart from unset.
     */
    public int what;
    /**
     * Untyped payload set only by the (String, Object) constructor; the receiver must cast it to
     * whatever the sender put in.
     */
    public Object object;
    /**
     * False unless a constructor that takes status is used, so false also means not set.
     */
    public boolean status;
    /**
     * Set only by the (int, boolean, String) constructor.
     */
    public String id;



    /**
     * The only setter: it lets a built event be pointed at another type while keeping its payload.
     */
    public void setType(String type) {
        this.type = type;
    }

    public SendEvent(String type, Object object) {
        this.type = type;
        this.object = object;
    }

    public SendEvent(String type) {
        this.type = type;
    }

    public SendEvent(int what) {
        this.what = what;
    }

    public SendEvent(String type, boolean status) {
        this.type = type;
        this.status = status;
    }

    public SendEvent(int what, boolean status, String id) {
        this.what = what;
        this.status = status;
        this.id = id;
    }


    public SendEvent(String type, String value) {
        this.value = value;
        this.type = type;
    }

    /**
     * The only constructor that sets both type and what, so a receiver can match on either one.
     */
    public SendEvent(String type, String value, int what) {
        this.value = value;
        this.type = type;
        this.what = what;
    }

    /**
     * Mirrors the (String, String) form but keys by what instead of type; a receiver that matches
     * on type leaves type null here.
     */
    public SendEvent(int what, String value) {
        this.what = what;
        this.value = value;
    }

    /**
     * value2 is set only here; every other constructor leaves it null.
     */
    public SendEvent(String type, String value, String value2) {
        this.type = type;
        this.value = value;
        this.value2 = value2;
    }


    /**
     * 刷新 - 专家点评 - 列表
     */
    public static final int REFRESH_EXPERT_REVIEW_LIST = 80000;

    /**
     * 刷新 - 问题专家点评 - 列表
     */
    public static final int REFRESH_QUESTION_EXPERT_REVIEW_LIST = 80002;

    /**
     * 刷新 - 问题全部点评 - 列表
     */
    public static final int REFRESH_QUESTION_ALL_REVIEW_LIST = 80003;

    /**
     * 刷新 - 全部点评 - 列表
     */
    public static final int REFRESH_ALL_REVIEW_LIST = 80001;

    /**
     * 刷新病例讨论
     */
    public static final int REFRESH_CASE_DISCUSS_LIST = 80006;
    /**
     * 刷新病例讨论评论
     */
    public static final int REFRESH_CASE_DISCUSS_COMMENT = 80005;
    /**
     * 刷新病例讨论打赏
     */
    public static final int REFRESH_CASE_DISCUSS_REWARD = 80007;

    /**
     * 刷新专家点评、全部点评详情
     */
    public static final int REFRESH_REVIEW_DETAIL = 80004;

    /**
     * 刷新专家点评
     */
    public static final int REFRESH_EXPERT_REVIEW = 80024;

    /**
     * 刷新全部点评
     */
    public static final int REFRESH_ALL_REVIEW = 80025;

    /**
     * 刷新病例讨论详情链接打赏
     */
    public static final int REFRESH_CASE_DETAIL_REWARD = 80008;
    /**
     * 刷新病例讨论列表链接打赏
     */
    public static final int REFRESH_CASE_DISCUSS_LIST_REWARD = 80021;
    /**
     * 刷新病例讨论搜索列表链接打赏
     */
    public static final int REFRESH_CASE_DISCUSS_SEARCH_LIST_REWARD = 80023;
    /**
     * 刷新病例讨论列表点赞
     */
    public static final int REFRESH_CASE_DISCUSS_LIST_LIKE = 80015;
    /**
     * 刷新病例讨论搜索页列表点赞
     */
    public static final int REFRESH_CASE_DISCUSS_SEARCH_LIST_LIKE = 80019;
    /**
     * 刷新病例讨论搜索页列表评论数
     */
    public static final int REFRESH_CASE_DISCUSS_SEARCH_LIST_COMMENT = 80020;
    /**
     * 刷新病例讨论列表评论数
     */
    public static final int REFRESH_CASE_DISCUSS_LIST_COMMENT = 80016;
    /**
     * 刷新病例讨论详情
     */
    public static final int REFRESH_CASE_DETAIL = 80013;

    /**
     * 刷新病例列表
     */
    public static final int REFRESH_CASE_LIST = 80014;

    /**
     * 恢复状态改变
     */
    public static final String RESTORE_STATE_CHANGED = "restore_state_changed";

    /**
     * 刷新点评详情打赏
     */
    public static final int REFRESH_REVIEWDETAIL_REWARD = 80012;
    /**
     * 刷新病例讨论标签列表
     */
    public static final int REFRESH_CASE_DISCUSS_TAG_LIST = 80009;
    /**
     * 刷新病例讨论标签列表打赏
     */
    public static final int REFRESH_CASE_DISCUSS_TAG_LIST_REWARD = 80022;
    /**
     * 刷新病例讨论标签打赏
     */
    public static final int REFRESH_CASE_DISCUSS_TAG_REWARD = 80010;
    /**
     * 刷新病例讨论标签评论
     */
    public static final int REFRESH_CASE_DISCUSS_TAG_COMMENT = 80011;
    /**
     * 刷新病例讨论标签列表点赞
     */
    public static final int REFRESH_CASE_DISCUSS_TAG_LIST_LIKE = 80017;
    /**
     * 刷新病例讨论标签列表评论数
     */
    public static final int REFRESH_CASE_DISCUSS_TAG_LIST_COMMENT = 80018;
    /**
     * 刷新专家打赏
     */
    public static final int REFRESH_EXPERT_REWARD = 80052;

    /**
     * 刷新作者点评列表
     */
    public static final int REFRESH_AUTHOR_REVIEW_LIST = 80050;

    /**
     * 刷新问题作者点评列表
     */
    public static final int REFRESH_QUESTION_AUTHOR_REVIEW_LIST = 80051;


    /**
     * 刷新路径打赏
     */
    public static final int REFRESH_PATH_DETAIL_REWARD = 80028;

    /**
     * 路径评论打赏
     */
    public static final int REFRESH_PATH_COMMENT_REWARD = 80029;

    /**
     * 刷新路径评论列表点赞和评论
     */
    public static final int REFRESH_TREATPATH_COMMENT = 80026;

     /*
      * 刷新路径详情的点赞数
      */
    public static final int TREATPATH_PRAISE_CHANGED = 80027;

    /**
     * 路径内容已改变
     */
    public static final int REFRESH_TREATPATH_CONTENT = 80030;


    /*刷新专业号文章付费*/
    public static final int PAY_SEE_ARTICLE = 80031;

    /**
     * A String key written in camelCase, unlike its neighbours; match it through the constant
     * rather than a retyped literal.
     */
    public static final String AUTHORITY_PASS = "authorityPass";


    /**
     * 刷新路径详情数据
     */
    public static final String TREAT_REFRESH_PATH = "treat_refresh_path";

    /**
     * 传递给哪些人发送
     */
    public static final String TREAT_PATH_SELECT_WHO_SEND = "treat_path_select_who_send";

    /**
     * 传递给哪些人不发送
     */
    public static final String TREAT_PATH_SELECT_WHO_NOT_SEND = "treat_path_select_who_not_send";


    /**
     * 发送通知路径出去
     */
    public static final String SEND_DISEASE = "path_send_disease";


    /**
     * 刪除申請綁定成功
     */
    public static final String APPLY_DELETE_SUCCESS = "apply_delete_success";

    public static final String TREAT_FINISH_ACTIVITY = "treat_finish_activity";

    /**
     * 刷新首页社区tab
     */
    public static final String REFRESH_HOME_COMMUNITY_TAB = "refresh_home_community";

    /**
     * 选择疾病标签
     */
    public static final int TYPE_SELECT_DISEASE_TAG = 60000;


    /**
     * 播放完成
     */
    public static final String TYPE_PLAY_COMPLETE = "type_play_complete";

    /**
     * 播放语音
     */
    public static final int TYPE_PLAY_VOICE = 80039;

    /**
     * 播放状态变化
     */
    public static final String TYPE_PLAY_STATUS = "type_play_status";

    /**
     * 音频播放结束通知adapter重置状态
     */
    public static final String CASE_VOICE_PLAY_FINISH = "case_voice_play_finish";
    /**
     * Reply-side counterpart of CASE_VOICE_PLAY_FINISH, with its own key so the two finish notices
     * stay distinct.
     */
    public static final String REPLY_VOICE_PLAY_FINISH = "reply_voice_play_finish";

    public static final String TYPE_CASE_JOIN_CIRCLE = "case_join_circle";//病例加入圈子本地事件

    /**
     * 刷新问题
     */
    public static final String CASE_REFRESH_QUESTION = "case_refresh_question";
    /**
     * 刷新疾病
     */
    public static final String CASE_REFRESH_DISEASE = "case_refresh_disease";
    
    /**
     * Follow success and CANCEL_ATTENTION_PATIENT_SUCCESS are separate keys, so a receiver can
     * tell following apart from unfollowing.
     */
    public static final String ATTENTION_PATIENT_SUCCESS = "attention_patient_success";

    /**
     * The REFRESH_ATTENTION_* keys share a prefix but hold separate values, one per followed kind,
     * so a receiver must list each key it handles.
     */
    public static final String REFRESH_ATTENTION_COMMUNITY = "refresh_attention_community";

    public static final String REFRESH_ATTENTION_DOCTOR = "refresh_attention_doctor";

    public static final String REFRESH_ATTENTION_TOPIC = "refresh_attention_topic";

    public static final String REFRESH_ATTENTION_UNION = "refresh_attention_union";

    public static final String REFRESH_ATTENTION_PATIENT = "refresh_attention_patient";

    public static final String CANCEL_ATTENTION_PATIENT_SUCCESS = "cancel_attention_patient_success";

    public static final String UNION_ATTENTION_STATUS = "union_attention_status";


    /**
     * 打赏会议评论成功
     */
    public static final int REFRESH_CONFERENCE_COMMENT_REWARD = 81029;

    /**
     * 新增会议评论成功
     */
    public static final int REFRESH_CONFERENCE_COMMENT_ADD = 81011;
    /**
     * 删除会议评论成功
     */
    public static final int REFRESH_CONFERENCE_COMMENT_DELETE = 81012;
    /**
     * 更新会议评论列表
     */
    public static final int REFRESH_CONFERENCE_COMMENT = 81030;


    /**
     * 刷新助手代办列表
     */
    public static final String REFRESH_ASSISTANT_PEND_ITEM = "refresh_assistant_pend_item";


    /**
     * The int codes are declared out of numeric order and nothing checks them for clashes; the
     * 80000–80031 block is fully used, so search the whole class before adding a code.
     */
    public static final int CLOSE_SELECT_TAG = 80054;


    /**
     * Numerically just below CLOSE_SELECT_TAG, though it is declared after it; the codes are
     * grouped by feature, not by value.
     */
    public static final int GET_SURVEY_INFO = 80053;


    /**
     * 刷新医圈详情涉及圈子加入相关布局
     */
    public static final int REFRESH_COMMUNITY_DETAIL = 80055;

    /**
     * 触发病例实例分享页面
     */
    public static final int TYPE_TRIGER_CASE_SHARE = 80080;

    /**
     * 刷新h5短评列表数目
     */
    public static final int REFRESH_HYCOMMENT_LIST = 82014;

    /**
     * 刷新电子阅读详情打赏信息
     */
    public static final int REFRESH_EREAD_CONTENT_COMMENT_REWARDED = 80202;
    /**
     * 刷新电子阅读详情新增评论数
     */
    public static final int REFRESH_EREAD_CONTENT_COMMENT_ADDED = 80201;

    /**
     * 刷新电子阅读详情新增回复
     */
    public static final int REFRESH_EREAD_CONTENT_ADD_REPLY = 80203;

    /**
     * 刷新阅读详情的积分
     */
    public static final int REFRESH_EREAD_CONTENT_PONIT_CHANGE = 80204;

}
