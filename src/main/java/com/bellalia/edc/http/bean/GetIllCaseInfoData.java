package com.bellalia.edc.http.bean;

import java.io.Serializable;

/**
 * Payload bean (get ill case info data) carried by a reply; no caller reads its fields.
 */
public class GetIllCaseInfoData implements Serializable {

	private static final long serialVersionUID = 1L;
}
