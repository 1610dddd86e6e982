package com.bellalia.common.bean;

import com.bellalia.common.IpModel;

/**
 * Posted after the server environment was switched; carries the new environment.
 */
public class EnvChangeEvent {
    public IpModel ipModel;

    public EnvChangeEvent(IpModel ipModel) {
        this.ipModel = ipModel;
    }
}
