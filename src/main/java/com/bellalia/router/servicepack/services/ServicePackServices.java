/*
 * Declares a service contract, extending ARouter's IProvider, through which other modules finish
 * the confirm-sheet and create-pack flows, send text, and open two dialogs. The dialogs report
 * their outcome through the nested callback interfaces.
 */
package com.bellalia.router.servicepack.services;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ServicePackServices extends IProvider {
    /**
     * 完成面诊确认单流程后的处理
     */
    void finishConfirmSheetProcess();

    /**
     * 完成创建服务包后的处理
     */
    void finishCreateServicePackageProcess(Context context);

    void sendText(Context context,String qId, String text);

    /**
     * Receives the date picked in showFaceDateDialog, as a String.
     */
    interface FaceDateCallback {
        void onFaceDate(String date);
    }

    /**
     * 几时面诊的日期选择对话框
     */
    void showFaceDateDialog(Context context, String thisCreateTime, FaceDateCallback faceDateCallback);

    /**
     * Reports either that the dialog was dismissed or which other button was pressed, by its
     * index.
     */
    interface FaceTimeCallback {
        void onDismiss();

        void onOtherButtonClick(int buttonIndex);
    }

    void showFaceTimeDialog(Context context, FragmentManager fragmentManager, FaceTimeCallback callback);
}
