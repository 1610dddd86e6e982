/*
 * Serializable holder of url, param, backToWeb, title and content strings, so it can go wherever
 * Java serialization is required.
 */
package com.bellalia.openbridges.entity;

import java.io.Serializable;

public class BridgeForword implements Serializable {
    public String url;
    public String param;
    public String backToWeb;
    public String title;
    public String content;

}
