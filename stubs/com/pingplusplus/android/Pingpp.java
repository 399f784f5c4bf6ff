// Stand-in for the Ping++ payment SDK (com.pingplusplus.android.Pingpp, not served by Maven Central).
// A billing stand-in: no payment channel and no network are used. createPayment starts PaymentActivity for
// result (request code REQUEST_CODE_PAYMENT), which answers with the extras the callers read
// ("pay_result", "error_msg", "extra_msg"). The answer is unpaid ("fail") unless a test itself calls
// answerPaid(true).
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

public class Pingpp {

    public static final int REQUEST_CODE_PAYMENT = 1010;

    static final String EXTRA_CHARGE = "com.pingplusplus.android.PaymentActivity.CHARGE";

    private static volatile boolean sAnswerPaid;

    private Pingpp() {
    }

    /** For tests only: makes the stand-in answer "success" (true) or the default "fail" (false). */
    public static void answerPaid(boolean paid) {
        sAnswerPaid = paid;
    }

    static boolean isAnswerPaid() {
        return sAnswerPaid;
    }

    private static Intent paymentIntent(Context context, String charge) {
        Intent intent = new Intent(context, PaymentActivity.class);
        intent.putExtra(EXTRA_CHARGE, charge);
        return intent;
    }

    public static void createPayment(Activity activity, String charge) {
        activity.startActivityForResult(paymentIntent(activity, charge), REQUEST_CODE_PAYMENT);
    }

    public static void createPayment(Fragment fragment, String charge) {
        fragment.startActivityForResult(paymentIntent(fragment.getActivity(), charge), REQUEST_CODE_PAYMENT);
    }
}
