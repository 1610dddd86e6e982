/*
 * Holds the state of one payment flow in a single object: ORMLite persists the annotated fields to
 * table_paybridgemodel, Gson fills it from server results, and the other fields stay in memory
 * only. Because the class is Serializable, every non-transient object field, including payeeInfo,
 * prepay and the AppActions lists, must itself be serializable for the model to be written as a
 * whole.
 */
package com.bellalia.openbridges.entity;

import com.bellalia.common.media.entity.AppActions;
import com.bellalia.common.media.entity.Result;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;

@DatabaseTable(tableName = "table_paybridgemodel")
public class PayBridgeModel extends Result implements Serializable {
    /**
     * Primary key of the table: saving a model whose key string matches an existing row replaces
     * that row rather than adding one.
     */
    @DatabaseField(columnName = "appId_actionCode_userId", id = true)
    public String appId_actionCode_userId;

    @DatabaseField(columnName = "appId")
    public String appId;

    @DatabaseField(columnName = "sceneName")
    public String sceneName;

    /**
     * Only fields annotated with DatabaseField reach the table; the others, such as accountType
     * and isCorrectOrder, come back null, false or 0 from a query.
     */
    public ArrayList<Integer> accountType;

    @DatabaseField(columnName = "actionCode")
    public String actionCode;

    @DatabaseField(columnName = "usrId")
    public String usrId;

    /**
     * Gson reads the JSON key appSecret into this lower-case field, which is not a table column.
     */
    @SerializedName("appSecret")
    public String appsecret;
    public boolean isCorrectOrder;
    @DatabaseField(columnName = "appKey")
    public String appKey;
    /**
     * Each action list is stored as one Java-serialized blob per column, so AppActions must stay
     * Serializable and changes to that class can make stored rows unreadable.
     */
    @DatabaseField(columnName = "payActions", dataType = DataType.SERIALIZABLE)
    public ArrayList<AppActions> payActions;

    @DatabaseField(columnName = "appActions", dataType = DataType.SERIALIZABLE)
    public ArrayList<AppActions> appActions;

    @DatabaseField(columnName = "payType")
    public int payType;

    @DatabaseField(columnName = "appName")
    public String appName;

    @DatabaseField(columnName = "headPic")//头像
    public String headPic;

    @DatabaseField(columnName = "freePasswordFlag")
    public String freePasswordFlag;
    /**
     * payeeId through payerId are not columns and exist only in memory or JSON.
     */
    public String payeeId;
    public String businessId;
    public String role;
    public String payeeOpenId;
    public String payeeName;
    public String cashFee;
    public String rsas;
    public String depart;
    public String payerId;

    /**
     * limit is the last stored column; every field after it lives only in memory.
     */
    @DatabaseField(columnName = "limit")
    public int limit;
    public String describe;
    public String creditFee;
    public String id;
    public String companyId;
    public PayeeInfo payeeInfo;
    public boolean choiceCompany;
    public long updateTime;
    public String remark;


    //获取当前的积分
    public String leftPoint;

    public String leftCompanyPoint;

    public boolean canSetFreePassword;

    public boolean setFreePassword;

    public ArrayList<Integer> cashStatus;

    public PaySuccessResponse.Data.ThirdPaySignResp prepay;

    public boolean isRightPassWord;

    public int screenState;


    public boolean showLeftPointOnPay;

    public String prePayId;

    public int orderPayType;

    public int creditPayStatus;

    public int feeAmount;

    public String token;

    public int status;

    public boolean payHalf;

    public int thirdPayStatus;

    public boolean payWeiXinBack;

    public int payErrorCode;
    /**
     * Text of the last failure, shown by the fail screens and dialogs.
     */
    public String errormessage;
    public boolean finishAll;


    public String thirdPayErrCode;

    public long timestamp;

    public String thirdPayErrCodeDesc;

    public String password;

    public String redisKey;

    public String sign;

    public String subAccountId;

    public String payerOpenId;
}
