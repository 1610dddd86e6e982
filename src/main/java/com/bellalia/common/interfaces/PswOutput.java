package com.bellalia.common.interfaces;

/**
 * Output side of a password input box: digits are added, removed one at a time, or cleared.
 */
public interface PswOutput {
    void addItem(String text);

    void removeItem();

    void clearItem();
}
