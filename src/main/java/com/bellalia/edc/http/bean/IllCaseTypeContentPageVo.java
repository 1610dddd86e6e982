package com.bellalia.edc.http.bean;

import java.io.Serializable;

/**
 * Payload bean (ill case type content page vo) carried by a reply; no caller reads its fields.
 */
public class IllCaseTypeContentPageVo implements Serializable {

	private static final long serialVersionUID = 1L;
}
