/*
 * Fills a profile header from a PersonModel, using a layout the caller passes in. The constructor
 * looks up the child views once and keeps them, so each later setPersonalData call rewrites the
 * same views. The background picture depends only on the app type. The name, avatar, title and
 * group line depend on the user type. For PATEIN users of type 3, the group line also gets icons
 * and a tap that opens the group detail screen. A null model changes only the background.
 */
package com.bellalia.community.views;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellalia.common.media.view.CircleImageView;
import com.bellalia.common.utils.JumpHelper;
import com.bellalia.community.R;
import com.bellalia.community.model.PersonModel;
import com.bellalia.community.utils.CommonUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class PersonDataView {

    /**
     * Loads the group-line drawables and starts the group detail screen.
     */
    private Context context;
    private TextView name_txt, title_txt, group_txt, hospital_title_txt, hospital_txt;
    private CircleImageView head_img;
    private LinearLayout view;
    private ImageView head_bg;
    private LinearLayout hospital_layout;

    public PersonDataView(Context cxt, LinearLayout view) {
        context = cxt;
        this.view = view;
        name_txt = (TextView) view.findViewById(R.id.name_txt);
        title_txt = (TextView) view.findViewById(R.id.title_txt);
        hospital_txt = (TextView) view.findViewById(R.id.hospital_txt);
        hospital_title_txt = (TextView) view.findViewById(R.id.hospital_title_txt);
        group_txt = (TextView) view.findViewById(R.id.group_txt);
        head_img = (CircleImageView) view.findViewById(R.id.head_img);
        hospital_layout = (LinearLayout) view.findViewById(R.id.hospital_layout);
        head_bg = (ImageView) view.findViewById(R.id.head_bg);
    }

    public void setPersonalData(final PersonModel item) {

        // Only a non-null item of app type PATEIN gets icon_doctor_bg; a null item or any other
        // app type gets the _d variant.
        if (item != null && JumpHelper.AppType.PATEIN == item.getAppType()) {
            head_bg.setBackgroundResource(R.drawable.icon_doctor_bg);
        }else {
            head_bg.setBackgroundResource(R.drawable.icon_doctor_bg_d);
        }
        if (item != null) {
            // Once item is non-null, getUserInfo() must not be null. User type 1 sets the name and
            // avatar and hides the title and group line. Type 3 also sets the title and, for PATEIN,
            // the group line. Any other type leaves these views untouched.
            if (item.getUserInfo().getUserType() == 1) {
                title_txt.setVisibility(View.GONE);
                group_txt.setVisibility(View.GONE);
                name_txt.setText(item.getUserInfo().getName());
                // An empty or null avatar URL shows the default head picture instead of loading
                // one. This also replaces any avatar left from an earlier bind.
                if (!TextUtils.isEmpty(item.getUserInfo().getHeadPic())) {
                    ImageLoader.getInstance().displayImage(item.getUserInfo().getHeadPic(),
                            head_img, CommonUtils.getCircleOptions());
                } else {
                    head_img.setImageResource(R.drawable.ic_default_head);
                }
            } else if (item.getUserInfo().getUserType() == 3) {
                // The title is made visible here. Reusing the view for a type 1 user hides it
                // again.
                title_txt.setVisibility(View.VISIBLE);
                name_txt.setText(item.getUserInfo().getName());
                title_txt.setText(item.getUserInfo().getDoctorTitle());

                if (!TextUtils.isEmpty(item.getUserInfo().getHeadPic())) {
                    ImageLoader.getInstance().displayImage(item.getUserInfo().getHeadPic(),
                            head_img, CommonUtils.getCircleOptions());
                } else {
                    head_img.setImageResource(R.drawable.ic_default_head);
                }

                // The group line is filled only for PATEIN with a non-empty group name. Otherwise
                // group_txt keeps the visibility, text, icons and listener it already had.
                if (item.getAppType() == JumpHelper.AppType.PATEIN) {
                    if (!TextUtils.isEmpty(item.getUserInfo().getGroupName())) {
                        String groupName = item.getUserInfo().getGroupName();
                        // Names longer than 20 characters are cut to their first 20 plus an
                        // ellipsis, so a 25-character name becomes 23 characters; a name of
                        // exactly 20 is kept whole.
                        if (groupName.length() > 20) {
                            groupName = groupName.substring(0, 20) + "...";
                        }
                        group_txt.setText(groupName);
                        group_txt.setVisibility(View.VISIBLE);

                        // A certification status of "P" adds the verify icon on the left. Any
                        // other status, including null, shows only the triangle on the right.
                        if (item.getUserInfo().getCertStatus() != null && "P".equals(item.getUserInfo().getCertStatus())) {

                            // setCompoundDrawables draws a drawable only within its bounds, so
                            // each drawable is given bounds of its minimum size before it is
                            // attached.
                            Drawable drawable_l = this.context.getResources().getDrawable(
                                    R.drawable.icon_doctor_verify);
                            drawable_l.setBounds(0, 0, drawable_l.getMinimumWidth(),
                                    drawable_l.getMinimumHeight());
                            Drawable drawable_r = this.context.getResources().getDrawable(
                                    R.drawable.icon_triangle);
                            drawable_r.setBounds(0, 0, drawable_r.getMinimumWidth(),
                                    drawable_r.getMinimumHeight());
                            group_txt.setCompoundDrawables(drawable_l, null, drawable_r, null);

                        } else {

                            Drawable drawable_r = this.context.getResources().getDrawable(
                                    R.drawable.icon_triangle);
                            drawable_r.setBounds(0, 0, drawable_r.getMinimumWidth(),
                                    drawable_r.getMinimumHeight());
                            group_txt.setCompoundDrawables(null, null, drawable_r, null);

                        }

                        // The listener captures this item, so a tap sends the group name and id of
                        // the model bound when the listener was set. A later bind that does not
                        // reach this branch leaves this listener in place.
                        group_txt.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {

                                Intent intent = new Intent();
                                intent.putExtra("groupName", item.getUserInfo().getGroupName());
                                intent.putExtra("groupId", item.getUserInfo().getGroupId());
                                JumpHelper.jump(context, intent, "DoctorGroupDetailActivity",0);
                            }
                        });
                    }
                }
            }
        }
    }
}
