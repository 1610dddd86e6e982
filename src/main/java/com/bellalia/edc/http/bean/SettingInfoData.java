package com.bellalia.edc.http.bean;

import java.io.Serializable;

/**
 * Payload bean (setting info data) carried by a reply; no caller reads its fields.
 */
public class SettingInfoData implements Serializable {

	private static final long serialVersionUID = 1L;
}
