/*
 * Describes one app entry, with ORMLite column mappings on the fields meant for storage and plain
 * fields for data that lives only in memory or JSON. Identity rests on appId alone: equals and
 * hashCode both use it, so sets and maps treat two entries with the same appId as one, whatever
 * their other fields hold.
 */
package com.bellalia.openbridges.entity;

import com.bellalia.common.media.entity.AppActions;
import com.j256.ormlite.field.DatabaseField;

import java.util.ArrayList;

public class LitterAppEntity {

    /**
     * ORMLite fills _id with a generated key when the row is created, so it stays 0 on objects
     * that were never inserted.
     */
    @DatabaseField(generatedId = true)
    public int _id;

    @DatabaseField(columnName = "id")
    public String id;

    @DatabaseField(columnName = "appId")
    public String appId;
    /**
     * androidProtocol, appKey and appSecret carry no DatabaseField annotation, so ORMLite does not
     * store them and they come back null from a query.
     */
    public String androidProtocol;
    public String appKey;
    public String appSecret;

    @DatabaseField(columnName = "creator")
    public int creator;

    /**
     * 创建时间
     */
    @DatabaseField(columnName = "creatorDate")
    public long creatorDate;

    /**
     * 备注
     */
    @DatabaseField(columnName = "desc")
    public String desc;

    /**
     * 所属公司ID
     */
    @DatabaseField(columnName = "drugCompanyId")
    public String drugCompanyId;

    @DatabaseField(columnName = "group")
    public String group;

    @DatabaseField(columnName = "lo")
    public String lo;

    /**
     * 名称
     */
    @DatabaseField(columnName = "name")
    public String name;

    /**
     * 头像
     */
    @DatabaseField(columnName = "pic")
    public String pic;

    @DatabaseField(columnName = "pack")
    public String pack;

    /**
     * 跳转协议
     */
    @DatabaseField(columnName = "protocol")
    public String protocol;

    @DatabaseField(columnName = "redpoint")
    public int redpoint;

    /**
     * 密码
     */
    @DatabaseField(columnName = "secret")
    public String secret;

    @DatabaseField(columnName = "status")
    public int status;

    @DatabaseField(columnName = "type")
    public String type;

    /**
     * 序号
     */
    @DatabaseField(columnName = "weight")
    public int weight;

    @DatabaseField(columnName = "updator")
    public int updator;

    @DatabaseField(columnName = "updatorDate")
    public long updatorDate;

    @DatabaseField(columnName = "userId")
    public String userId;
    /**
     * These action lists, notifyUrl and userHavePrivate are likewise not columns; they hold only
     * what was set in memory or deserialized.
     */
    public ArrayList<AppActions> payActions;
    public ArrayList<AppActions> eventList;
    public ArrayList<AppActions> appActionVOS;
    public ArrayList<AppActions> appActions;
    public String notifyUrl;

	public int userHavePrivate;

    /**
     * Equality ignores every field but appId, and two entries whose appId are both null also
     * compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LitterAppEntity)) return false;
        LitterAppEntity that = (LitterAppEntity) o;
        return appId != null ? appId.equals(that.appId) : that.appId == null;

    }

    /**
     * Matches equals: a null appId hashes to 0, otherwise the String hash of appId is used.
     */
    @Override
    public int hashCode() {
        return appId != null ? appId.hashCode() : 0;
    }
}
