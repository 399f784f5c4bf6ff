/*
 * Opens the autostart help and checks the brand list, the step view for the first brand, and the
 * two kinds of Back. A tap on a brand only toasts until the help has loaded, so each test retaps
 * until no toast appears and then waits for the step container. The device Back and the title
 * bar's back both return from the steps to the brand list without finishing the activity. Only a
 * Back on the list closes the screen.
 */
package com.vallevo.livestreaming.ui.autostarthelp;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.AppGraph;
import com.vallevo.livestreaming.ui.profile.People;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.vallevo.livestreaming.app.AppGraph.await;
import static com.vallevo.livestreaming.ui.bonushistory.MoneySupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Autostart help (AutoStartHelpActivity): the phone brands, and the steps for the one picked. */
@RunWith(RobolectricTestRunner.class)
public class AutoStartHelpTest {

    @Test
    public void showsTheStepsForThePickedBrand() {
        AutoStartHelpActivity activity = Robolectric.buildActivity(AutoStartHelpActivity.class,
                AutoStartHelpActivity.newIntent(AppGraph.app())).setup().get();
        RecyclerView brands = (RecyclerView) activity.findViewById(R.id.mRvAutoBootHelpList);
        // texts joins each visible text with '|', so this substring means these two brand names
        // sit next to each other in this order.
        assertTrue(texts(activity).contains("小米|华为|"));

        assertEquals("小米", ((TextView) brands.getChildAt(0).findViewById(R.id.mTvItemName)).getText().toString());
        // a tap before the help is read says it is loading; once read, the tap opens the brand's steps
        await("help loaded", () -> {
            ShadowToast.reset();
            brands.getChildAt(0).findViewById(R.id.mRlContainer).performClick();
            return ShadowToast.getTextOfLatestToast() == null;
        });
        // The step container only exists while the steps fragment is shown, so its presence or
        // absence marks which view is up.
        await("steps shown", () -> activity.findViewById(R.id.mLlStepContainer) != null);
        assertTrue(texts(activity).contains("打开“安全中心”，进入“授权管理”"));

        // Back from the steps pops them and leaves the activity open.
        activity.onBackPressed();
        await("back on the brand list", () -> activity.findViewById(R.id.mLlStepContainer) == null);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theTitleBarBackLeavesTheStepsAndBackThenClosesTheScreen() throws Exception {
        AutoStartHelpActivity activity = Robolectric.buildActivity(AutoStartHelpActivity.class,
                AutoStartHelpActivity.newIntent(AppGraph.app())).setup().get();
        RecyclerView brands = (RecyclerView) activity.findViewById(R.id.mRvAutoBootHelpList);
        // Same retry as in the first test: tap until a tap brings no loading toast.
        await("help loaded", () -> {
            ShadowToast.reset();
            brands.getChildAt(0).findViewById(R.id.mRlContainer).performClick();
            return ShadowToast.getTextOfLatestToast() == null;
        });
        await("steps shown", () -> activity.findViewById(R.id.mLlStepContainer) != null);

        // the title bar's back button on the steps, then the device Back on the brand list
        People.tapBar(activity.getSupportFragmentManager().findFragmentByTag(
                AutoStartHelpDetailFragment.class.getName()).getView().findViewById(R.id.mTitleBar), "mLeftButton");
        // The title bar's back, found through the fragment by its class-name tag, removes the
        // steps just as Back does.
        await("back on the brand list", () -> activity.findViewById(R.id.mLlStepContainer) == null);
        // With the steps gone, Back now reaches the activity and finishes it.
        activity.onBackPressed();
        assertTrue("Back closes the help", activity.isFinishing());
    }
}
