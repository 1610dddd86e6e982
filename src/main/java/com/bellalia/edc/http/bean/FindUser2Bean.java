/*
 * Adds nothing to SelfProfile2Bean; it reuses that type's shape under another name.
 */
package com.bellalia.edc.http.bean;

public class FindUser2Bean extends SelfProfile2Bean {
}
