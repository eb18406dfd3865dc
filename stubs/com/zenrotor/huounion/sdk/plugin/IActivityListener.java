/*
 * Stand-in for the union SDK (stubs/, see README): the Activity's events that a channel gets.
 */
package com.zenrotor.huounion.sdk.plugin;

import android.content.Intent;

public interface IActivityListener {

    void onActivityResult(int requestCode, int resultCode, Intent data);

    /** @return false when the channel has no exit UI of its own */
    boolean onBackPressed();

    void onNewIntent(Intent newBase);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onRestart();

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
