/*
 * Id and name of one drug indication; Serializable, so Java object streams accept it.
 */
package com.bellalia.mediecinelibraryrealizedoctor.entity;

import java.io.Serializable;

public class IndicationsBean implements Serializable {
    public String id;
    public String name;
}
