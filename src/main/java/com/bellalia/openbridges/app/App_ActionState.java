/*
 * ORMLite entity for the table_recorder table, with appId_actionCode as the primary key; the other
 * string fields map to the columns named in their annotations.
 */
package com.bellalia.openbridges.app;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "table_recorder")
public class App_ActionState {
    @DatabaseField(columnName = "appId")
    public String appId;
    @DatabaseField(columnName = "appName")
    public String actionCode;
    @DatabaseField(columnName = "limit")
    public String limit;
    @DatabaseField(columnName = "sceneName")
    public String sceneName;
    @DatabaseField(id = true)
    public String appId_actionCode;

}
