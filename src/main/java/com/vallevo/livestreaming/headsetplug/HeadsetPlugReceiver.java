/*
 * Turns headset broadcasts into HeadsetPlugEvent posts on the EventBus. Each receiver instance
 * builds its own component from the app's ApplicationComponent in the constructor, so eventBus is
 * set before onReceive can run.
 */
package com.vallevo.livestreaming.headsetplug;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vallevo.livestreaming.app.ValleVoApp;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

public class HeadsetPlugReceiver extends BroadcastReceiver{

    private static final String TAG = "HeadsetPlugReceiver";

    @Inject
    EventBus eventBus;

    public HeadsetPlugReceiver() {
        DaggerHeadsetPlugComponent.builder()
                .applicationComponent(ValleVoApp.getInstance().appComponent())
                .build()
                .injectMembers(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only an int "state" extra of 0 or 1 posts an event, as false or true. A missing extra or
        // any other value posts nothing.
        if (intent.hasExtra("state")){
            if (intent.getIntExtra("state", 0) == 0){
                eventBus.post(new HeadsetPlugEvent(false));
            }
            else if (intent.getIntExtra("state", 0) == 1){
                eventBus.post(new HeadsetPlugEvent(true));
            }
        }
    }
}
