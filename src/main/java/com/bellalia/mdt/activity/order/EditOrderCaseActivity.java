/*
 * Builds a new MDT consultation order in mOrder and submits it to the server. readOrder picks the
 * starting order, showOrder paints every field from it, and collect copies the typed patient
 * fields and the uploaded pictures back into it. Every handler that repaints with showOrder calls
 * collect first, so typed text is not lost. Choices come either from server lists shown in dialogs
 * (fetchList, then showChoice) or from child screens whose answers onActivityResult files by
 * request code. Submitting runs commitCheck and then commit; the draft button and the back dialog
 * store mOrder as JSON through PatientDrafDao under mDraftId.
 */
package com.bellalia.mdt.activity.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bellalia.common.utils.TimeUtils;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.utils.VolleyUtil;
import com.bellalia.common.widget.CustomDialog;
import com.bellalia.gallery.CustomGalleryActivity;
import com.bellalia.healthplanlibrary.activity.BaseActivity;
import com.bellalia.healthplanlibrary.activity.ViewImgActivity;
import com.bellalia.healthplanlibrary.adapter.UpImgGridAdapter;
import com.bellalia.healthplanlibrary.doctor.widget.dialog.TimeDialog;
import com.bellalia.healthplanlibrary.entity.ImageInfo;
import com.bellalia.healthplanlibrary.entity.MdtDoctorVo;
import com.bellalia.healthplanlibrary.utils.MdtConstants;
import com.bellalia.imsdk.net.ImCommonRequest;
import com.bellalia.mdt.R;
import com.bellalia.mdt.UrlConstants;
import com.bellalia.mdt.activity.main.CommonInputActivity;
import com.bellalia.mdt.activity.me.UserAgreementActivity;
import com.bellalia.mdt.activity.order.summary.ChooseSummaryDiseaseActivity;
import com.bellalia.mdt.db.dao.PatientDrafDao;
import com.bellalia.mdt.db.dao.PatientInfoDao;
import com.bellalia.mdt.db.po.PatientDrafPo;
import com.bellalia.mdt.entity.CheckTypeResult;
import com.bellalia.mdt.entity.DiseaseInfo;
import com.bellalia.mdt.entity.MdtGroupInfo;
import com.bellalia.mdt.entity.MdtOptionResult;
import com.bellalia.mdt.entity.OrderDetailVO;
import com.bellalia.mdt.entity.PatientInfo;
import com.bellalia.mdt.entity.PatientType;
import com.bellalia.mdt.entity.TempTextParam;
import com.bellalia.mdt.entity.TextImgListParam;
import com.bellalia.mdt.listener.RequestHelperListener;
import com.bellalia.mdt.net.ImObjectRequest;
import com.bellalia.mdt.net.RequestHelper;
import com.bellalia.mdt.tools.OrderDataManager;
import com.bellalia.mdt.util.ChatActivityUtilsV2;
import com.bellalia.mdt.util.OrderUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import butterknife.ButterKnife;

/**
 * 编辑会诊病历: the patient, the disease type, the MDT team and its goal, the diseases, the case
 * history texts, test results, imaging and pathology pictures, and the wished end time of a new
 * MDT order. It starts empty, from a draft ("drafData", "draftId"), from a scanned order
 * ("caseData") or for a known patient ("patientId"); a paid order's id ("payOrderId") goes along.
 * The title bar's right button saves a draft; the confirm button checks and submits the order.
 * Views and handlers are bound by EditOrderCaseActivity_ViewBinding.
 */
public class EditOrderCaseActivity extends BaseActivity {

    /**
     * One code serves all eight case-history rows opened by goInput; the row is told apart by the
     * INTENT_VIEW_ID extra that comes back with the answer, not by its own code.
     */
    private static final int REQ_INPUT = 1;
    /**
     * Both picture codes are handled in onActivityResult before the RESULT_OK check, so picked
     * paths are added whenever the gallery returns them.
     */
    private static final int REQ_IMG_IMAGING = 2;
    private static final int REQ_IMG_PATHOLOGY = 3;
    private static final int REQ_INTRO_DOCTOR = 4;
    private static final int REQ_BASE_DISEASE = 5;
    private static final int REQ_COMPLICATION = 6;
    private static final int REQ_PURPOSE = 7;
    private static final int REQ_CHECK_RESULT = 8;

    /**
     * The order being edited. After onCreate its patient and disease are never null; showOrder,
     * collect and isBlank read them without checks.
     */
    private OrderDetailVO mOrder;
    /**
     * Draft key. It is empty for a fresh order until saveDraft makes a UUID, so later saves in the
     * same session reuse that key. After a successful submit, commit deletes the draft stored
     * under it.
     */
    private String mDraftId;
    /**
     * Paid-order id carried through the screen: it is copied onto mOrder.payOrderId and stored
     * with every draft.
     */
    private String mPayOrderId;

    private EditText etName;
    private EditText etAge;
    private EditText etPhone;
    private CheckBox cbAgreement;
    private UpImgGridAdapter mImagingAdapter;
    private UpImgGridAdapter mPathologyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_order_case);
        ButterKnife.bind(this);
        etName = (EditText) findViewById(R.id.et_name);
        etAge = (EditText) findViewById(R.id.et_age);
        etPhone = (EditText) findViewById(R.id.et_phone);
        cbAgreement = (CheckBox) findViewById(R.id.cb_agreement);

        mDraftId = getIntent().getStringExtra(MdtConstants.INTENT_DRAFT_ID);
        mPayOrderId = getIntent().getStringExtra(MdtConstants.INTENT_PAY_ORDER_ID);
        // readOrder never returns null, so the defaults below only fill in the parts that the
        // starting JSON left out.
        mOrder = readOrder();
        // A non-empty payOrderId extra overrides whatever the draft or scanned order carried. An
        // empty one keeps the order's own value.
        if (!TextUtils.isEmpty(mPayOrderId)) {
            mOrder.payOrderId = mPayOrderId;
        }
        if (mOrder.patient == null) {
            mOrder.patient = new PatientInfo();
        }
        if (mOrder.disease == null) {
            mOrder.disease = new DiseaseInfo();
        }

        mImagingAdapter = new UpImgGridAdapter(mThis);
        mPathologyAdapter = new UpImgGridAdapter(mThis);
        // Each grid is seeded with the image list the starting order already had; either the part
        // or its list may be missing.
        if (mOrder.disease.imaging != null && mOrder.disease.imaging.imageList != null) {
            mImagingAdapter.addPicUrlList(mOrder.disease.imaging.imageList);
        }
        if (mOrder.disease.pathology != null && mOrder.disease.pathology.imageList != null) {
            mPathologyAdapter.addPicUrlList(mOrder.disease.pathology.imageList);
        }
        ((GridView) findViewById(R.id.gv_image_examine)).setAdapter(mImagingAdapter);
        ((GridView) findViewById(R.id.gv_pathology_examine)).setAdapter(mPathologyAdapter);
        showOrder();
    }

    /**
     * The order to start from: a draft, a scanned order, a known patient, or a blank one.
     */
    private OrderDetailVO readOrder() {
        // The draft JSON takes precedence. The scanned-order JSON is read only when drafData is
        // absent or empty.
        String json = getIntent().getStringExtra("drafData");
        if (TextUtils.isEmpty(json)) {
            json = getIntent().getStringExtra(MdtConstants.INTENT_CASE_DATA);
        }
        OrderDetailVO order = null;
        if (!TextUtils.isEmpty(json)) {
            // A parse failure only shows a toast and falls through to a blank order, so the screen
            // still opens.
            try {
                order = JSON.parseObject(json, OrderDetailVO.class);
            } catch (Exception e) {
                ToastUtil.showToast(mThis, "病历数据无法识别");
            }
        }
        if (order == null) {
            order = new OrderDetailVO();
        }
        // The patient id is used only when the JSON brought no patient. The local PatientInfoDao
        // record is tried first; if none is found, a blank patient holding just the id is used.
        String patientId = getIntent().getStringExtra(MdtConstants.INTENT_PATIENT_ID);
        if (order.patient == null && !TextUtils.isEmpty(patientId)) {
            order.patient = new PatientInfoDao().queryById(patientId);
            if (order.patient == null) {
                order.patient = new PatientInfo();
                order.patient.id = patientId;
            }
        }
        // The ill-history id from the intent fills in only when the order has none of its own.
        if (TextUtils.isEmpty(order.illHistoryInfoId)) {
            order.illHistoryInfoId = getIntent().getStringExtra(MdtConstants.INTENT_ILL_HISTORY_ID);
        }
        return order;
    }

    /**
     * A null text is shown as empty, so a cleared field really empties its view instead of keeping
     * the old text.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text == null ? "" : text);
    }

    private static String text(TempTextParam param) {
        return param == null ? null : param.text;
    }

    private static String text(MdtOptionResult result) {
        return OrderUtils.getMdtOptionResultText(result);
    }

    /**
     * Shows mOrder in the form.
     */
    private void showOrder() {
        PatientInfo p = mOrder.patient;
        etName.setText(p.name);
        // An age of 0 or less shows as an empty box. collect writes 0 back for an empty or
        // unparsable age, so the two round-trip.
        etAge.setText(p.age > 0 ? String.valueOf(p.age) : "");
        etPhone.setText(p.telephone);
        // Sex 0 means not chosen. goPatientSex stores 1 or 2 (the list index plus one).
        setText(R.id.tv_sex, p.sex == 0 ? "" : OrderUtils.getSexStr(p.sex));
        setText(R.id.tv_disease_type, mOrder.diseaseTypeName);
        setText(R.id.tv_mdt_group, mOrder.mdtGroupName);
        setText(R.id.tv_introduce_doctor, mOrder.introDoctorName);
        setText(R.id.tv_purpose, text(mOrder.target));
        setText(R.id.tv_base_disease, text(mOrder.basicDisease));
        setText(R.id.tv_complication, text(mOrder.concomitant));
        setText(R.id.tv_end_time, mOrder.expectEndTime == null ? "" : TimeUtils.s_long_2_str(mOrder.expectEndTime));
        DiseaseInfo d = mOrder.disease;
        setText(R.id.tv_chief_complaint, text(d.complain));
        setText(R.id.tv_present_history, text(d.diseaseNow));
        setText(R.id.tv_previous_history, text(d.diseaseOld));
        setText(R.id.tv_family_history, text(d.diseaseFamily));
        setText(R.id.tv_personal_history, text(d.diseaseSelf));
        setText(R.id.tv_treat_process, text(d.checkProcess));
        setText(R.id.tv_body_sign, text(d.symptom));
        setText(R.id.tv_allergy_history, text(d.allergyHistory));
        // The test result keeps its pictures too, but only its text is shown in the row.
        setText(R.id.tv_examine_result, d.result == null ? "" : d.result.text);
    }

    /**
     * Copies the typed patient fields and the pictures into mOrder. Returns false (with a toast)
     * while a picture is still uploading.
     */
    private boolean collect() {
        // The patient fields are written before the picture check below, so they reach mOrder even
        // when collect returns false.
        PatientInfo p = mOrder.patient;
        p.name = etName.getText().toString().trim();
        String age = etAge.getText().toString().trim();
        // Non-numeric input such as "3a" becomes 0, which commitCheck then rejects as a missing
        // age.
        try {
            p.age = TextUtils.isEmpty(age) ? 0 : Integer.parseInt(age);
        } catch (NumberFormatException e) {
            p.age = 0;
        }
        p.telephone = etPhone.getText().toString().trim();
        ArrayList<ImageInfo> imaging = images(mImagingAdapter);
        ArrayList<ImageInfo> pathology = images(mPathologyAdapter);
        // Both grids are read before either is written, so a pending upload in one grid leaves
        // both picture lists in mOrder unchanged.
        if (imaging == null || pathology == null) {
            ToastUtil.showToast(mThis, "还有图片未成功上传");
            return false;
        }
        if (mOrder.disease.imaging == null) {
            mOrder.disease.imaging = new TextImgListParam();
        }
        // The lists replace what the order had rather than merge with it, so a picture removed
        // from a grid also leaves the order.
        mOrder.disease.imaging.imageList = imaging;
        if (mOrder.disease.pathology == null) {
            mOrder.disease.pathology = new TextImgListParam();
        }
        mOrder.disease.pathology.imageList = pathology;
        return true;
    }

    /**
     * The uploaded pictures of a grid; null while one has no address yet.
     */
    private static ArrayList<ImageInfo> images(UpImgGridAdapter adapter) {
        // Skips the add tile and stops at the first picture with an empty url. For example, a grid
        // of [uploaded photo, photo without url, add tile] gives null, while [uploaded photo, add
        // tile] gives a list of one.
        ArrayList<ImageInfo> list = new ArrayList<>();
        for (UpImgGridAdapter.UpImgGridItem item : adapter.getData()) {
            if (item.isAdd) {
                continue;
            }
            if (TextUtils.isEmpty(item.url)) {
                return null;
            }
            list.add(ImageInfo.fromUpImg(item));
        }
        return list;
    }

    /**
     * Used only by onBackPressed to leave without asking. It reads the three edit boxes directly
     * because collect has not copied them yet, and checks the other fields on mOrder.
     */
    private boolean isBlank() {
        return TextUtils.isEmpty(etName.getText()) && TextUtils.isEmpty(etAge.getText())
                && TextUtils.isEmpty(etPhone.getText()) && mOrder.diseaseTypeId == null
                && mOrder.disease.complain == null && mImagingAdapter.getImageInfoList().isEmpty()
                && mPathologyAdapter.getImageInfoList().isEmpty() && mOrder.patient.sex == 0
                && mOrder.expectEndTime == null && mOrder.disease.diseaseNow == null
                && mOrder.disease.diseaseOld == null && mOrder.disease.diseaseFamily == null
                && mOrder.disease.diseaseSelf == null && mOrder.disease.checkProcess == null
                && mOrder.disease.symptom == null && mOrder.disease.allergyHistory == null
                && mOrder.disease.result == null && mOrder.introDoctorId == null;
    }

    // ------------------------------------------------------------------ bound handlers

    public void commitCheck() {
        // Stops before validating while a picture is still uploading; collect has already shown
        // the toast.
        if (!collect()) {
            return;
        }
        PatientInfo p = mOrder.patient;
        String error = null;
        // The checks run in form order and only the first failure is shown. For example, with a
        // name but no sex chosen, the toast asks for the sex even if the age is also empty.
        if (TextUtils.isEmpty(p.name)) {
            error = "请填写患者姓名";
        } else if (p.sex == 0) {
            error = "请选择患者性别";
        } else if (p.age <= 0) {
            error = "请填写患者年龄";
        } else if (TextUtils.isEmpty(mOrder.diseaseTypeId)) {
            error = "请选择病灶类型";
        } else if (TextUtils.isEmpty(mOrder.mdtGroupId)) {
            error = "请选择MDT专家团队";
        } else if (mOrder.target == null || mOrder.target.isEmpty()) {
            error = "请选择专家讨论目标";
        } else if (TextUtils.isEmpty(text(mOrder.disease.complain))) {
            error = "请填写主诉";
        } else if (!cbAgreement.isChecked()) {
            error = "请阅读并同意用户协议";
        }
        if (error != null) {
            ToastUtil.showToast(mThis, error);
            return;
        }
        commit();
    }

    private void commit() {
        // A blank or scanned order may have no extData yet.
        if (mOrder.extData == null) {
            mOrder.extData = new OrderDetailVO.ScanExtData();
        }
        // Copied on every submit, so it always matches the disease type chosen last.
        mOrder.extData.topDiseaseId = mOrder.diseaseTypeId;
        RequestHelperListener listener = new RequestHelperListener() {
            @Override
            public void onSuccess(String data) {
                getProgressDialog().dismiss();
                // The draft that produced this order is removed only after the server accepted it;
                // on a failed submit it is kept.
                if (!TextUtils.isEmpty(mDraftId)) {
                    new PatientDrafDao().deleteDraf(mDraftId);
                }
                ToastUtil.showToast(mThis, "会诊已发起");
                // The shared order data is refreshed before this screen closes.
                OrderDataManager.getInstance().refreshChatGroup();
                OrderDataManager.getInstance().refreshAll();
                String groupId = null;
                // A missing or unparsable answer leaves groupId null, and the screen closes
                // without opening the chat.
                try {
                    JSONObject obj = JSON.parseObject(data);
                    groupId = obj == null ? null : obj.getString("groupId");
                } catch (Exception e) {
                    // the answer carries no group
                }
                if (!TextUtils.isEmpty(groupId)) {
                    ChatActivityUtilsV2.openUI(mThis, groupId, null);
                }
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onError(String errMsg) {
                getProgressDialog().dismiss();
                ToastUtil.showToast(mThis, errMsg);
            }
        };
        // The whole mOrder is passed to the request. The progress dialog shown next is dismissed
        // on both the success and the error path of the listener.
        ImObjectRequest request = new ImObjectRequest(UrlConstants.getUrl("/mdt/order/createOrder"), mOrder,
                RequestHelper.makeSucListener(true, listener), RequestHelper.makeErrorListener(listener));
        getProgressDialog().show();
        VolleyUtil.getQueue(mThis).add(request);
    }

    public void chooseDisType(View v) {
        fetchList("/mdt/disease/getDiseaseTypes", null, new OnListResult() {
            @Override
            public void onResult(String data) {
                // parseArray may give null for an empty answer; both null and an empty list end
                // with a toast and no dialog.
                final List<PatientType> types = JSON.parseArray(data, PatientType.class);
                if (types == null || types.isEmpty()) {
                    ToastUtil.showToast(mThis, "暂无病灶类型");
                    return;
                }
                // names is index-aligned with types, so the dialog's which picks the matching
                // type.
                String[] names = new String[types.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = types.get(i).name;
                }
                showChoice("病灶类型", names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // collect's false result is ignored here: the patient fields are copied
                        // before its picture check, and they are all that showOrder would
                        // overwrite.
                        collect();
                        PatientType type = types.get(which);
                        if (!TextUtils.equals(type.id, mOrder.diseaseTypeId)) {
                            // the team and the options belong to the disease type
                            mOrder.mdtGroupId = null;
                            mOrder.mdtGroupName = null;
                            mOrder.target = null;
                            mOrder.basicDisease = null;
                            mOrder.concomitant = null;
                        }
                        mOrder.diseaseTypeId = type.id;
                        mOrder.diseaseTypeName = type.name;
                        showOrder();
                    }
                });
            }
        });
    }

    public void chooseMdtGroup(View v) {
        // The team list is requested per disease type, so a type must be chosen first.
        if (TextUtils.isEmpty(mOrder.diseaseTypeId)) {
            ToastUtil.showToast(mThis, "请先选择病灶类型");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("diseaseTypeId", mOrder.diseaseTypeId);
        fetchList("/mdt/group/getMdtGroups", params, new OnListResult() {
            @Override
            public void onResult(String data) {
                // Groups are flattened to one level. A group without children is offered itself;
                // otherwise only its children are offered, labelled "parent - child". flat and
                // names stay index-aligned, so group A with children B and C plus a childless
                // group D gives "A - B", "A - C", "D".
                List<MdtGroupInfo> groups = JSON.parseArray(data, MdtGroupInfo.class);
                final List<MdtGroupInfo> flat = new ArrayList<>();
                final List<String> names = new ArrayList<>();
                if (groups != null) {
                    for (MdtGroupInfo g : groups) {
                        if (g.children == null || g.children.isEmpty()) {
                            flat.add(g);
                            names.add(g.name);
                        } else {
                            for (MdtGroupInfo c : g.children) {
                                flat.add(c);
                                names.add(g.name + " - " + c.name);
                            }
                        }
                    }
                }
                if (flat.isEmpty()) {
                    ToastUtil.showToast(mThis, "暂无MDT专家团队");
                    return;
                }
                showChoice("MDT专家团队", names.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        collect();
                        mOrder.mdtGroupId = flat.get(which).id;
                        // The stored name is the combined label, so showOrder shows "A - B" rather
                        // than just the child's name.
                        mOrder.mdtGroupName = names.get(which);
                        showOrder();
                    }
                });
            }
        });
    }

    public void chooseIntroDoctor(View v) {
        // Unlike the option choosers, this needs no disease type; the chosen doctor is read under
        // REQ_INTRO_DOCTOR.
        startActivityForResult(new Intent(mThis, IntroduceDoctorActivity.class), REQ_INTRO_DOCTOR);
    }

    public void chooseBaseDisease(View v) {
        startChooser(ChooseBaseDiseaseActivity.class, mOrder.basicDisease, REQ_BASE_DISEASE, null);
    }

    public void chooseComplication(View v) {
        startChooser(ChooseComplicationActivity.class, mOrder.concomitant, REQ_COMPLICATION, null);
    }

    public void chooseMdtInfo(View v) {
        startChooser(ChooseSummaryDiseaseActivity.class, mOrder.target, REQ_PURPOSE,
                ChooseSummaryDiseaseActivity.TYPE_TARGET);
    }

    /**
     * Every option chooser needs the disease type. The current selection goes along as start data
     * so the chooser can open with it, and the type extra is added only when type is non-null,
     * which here is only for the discussion goal.
     */
    private void startChooser(Class<?> clazz, MdtOptionResult start, int requestCode, String type) {
        if (TextUtils.isEmpty(mOrder.diseaseTypeId)) {
            ToastUtil.showToast(mThis, "请先选择病灶类型");
            return;
        }
        Intent intent = new Intent(mThis, clazz)
                .putExtra(MdtConstants.INTENT_DISEASE_TOP_ID, mOrder.diseaseTypeId)
                .putExtra(MdtConstants.INTENT_START_DATA, start);
        if (type != null) {
            intent.putExtra(ChooseSummaryDiseaseActivity.KEY_TYPE, type);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * The case history text of a row.
     */
    private TempTextParam getTextParam(int viewId) {
        // Maps a row's view id to its text on mOrder.disease. An unknown id gives null, which
        // goInput sends on as no start text.
        DiseaseInfo d = mOrder.disease;
        if (viewId == R.id.ll_chief_complaint) {
            return d.complain;
        } else if (viewId == R.id.ll_present_history) {
            return d.diseaseNow;
        } else if (viewId == R.id.ll_previous_history) {
            return d.diseaseOld;
        } else if (viewId == R.id.ll_family_history) {
            return d.diseaseFamily;
        } else if (viewId == R.id.ll_personal_history) {
            return d.diseaseSelf;
        } else if (viewId == R.id.ll_treat_process) {
            return d.checkProcess;
        } else if (viewId == R.id.ll_body_sign) {
            return d.symptom;
        } else if (viewId == R.id.ll_allergy_history) {
            return d.allergyHistory;
        }
        return null;
    }

    /**
     * Same mapping as getTextParam, used for writing. A missing view-id extra reads as 0, which
     * matches no row, so that answer is dropped.
     */
    private void setTextParam(int viewId, TempTextParam param) {
        DiseaseInfo d = mOrder.disease;
        if (viewId == R.id.ll_chief_complaint) {
            d.complain = param;
        } else if (viewId == R.id.ll_present_history) {
            d.diseaseNow = param;
        } else if (viewId == R.id.ll_previous_history) {
            d.diseaseOld = param;
        } else if (viewId == R.id.ll_family_history) {
            d.diseaseFamily = param;
        } else if (viewId == R.id.ll_personal_history) {
            d.diseaseSelf = param;
        } else if (viewId == R.id.ll_treat_process) {
            d.checkProcess = param;
        } else if (viewId == R.id.ll_body_sign) {
            d.symptom = param;
        } else if (viewId == R.id.ll_allergy_history) {
            d.allergyHistory = param;
        }
    }

    public void goInput(View v) {
        // The input screen's title is the text of the row's first child when that is a TextView,
        // otherwise empty.
        TempTextParam param = getTextParam(v.getId());
        String title = v instanceof android.view.ViewGroup && ((android.view.ViewGroup) v).getChildAt(0) instanceof TextView
                ? ((TextView) ((android.view.ViewGroup) v).getChildAt(0)).getText().toString() : "";
        // The view id is sent along because onActivityResult reads it back from the answer to know
        // which row to fill.
        startActivityForResult(new Intent(mThis, CommonInputActivity.class)
                .putExtra(MdtConstants.INTENT_TITLE, title)
                .putExtra(CommonInputActivity.KEY_TEXT, param == null ? null : param.text)
                .putExtra(CommonInputActivity.KEY_START, param)
                .putExtra(MdtConstants.INTENT_VIEW_ID, v.getId()), REQ_INPUT);
    }

    public void goCheckResult(View v) {
        // The input screen works with a TempTextParam, so the test result's text, images and
        // image-to-word are copied into one here; REQ_CHECK_RESULT copies them back.
        CheckTypeResult result = mOrder.disease.result;
        TempTextParam param = new TempTextParam();
        if (result != null) {
            param.text = result.text;
            param.imageList = result.imageList;
            param.imgToWord = result.imgToWord;
        }
        startActivityForResult(new Intent(mThis, CommonInputActivity.class)
                .putExtra(MdtConstants.INTENT_TITLE, "检验检查")
                .putExtra(CommonInputActivity.KEY_TEXT, param.text)
                .putExtra(CommonInputActivity.KEY_START, param), REQ_CHECK_RESULT);
    }

    public void goPatientSex(View v) {
        showChoice("性别", new String[]{"男", "女"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                collect();
                // Index 0 (男) becomes 1 and index 1 (女) becomes 2, which keeps 0 free for not
                // chosen.
                mOrder.patient.sex = which + 1;
                showOrder();
            }
        });
    }

    public void goChooseTime(View v) {
        // The dialog opens at the current end time, or at now if none is set yet.
        long time = mOrder.expectEndTime == null ? System.currentTimeMillis() : mOrder.expectEndTime;
        TimeDialog dialog = new TimeDialog(mThis, TimeUtils.s_long_2_str(time));
        dialog.setOnTimeResultListener(new TimeDialog.OnTimeResultListener() {
            @Override
            public void onTimeResult(String time) {
                long chosen = TimeUtils.s_str_2_long(time);
                // Now is converted to the dialog's string form and back, so both sides have the
                // same precision. A choice equal to that value passes; only an earlier one is
                // refused and leaves the old end time.
                if (chosen < TimeUtils.s_str_2_long(TimeUtils.s_long_2_str(System.currentTimeMillis()))) {
                    ToastUtil.showToast(mThis, "期望结束时间不能早于今天");
                    return;
                }
                // Only the end-time row changes, so the view is set directly without collect or
                // showOrder.
                mOrder.expectEndTime = chosen;
                setText(R.id.tv_end_time, time);
            }
        });
        dialog.show();
    }

    public void goAgreement(View v) {
        startActivity(new Intent(mThis, UserAgreementActivity.class)
                .putExtra(UserAgreementActivity.INTENT_HIDE_BTN, true));
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The imaging grid's handler; the pathology grid has its own below. The request code
        // chosen here tells onActivityResult which grid gets the pictures.
        handleImgItemClick(mImagingAdapter, position, REQ_IMG_IMAGING);
    }

    public void onPathologyItemClick(AdapterView<?> parent, View view, int position, long id) {
        handleImgItemClick(mPathologyAdapter, position, REQ_IMG_PATHOLOGY);
    }

    /**
     * The add tile opens the gallery under the grid's request code. Any other item opens the
     * viewer on this grid's images at position.
     */
    private void handleImgItemClick(UpImgGridAdapter adapter, int position, int requestCode) {
        UpImgGridAdapter.UpImgGridItem item = adapter.getItem(position);
        if (item == null) {
            return;
        }
        if (item.isAdd) {
            CustomGalleryActivity.openUi(mThis, true, requestCode);
        } else {
            ViewImgActivity.OpenUi(mThis, adapter.getImageInfoList(), position);
        }
    }

    // ------------------------------------------------------------------ draft

    @Override
    public void onRightClick(View v) {
        // While a picture is uploading, nothing is saved and the screen stays open.
        if (!collect()) {
            return;
        }
        saveDraft();
        ToastUtil.showToast(mThis, "已保存到草稿箱");
        finish();
    }

    private void saveDraft() {
        // Runs collect again and ignores its result; both callers have already seen it return
        // true.
        collect();
        if (TextUtils.isEmpty(mDraftId)) {
            mDraftId = UUID.randomUUID().toString();
        }
        // The save time is kept to the minute and stored as text next to the draft.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        // Stored as fastjson text, the same library readOrder uses to parse the drafData extra.
        new PatientDrafDao().saveDraf(new PatientDrafPo(mDraftId, JSON.toJSONString(mOrder), time, mPayOrderId));
    }

    @Override
    public void onBackPressed() {
        // Nothing entered, so the screen closes without the save dialog.
        if (isBlank()) {
            finish();
            return;
        }
        // The positive choice saves and leaves, but stays on the screen if a picture is still
        // uploading. The negative path closes without saving.
        CustomDialog.CustomClickEvent event = new CustomDialog.CustomClickEvent() {
            @Override
            public void onClick(CustomDialog dialog) {
                dialog.dismiss();
                if (!collect()) {
                    return;
                }
                saveDraft();
                finish();
            }

            @Override
            public void onDismiss(CustomDialog dialog) {
                dialog.dismiss();
                finish();
            }
        };
        new CustomDialog.Builder(mThis, event).setMessage("是否保存到草稿箱？").setPositive("保存")
                .setNegative("不保存").create().show();
    }

    // ------------------------------------------------------------------ results

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Image results skip the RESULT_OK check. A cancelled gallery with no paths extra changes
        // nothing.
        if (requestCode == REQ_IMG_IMAGING || requestCode == REQ_IMG_PATHOLOGY) {
            String[] paths = data == null ? null : data.getStringArrayExtra(CustomGalleryActivity.EXTRA_ALL_PATH);
            if (paths == null) {
                return;
            }
            UpImgGridAdapter adapter = requestCode == REQ_IMG_IMAGING ? mImagingAdapter : mPathologyAdapter;
            for (String path : paths) {
                // Each picked path is appended as a local picture. images() treats the grid as
                // pending until such an item has a url.
                adapter.addLocalPic(path, true);
            }
            adapter.notifyDataSetChanged();
            return;
        }
        // All other results count only when confirmed and carrying data.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // collect runs before the switch so the showOrder at the end keeps what was typed.
        collect();
        switch (requestCode) {
            case REQ_INPUT:
                setTextParam(data.getIntExtra(MdtConstants.INTENT_VIEW_ID, 0),
                        (TempTextParam) data.getSerializableExtra(MdtConstants.INTENT_RESULT));
                break;
            case REQ_CHECK_RESULT: {
                TempTextParam param = (TempTextParam) data.getSerializableExtra(MdtConstants.INTENT_RESULT);
                if (param != null) {
                    // An existing result object is reused and updated; its time is stamped with
                    // the moment the answer arrived.
                    CheckTypeResult result = mOrder.disease.result != null ? mOrder.disease.result : new CheckTypeResult();
                    result.text = param.text;
                    result.imageList = param.imageList;
                    result.imgToWord = param.imgToWord;
                    result.time = System.currentTimeMillis();
                    mOrder.disease.result = result;
                }
                break;
            }
            case REQ_INTRO_DOCTOR: {
                MdtDoctorVo doctor = (MdtDoctorVo) data.getSerializableExtra(MdtConstants.INTENT_RESULT);
                if (doctor != null) {
                    mOrder.introDoctorId = doctor.userId;
                    mOrder.introDoctorName = doctor.name;
                }
                break;
            }
            // Each chooser's answer replaces the selection outright; a missing result extra clears
            // it.
            case REQ_BASE_DISEASE:
                mOrder.basicDisease = (MdtOptionResult) data.getSerializableExtra(MdtConstants.INTENT_RESULT);
                break;
            case REQ_COMPLICATION:
                mOrder.concomitant = (MdtOptionResult) data.getSerializableExtra(MdtConstants.INTENT_RESULT);
                break;
            case REQ_PURPOSE:
                mOrder.target = (MdtOptionResult) data.getSerializableExtra(MdtConstants.INTENT_RESULT);
                break;
            default:
                break;
        }
        showOrder();
    }

    // ------------------------------------------------------------------ helpers

    private interface OnListResult {
        void onResult(String data);
    }

    /**
     * Shows the progress dialog, which both outcomes dismiss. The callback runs only on success;
     * an error only shows its message. A null params becomes an empty map.
     */
    private void fetchList(String api, Map<String, Object> params, final OnListResult callback) {
        RequestHelperListener listener = new RequestHelperListener() {
            @Override
            public void onSuccess(String data) {
                getProgressDialog().dismiss();
                callback.onResult(data);
            }

            @Override
            public void onError(String errMsg) {
                getProgressDialog().dismiss();
                ToastUtil.showToast(mThis, errMsg);
            }
        };
        ImCommonRequest request = new ImCommonRequest(UrlConstants.getUrl(api),
                params == null ? new HashMap<String, Object>() : params,
                RequestHelper.makeSucListener(false, listener), RequestHelper.makeErrorListener(listener));
        getProgressDialog().show();
        VolleyUtil.getQueue(mThis).add(request);
    }

    private void showChoice(String title, String[] items, DialogInterface.OnClickListener listener) {
        // The which index passed to listener is the position in items, so callers keep their own
        // lists aligned with it.
        new AlertDialog.Builder(mThis).setTitle(title).setItems(items, listener).show();
    }
}
