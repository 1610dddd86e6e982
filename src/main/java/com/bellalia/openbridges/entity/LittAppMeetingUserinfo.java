/*
 * Pairs a Parameters object holding meetingName with a list of MeetingUserInfo entries, which
 * compare equal by openId.
 */
package com.bellalia.openbridges.entity;

import java.util.ArrayList;

public class LittAppMeetingUserinfo {
    public Parameters parameters;
    public ArrayList<MeetingUserInfo> meetingUsers;

    public static class Parameters {
        public String meetingName;
    }
}
