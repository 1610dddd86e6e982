/*
 * Turns a subclass's list of texts into the rows of a wheel. getItem checks the index against
 * getItemsCount and creates a row only when none is passed in to reuse. It takes the row from
 * getView: a new TextView for TEXT_VIEW_ITEM_RESOURCE, nothing for NO_RESOURCE, or an inflated
 * layout. It finds the TextView with getTextView, sets the text, and applies the colour and size
 * styling only to rows built in code. getEmptyItem follows the same path with emptyItemResourceId,
 * which stays NO_RESOURCE (0) until set, so by default it gives null for a new row.
 */
package com.bellalia.common.widget.wheel.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A wheel adapter whose rows are text: subclasses give getItemText and getItemsCount. Rows are
 * centred TextViews unless an item layout (and the id of its TextView) is set.
 */
public abstract class AbstractWheelTextAdapter extends AbstractWheelAdapter {
    /** Text view resource: the whole item layout is the TextView. */
    public static final int TEXT_VIEW_ITEM_RESOURCE = -1;
    /** No resource: rows are built in code. */
    protected static final int NO_RESOURCE = 0;

    public static final int DEFAULT_TEXT_COLOR = 0xFF585858;
    public static final int LABEL_COLOR = 0xFF700070;
    public static final int DEFAULT_TEXT_SIZE = 24;

    /**
     * Read only by configureTextView, so a new colour or size reaches a code-built row the next
     * time getItem binds it.
     */
    private int textColor = DEFAULT_TEXT_COLOR;
    private int textSize = DEFAULT_TEXT_SIZE;

    protected Context context;
    protected LayoutInflater inflater;

    /**
     * TEXT_VIEW_ITEM_RESOURCE, NO_RESOURCE or a layout id; getView switches on this value.
     */
    protected int itemResourceId;
    /**
     * NO_RESOURCE means the row itself must be the TextView; any other value is looked up inside
     * the row with findViewById.
     */
    protected int itemTextResourceId;
    protected int emptyItemResourceId;

    protected AbstractWheelTextAdapter(Context context) {
        this(context, TEXT_VIEW_ITEM_RESOURCE);
    }

    protected AbstractWheelTextAdapter(Context context, int itemResource) {
        this(context, itemResource, NO_RESOURCE);
    }

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
        this.context = context;
        itemResourceId = itemResource;
        itemTextResourceId = itemTextResource;
        // The inflater is used only by getView for real layout ids.
        inflater = LayoutInflater.from(context);
    }

    /** The text of row index. */
    protected abstract CharSequence getItemText(int index);

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    /** In sp. */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getItemResource() {
        return itemResourceId;
    }

    public void setItemResource(int itemResourceId) {
        this.itemResourceId = itemResourceId;
    }

    public int getItemTextResource() {
        return itemTextResourceId;
    }

    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    public int getEmptyItemResource() {
        return emptyItemResourceId;
    }

    public void setEmptyItemResource(int emptyItemResourceId) {
        this.emptyItemResourceId = emptyItemResourceId;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // An index outside 0 to getItemsCount() - 1 returns null without touching convertView.
        if (index >= 0 && index < getItemsCount()) {
            if (convertView == null) {
                convertView = getView(itemResourceId, parent);
            }
            TextView textView = getTextView(convertView, itemTextResourceId);
            if (textView != null) {
                CharSequence text = getItemText(index);
                // A null text is shown as an empty row rather than passed to setText.
                if (text == null) {
                    text = "";
                }
                textView.setText(text);
                // Inflated layouts keep their own styling. For example, with the one-argument
                // constructor (item -1, text 0) the new TextView is found by getTextView and gets
                // the bold, centred style here.
                if (itemResourceId == TEXT_VIEW_ITEM_RESOURCE) {
                    configureTextView(textView);
                }
            }
            return convertView;
        }
        return null;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getView(emptyItemResourceId, parent);
        }
        // The instanceof check matters because a layout id here gives an inflated view that may
        // not be a TextView.
        if (emptyItemResourceId == TEXT_VIEW_ITEM_RESOURCE && convertView instanceof TextView) {
            configureTextView((TextView) convertView);
        }
        return convertView;
    }

    /**
     * Styles a row made by this adapter: colour, size, centred, bold, one line.
     */
    protected void configureTextView(TextView view) {
        view.setTextColor(textColor);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        view.setLines(1);
        view.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
    }

    private TextView getTextView(View view, int textResource) {
        TextView text = null;
        try {
            // With NO_RESOURCE and a row that is not a TextView, null is returned and getItem
            // leaves the row without text.
            if (textResource == NO_RESOURCE && view instanceof TextView) {
                text = (TextView) view;
            } else if (textResource != NO_RESOURCE) {
                text = (TextView) view.findViewById(textResource);
            }
        } catch (ClassCastException e) {
            // An id that points to a view of another type surfaces as IllegalStateException, with
            // the cast failure as the cause.
            throw new IllegalStateException("AbstractWheelAdapter requires the resource ID to be a TextView", e);
        }
        return text;
    }

    private View getView(int resource, ViewGroup parent) {
        // NO_RESOURCE gives null, so the caller gets no row unless it passed one to reuse.
        switch (resource) {
            case NO_RESOURCE:
                return null;
            case TEXT_VIEW_ITEM_RESOURCE:
                return new TextView(context);
            default:
                return inflater.inflate(resource, parent, false);
        }
    }
}
