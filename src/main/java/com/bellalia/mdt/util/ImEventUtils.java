/*
 * Handles IM events by type. Type "12" deletes the local group named by param "groupId" and then
 * posts NewMsgEvent on the default EventBus. "1001" only posts NewMsgEvent, and other types do
 * nothing.
 */
package com.bellalia.mdt.util;

import com.bellalia.imsdk.db.dao.ChatGroupDao;
import com.bellalia.imsdk.entity.EventPL;
import com.bellalia.imsdk.entity.event.NewMsgEvent;
import com.bellalia.mdt.MyApplication;

import org.greenrobot.eventbus.EventBus;

public class ImEventUtils {
	public  static  void  handleEvent(EventPL event){
		MyApplication.getInstance();
		if ("12".equals(event.eventType)){//12-删除会话组
			ChatGroupDao chatGroupDao=new ChatGroupDao();
			chatGroupDao.deleteById(event.param.get("groupId"));
			// Posted after the delete, so subscribers that reload then read the table without that
			// group.
			EventBus.getDefault().post(new NewMsgEvent());
		}else if ("1001".equals(event.eventType)){
			EventBus.getDefault().post(new NewMsgEvent());
		}

	}


}
