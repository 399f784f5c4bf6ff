/*
 * Guide screen after onboarding that offers three exits: skip to the home conversations screen,
 * open the QR scanner, or open the scanner in pick mode. Each exit finishes this screen, so
 * pressing back never returns to it.
 */
package com.vallevo.livestreaming.ui.guide;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.ui.home.HomeActivity;
import com.vallevo.livestreaming.ui.qr_code_scanner.ScannerActivity;

public class QrCodeGuideActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code_guide);
        // 0xFF000000, opaque black
        com.jaeger.library.StatusBarUtil.setColor(this, -16777216);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.mBtnQrCodeGuideSkip)
    public void skip() {
        startActivity(HomeActivity.start2Conversations(this));
        finish();
    }

    @OnClick(R.id.mBtnQrCodeGuideScan)
    public void scan() {
        // The array puts the home screen beneath the scanner, so leaving the scanner lands on
        // conversations.
        startActivities(new Intent[]{HomeActivity.start2Conversations(this), ScannerActivity.newScanIntent(this)});
        finish();
    }

    @OnClick(R.id.mBtnQrCodeGuideSelect)
    public void pick() {
        // Same stack as scan, with the scanner's pick intent on top.
        startActivities(new Intent[]{HomeActivity.start2Conversations(this), ScannerActivity.newPickIntent(this)});
        finish();
    }

}
