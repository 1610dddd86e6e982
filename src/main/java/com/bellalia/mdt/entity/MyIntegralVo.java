package com.bellalia.mdt.entity;

import java.io.Serializable;

public class MyIntegralVo implements Serializable{
    public String id;
    /** 积分详情类型 (1:病历单消耗 ,2:就诊单获得,3: 回复问诊 ,4: 问诊赠送 ,5: 进入圈子 ,6: 继续加入圈子 ,7: 再次加入圈子,8:积分兑换,9:邀请好友得积分,10:分享病历得积分,11:开通医生服务包,12:退款,13:余额支付,14:直接支付,15:赠送,16:管理员扣除积分) */
    public int sourceType;
    /**
     * Read number together with type: 0 means the points were consumed, 1 means they were gained.
     */
    public int type; //'类型 :0-消耗，1-获得'
    public int number;
    public String sourceString; // 详情数据为: 临床项目的单价*天数,例如:[千克*80]
    public long createTime;

    public String operationUserId;  // 操作人
    public String userName;
    public String remark;
    public String userId;

    public String orderId;
}
