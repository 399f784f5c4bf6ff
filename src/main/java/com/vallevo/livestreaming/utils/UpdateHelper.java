package com.vallevo.livestreaming.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.xiaomi.market.sdk.UpdateResponse;
import com.vallevo.common.utils.AppConstants;
import com.vallevo.common.utils.prefs.PreferenceUtils;
import com.vallevo.livestreaming.R;

import org.threeten.bp.Instant;

import java.util.List;

/**
 * 更新辅助类
 */
public final class UpdateHelper {

    private UpdateHelper() {
    }

    /**
     * 保存检查更新时间
     * 用于控制后台检查更新间隔
     */
    public static void saveUpdateCheckTime() {
        // The next background check may run DEFAULT_INTERVAL from now.
        final Instant dateTime = Instant.now().plus(AppConstants.DEFAULT_INTERVAL);
        PreferenceUtils.putLong("pref_next_check_update_time_in_millis", dateTime.toEpochMilli());
    }

    /**
     * 是否应该检查更新
     * 用于控制后台检查更新间隔
     */
    public static boolean shouldCheckUpdate() {
        long updateCheckTimeInMillis = PreferenceUtils.getLong(
                "pref_next_check_update_time_in_millis", 0L);
        final Instant dateTime = Instant.ofEpochMilli(updateCheckTimeInMillis);
        // A value of 0 means no time has been saved, so the check runs; otherwise it runs only
        // once now is past the stored time.
        return updateCheckTimeInMillis == 0 || Instant.now().isAfter(dateTime);
    }

    /**
     * 显示更新对话框
     *
     * @param updateInfo 更新信息
     */
    public static void showUpdateDialog(Context context, UpdateResponse updateInfo) {
        String content;
        // An empty update log falls back to a generic new-version message.
        if (TextUtils.isEmpty(updateInfo.updateLog)) {
            content = context.getString(R.string.new_version_content);
        } else {
            content = updateInfo.updateLog;
        }

        // Only the positive button gets a callback below; the later button has none attached.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .title(R.string.new_version_title)
                .content(content)
                .positiveText(R.string.new_version_ok)
                .negativeText(R.string.new_version_later);

        // 小米应用市场可用时跳到应用详情页, 否则交给XiaomiUpdateAgent处理
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?back=true&id=" +
                context.getPackageName()));
        // Pins the intent to the market app's detail activity, so resolving it shows whether that
        // exact activity exists on the device.
        marketIntent.setClassName("com.xiaomi.market",
                "com.xiaomi.market.ui.AppDetailActivity");
        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        List<ResolveInfo> infos = context.getPackageManager().queryIntentActivities
                (marketIntent, 0);

        boolean marketSupported = false;
        // The market counts as supported only if exactly one activity resolves and it is exported
        // and enabled. With zero or several matches, the fallback is used.
        if (infos != null && infos.size() == 1) {
            ResolveInfo info = infos.get(0);
            if (info.activityInfo != null && info.activityInfo.exported && info
                    .activityInfo.enabled) {
                marketSupported = true;
            }
        }

        // With the market available, the positive button opens its detail page; otherwise the
        // update is handed to XiaomiUpdateAgent.
        if (marketSupported) {
            builder.onPositive(StartActivityCallback.create(context, marketIntent));
        } else {
            builder.onPositive(UpdateArrangeCallback.getInstance());
        }

        builder
                .show();
    }
}
