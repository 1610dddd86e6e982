/*
 * Binds one drug entry of a medical case list into a RecyclerView row, showing its image, name,
 * specification, manufacturer and a one-line usage text. The constructor looks up every child view
 * once, and dealItem must run on each bind to refresh the texts and replace the click listeners
 * with ones that capture the current model. In editable mode the plus and minus buttons write the
 * new count straight into the bound model. When a decrement would leave zero or less, the count
 * goes to the DrugItemOperateInter callback instead. The edit icon opens EditMedieActivity for
 * result with REQUEST_EDIT_DRUG_DES, so the result arrives in the host Activity's
 * onActivityResult.
 */
package com.bellalia.mediecinelibraryrealizedoctor.adapter

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bellalia.common.media.net.glide.GlideUtils
import com.bellalia.common.utils.DisplayUtil
import com.bellalia.mediecinelibraryrealizedoctor.R
import com.bellalia.mediecinelibraryrealizedoctor.activity.EditMedieActivity
import com.bellalia.mediecinelibraryrealizedoctor.entity.AddMedicalCaseItemModel

class AddMedicalCaseItemHolder(itemView: View, var mActivity: Activity) : RecyclerView.ViewHolder(itemView) {
    var drug_detail_view: View
    var medical_img: ImageView
    private val medical_name_text: TextView
    private val medical_volume_text: TextView
    private val medical_company_text: TextView
    private val amount_look_text: TextView
    private val amount_layout: View
    private val add_btn: TextView
    private val amount_text: TextView
    private val delete_btn: TextView
    private val edit_img: ImageView
    private val medical_eat_text: TextView
    private val line_view: View
    private val line2_view: View
    /**
     * 是否可以编辑开始时间
     */
    var isNeedDrugStartTime: Boolean = false

    /**
     * Views are resolved once per holder so that repeated binds of a recycled row do no lookups.
     */
    init {
        drug_detail_view = itemView.findViewById(R.id.drug_detail_view)
        medical_img = itemView.findViewById(R.id.medical_img)
        medical_name_text = itemView.findViewById(R.id.medical_name_text)
        medical_volume_text = itemView.findViewById(R.id.medical_volume_text)
        medical_company_text = itemView.findViewById(R.id.medical_company_text)
        amount_look_text = itemView.findViewById(R.id.amount_look_text)
        amount_layout = itemView.findViewById(R.id.amount_layout)
        add_btn = itemView.findViewById(R.id.add_btn)
        amount_text = itemView.findViewById(R.id.amount_text)
        delete_btn = itemView.findViewById(R.id.delete_btn)
        edit_img = itemView.findViewById(R.id.edit_img)
        medical_eat_text = itemView.findViewById(R.id.medical_eat_text)
        line_view = itemView.findViewById(R.id.line_view)
        line2_view = itemView.findViewById(R.id.line2_view)
    }

    /**
     * GONE rather than INVISIBLE, so a hidden divider takes no space in the row.
     */
    fun showLastLine(lastOne: Boolean) {
        line_view.visibility = if (lastOne) View.VISIBLE else View.GONE
    }

    fun showShortLastLine(lastOne: Boolean) {
        line2_view.visibility = if (lastOne) View.VISIBLE else View.GONE
    }

    /**
     * A medicalType of 1 gives a read-only row with an "x N" count, and any other value shows the
     * stepper and edit icon. Listeners are set again on every call, which replaces those captured
     * for a previously bound model.
     */
    fun dealItem(drug: AddMedicalCaseItemModel, medicalType: Int, itemOperate: AddMedicalCaseItemHolder.DrugItemOperateInter) {
        GlideUtils.loadCornerPic(mActivity, medical_img, drug.imageUrl, R.drawable.image_download_fail_icon,
                DisplayUtil.dip2px(mActivity, 2f))

        medical_name_text.text = drug.title
        // If both specifications are equal, that value is shown, and a null value shows as empty
        // text. Otherwise a non-null specification wins, else pack specification with two leading
        // spaces, e.g. "  10 tablets".
        var medicineSpecification: String? = ""
        if (drug.specification == drug.packSpecification) {
            medicineSpecification = drug.specification
        } else {
            if (drug.specification != null) {
                medicineSpecification = drug.specification
            } else {
                medicineSpecification = "  " + drug.packSpecification
            }

            if (medicineSpecification == null) {
                medicineSpecification = ""
            }
        }
        medical_volume_text.text = medicineSpecification
        medical_company_text.text = drug.manufacturer
        // Parts are appended only when present, and a period or a dose needs both of its halves.
        // For example patients "oral", period "1"/"day", times "3", quantity "2", unit "tablets"
        // gives "用法用量：oral1day3次，  1次2tablets".
        val medicalUserText = StringBuilder()
        medicalUserText.append("用法用量：")
        if (!TextUtils.isEmpty(drug.patients)) {
            medicalUserText.append(drug.patients)
        }
        if (!TextUtils.isEmpty(drug.periodNum)) {
            if (!TextUtils.isEmpty(drug.periodTime)) {
                medicalUserText.append(drug.periodNum)
                medicalUserText.append(drug.periodTime)
            }
        }
        if (!TextUtils.isEmpty(drug.times)) {
            medicalUserText.append(drug.times)
            medicalUserText.append("次，")
        }
        medicalUserText.append("  ")
        if (!TextUtils.isEmpty(drug.quantity)) {
            if (!TextUtils.isEmpty(drug.unit)) {
                medicalUserText.append("1次")
                medicalUserText.append(drug.quantity)
                medicalUserText.append(drug.unit)
            }
        }
        medical_eat_text.text = medicalUserText

        if (medicalType == 1) {
            amount_layout.visibility = View.GONE
            amount_look_text.visibility = View.VISIBLE
            amount_look_text.text = "x " + drug.number
            edit_img.visibility = View.GONE
        } else {
            amount_layout.visibility = View.VISIBLE
            amount_look_text.visibility = View.GONE
            edit_img.visibility = View.VISIBLE
            amount_text.text = drug.number.toString() + ""
            // Increment passes no callback, so its count is always written back even if it is
            // still zero or below. Only the minus button can hand a zero count to the host.
            add_btn.setOnClickListener { updateMedicineAmount(amount_text, drug, true, null) }
            delete_btn.setOnClickListener { updateMedicineAmount(amount_text, drug, false, itemOperate) }
        }
        // Set in both modes, although the icon is hidden when medicalType is 1. editRegular runs
        // before the editor is launched.
        edit_img.setOnClickListener {
            itemOperate.editRegular()
            editItemDrugDes(drug)
        }
    }

    /**
     * The count comes from the model, not from the TextView. For example, 3 with add gives 4,
     * written to both the text and drug.number. 1 with delete gives 0, which goes to operate(0)
     * and returns with the model and text unchanged, so the host decides whether to remove the
     * entry.
     */
    private fun updateMedicineAmount(amountText: TextView, drug: AddMedicalCaseItemModel, add: Boolean, amountOperate: AddMedicalCaseItemHolder.DrugItemOperateInter?) {
        var num = drug.number
        if (add) {
            num++
        } else {
            num--
        }
        if (num <= 0) {
            if (amountOperate != null) {
                amountOperate.operate(num)
                return
            }
        }
        amountText.text = num.toString() + ""
        drug.number = num
    }

    /**
     * The extra keys form the contract with the editor screen. periodNum is sent as an Int, and a
     * null or non-numeric string becomes 0.
     */
    fun editItemDrugDes(drug: AddMedicalCaseItemModel) {
        val intent = Intent(mActivity, EditMedieActivity::class.java)
        intent.putExtra("title", "编辑用法用量")
        intent.putExtra("ImageUrl", drug.imageUrl)
        intent.putExtra("Name", drug.title)
        intent.putExtra("Manufacturer", drug.manufacturer)
        intent.putExtra("Pack_specification", drug.drugSpec)
        intent.putExtra("method", drug.remark)
        intent.putExtra("days", drug.useDays)
        intent.putExtra("patients", drug.patients)
        intent.putExtra("quantity", drug.quantity)
        intent.putExtra("periodNum", drug.periodNum?.toIntOrNull() ?: 0)
        intent.putExtra("periodTime", drug.periodTime)
        intent.putExtra("unitText", drug.unit)
        intent.putExtra("times", drug.times)
        intent.putExtra("isNeedDrugStartTime", isNeedDrugStartTime)
        intent.putExtra("dateSeq", drug.startTime)
        mActivity.startActivityForResult(intent, REQUEST_EDIT_DRUG_DES)
    }

    /**
     * operate receives a count of zero or less produced by the minus button.
     */
    interface DrugItemOperateInter {
        fun operate(num: Int)
        fun editRegular()
    }

    companion object {
        /**
         * Lets the host tell this editor's result apart from other results in onActivityResult.
         */
        const val REQUEST_EDIT_DRUG_DES = 108
    }
}
