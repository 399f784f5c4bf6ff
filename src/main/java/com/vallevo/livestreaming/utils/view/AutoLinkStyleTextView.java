/*
 * TextView that, once at construction, turns words from a comma-separated XML attribute into
 * colored, clickable spans and reports which list position was tapped. init reads the attributes
 * into static fields and calls applyLinks, which builds a SpannableString over the current text.
 * The spans' click handlers call the listener set through setOnClickCallBack.
 */
package com.vallevo.livestreaming.utils.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.vallevo.livestreaming.R;

public class AutoLinkStyleTextView extends TextView {

    /**
     * These fields are static, so they are shared by all instances and the most recently
     * constructed one sets them; the spans read linkColor and underlineLinks when they draw.
     */
    private static String linkTexts = null;
    private static int linkColor = Color.parseColor("#f23218");
    private static boolean underlineLinks = true;

    public AutoLinkStyleTextView(Context context) {
        this(context, null);
    }

    public AutoLinkStyleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoLinkStyleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoLinkStyleTextView, defStyle, 0);
        linkTexts = a.getString(0);
        linkColor = a.getColor(1, linkColor);
        underlineLinks = a.getBoolean(2, underlineLinks);
        applyLinks();
    }

    private void applyLinks() {
        // Runs only when the list contains a comma, so a single entry without one gets no span.
        // Example: "Terms,Privacy" on "Read Terms and Privacy" marks 5–10 as index 0 and 15–22 as
        // index 1.
        if (!TextUtils.isEmpty(linkTexts) && linkTexts.contains(",")) {
            String[] split = linkTexts.split(",");
            // The trimmed text is what setText receives below, so the span offsets match it.
            String message = getText().toString().trim();
            SpannableString spannableString = new SpannableString(message);
            for (int i = 0; i < split.length; i++) {
                final int index = i;
                // Only the first occurrence is linked. Missing entries are skipped but keep their
                // position, so the index still matches the list order.
                if (message.indexOf(split[i]) < 0) continue;
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    @Instrumented
                    public void onClick(View widget) {
                        VdsAgent.onClick(this, widget);
                        if (onLinkClickListener != null)
                            onLinkClickListener.onLinkClick(index);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(linkColor);
                        ds.setUnderlineText(underlineLinks);
                    }
                }, message.indexOf(split[i]), message.indexOf(split[i]) + split[i].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            setText(spannableString);
            // Needed for the ClickableSpan to receive touches.
            setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private OnLinkClickListener onLinkClickListener;

    public void setOnClickCallBack(OnLinkClickListener onLinkClickListener) {
        this.onLinkClickListener = onLinkClickListener;
    }

    public interface OnLinkClickListener {
        void onLinkClick(int index);
    }
}
