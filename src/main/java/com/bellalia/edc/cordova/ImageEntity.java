/*
 * Pairs a file string with its data string; the constructor sets both fields.
 */
package com.bellalia.edc.cordova;

public class ImageEntity {
    public String file;
    public String fileData;

    public ImageEntity(String file, String fileData) {
        this.file = file;
        this.fileData = fileData;
    }
}
