/*
 * Wires the registration basic-info screen's views to fields of the target activity and routes
 * their clicks to its handler methods, then undoes all of that in unbind. The constructor looks
 * each view up by id in source through Finder and stores it in the target's field. For every
 * clickable view it also keeps a private reference and attaches a debouncing listener that calls
 * the matching target method. unbind may run once after construction: it nulls the target fields,
 * detaches each listener through the kept references, and clears target so that a second call
 * throws IllegalStateException.
 */
package com.bellalia.edc.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellalia.common.widget.DonutProgress;
import com.bellalia.mdt.R;

/**
 * 为RegisterUserBasicInfoActivity绑定布局
 */

public class RegisterUserBasicInfoActivity_ViewBinding<T extends RegisterUserBasicInfoActivity> implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how unbind detects a repeat call.
     */
    protected T target;

    /**
     * Private copies of the clickable views, kept so that unbind can still remove their listeners
     * after the target's fields have been nulled.
     */
    private View hospitalEditView;
    private View departmentEditView;
    private View titleEditView;
    private View nextStepBtnView;
    private View imgCoverView;
    private View backStepBtnView;
    private View exsampleJumpView;

    public RegisterUserBasicInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;
        // The name field is an optional lookup: if the layout lacks name_edit, mNameEdit is left
        // null instead of binding failing, so the activity has to null-check it.
        target.mNameEdit = finder.findOptionalViewAsType(source, R.id.name_edit, "field 'mNameEdit'", EditText.class);
        View view;
        // A required lookup makes binding fail when the id is absent, and the description string
        // names the method in that error. The same view both fills the target field and receives
        // the click listener.
        view = finder.findRequiredView(source, R.id.hospital_edit, "method 'onClick_hospital_text'");
        target.mHospitalTv = finder.castView(view, R.id.hospital_edit, "field 'mHospitalTv'", TextView.class);
        hospitalEditView = view;
        // The debouncing listener suppresses rapid repeat taps, so a quick double tap reaches the
        // handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_hospital_text();
            }
        });

        view = finder.findRequiredView(source, R.id.department_edit, "method 'onClick_department_text'");
        target.mDepartmentTv = finder.castView(view, R.id.department_edit, "field 'mDepartmentTv'", TextView.class);
        departmentEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_department_text();
            }
        });

        view = finder.findRequiredView(source, R.id.title_edit, "method 'onClick_title_text'");
        target.mTitleTv = finder.castView(view, R.id.title_edit, "field 'mTitleTv'", TextView.class);
        titleEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_title_text();
            }
        });

        view = finder.findRequiredView(source, R.id.next_step_btn, "method 'onNextStepBtnClicked'");
        target.mNextStepBtn = finder.castView(view, R.id.next_step_btn, "field 'mNextStepBtn'", Button.class);
        nextStepBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextStepBtnClicked();
            }
        });

        view = finder.findRequiredView(source, R.id.img_cover, "method 'onClick_img_cover'");
        target.img_cover = finder.castView(view, R.id.img_cover, "field 'img_cover'", ImageView.class);
        imgCoverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_img_cover();
            }
        });

        view = finder.findRequiredView(source, R.id.back_step_btn, "method 'onBackStepBtnClicked'");
        target.btn_back = finder.castView(view, R.id.back_step_btn, "field 'btn_back'", Button.class);
        backStepBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackStepBtnClicked();
            }
        });

        // The progress view is required but gets no listener, so no private reference to it is
        // needed for unbind.
        target.mDonutProgress = finder.findRequiredViewAsType(source, R.id.donut_progress, "field 'mDonutProgress'", DonutProgress.class);

        // Here one description names both the field and the method, so a missing view reports both
        // in the error.
        view = finder.findRequiredView(source, R.id.tv_exsample_jump, "field 'tv_exsample_jump' and method 'onExsamplePhotoClicked'");
        target.tv_exsample_jump = finder.castView(view, R.id.tv_exsample_jump, "field 'tv_exsample_jump'", TextView.class);
        exsampleJumpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExsamplePhotoClicked();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails loudly here instead of calling setOnClickListener on references
        // that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mNameEdit = null;
        target.mHospitalTv = null;
        target.mDepartmentTv = null;
        target.mTitleTv = null;
        target.mNextStepBtn = null;
        target.img_cover = null;
        target.btn_back = null;
        target.mDonutProgress = null;
        target.tv_exsample_jump = null;

        // Listeners are removed through the kept references because the target's own fields were
        // already cleared above. This drops each listener's link back to the activity.
        hospitalEditView.setOnClickListener(null);
        hospitalEditView = null;
        departmentEditView.setOnClickListener(null);
        departmentEditView = null;
        titleEditView.setOnClickListener(null);
        titleEditView = null;
        nextStepBtnView.setOnClickListener(null);
        nextStepBtnView = null;
        imgCoverView.setOnClickListener(null);
        imgCoverView = null;
        backStepBtnView.setOnClickListener(null);
        backStepBtnView = null;
        exsampleJumpView.setOnClickListener(null);
        exsampleJumpView = null;

        // Clearing target last is what makes any later unbind hit the guard above.
        this.target = null;
    }
}
