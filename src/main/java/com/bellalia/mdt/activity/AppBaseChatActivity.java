/*
 * Gives chat screens built on ChatActivityV2 an MdtImMsgHandler tied to the current activity for
 * handling messages.
 */
package com.bellalia.mdt.activity;

import com.bellalia.imsdk.activities.ChatActivityV2;
import com.bellalia.imsdk.out.ImMsgHandler;
import com.bellalia.mdt.tools.MdtImMsgHandler;

public abstract class AppBaseChatActivity extends ChatActivityV2 {

	@Override
	protected ImMsgHandler makeMsgHandler() {
		return new MdtImMsgHandler(this);
	}

}
