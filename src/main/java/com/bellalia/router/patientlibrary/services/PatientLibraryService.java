/*
 * Service contract, as an ARouter IProvider, for showing a healthy bean reward dialog on a
 * FragmentActivity. The caller passes a CallBack with onSuccessful and onFailure methods.
 */
package com.bellalia.router.patientlibrary.services;

import android.support.v4.app.FragmentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface PatientLibraryService extends IProvider {

    
    interface CallBack {
        void onSuccessful();
        void onFailure();
    }
    void showHealthyBeanRewardDialog(FragmentActivity activity, int type, String optionId, String url, String taskName, String desc, PatientLibraryService.CallBack callBack);
}
