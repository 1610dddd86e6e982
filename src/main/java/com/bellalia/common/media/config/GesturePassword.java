package com.bellalia.common.media.config;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The gesture lock settings of one user, stored by ORMLite (one row per user id).
 */
@DatabaseTable(tableName = "tb_gesturepassword")
public class GesturePassword {
    @DatabaseField(id = true)
    public String id;
    @DatabaseField(columnName = "user_id")
    public String userID;
    /** The pattern, as the digest the lock screen stores. */
    @DatabaseField(columnName = "password")
    public String password;
    /** Whether the lock is switched on. */
    @DatabaseField(columnName = "whetherOpenGestrue")
    public boolean whetherOpenGestrue;
    /** Whether the fingerprint unlocks too. */
    @DatabaseField(columnName = "opentouchid")
    public boolean opentouchid;
    /** Whether the drawn track is shown. */
    @DatabaseField(columnName = "showTrack")
    public boolean showTrack = true;
    /** Failed attempts left before the user has to log in again. */
    @DatabaseField(columnName = "remainTimes")
    public int remainTimes = 5;

    public GesturePassword() {
    }
}
