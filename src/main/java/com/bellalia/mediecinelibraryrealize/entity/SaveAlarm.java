/*
 * Result subclass carrying a saved alarm's id in a public field.
 */
package com.bellalia.mediecinelibraryrealize.entity;

import com.bellalia.common.media.entity.Result;

public class SaveAlarm extends Result {
    public String id;
    public class Data{
        String id;
    }
}
