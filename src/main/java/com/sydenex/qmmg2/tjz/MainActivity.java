/*
 * Hosts a web page in a WebView and bridges it to the HuoUnion SDK for login, role reporting,
 * payment and exit. onCreate finds the views, exposes this activity to page scripts as "android",
 * starts the SDK through initListener, and installs a WebViewClient. When init reports success,
 * the login page is loaded. The page calls login, notifyZone and payOrder through the bridge. The
 * SDK's login callbacks answer by calling the page's global userInfo function with a JSON string.
 * The WebViewClient hides the rlView overlay after page load and sends payment-app URLs to other
 * apps.
 */
package com.sydenex.qmmg2.tjz;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zenrotor.huounion.sdk.HuoUnionHelper;
import com.zenrotor.huounion.sdk.domain.pojo.UserToken;
import com.zenrotor.huounion.sdk.pay.HuoUnionPay;
import com.zenrotor.huounion.sdk.pay.Order;
import com.zenrotor.huounion.sdk.plugin.IHuoUnionSDKCallback;
import com.zenrotor.huounion.sdk.user.HuoUnionUser;
import com.zenrotor.huounion.sdk.user.HuoUnionUserInfo;
import com.sydenex.qmmg2.tjz.base.BaseActivity;
import com.sydenex.qmmg2.tjz.bean.LoadingEventBean;
import com.sydenex.qmmg2.tjz.bean.LoginCallBean;
import com.sydenex.qmmg2.tjz.event.LoadingEvent;
import com.sydenex.qmmg2.tjz.view.MyWebView;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class MainActivity extends BaseActivity {

    /**
     * Every SDK callback and bridge reply loads a URL or script into this view, so it must be
     * assigned before initListener runs.
     */
    private MyWebView webView;
    /**
     * Loading overlay that stays visible until the timer started in onPageFinished sets it to
     * GONE.
     */
    private RelativeLayout rlView;
    private View view;
    private String openIds = "";

    /**
     * Registers one callback object for all SDK results and passes this activity and false to
     * init. The callbacks below call webView.loadUrl, so onCreate calls this only after webView
     * has been found.
     */
    private void initListener() {
        LogUtils.e("initListener");

        HuoUnionHelper.getInstance().init(this, new IHuoUnionSDKCallback() {
            /*
             * code:结果码 1：退出游戏 0：继续游戏 -1：使用默认UI
             * */
            @Override
            public void onExitGameResult(int code) {
                // Any code other than 0, 1 or -1 falls through the switch and is treated like 0.
                switch (code) {
                    case 0:
                        break;
                    case 1:
                        HuoUnionHelper.getInstance().killGame(MainActivity.this);
                        break;
                    case -1:
                        HuoUnionHelper.getInstance().showDefaultExitUI();
                        break;
                }
            }

            @Override
            public void onInitResult(int code, String msg) {
                // Only 1 counts as success: it shows the float button and loads the login page
                // into webView. Any other code only shows msg as a long toast.
                if (code == 1) {
                    HuoUnionUser.getInstance().showFloatButton();
                    webView.loadUrl("https://login.example/unionapp/unionlogin.html?gid=" +
                            "5245&packagename=" + AppUtils.getAppPackageName() + "&version=2");
                } else {
                    ToastUtils.showLong(msg);
                }
            }

            @Override
            public void onLoginFail(int code, String msg) {
                loginFailure(msg);
            }

            @Override
            public void onLoginSuccess(UserToken userToken) {
                // cp_mem_id is passed as both the id and the name, so the page receives the same
                // value in uid, xid and uname.
                loginSuccess(userToken.cp_user_token, userToken.cp_mem_id, userToken.cp_mem_id);
            }

            @Override
            public void onLogoutFinished(int code) {
                // 0 exits the app, 1 and -1 both reload the login page, and any other code does
                // nothing.
                if (code == 0) {
                    AppUtils.exitApp();
                }
                if (code == 1) {
                    webView.loadUrl("https://login.example/unionapp/unionlogin.html?gid=" +
                            "5245&packagename=" + AppUtils.getAppPackageName() + "&version=2");
                }
                if (code == -1) {
                    webView.loadUrl("https://login.example/unionapp/unionlogin.html?gid=" +
                            "5245&packagename=" + AppUtils.getAppPackageName() + "&version=2");
                }
            }

            @Override
            public void onPayFail(int resultCode, String msg) {
            }

            @Override
            public void onPaySuccess() {
            }

            @Override
            public void submitRoleEventResult(int code, String msg) {
            }
        }, false);
    }

    /**
     * Reports a failed login to the page as a LoadingEventBean with code 507, with the SDK message
     * embedded in data.
     */
    private void loginFailure(final String msg) {
        final LoadingEventBean eventBean = new LoadingEventBean();
        eventBean.setCode("507");
        eventBean.setData("resultMsg = " + msg);
        eventBean.setMsg("登陆失败");
        // Posted to the view's thread because loadUrl must run on the main thread and this may be
        // reached from an SDK callback.
        webView.post(new Runnable() {
            @Override
            public void run() {
                // The JSON is placed inside a single-quoted JS string. Backslashes are doubled
                // first and single quotes escaped second, because reversing the order would double
                // the backslashes just added before quotes. For example, a JSON fragment "a\"b"
                // becomes "a\\"b" in the script, which the JS string turns back into the original
                // \" before userInfo sees it.
                webView.loadUrl("javascript:userInfo('" + GsonUtils.toJson(eventBean).replace("\\", "\\\\")
                        .replace("'", "\\'") + "')");
            }
        });
    }

    /**
     * Builds the success payload and sends it to the page's userInfo. The LoginCallBean has fixed
     * qhage 20, showxh 1, an empty gameuid and unid "xuanqiwl", and the same token in both token
     * and access_token. It is wrapped as the data of a LoadingEvent with code 200.
     */
    private void loginSuccess(String token, String id, String name) {
        final LoginCallBean callBack = new LoginCallBean();
        callBack.setUid(id);
        callBack.setCode("1");
        callBack.setQhage(20);
        callBack.setAccess_token(token);
        callBack.setMsg("登陆成功");
        callBack.setGameuid("");
        callBack.setXid(id);
        callBack.setUname(name);
        callBack.setShowxh(1);
        callBack.setToken(token);
        callBack.setUnid("xuanqiwl");
        final LoadingEvent event = new LoadingEvent<>();
        event.setCode("200");
        event.setMsg("登陆成功");
        event.setData(callBack);
        // Switches to the main thread for loadUrl, as loginFailure does through post.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl("javascript:userInfo('" + GsonUtils.toJson(event) + "')");
            }
        });
    }

    /**
     * Page scripts call this through the "android" bridge on a thread other than the main one, so
     * the SDK login call is moved onto the main thread.
     */
    @JavascriptInterface
    public void login() {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HuoUnionUser.getInstance().login();
            }
        });
    }

    /**
     * The JSON keys must match the HuoUnionUserInfo fields for GsonUtils to fill them. Parsing and
     * submitRoleEvent run directly on the bridge thread that called in.
     */
    @JavascriptInterface
    public void notifyZone(String json) {
        LogUtils.e("notifyZone", json);
        HuoUnionUserInfo huoUnionUserInfo = GsonUtils.fromJson(json, HuoUnionUserInfo.class);
        HuoUnionUser.getInstance().submitRoleEvent(huoUnionUserInfo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result is passed to the SDK before the default handling.
        HuoUnionHelper.getInstance().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // super is never called, so Back does not finish the activity here; the decision is left
        // to the SDK's exitGame.
        HuoUnionHelper.getInstance().exitGame();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        webView = findViewById(R.id.webView);
        rlView = findViewById(R.id.rlView);
        view = findViewById(R.id.view);
        // Makes the @JavascriptInterface methods of this activity (login, notifyZone, payOrder)
        // callable from page scripts as window.android.
        webView.addJavascriptInterface(this, "android");

        LogUtils.e("onCreate");
        initListener();

        // Registers the view as an observer of this activity's lifecycle events.
        getLifecycle().addObserver(webView);

        webView.setWebViewClient(new WebViewClient() {
            // Millisecond timestamps shared by onPageStarted and onPageFinished of this one
            // client. If a finish arrives with no earlier start, startTime is still 0, the span is
            // huge, and the overlay hides at once.
            long startTime;
            long endTime;

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtils.e("onPageFinished");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Turns network image loading back on for the view once the page has
                        // finished.
                        view.getSettings().setBlockNetworkImage(false);
                        endTime = TimeUtils.getNowMills();
                        // The span is endTime minus startTime. For example, a page finishing 500
                        // ms after it started waits another 1500 ms, while one taking 2500 ms
                        // waits 0 ms.
                        long timeSpan = TimeUtils.getTimeSpan(endTime, startTime, TimeConstants.MSEC);
                        //加载页至少显示两秒后再隐藏
                        Observable.timer(timeSpan > 2000 ? 0 : 2000 - timeSpan, TimeUnit.MILLISECONDS)
                                .subscribe(new Observer<Long>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(Long aLong) {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        LogUtils.e(e.getMessage());
                                    }

                                    @Override
                                    public void onComplete() {
                                        // Observable.timer emits on RxJava's computation
                                        // scheduler, so the visibility change is moved back to the
                                        // main thread.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                rlView.setVisibility(View.GONE);
                                            }
                                        });
                                    }
                                });
                    }
                });
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Headers are built for every URL but used only by the http branch that reloads in
                // this view.
                Map<String, String> extraHeaders = new HashMap<String, String>();
                // The "alipay" prefix also covers "alipays:". Such links are handed to an external
                // app. If no activity can take them, startActivity throws and a dialog offers the
                // download page instead.
                if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        new AlertDialog.Builder(MainActivity.this)
                                .setMessage("未检测到支付宝客户端，请安装后重试。")
                                .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                        startActivity(new Intent(Intent.ACTION_VIEW, alipayUrl));
                                    }
                                }).setNegativeButton("取消", null).show();
                    }
                    return true;
                }
                // Links with this prefix open in an external app; if none can handle them, a toast
                // is shown instead.
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                        ToastUtils.showLong("未检测到微信客户端，请安装后重试。");
                    }
                    return true;
                }
                // Every URL that does not contain qq.com gets the fixed Referer header.
                if (!url.contains("qq.com")) {
                    extraHeaders.put("Referer", "http://portal.example");
                }
                // startsWith("http") already matches https, so both load in this view with the
                // headers. Every other scheme also returns true, which means it is neither loaded
                // nor opened anywhere.
                if (url.startsWith("http") || url.startsWith("https")) {
                    view.loadUrl(url, extraHeaders);
                    return true;
                } else {
                    return true;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Records the start time that onPageFinished measures against.
                startTime = TimeUtils.getNowMills();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    view.getSettings().setMixedContentMode(
                            WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // New intents are passed to the SDK before the default handling.
        HuoUnionHelper.getInstance().onNewIntent(intent);
        super.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are passed to the SDK after the default handling.
        HuoUnionHelper.getInstance().onRequestPermissionsResult(requestCode, permissions,
                grantResults);
    }

    @Override
    protected void onRestart() {
        // The SDK is told of the restart before super runs.
        HuoUnionHelper.getInstance().onRestart();
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @JavascriptInterface
    public void payOrder(final String json) {
        LogUtils.e(json);
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Order order = GsonUtils.fromJson(json, Order.class);
                HuoUnionPay.getInstance().pay(order);
            }
        });
    }
}
