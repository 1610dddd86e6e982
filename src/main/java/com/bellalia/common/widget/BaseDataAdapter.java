package com.bellalia.common.widget;

import java.util.List;

/**
 * An adapter whose data is a list set and read from outside; invoke runs named extra actions
 * (the first argument names the action).
 */
public interface BaseDataAdapter<T> {
    void setData(List<T> data);

    List<T> getData();

    Object invoke(Object... args);
}
