/*
 * Keeps static, process-wide meeting flags: separate phone and video states, plus one combined
 * state that isOnMeeting reads. Setting the phone or video state to its own open or close value
 * also overwrites the combined state.
 */
package com.bellalia.common.utils;

public class MeetingStateUtils {

    public static final int MEETING_OPEN = 1;
    public static final int MEETING_CLOSE = 2;
    public static final int PHONE_MEETING_OPEN = 3;
    public static final int PHONE_MEETING_CLOSE = 4;
    public static final int VIDEO_MEETING_OPEN = 5;
    public static final int VIDEO_MEETING_CLOSE = 6;

    /**
     * All three start at 0, which matches no constant, so isOnMeeting is false until a meeting is
     * opened.
     */
    private static int meetingState;
    private static int phoneMeetingState;
    private static int videoMeetingState;

    public static int getMeetingState() {
        return meetingState;
    }

    public static void setMeetingState(int meetingState) {
        MeetingStateUtils.meetingState = meetingState;
    }

    public static int getPhoneMeetingState() {
        return phoneMeetingState;
    }

    public static void setPhoneMeetingState(int phoneMeetingState) {
        MeetingStateUtils.phoneMeetingState = phoneMeetingState;
        // The combined state follows the last open or close of either kind. For example, phone
        // open then video close leaves it at MEETING_CLOSE even though the phone state still reads
        // open. Any other value changes only the phone state.
        if (PHONE_MEETING_OPEN == phoneMeetingState) {
            setMeetingState(MEETING_OPEN);
        } else if(PHONE_MEETING_CLOSE == phoneMeetingState){
            setMeetingState(MEETING_CLOSE);
        }
    }

    public static int getVideoMeetingState() {
        return videoMeetingState;
    }

    public static void setVideoMeetingState(int videoMeetingState) {
        MeetingStateUtils.videoMeetingState = videoMeetingState;
        if (VIDEO_MEETING_OPEN == videoMeetingState) {
            setMeetingState(MEETING_OPEN);
        } else if(VIDEO_MEETING_CLOSE == videoMeetingState){
            setMeetingState(MEETING_CLOSE);
        }
    }


    public static boolean isOnMeeting() {
        return getMeetingState() == MEETING_OPEN;
    }
}
