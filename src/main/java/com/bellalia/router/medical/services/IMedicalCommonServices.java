package com.bellalia.router.medical.services;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.Map;

/**
 * Provider interface looked up through ARouter, so callers reach these common medical actions
 * without depending on the module that implements them.
 */
public interface IMedicalCommonServices extends IProvider {

    /**
     * 检测二次验证
     * @param showDialog
     * @param flag
     * @return
     */
    String checkSecondAuth(boolean showDialog, int flag);

    /**
     * 检测是否需要二次验证对话框
     * @return
     */
    boolean checkSecondAuthDialog();

    /**
     * 检测微医服务是否开通
     * @return
     */
    boolean checkDoctorPatientService();

    /**
     * 检测处方和检验报告是否开通
     * @return
     */
    boolean checkJPKTService();

    /**
     * 检测某个功能是否开通
     * @return
     */
    boolean checkFunOpen(String module);

    /**
     * 删除资讯未读数
     * @param eventType
     * @param subType
     * @param bizId
     */
    void deleteReadByType(String eventType, String subType, String bizId);

    /**
     * 切换到主界面，根据角色的不同跳到不同的界面
     * @param menuIndex
     * @param fromPaySuccess
     */
    void switchMainMode(int menuIndex, boolean fromPaySuccess);

    /**
     * 扫描二维码
     * @param activity
     * @param imgpath
     * @param callBack
     */
    void decodeQrCodeImage(FragmentActivity activity, String imgpath, QRCodeCallBack callBack);

    /**
     * 退出登录
     */
    void logout();

    /**
     * 查询红点
     * @param params
     */
    void queryRedPoint(Map<String,String> params);

    /**
     * 扫描二维码并处理调转
     * @param activity
     * @param imgPath
     */
    void decodeQrCodeImageAndRedirect(FragmentActivity activity, String imgPath);

    /**
     * 扫描二维码后的跳转方法和二维码的跳转方法是同一个
     * 统一，跳转方法放在内聚组件中
     * @param activity
     * @param url
     * @param objs
     */
    void handleQrCodeUrl(Activity activity, String url, Object... objs);

    /**
     * Result callback for decodeQrCodeImage. Only success is declared, with the decoded url; a
     * caller that needs failure handling gets no callback for it.
     */
    interface QRCodeCallBack{
        void onSuccess(String url);
    }
}
