/*
 * Connects the views of EditOrderCaseActivity's layout to its handler methods and later
 * disconnects them. The constructor looks up each required view by id, keeps it in a field and
 * attaches a listener that forwards to the target. Buttons and rows get debounced click listeners,
 * and the two image grids get item-click listeners. unbind reverses this by clearing every
 * listener and reference and then the target, so it can succeed only once per binding.
 */
package com.bellalia.mdt.activity.order;

import android.view.View;
import android.widget.AdapterView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellalia.mdt.R;

public class EditOrderCaseActivity_ViewBinding<T extends EditOrderCaseActivity> implements Unbinder {
  /**
   * Activity the handlers forward to. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Each bound view is kept only so unbind can remove its listener and drop the reference.
   */
  private View btnConfirm;

  private View llDiseaseType;

  private View llIntroduceDoctor;

  private View llComplication;

  private View llBaseDisease;

  private View llMdtGroup;

  private View llPurpose;

  private View llChiefComplaint;

  private View llPresentHistory;

  private View llPreviousHistory;

  private View llFamilyHistory;

  private View llPersonalHistory;

  private View llTreatProcess;

  private View llBodySign;

  private View llAllergyHistory;

  private View llExamineResult;

  private View llPatientSex;

  private View llEndTime;

  private View tvAgreement;

  private View gvImageExamine;

  private View gvPathologyExamine;

  /**
   * Every lookup must succeed: if the layout lacks one of these ids, findRequiredView fails with
   * the quoted method name in its message, and no later views are bound.
   */
  public EditOrderCaseActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'commitCheck'");
    btnConfirm = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a rapid
    // double tap on confirm calls commitCheck only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.commitCheck();
      }
    });
    // The row handlers, such as chooseDisType, receive the clicked view, unlike commitCheck, which
    // takes no argument.
    view = finder.findRequiredView(source, R.id.ll_disease_type, "method 'chooseDisType'");
    llDiseaseType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chooseDisType(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_introduce_doctor, "method 'chooseIntroDoctor'");
    llIntroduceDoctor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chooseIntroDoctor(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_complication, "method 'chooseComplication'");
    llComplication = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chooseComplication(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_base_disease, "method 'chooseBaseDisease'");
    llBaseDisease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chooseBaseDisease(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_mdt_group, "method 'chooseMdtGroup'");
    llMdtGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chooseMdtGroup(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_purpose, "method 'chooseMdtInfo'");
    llPurpose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chooseMdtInfo(p0);
      }
    });
    // Eight rows, from chief complaint through allergy history, all forward to goInput. The view
    // passed in is the only thing that differs between their calls.
    view = finder.findRequiredView(source, R.id.ll_chief_complaint, "method 'goInput'");
    llChiefComplaint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goInput(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_present_history, "method 'goInput'");
    llPresentHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goInput(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_previous_history, "method 'goInput'");
    llPreviousHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goInput(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_family_history, "method 'goInput'");
    llFamilyHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goInput(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_personal_history, "method 'goInput'");
    llPersonalHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goInput(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_treat_process, "method 'goInput'");
    llTreatProcess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goInput(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_body_sign, "method 'goInput'");
    llBodySign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goInput(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_allergy_history, "method 'goInput'");
    llAllergyHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goInput(p0);
      }
    });
    // Examination results, patient sex, end time and the agreement text each have their own
    // handler.
    view = finder.findRequiredView(source, R.id.ll_examine_result, "method 'goCheckResult'");
    llExamineResult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goCheckResult(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_patient_sex, "method 'goPatientSex'");
    llPatientSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goPatientSex(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_end_time, "method 'goChooseTime'");
    llEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goChooseTime(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_agreement, "method 'goAgreement'");
    tvAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goAgreement(p0);
      }
    });
    // Grids take item clicks rather than plain clicks. The field is typed View, so the cast to
    // AdapterView is needed to reach setOnItemClickListener; the parent, item view, position and
    // id are passed through unchanged.
    view = finder.findRequiredView(source, R.id.gv_image_examine, "method 'onItemClick'");
    gvImageExamine = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    // The pathology grid reports to onPathologyItemClick, so taps on the two grids reach separate
    // target methods.
    view = finder.findRequiredView(source, R.id.gv_pathology_examine, "method 'onPathologyItemClick'");
    gvPathologyExamine = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onPathologyItemClick(p0, p1, p2, p3);
      }
    });
  }

  /**
   * A second call throws IllegalStateException, because the first call nulled target.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks that reach the target activity.
    btnConfirm.setOnClickListener(null);
    btnConfirm = null;
    llDiseaseType.setOnClickListener(null);
    llDiseaseType = null;
    llIntroduceDoctor.setOnClickListener(null);
    llIntroduceDoctor = null;
    llComplication.setOnClickListener(null);
    llComplication = null;
    llBaseDisease.setOnClickListener(null);
    llBaseDisease = null;
    llMdtGroup.setOnClickListener(null);
    llMdtGroup = null;
    llPurpose.setOnClickListener(null);
    llPurpose = null;
    llChiefComplaint.setOnClickListener(null);
    llChiefComplaint = null;
    llPresentHistory.setOnClickListener(null);
    llPresentHistory = null;
    llPreviousHistory.setOnClickListener(null);
    llPreviousHistory = null;
    llFamilyHistory.setOnClickListener(null);
    llFamilyHistory = null;
    llPersonalHistory.setOnClickListener(null);
    llPersonalHistory = null;
    llTreatProcess.setOnClickListener(null);
    llTreatProcess = null;
    llBodySign.setOnClickListener(null);
    llBodySign = null;
    llAllergyHistory.setOnClickListener(null);
    llAllergyHistory = null;
    llExamineResult.setOnClickListener(null);
    llExamineResult = null;
    llPatientSex.setOnClickListener(null);
    llPatientSex = null;
    llEndTime.setOnClickListener(null);
    llEndTime = null;
    tvAgreement.setOnClickListener(null);
    tvAgreement = null;
    ((AdapterView<?>) gvImageExamine).setOnItemClickListener(null);
    gvImageExamine = null;
    ((AdapterView<?>) gvPathologyExamine).setOnItemClickListener(null);
    gvPathologyExamine = null;

    // Clearing target last marks this binding as used up for the check at the top of unbind.
    this.target = null;
  }
}
