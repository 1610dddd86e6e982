/*
 * Describes one file entry as in the sample above; size is kept as a String rather than a number,
 * and goodsName is an extra field.
 */
package com.bellalia.edc.http.bean;

//     name": "test.jpg",
//“suffix”:"jpg",
//"size":12345,
//“url”:"图片的原图URL",
//“mimeType”:"image/jpg"
public class FileListData extends BaseModel{

	private static final long serialVersionUID = -5621414280803999308L;
	public String name;
	public String suffix;
	public String size;
	public String url;
	public String mimeType;
	public String goodsName;
}
