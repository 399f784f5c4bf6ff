/*
 * A horizontal strip where the user picks one share platform from five radio buttons, with an
 * indicator button that shows and hides the button row. Indicator clicks arrive through a
 * throttled Rx stream that is subscribed in onAttachedToWindow and released in
 * onDetachedFromWindow. Each click flips expanded and runs expand or collapse. onClick records the
 * tapped button's view id in selectedPlatformId. collapse reads that id to show the matching
 * checked drawable on the single selected-platform view, and getPlatformIndex turns it into a
 * Platform code for callers.
 */
package tv.evrovel.android.ylsharelive;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jakewharton.rxbinding.view.RxView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.transitionseverywhere.ChangeTransform;
import com.transitionseverywhere.Fade;
import com.transitionseverywhere.Slide;
import com.transitionseverywhere.TransitionManager;
import com.transitionseverywhere.TransitionSet;
import com.vallevo.livestreaming.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class YLShareLiveView extends LinearLayout implements View.OnClickListener {
    /**
     * Platform codes returned by getPlatformIndex, where NO_PLATFORM (-1) means nothing is chosen.
     */
    public static final int NO_PLATFORM = -1;
    public static final int WECHAT = 1;
    public static final int WECHAT_MOMENTS = 2;
    public static final int WEIBO = 3;
    public static final int QQ = 4;
    public static final int QZONE = 5;

    @IntDef({NO_PLATFORM, WECHAT, WECHAT_MOMENTS, WEIBO, QQ, QZONE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Platform {
    }

    /**
     * True while the platform row is shown. It starts false and is changed only by the indicator
     * click handler.
     */
    private boolean expanded;
    @IdRes
    private int selectedPlatformId = NO_PLATFORM;

    private final RadioGroup platformGroup;
    private final RadioButton selectedPlatformView;
    private final ImageButton indicator;

    /**
     * Assigned on attach, and onDetachedFromWindow assumes attach has already set it.
     */
    private Subscription clickSubscription;

    public YLShareLiveView(Context context) {
        this(context, null);
    }

    public YLShareLiveView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YLShareLiveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setBackgroundResource(R.drawable.bg_yl_share_live_view);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        // attachToRoot is true, so the layout's children become children of this view and the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.ui_yl_share_live_view, this, true);

        selectedPlatformView = findViewById(R.id.mSelectedPlatform);

        platformGroup = findViewById(R.id.mPlatforms);
        RadioButton wechatButton = findViewById(R.id.mPlatformWeChat);
        RadioButton wechatMomentsButton = findViewById(R.id.mPlatformWeChatMoments);
        RadioButton weiboButton = findViewById(R.id.mPlatformWeibo);
        RadioButton qqButton = findViewById(R.id.mPlatformQQ);
        RadioButton qzoneButton = findViewById(R.id.mPlatformQzone);
        // Only these five buttons use this view as click listener, which is what the RadioButton
        // check in onClick relies on.
        wechatButton.setOnClickListener(this);
        wechatMomentsButton.setOnClickListener(this);
        weiboButton.setOnClickListener(this);
        qqButton.setOnClickListener(this);
        qzoneButton.setOnClickListener(this);

        indicator = findViewById(R.id.mIndicator);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // throttleFirst lets the first click through and drops the rest for 500 ms, roughly the
        // longest transition, so a double tap does not start a collapse mid-expand. Results are
        // observed on the main thread because the handler changes views.
        clickSubscription = RxView.clicks(indicator)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void ignored) {
                        if (expanded) {
                            expanded = false;
                            collapse();
                        } else {
                            expanded = true;
                            expand();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // In RxJava an error ends the stream, so after this the indicator stops
                        // toggling until the view is attached again.
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the click subscription so the indicator's listener no longer reaches this view
        // after it leaves the window.
        clickSubscription.unsubscribe();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (v instanceof RadioButton) {
            // tapping the already selected platform again clears the selection
            if (v.getId() == selectedPlatformId) {
                // A checked RadioButton does not uncheck itself when tapped again, so the group
                // has to be cleared explicitly.
                platformGroup.clearCheck();

                selectedPlatformId = NO_PLATFORM;
            } else {
                selectedPlatformId = v.getId();
            }
        }
    }

    /**
     * Returns selected platform's index, -1 if nothing is selected.
     *
     * @return selected platform's index
     */
    @Platform
    public int getPlatformIndex() {
        // For example, after a tap on the Weibo button, selectedPlatformId equals
        // R.id.mPlatformWeibo and this returns 3. Any id not listed, NO_PLATFORM included, gives
        // -1.
        if (selectedPlatformId == R.id.mPlatformWeChat) {
            return WECHAT;
        } else if (selectedPlatformId == R.id.mPlatformWeChatMoments) {
            return WECHAT_MOMENTS;
        } else if (selectedPlatformId == R.id.mPlatformWeibo) {
            return WEIBO;
        } else if (selectedPlatformId == R.id.mPlatformQQ) {
            return QQ;
        } else if (selectedPlatformId == R.id.mPlatformQzone) {
            return QZONE;
        }

        return NO_PLATFORM;
    }

    private void expand() {
        // The transitions are set up before the property changes below, so beginDelayedTransition
        // animates them: the selected icon fades out in 150 ms, the row slides in from the left in
        // 400 ms, and the indicator turns to 180 degrees in 500 ms.
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition(new Fade(Fade.OUT).addTarget(selectedPlatformView).setDuration(150));
        transitionSet.addTransition(new Slide(Gravity.LEFT).addTarget(platformGroup).setDuration(400));
        transitionSet.addTransition(new ChangeTransform().addTarget(indicator).setDuration(500));
        TransitionManager.beginDelayedTransition(this, transitionSet);

        indicator.setRotation(180f);

        platformGroup.setVisibility(VISIBLE);
        selectedPlatformView.setVisibility(GONE);
    }

    private void collapse() {
        // With no set given, the library's default transition animates every change made after
        // this call.
        TransitionManager.beginDelayedTransition(this);
        platformGroup.setVisibility(GONE);

        // Runs after the delayed transition starts, so the selected icon's return is animated too.
        // With nothing selected, the icon stays hidden.
        updateSelectedBackground();

        indicator.setRotation(0f);
    }

    private void updateSelectedBackground() {
        // Picks the checked drawable for the stored id. The else branch keeps the view GONE, as
        // expand left it, so an empty selection shows no icon.
        if (selectedPlatformId == R.id.mPlatformWeChat) {
            setSelectedBackground(R.drawable.bg_yl_share_live_view_platform_we_chat_checked);
        } else if (selectedPlatformId == R.id.mPlatformWeChatMoments) {
            setSelectedBackground(R.drawable.bg_yl_share_live_view_platform_we_chat_moments_checked);
        } else if (selectedPlatformId == R.id.mPlatformWeibo) {
            setSelectedBackground(R.drawable.bg_yl_share_live_view_platform_weibo_checked);
        } else if (selectedPlatformId == R.id.mPlatformQQ) {
            setSelectedBackground(R.drawable.bg_yl_share_live_view_platform_qq_checked);
        } else if (selectedPlatformId == R.id.mPlatformQzone) {
            setSelectedBackground(R.drawable.bg_yl_share_live_view_platform_qzone_checked);
        } else {
            selectedPlatformView.setVisibility(GONE);
        }
    }

    private void setSelectedBackground(@DrawableRes int backgroundRes) {
        selectedPlatformView.setBackgroundResource(backgroundRes);
        selectedPlatformView.setVisibility(VISIBLE);
    }
}
