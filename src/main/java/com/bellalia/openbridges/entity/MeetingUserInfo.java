/*
 * One meeting participant whose equals and hashCode use only openId, so entries with the same
 * openId but different userId or userType count as duplicates in sets and in contains checks.
 */
package com.bellalia.openbridges.entity;

public class MeetingUserInfo {
    public String openId;
    public String userId;
    public int userType;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MeetingUserInfo)) return false;
        MeetingUserInfo that = (MeetingUserInfo) o;
        return openId != null ? openId.equals(that.openId) : that.openId == null;

    }

    @Override
    public int hashCode() {
        return openId != null ? openId.hashCode() : 0;
    }
}
