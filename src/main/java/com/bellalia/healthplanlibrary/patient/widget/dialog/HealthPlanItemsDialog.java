/*
 * Builds a themed dialog from a fixed layout. The Builder collects an optional title, message, two
 * button labels and an image resource. create() inflates the layout, fills or hides each view, and
 * wires both buttons. Any part left empty is hidden, so a builder given only a title shows one
 * line and no buttons. When an event is given, closing the dialog is up to that event.
 */
package com.bellalia.healthplanlibrary.patient.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellalia.healthplanlibrary.R;

/**
 * Centered dialog with a picture, a title, a message and two buttons. The positive button calls
 * CustomClickEvent.onClick, the negative one onDismiss; the event decides whether to close.
 */
public class HealthPlanItemsDialog extends Dialog {

	/**
	 * Both taps pass the dialog itself, so the receiver decides whether to call dismiss or keep
	 * the dialog open.
	 */
	public interface CustomClickEvent {
		void onClick(HealthPlanItemsDialog dialog);

		void onDismiss(HealthPlanItemsDialog dialog);
	}

	public HealthPlanItemsDialog(Context context, int theme) {
		super(context, theme);
	}

	public static class Builder {
		private final Context context;
		/**
		 * May be null, and then both buttons simply dismiss the dialog.
		 */
		private final CustomClickEvent event;
		private String title;
		private String message;
		private String positive;
		private String negative;
		/**
		 * 0 means no image, and create() then sets the image view to GONE.
		 */
		private int itemImg;

		public Builder(Context context, CustomClickEvent event) {
			this.context = context;
			this.event = event;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		public Builder setPositive(String positive) {
			this.positive = positive;
			return this;
		}

		public Builder setNegative(String negative) {
			this.negative = negative;
			return this;
		}

		public Builder setItemImg(int resId) {
			this.itemImg = resId;
			return this;
		}

		/**
		 * Each call inflates a fresh layout and returns a new dialog, so one builder can create
		 * several dialogs. Showing the dialog is left to the caller.
		 */
		public HealthPlanItemsDialog create() {
			final HealthPlanItemsDialog dialog = new HealthPlanItemsDialog(context, R.style.health_dialog);
			// Inflated with no parent, because setContentView below places it in the dialog's own
			// window.
			View layout = LayoutInflater.from(context).inflate(R.layout.hp_dialog_health_plan_items, null);
			ImageView img = (ImageView) layout.findViewById(R.id.hp_dialog_img);
			TextView tvTitle = (TextView) layout.findViewById(R.id.hp_dialog_title);
			TextView tvMessage = (TextView) layout.findViewById(R.id.hp_dialog_message);
			Button btnPositive = (Button) layout.findViewById(R.id.hp_dialog_positive);
			Button btnNegative = (Button) layout.findViewById(R.id.hp_dialog_negative);
			if (itemImg != 0) {
				img.setImageResource(itemImg);
			} else {
				img.setVisibility(View.GONE);
			}
			setTextOrHide(tvTitle, title);
			setTextOrHide(tvMessage, message);
			setTextOrHide(btnPositive, positive);
			setTextOrHide(btnNegative, negative);
			// The listener uses the final dialog created above. Without an event, a tap only
			// dismisses.
			btnPositive.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (event != null) {
						event.onClick(dialog);
					} else {
						dialog.dismiss();
					}
				}
			});
			btnNegative.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (event != null) {
						event.onDismiss(dialog);
					} else {
						dialog.dismiss();
					}
				}
			});
			dialog.setContentView(layout);
			return dialog;
		}

		/**
		 * Null or empty text sets the view to GONE, so it takes no room. Otherwise the given text
		 * replaces the layout's text.
		 */
		private static void setTextOrHide(TextView view, String text) {
			if (TextUtils.isEmpty(text)) {
				view.setVisibility(View.GONE);
			} else {
				view.setText(text);
			}
		}
	}
}
