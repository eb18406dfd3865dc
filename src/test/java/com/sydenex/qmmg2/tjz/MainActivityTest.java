/*
 * Robolectric tests drive MainActivity against VivoUnionSDK and the union SDK classes. They read
 * results back from the shadowed WebView, toasts, dialogs and the static records of those classes.
 * Every test calls start(), which builds the activity through resume and unwraps the X5 view into
 * an android WebView that shadowOf can inspect. SDK answers are posted to the main looper, so they
 * arrive only after idle(), and the helpers and tests idle after each action. pageAnswer() parses
 * the JavaScript loaded into the page back into JSON, and recordCallback() swaps the game's union
 * callback for a recorder.
 */
package com.sydenex.qmmg2.tjz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.sydenex.qmmg2.tjz.view.MyWebView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.zenrotor.huounion.sdk.HuoUnionHelper;
import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.app.HuoUnionAppFetcher;
import com.zenrotor.huounion.sdk.plugin.IActivityListener;
import com.zenrotor.huounion.sdk.plugin.IHuoUnionSDKCallback;
import com.zenrotor.huounion.vivo.ChannelSDK;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.blankj.utilcode.util") // its clock follows the test's
public class MainActivityTest {

    /**
     * The startup test compares this whole URL, so any change to its game id, package name or
     * version must be made here too.
     */
    private static final String LOGIN_PAGE = "https://login.example/unionapp/unionlogin.html?gid=5245"
            + "&packagename=com.sydenex.qmmg2.tjz&version=2";

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private WebView webView;

    @After
    public void tearDown() {
        // Clears the computation-scheduler hook that the timer tests install, so a TestScheduler
        // never carries into the next test.
        RxJavaPlugins.reset();
    }

    private void start() {
        // setup() takes the activity through create, start and resume, so MainActivity's
        // initialisation and first page load have run before any check.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The X5 view hands back its inner view, cast to android.webkit.WebView so that
        // Robolectric's shadow can report loaded URLs, headers and the installed client.
        webView = (WebView) ((MyWebView) activity.findViewById(R.id.webView)).getView();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private WebViewClient client() {
        return shadowOf(webView).getWebViewClient();
    }

    /** The JSON that the page's userInfo() got last. */
    private JsonObject pageAnswer() {
        String url = shadowOf(webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith("javascript:userInfo('"));
        // Cuts off the 21-character prefix javascript:userInfo(' and the trailing two characters.
        // For javascript:userInfo('{"code":"507"}') the parsed text is {"code":"507"}.
        return new JsonParser().parse(url.substring(21, url.length() - 2)).getAsJsonObject();
    }

    /** The text of the latest toast, which ToastUtils shows in a view of its own. */
    private static String latestToastText() {
        View toast = ShadowToast.getLatestToast().getView();
        return ((TextView) toast.findViewById(android.R.id.message)).getText().toString();
    }

    private void login() {
        // VivoUnionSDK signs in this account on the next login and then forgets it; without it,
        // that login is cancelled.
        VivoUnionSDK.setLoginAccount("player", "open-1", "token-1");
        activity.login();
        idle();
    }

    /** Records the calls of the game's callback, in place of MainActivity's. */
    private List<String> recordCallback() {
        List<String> calls = new ArrayList<>();
        // Re-runs init with a dynamic proxy as the game callback, which also rebuilds the
        // channel's user and pay objects from the settings.
        HuoUnionHelper.getInstance().init(activity, (IHuoUnionSDKCallback) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{IHuoUnionSDKCallback.class}, (proxy, method, args) -> {
                    // Each call is kept as its name plus its arguments, so onPayFail with 0 and
                    // 支付取消 becomes "onPayFail[0, 支付取消]"; a call without arguments keeps its bare
                    // name.
                    calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
                    return null;
                }), false);
        idle();
        // Emptied after the idle, so only calls triggered by the test itself are recorded.
        calls.clear();
        return calls;
    }

    private static void click(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    @Test
    public void startInitialisesTheChannelOpensTheLoginPageAndDropsTheCoverAfterTwoSeconds() {
        TestScheduler timer = new TestScheduler();
        // Routes every computation scheduler to this TestScheduler, so the cover's timer moves
        // only when the test advances it.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> timer);
        start();
        // VivoUnionSDK only records what initSdk was given, so these lines check the app id and
        // debug flag that the activity passed.
        assertEquals("100000001", VivoUnionSDK.getAppId());
        assertTrue(VivoUnionSDK.isDebugMode());
        assertEquals(LOGIN_PAGE, shadowOf(webView).getLastLoadedUrl());
        assertSame(activity, shadowOf(webView).getJavascriptInterface("android"));
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getBlockNetworkImage());

        // The shadowed WebView loads no real page, so the client's callbacks are called by hand.
        client().onPageStarted(webView, LOGIN_PAGE, null);
        client().onPageFinished(webView, LOGIN_PAGE);
        assertFalse(webView.getSettings().getBlockNetworkImage());
        View cover = activity.findViewById(R.id.rlView);
        // The cover is still shown at 1999 ms and gone at 2000 ms, which pins the delay at exactly
        // two seconds. The idle after each step lets work handed to the main thread run.
        timer.advanceTimeBy(1999, TimeUnit.MILLISECONDS);
        idle();
        assertEquals(View.VISIBLE, cover.getVisibility());
        timer.advanceTimeBy(1, TimeUnit.MILLISECONDS);
        idle();
        assertEquals(View.GONE, cover.getVisibility());
    }

    @Test
    public void aPageThatTookOverTwoSecondsDropsTheCoverWhenItFinishes() {
        TestScheduler timer = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> timer);
        start();
        client().onPageStarted(webView, LOGIN_PAGE, null);
        // Three seconds pass on the main looper's clock between start and finish, more than the
        // two-second delay.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        client().onPageFinished(webView, LOGIN_PAGE);
        // The TestScheduler's clock is still at zero, so this runs only work due now; the
        // two-second timer cannot be what hides the cover.
        timer.triggerActions();
        idle();
        assertEquals(View.GONE, activity.findViewById(R.id.rlView).getVisibility());
    }

    @Test
    public void aFailedInitShowsItsMessageAndLoginThenFailsAndStartsInitAgain() {
        start();
        // Feeds the activity a failed init result with code -1, whose message must appear as a
        // toast.
        HuoUnionAppFetcher.onResult(-1, "游戏资源加载失败");
        idle();
        assertEquals("游戏资源加载失败", latestToastText());

        // With init failed, login answers the page 507, and init runs again, as the check after it
        // shows.
        activity.login();
        idle();
        assertEquals("507", pageAnswer().get("code").getAsString());
        assertTrue(HuoUnionAppFetcher.isSDKInitialized());
    }

    @Test
    public void loginSendsThePageTheAccountsTokenAndId() {
        start();
        login();
        JsonObject answer = pageAnswer();
        assertEquals("200", answer.get("code").getAsString());
        assertEquals("token-1", answer.getAsJsonObject("data").get("token").getAsString());
        // The page's uid is the account's openId, not its user name.
        assertEquals("open-1", answer.getAsJsonObject("data").get("uid").getAsString());
    }

    @Test
    public void aCancelledLoginSendsThePageCode507() {
        start();
        // No account was set, so VivoUnionSDK cancels this login.
        activity.login();
        idle();
        assertEquals("507", pageAnswer().get("code").getAsString());
    }

    @Test
    public void theRoleReachesVivoWithThePagesValues() {
        start();
        // Numeric roleLevel and serverId in the page's JSON reach VivoRoleInfo as the strings "12"
        // and "3".
        activity.notifyZone("{\"roleId\":\"r1\",\"roleLevel\":12,\"roleName\":\"hero\",\"serverId\":3,"
                + "\"serverName\":\"s3\"}");
        VivoRoleInfo role = VivoUnionSDK.getRoleInfo();
        assertEquals(Arrays.asList("r1", "12", "hero", "3", "s3"), Arrays.asList(role.getRoleId(),
                role.getRoleLevel(), role.getRoleName(), role.getServiceAreaId(), role.getServiceAreaName()));
    }

    @Test
    public void payPaysTheOrderThroughVivoAsTheLoggedInAccount() {
        start();
        login();
        VivoUnionSDK.setNextPayResult(0);
        activity.payOrder("{\"product_name\":\"gems\",\"product_desc\":\"60 gems\",\"product_price\":6}");
        idle();
        VivoPayInfo payInfo = VivoUnionSDK.getLastPayInfo();
        // The page's price 6 becomes "600", i.e. multiplied by 100 into fen.
        assertEquals("600", payInfo.getOrderAmount());
        assertEquals("open-1", payInfo.getExtUid());
        // After a plain success, VivoUnionSDK still holds the payment as not reported delivered.
        assertTrue(VivoUnionSDK.hasUnreportedPayment(payInfo.getCpOrderNo()));
    }

    @Test
    public void anUnknownPayResultQueriesTheMissedOrderWhichIsReportedDelivered() {
        start();
        login();
        // -100 means paid with the answer lost; VivoUnionSDK keeps the payment as unreported.
        VivoUnionSDK.setNextPayResult(-100);
        activity.payOrder("{\"product_name\":\"gems\",\"product_desc\":\"60 gems\",\"product_price\":6}");
        idle();
        assertEquals("未知状态，请查询订单", ShadowToast.getTextOfLatestToast());
        // The activity queried the missed order and reported it delivered, so nothing is held for
        // it any more.
        assertFalse(VivoUnionSDK.hasUnreportedPayment(VivoUnionSDK.getLastPayInfo().getCpOrderNo()));
    }

    @Test
    public void payResultsAreRoutedAndARefusedPreOrderFails() {
        start();
        login();
        List<String> calls = recordCallback();
        String order = "{\"product_name\":\"gems\",\"product_price\":6}";
        // Result 0 maps to onPaySuccess, -1 to onPayFail code 0 (支付取消), and 7, an unlisted code,
        // to onPayFail code -1 (支付失败).
        for (int resultCode : new int[]{0, -1, 7}) {
            VivoUnionSDK.setNextPayResult(resultCode);
            activity.payOrder(order);
            idle();
        }
        VivoPayInfo lastPaid = VivoUnionSDK.getLastPayInfo();
        // Without product_name the order is refused before payV2 is called. The last pay info
        // stays the same object, and the game still gets onPayFail -1.
        activity.payOrder("{\"product_price\":6}");
        idle();
        assertSame(lastPaid, VivoUnionSDK.getLastPayInfo());
        assertEquals(Arrays.asList("onPaySuccess", "onPayFail[0, 支付取消]", "onPayFail[-1, 支付失败]",
                "onPayFail[-1, 支付失败]"), calls);
    }

    @Test
    public void theBackKeyAsksVivoAndExitsOnlyOnConfirm() {
        start();
        activity.onBackPressed();
        idle();
        // In VivoUnionSDK's exit dialog, cancel leaves the activity running.
        click(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        idle();
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutAChannelAnswerTheBackKeyShowsTheDefaultExitUi() {
        start();
        // With no activity listener, HuoUnionHelper.exitGame answers the game -1. The activity
        // then falls back to the default exit dialog, whose positive button finishes it.
        HuoUnionSDK.getInstance().setActivityListener(null);
        activity.onBackPressed();
        idle();
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void logoutAccountSwitchAndAVivoLogoutExitTheApp() {
        start();
        // Each of these three actions must end in System.exit(0).
        assertExits(() -> HuoUnionHelper.getInstance().getUser().logout());
        assertExits(() -> HuoUnionHelper.getInstance().getUser().switchLogin());
        assertExits(VivoUnionSDK::logoutAccount);
    }

    private static void assertExits(Runnable action) {
        // Lets every permission through but turns System.exit into a SecurityException carrying
        // the status, so the JVM keeps running and the code can be checked.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // The idle runs answers the action posted, such as VivoUnionSDK's logout callback.
            action.run();
            idle();
            // fail throws an AssertionError, which the catch below does not take, so an action
            // that never exits fails the test.
            fail("the app did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restores the default so later tests and the runner can exit normally.
            System.setSecurityManager(null);
        }
    }

    @Test
    public void theAccountCentreOpensVivosGameCentre() {
        start();
        // jumpGameCenter records the activity it got, so this checks that the account centre opens
        // the game centre from this activity.
        HuoUnionHelper.getInstance().getUser().showAccountCenter();
        assertSame(activity, VivoUnionSDK.getGameCenterActivity());
    }

    @Test
    public void activityEventsReachTheChannel() {
        start();
        List<String> calls = new ArrayList<>();
        // The proxy records each call and still forwards it to ChannelSDK's instance, so the
        // channel keeps receiving the events.
        HuoUnionSDK.getInstance().setActivityListener((IActivityListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{IActivityListener.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return method.invoke(ChannelSDK.getInstance(), args);
                }));
        activity.onActivityResult(1, Activity.RESULT_OK, null);
        controller.newIntent(new Intent());
        activity.onRequestPermissionsResult(2, new String[0], new int[0]);
        // Of pause, stop and restart, only onRestart reaches the listener, as the exact list below
        // requires.
        controller.pause().stop().restart();
        assertEquals(Arrays.asList("onActivityResult", "onNewIntent", "onRequestPermissionsResult", "onRestart"),
                calls);
    }

    @Test
    public void alipayAndWeixinLinksOpenTheirAppsAndAMissingOneIsToldOf() {
        start();
        // An alipays: link is taken over (true is returned) and started as an activity with the
        // link as its data; weixin: links are treated alike.
        assertTrue(client().shouldOverrideUrlLoading(webView, "alipays://platformapi/startapp?appId=1"));
        assertEquals("alipays://platformapi/startapp?appId=1",
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(client().shouldOverrideUrlLoading(webView, "weixin://wap/pay?prepayid=1"));
        assertEquals("weixin://wap/pay?prepayid=1", shadowOf(activity).getNextStartedActivity().getDataString());

        // From here on startActivity throws when no activity can handle the intent, as on a phone
        // without the target app.
        shadowOf(activity.getApplication()).checkActivities(true);
        Dialog before = ShadowDialog.getLatestDialog();
        // A missing alipays: handler is reported in a new dialog, while a missing weixin: handler
        // is reported in a toast.
        client().shouldOverrideUrlLoading(webView, "alipays://platformapi/startapp?appId=1");
        assertTrue(ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(client().shouldOverrideUrlLoading(webView, "weixin://wap/pay?prepayid=1"));
        idle();
        assertEquals("未检测到微信客户端，请安装后重试。", latestToastText());
    }

    @Test
    public void webLinksLoadWithTheRefererUnlessQqOthersAreDroppedAndSslErrorsAllowMixedContent() {
        start();
        // Ordinary web links are loaded by the client itself with a fixed Referer header, and true
        // is returned.
        assertTrue(client().shouldOverrideUrlLoading(webView, "https://game.example/pay"));
        assertEquals("https://game.example/pay", shadowOf(webView).getLastLoadedUrl());
        assertEquals("http://portal.example", shadowOf(webView).getLastAdditionalHttpHeaders().get("Referer"));
        // The qq pay page loads without that header.
        client().shouldOverrideUrlLoading(webView, "https://pay.qq.com/h5");
        assertNull(shadowOf(webView).getLastAdditionalHttpHeaders().get("Referer"));
        // A tel: link is consumed without loading, so the last loaded URL stays the qq pay page.
        assertTrue(client().shouldOverrideUrlLoading(webView, "tel:10086"));
        assertEquals("https://pay.qq.com/h5", shadowOf(webView).getLastLoadedUrl());

        // The handler and error are null, so this checks only that an SSL error switches mixed
        // content to compatibility mode.
        client().onReceivedSslError(webView, null, null);
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, webView.getSettings().getMixedContentMode());
    }
}
