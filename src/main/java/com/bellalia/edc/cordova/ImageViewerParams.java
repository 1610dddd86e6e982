/*
 * Public fields that carry a list of file strings and an int page value.
 */
package com.bellalia.edc.cordova;

import java.util.List;

public class ImageViewerParams{
    public List<String> files;
    public int page;
}
