/*
 * Collects a new patient's details in a form, checks them field by field, and posts them with
 * Volley to the patient-creation endpoint. Gender, birthday and relation are filled by dialogs
 * inherited from BasePatientActivity. The area and ID-card values come back from ProvinceActivity
 * and IDCardActivity through onActivityResult. The base class uploads the avatar, and its
 * callbacks show progress and store the resulting URL in avatarUrl, which the request then sends.
 * A reply with resultCode 1 sets RESULT_OK and closes the screen.
 */
package com.bellalia.edc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bellalia.common.json.GJson;
import com.bellalia.common.toolbox.DCommonRequest;
import com.bellalia.common.utils.StringUtils;
import com.bellalia.common.utils.TimeUtils;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.utils.VolleyUtil;
import com.bellalia.common.widget.DonutProgress;
import com.bellalia.edc.http.bean.Feedback2Bean;
import com.bellalia.healthplanlibrary.patient.Constants;
import com.bellalia.imsdk.ImSdk;
import com.bellalia.mdt.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.Map;

public class AddPatientActivity extends BasePatientActivity {
    private static final String TAG = AddPatientActivity.class.getSimpleName();

    @Nullable
    @BindView(R.id.CommonTop_Title)
    TextView mTitleView;
    @Nullable
    @BindView(R.id.CommonTop_Left_Btn)
    Button mLeftBtn;
    @Nullable
    @BindView(R.id.CommonTop_Right_Btn)
    Button mRightBtn;

    @Nullable
    @BindView(R.id.avatar)
    ImageView mAvatarView;
    @Nullable
    @BindView(R.id.gender_edit)
    TextView gender;
    @Nullable
    @BindView(R.id.name_edit)
    EditText name;
    @Nullable
    @BindView(R.id.birthday_edit)
    TextView birthday;
    @Nullable
    @BindView(R.id.age_edit)
    TextView age;
    @Nullable
    @BindView(R.id.tel_edit)
    EditText tel;
    @Nullable
    @BindView(R.id.relation_edit)
    TextView relation;
    @Nullable
    @BindView(R.id.tv_area)
    TextView tv_area;

    @Nullable
    @BindView(R.id.idcard)
    TextView idcard;
    @Nullable
    @BindView(R.id.idcard_edit)
    TextView idcard_edit;

    @BindView(R.id.donut_progress)
    DonutProgress mDonutProgress;

    /**
     * Stays empty until an avatar upload completes, and is sent as topPath, so a patient created
     * without an upload gets an empty value.
     */
    private String avatarUrl = "";

    /**
     * Public static reference to the activity; this class assigns it only in initView and never
     * clears it.
     */
    public static AddPatientActivity instance;

    @Nullable
    @BindView(R.id.relationRay)
    RelativeLayout relationRay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_my_patient);
        // Binding must follow setContentView so the views exist, and initView must follow binding
        // because it writes to mTitleView.
        ButterKnife.bind(this);
        setTheme(R.style.ActionSheetStyleiOS7);
        initView();
    }

    public void initView() {
        mTitleView.setText("填写资料");
        instance = this;
    }

    @Nullable
    @OnClick(R.id.CommonTop_Left_Btn)
    void onClickedBack() {
        finish();
    }

    @Nullable
    @OnClick(R.id.CommonTop_Right_Btn)
    void onRightBtnClicked() {
        // The checks run in a fixed order and stop at the first failure with a toast, so the user
        // fixes one field at a time; the dialog is shown and the request sent only when all eight
        // checks pass.
        if(name.getText().toString().trim().isEmpty()||name.getText()==null){
            Toast.makeText(context,"请填写姓名",Toast.LENGTH_SHORT).show();
            return;
        }

        int strlength = StringUtils.getStrlength(name.getText().toString());

        // The bounds are inclusive: a length of 2 or 20 passes, while 1 or 21, as counted by
        // StringUtils.getStrlength, shows the wrong_user_name message.
        if (strlength < 2
                || strlength > 20) {
            Toast.makeText(context, R.string.wrong_user_name, Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(idcard_edit.getText().toString())) {
            Toast.makeText(context, "请填写身份证", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(gender.getText().toString().trim())) {
            Toast.makeText(context, "请填写性别", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(birthday.getText().toString().trim())) {
            Toast.makeText(context, "请填写出生日期", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(tel.getText().toString().trim())) {
            Toast.makeText(context, "请填写手机号", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(tv_area.getText())) {
            Toast.makeText(context, "请填写所在地", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(relation.getText().toString().trim())) {
            Toast.makeText(context, "请填写与患者关系", Toast.LENGTH_SHORT).show();
            return;
        }

        // Both the success listener and the error listener in newPatient cancel this dialog.
        mDialog.show();
        newPatient();
    }

    @Nullable
    @OnClick(R.id.avatar_layout)
    void onClickSetAvatar() {
        setAvatar(mAvatarView);
    }

    @Nullable
    @OnClick(R.id.gender_layout)
    void onClickSetGender() {
        openSexDialog(gender, 1);
    }

    @Nullable
    @OnClick(R.id.birthday_layout)
    void onClickSetBirthday() {
        showBirthdayDialog(birthday, age, birthday.getText().toString().trim(), this);
    }

    @Nullable
    @OnClick(R.id.idcard_ray)
    void onClickIDCard() {
        Intent intent = new Intent(context, IDCardActivity.class);
        intent.setClass(context, IDCardActivity.class);
        intent.putExtra("from", "add");
        intent.putExtra("idCard", idcard_edit.getText().toString());
        // The current ID-card text is passed along, and request code 8001 routes the result to the
        // ID-card branch of onActivityResult.
        startActivityForResult(intent, 8001);
    }

    @Nullable
    @OnClick(R.id.relationRay)
    void onClickRelation() {
        showContactDialog2(relation, this);
    }

    /**
     * 所在地
     */
    @Nullable
    @OnClick(R.id.areaRay)
    void onClickAreaRay() {
        Intent intent = new Intent(this, ProvinceActivity.class);
        // Request code 100 matches the area branch of onActivityResult.
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Neither branch checks resultCode, so a result is applied whenever it carries an Intent,
        // and a null Intent leaves the fields unchanged.
        if (requestCode == 100) {
            if (data != null) {
                String str = data.getStringExtra("area");
                tv_area.setText(str);
            }
        }

        if (requestCode == 8001) {
            if (data != null) {
                String patientIdCard = data.getStringExtra("idCard");
                String patientAge = data.getStringExtra("age");
                String patientSex = data.getStringExtra("sex");
                String birth = data.getStringExtra("birthday");
                idcard_edit.setText(patientIdCard);
                // The sex extra is parsed as an integer, so this branch expects a numeric string
                // from IDCardActivity.
                showSex(Integer.valueOf(patientSex));
                showMyAge(patientAge);
                showMyBirthday(birth);
            }
        }
    }

    protected void showSex(int sex) {
        String sexStr = "";
        // Maps 1 to 男 and 2 to 女; any other value clears the gender field.
        if (1 == sex) {
            sexStr = "男";
        } else if (2 == sex) {
            sexStr = "女";
        }

        gender.setText(sexStr);
    }

    protected void showMyAge(String age) {
        this.age.setText(age);
    }

    protected void showMyBirthday(String day) {
        this.birthday.setText(day);
    }

    public void newPatient() {
        RequestQueue queue = VolleyUtil.getQueue(this);
        // Requests are tagged with this activity, so this cancels any earlier create request still
        // pending before a new one is queued.
        queue.cancelAll(this);
        DCommonRequest req = new DCommonRequest(this, Request.Method.POST, Constants.CREATE_PATIENT,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String s) {
                        mDialog.cancel();
                        Log.e(TAG, "response:" + s);
                        // A null bean, for example from a reply GJson cannot parse, only closes
                        // the dialog and shows no message.
                        Feedback2Bean bean = GJson.parseObject(s, Feedback2Bean.class);
                        if (bean != null) {
                            // resultCode 1 is the only success value; any other code keeps the
                            // form open and shows the server's resultMsg.
                            if (bean.resultCode == 1) {
                                setResult(RESULT_OK);
                                ToastUtil.showToast(AddPatientActivity.this, "添加成功");
                                finish();
                            } else {
                                ToastUtil.showToast(AddPatientActivity.this, bean.resultMsg);
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                mDialog.cancel();
                ToastUtil.showErrorNet(AddPatientActivity.this);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                String accessToken = ImSdk.getInstance().accessToken;
                map.put("access_token", accessToken);
                map.put("userId", getIntent().getStringExtra("patientId"));

                // This is the reverse of showSex: 男 sends 1, 女 sends 2, and any other text,
                // including empty, sends 3.
                int sex = 3;
                String sexStr = gender.getText().toString().trim();
                if ("男".equals(sexStr)) {
                    sex = 1;
                } else if ("女".equals(sexStr)) {
                    sex = 2;
                }
                // TimeUtils converts the birthday text to a long, which is sent as its decimal
                // string.
                long b = TimeUtils.s_str_2_long(birthday.getText().toString().trim());

                map.put("userName", name.getText().toString().trim());
                map.put("sex", String.valueOf(sex));
                map.put("birthday", b + "");
                map.put("telephone", tel.getText().toString().trim());
                map.put("relation", relation.getText().toString().trim());
                map.put("area", tv_area.getText().toString().trim());
                map.put("topPath", avatarUrl);
                map.put("idcard", idcard_edit.getText().toString());

                return map;
            }
        };

        // Sets a 5000 ms timeout with zero retries and a backoff multiplier of 1.0, so a timeout
        // goes straight to the error listener.
        req.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0F));
        req.setTag(this);
        queue.add(req);
    }


    @Override
    protected void onUploadStart(String avatar) {
        // The local file is shown at 40% opacity while uploading, and onUploadComplete restores
        // full opacity.
        mAvatarView.setAlpha(0.4F);
        ImageLoader.getInstance().displayImage("file://" + avatar, mAvatarView);
        mDonutProgress.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onUploadProgress(double progress) {
        // Progress arrives as a fraction; for example, 0.375 becomes 37 after scaling by 100 and
        // truncating to int.
        mDonutProgress.setProgress((int) (progress * 100));
    }

    @Override
    protected void onUploadComplete(String url) {
        updateAvatar(url);
        mAvatarView.setAlpha(1.0F);
        mDonutProgress.setVisibility(View.GONE);
    }

    public void updateAvatar(String url) {
        // A null URL is ignored, so avatarUrl keeps its previous value.
        if (url != null) {
            this.avatarUrl = url;
        }
    }
}
