/*
 * Result carrying a list of MyPoint records in its datas field.
 */
package com.bellalia.openbridges.entity;

import com.bellalia.common.media.entity.Result;

import java.util.ArrayList;

public class MyPointRecord extends Result {

    public ArrayList<MyPoint> datas;
}
