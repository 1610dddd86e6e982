/*
 * Offers a time property through a companion object, so callers read it without creating an
 * instance.
 */
package com.bellalia.common.media.utils

class TimeKotlinUtils {

    companion object{
        val time:String get() {
            return "";
        }
    }
}
