/*
 * Checked exception whose public field holds the TextView given to its constructor.
 */
package com.bellalia.mdt.exception;

import android.widget.TextView;

public class TextEmptyException extends Exception {
	public TextView tv;
	public TextEmptyException(TextView tv) {
		this.tv = tv;
	}
}
