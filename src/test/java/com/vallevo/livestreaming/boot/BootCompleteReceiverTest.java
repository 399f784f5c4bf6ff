package com.vallevo.livestreaming.boot;

import android.content.Intent;

import com.vallevo.livestreaming.app.AppGraph;
import com.vallevo.livestreaming.app.ValleVoApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The boot receiver: BOOT_COMPLETED reaches the receiver the manifest declares, which marks the start as from boot. */
@RunWith(RobolectricTestRunner.class)
public class BootCompleteReceiverTest {

    @Test
    public void bootCompletedMarksTheStartAsFromBoot() throws Exception {
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        // The receiver must be declared for BOOT_COMPLETED in the manifest.
        assertTrue(shadowOf(AppGraph.app()).hasReceiverForIntent(boot));
        // 0 before any boot broadcast.
        assertEquals(0, startFrom());

        AppGraph.app().sendBroadcast(boot);
        // sendBroadcast only queues the delivery. Idling the main looper delivers it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, startFrom());
    }

    /** ValleVoApp keeps the start source for itself (no reader in the app yet). */
    private static int startFrom() throws Exception {
        // The field is private and read by name, so renaming it breaks this test.
        Field field = ValleVoApp.class.getDeclaredField("mStartFrom");
        field.setAccessible(true);
        return field.getInt(AppGraph.app());
    }
}
