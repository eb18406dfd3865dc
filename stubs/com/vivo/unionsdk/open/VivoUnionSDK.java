/*
 * Stand-in for the vivo game SDK (stubs/, see README): a plain sign-in and billing service on this machine. It signs in
 * the account put into it beforehand, takes no money unless told the result of the next payment,
 * keeps paid orders until they are reported as delivered, and keeps what it is given to show.
 */
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class VivoUnionSDK {

    /** The result of a payment that nobody has set: not paid. */
    private static final int UNPAID = -2;

    private static String appId;
    private static boolean debugMode;
    private static VivoAccountCallback accountCallback;
    private static MissOrderEventHandler missOrderEventHandler;
    private static String[] account;
    private static int nextPayResult = UNPAID;
    private static VivoPayInfo lastPayInfo;
    /** Paid orders not yet reported as delivered, by transNo. */
    private static final Map<String, OrderResultInfo> unreported = new LinkedHashMap<>();
    private static VivoRoleInfo roleInfo;
    private static Activity gameCenterActivity;

    public static void initSdk(Context context, String appId, boolean debugMode) {
        VivoUnionSDK.appId = appId;
        VivoUnionSDK.debugMode = debugMode;
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void registerMissOrderEventHandler(Context context, MissOrderEventHandler handler) {
        missOrderEventHandler = handler;
    }

    /** The account that the next login signs in; none: that login is cancelled. */
    public static void setLoginAccount(String userName, String openId, String authToken) {
        account = new String[]{userName, openId, authToken};
    }

    public static void login(Activity activity) {
        final String[] signedIn = account;
        account = null;
        post(() -> {
            if (signedIn == null) {
                accountCallback.onVivoAccountLoginCancel();
            } else {
                accountCallback.onVivoAccountLogin(signedIn[0], signedIn[1], signedIn[2]);
            }
        });
    }

    /** The account is signed out on vivo's side. */
    public static void logoutAccount() {
        post(() -> accountCallback.onVivoAccountLogout(0));
    }

    /** The result of the next payment: 0 paid, -1 cancelled, -100 paid with the answer lost. */
    public static void setNextPayResult(int resultCode) {
        nextPayResult = resultCode;
    }

    public static void payV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        final int resultCode = nextPayResult;
        nextPayResult = UNPAID;
        lastPayInfo = payInfo;
        final OrderResultInfo result = new OrderResultInfo(UUID.randomUUID().toString(), payInfo.getCpOrderNo());
        if (resultCode == 0 || resultCode == -100) {
            unreported.put(result.getTransNo(), result);
        }
        post(() -> callback.onVivoPayResult(resultCode, result));
    }

    /** Hands the missed-order handler the paid orders of cpOrderNo that are not reported yet. */
    public static void queryMissOrderResult(String cpOrderNo) {
        missOrderEventHandler.process(unreportedPayments(cpOrderNo));
    }

    public static void reportOrderComplete(List<String> transNoList, boolean delivered) {
        unreported.keySet().removeAll(transNoList);
    }

    public static boolean hasUnreportedPayment(String cpOrderNo) {
        return !unreportedPayments(cpOrderNo).isEmpty();
    }

    private static List<OrderResultInfo> unreportedPayments(String cpOrderNo) {
        List<OrderResultInfo> payments = new ArrayList<>();
        for (OrderResultInfo info : unreported.values()) {
            if (info.getCpOrderNumber().equals(cpOrderNo)) {
                payments.add(info);
            }
        }
        return payments;
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏吗？")
                .setPositiveButton("退出", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("取消", (dialog, which) -> callback.onExitCancel())
                .show();
    }

    /** This stand-in is no channel package: it has no channel number. */
    public static void getChannelInfo(ChannelInfoCallback callback) {
        callback.onReadResult(null);
    }

    /** This stand-in keeps no real-name records. */
    public static void getRealNameInfo(Activity activity, VivoRealNameInfoCallback callback) {
        callback.onGetRealNameInfoFailed();
    }

    public static void jumpGameCenter(Activity activity) {
        gameCenterActivity = activity;
    }

    public static void reportRoleInfo(VivoRoleInfo info) {
        roleInfo = info;
    }

    public static String getAppId() {
        return appId;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static VivoPayInfo getLastPayInfo() {
        return lastPayInfo;
    }

    public static VivoRoleInfo getRoleInfo() {
        return roleInfo;
    }

    public static Activity getGameCenterActivity() {
        return gameCenterActivity;
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
