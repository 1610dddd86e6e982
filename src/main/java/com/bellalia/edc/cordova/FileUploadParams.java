/*
 * Public fields that carry an upload domain string and a list of file strings.
 */
package com.bellalia.edc.cordova;

import java.util.List;

/**
 * 文件上传参数对象
 */
public class FileUploadParams{
    public String udomain;
    public List<String> files;
}
