/*
 * Popup menu built from a list of items, with each item inflated into a row with an optional icon,
 * a title and a divider. Rows are added once, at construction. Showing it dims the host activity's
 * window to 0.7 alpha and dismissing restores 1.0. A row click calls the listener with the row's
 * position and item, then dismisses the popup.
 */
package com.bellalia.common.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bellalia.common.R;

import java.util.List;

public class RightPopWindow extends PopupWindow implements
        android.widget.PopupWindow.OnDismissListener {
    protected ListView listview;
    private OnItemClickListener listener;
    private Context selfContext;
    /**
     * Kept by reference, but rows are built only in the constructor, so later list changes are not
     * shown.
     */
    private List<Item> itemList;

    public static class Item {
        public String title;
        public int iconRes;
        public long id;
        /**
         * Overwritten by getView with the row index each time a row is built.
         */
        public int position;

        public Item(String title, int iconRes) {
            this.title = title;
            this.iconRes = iconRes;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, Item item);
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public RightPopWindow setOnItemClickListener(OnItemClickListener l) {
        this.listener = l;
        return this;
    }

    public RightPopWindow(Context context, List<Item> list) {
        this(context, list, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public RightPopWindow(Context context, List<Item> list, int width, int height) {
        super(width, height);
        selfContext = context;
        itemList = list;
        // Dimming is applied at show time, not at construction; onDismiss resets alpha to 1.

        initList();

        setFocusable(true);
        // A transparent non-null background, together with focusability, lets outside taps and the
        // back key dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(0));
        setOnDismissListener(this);

    }

    /**
     * Does nothing when the context is not an activity, so the popup still shows but undimmed.
     * Exactly 1 clears FLAG_DIM_BEHIND; any other value sets it along with the alpha.
     */
    public void darkenBackground(Float bgcolor) {
        if (!(selfContext instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) selfContext;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgcolor;
        if (bgcolor == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    private void initList() {
        View view = View.inflate(selfContext, R.layout.right_popwindow, null);
        LinearLayout list = (LinearLayout) view.findViewById(R.id.list_content);
        addItems(list);
        setContentView(view);
    }

    private void addItems(LinearLayout list) {
        // A null list leaves the popup with no rows.
        if (itemList == null)
            return;
        for (int i = 0; i < itemList.size(); i++) {
            list.addView(getView(i, itemList.get(i)));
        }
    }

    public View getView(final int position, final Item item) {
        View convertView = View.inflate(selfContext, R.layout.right_pop_item, null);
        item.position = position;
        // An icon resource of 0 hides the icon view instead of loading an image.
        if (item.iconRes == 0) {
            convertView.findViewById(R.id.icon).setVisibility(View.GONE);
        } else {
            convertView.findViewById(R.id.icon).setVisibility(View.VISIBLE);
            ((ImageView) convertView.findViewById(R.id.icon)).setImageResource(item.iconRes);
        }
        ((TextView) convertView.findViewById(R.id.name)).setText(item.title);

        // The first row hides its divider, so lines appear only between rows.
        convertView.findViewById(R.id.line).setVisibility(position == 0 ? View.GONE : View.VISIBLE);

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RightPopWindow.this.listener != null)
                    RightPopWindow.this.listener.onItemClick(position, item);
                // The listener runs before dismissal, so onDismiss restores the background only
                // after the callback returns.
                if (RightPopWindow.this.isShowing()) {
                    RightPopWindow.this.dismiss();
                }
            }
        });
        return convertView;

    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        darkenBackground(0.7f);
        super.showAtLocation(parent, gravity, x, y);
    }

    /** The shorter showAsDropDown forms end here too. */
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        darkenBackground(0.7f);
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    @Override
    public void onDismiss() {
        darkenBackground(1.0f);
    }


}
