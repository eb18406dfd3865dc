/*
 * Stand-in for the union SDK's host application (stubs/, see README): reads the settings file into
 * SDKParams, makes the channel's IApplicationListener by name and hands it the application's events.
 */
package com.zenrotor.huounion.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.zenrotor.huounion.sdk.plugin.IApplicationListener;
import com.zenrotor.huounion.sdk.util.SDKParams;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class HuoUnionApplication extends Application {

    /** The settings file in the app's assets. */
    private static final String SETTINGS = "huounion_sdk.properties";

    private IApplicationListener listener;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Properties properties = new Properties();
        try (InputStream in = base.getAssets().open(SETTINGS)) {
            properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            SDKParams params = new SDKParams(properties);
            HuoUnionSDK.getInstance().setSDKParams(params);
            listener = (IApplicationListener) Class.forName(params.getString("application_listener"))
                    .getDeclaredConstructor().newInstance();
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("the channel can't be started from " + SETTINGS, e);
        }
        listener.onProxyAttachBaseContext(this, base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        listener.onProxyCreate(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        listener.onProxyConfigurationChanged(newConfig);
    }
}
