/*
 * Serializable holder for one group id.
 */
package com.bellalia.imsdk.entity;

import java.io.Serializable;

public class ForwordMessage implements Serializable {
    public String groupId;
}
