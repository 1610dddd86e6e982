package com.bellalia.edc.http.bean;

import java.io.Serializable;

/**
 * Payload bean (up load datas) carried by a reply; no caller reads its fields.
 */
public class UpLoadDatas implements Serializable {

	private static final long serialVersionUID = 1L;
}
