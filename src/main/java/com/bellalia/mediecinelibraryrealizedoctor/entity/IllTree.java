/*
 * Wraps a list of IllEntity items from the common utils package in a Result.
 */
package com.bellalia.mediecinelibraryrealizedoctor.entity;

import com.bellalia.common.media.entity.Result;
import com.bellalia.medicine.common.utils.IllEntity;

import java.util.ArrayList;

public class IllTree extends Result {
    public ArrayList<IllEntity> data;

}
