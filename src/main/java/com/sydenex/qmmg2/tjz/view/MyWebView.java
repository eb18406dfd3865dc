/*
 * Lets an owner register the X5 WebView with a Lifecycle. Each annotated method maps one lifecycle
 * event to the view's own call. The mapping takes effect only once the view is added as an
 * observer.
 */
package com.sydenex.qmmg2.tjz.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.tencent.smtt.sdk.WebView;

/**
 * 游戏页面的X5 WebView：开启JavaScript，图片在页面加载完成后再加载；随Activity的生命周期暂停、恢复和销毁。
 */
public class MyWebView extends WebView implements LifecycleObserver {

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setBlockNetworkImage(true);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resume() {
        onResume();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void pause() {
        onPause();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void release() {
        // After ON_DESTROY the view is destroyed and must not be used again.
        destroy();
    }
}
