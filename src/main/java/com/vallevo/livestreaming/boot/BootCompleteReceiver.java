/*
 * Marks the application-wide start source whenever this receiver gets a broadcast; it does no
 * other work, so the code that later reads that value decides what the start source changes.
 */
package com.vallevo.livestreaming.boot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.vallevo.livestreaming.app.ValleVoApp;

public class BootCompleteReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(@NonNull Context context, @NonNull Intent intent) {
        // 1: app was started by the boot-completed broadcast
        ValleVoApp.getInstance().setStartFrom(1);
    }
}
