// Stand-in for the Ping++ payment SDK (com.pingplusplus.android.PaymentActivity, not served by Maven
// Central): the screen Pingpp.createPayment starts. It shows nothing, takes no payment and finishes at once
// with RESULT_OK and the result extras: "pay_result" = "fail" (unpaid) with "error_msg" =
// "channel_returns_fail", or "success" when a test called Pingpp.answerPaid(true). A charge that is
// missing answers "invalid". Needs <activity android:name="com.pingplusplus.android.PaymentActivity"/>.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

public class PaymentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        String charge = getIntent().getStringExtra(Pingpp.EXTRA_CHARGE);
        if (TextUtils.isEmpty(charge)) {
            data.putExtra("pay_result", "invalid");
            data.putExtra("error_msg", "invalid_charge");
        } else if (Pingpp.isAnswerPaid()) {
            data.putExtra("pay_result", "success");
            data.putExtra("error_msg", "");
        } else {
            data.putExtra("pay_result", "fail");
            data.putExtra("error_msg", "channel_returns_fail");
        }
        data.putExtra("extra_msg", "");
        setResult(RESULT_OK, data);
        finish();
    }
}
