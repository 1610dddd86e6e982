/*
 * Class with only a no-argument constructor and no fields.
 */
package com.bellalia.mediecinelibraryrealize.entity;

public class ChatAtyDialogBean {

	public ChatAtyDialogBean() {
	}

}
