/*
 * Shrinks or grows an edit field's text so it fits inside the view's padded area. Every setter
 * that changes text, typeface, caps, line limits or size calls autoResize. autoResize records the
 * available width and height, copies the current paint, and binary-searches whole pixel sizes
 * between the minimum and the stored maximum. Each probe asks the size tester to lay the text out
 * with that shared paint and width and to report whether it fits. The chosen size goes to the
 * superclass in pixels, so the stored maximum keeps the caller's requested size while the shown
 * size is the search result.
 */
package com.vallevo.livestreaming.ui.group_poster_edit;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatEditText;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * Text view that auto adjusts text size to fit within the view.
 */
public class AutoResizeEditText extends AppCompatEditText {

    // Marks an unlimited line count
    private static final int NO_LIMIT = -1;

    /**
     * Returns a negative value when text at the suggested pixel size fits the given area and a
     * positive one when it does not; a zero result would make the search accept that size at once.
     */
    private interface SizeTester {
        int fits(int suggestedSize, RectF availableSpace);
    }

    /**
     * Lower bound of the search in pixels; it starts as 12sp converted with the display metrics.
     */
    private float minTextSize;
    /**
     * Upper bound in pixels, taken from the initial text size and from every setTextSize call; the
     * search itself stops one below it.
     */
    private float maxTextSize;
    /**
     * Padded content area with its origin at zero, set by autoResize; each measured text rectangle
     * must fit inside it.
     */
    private final RectF availableArea = new RectF();
    private final SizeTester sizeTester;
    private float lineSpacingMultiplier = 1.0f;
    private float lineSpacingExtra = 0.0f;
    /**
     * Copy of the view's paint, replaced on every resize; the tester sets probe sizes on this copy
     * rather than on the view's own paint.
     */
    private TextPaint paint;
    /**
     * Width handed to StaticLayout in the tester; autoResize writes it before the search starts.
     */
    private int availableWidth;
    /**
     * Stays false while the superclass constructor runs, so any overridden setter reached from
     * there skips autoResize before sizeTester exists.
     */
    private boolean initialized = false;
    /**
     * Tracked here because getMaxLines is overridden to return it; NO_LIMIT means unlimited and 1
     * means single line.
     */
    private int maxLines;

    public AutoResizeEditText(Context context) {
        this(context, null, android.R.attr.textViewStyle);
    }

    public AutoResizeEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutoResizeEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                12.0f, getResources().getDisplayMetrics());
        maxTextSize = getTextSize();
        paint = new TextPaint(getPaint());
        // getMaxLines returns this field, so it holds whatever the line setters stored during
        // superclass construction; the untouched default of zero becomes NO_LIMIT.
        maxLines = getMaxLines() == 0 ? NO_LIMIT : getMaxLines();
        sizeTester = new SizeTester() {
            final RectF textRect = new RectF();

            @Override
            @TargetApi(16)
            public int fits(int suggestedSize, RectF availableSPace) {
                // After the search this paint holds the last probed size, which need not be the
                // chosen one.
                paint.setTextSize(suggestedSize);
                // Measures the text as it is displayed, so all-caps or password transformations
                // affect the fit.
                TransformationMethod transformationMethod = getTransformationMethod();
                String text;
                if (transformationMethod != null) {
                    text = transformationMethod.getTransformation(getText(), AutoResizeEditText.this).toString();
                } else {
                    text = getText().toString();
                }
                // Single-line text is measured as one run: its height is the font spacing and its
                // width is the full text advance, with no wrapping.
                boolean singleline = getMaxLines() == 1;
                if (singleline) {
                    textRect.bottom = paint.getFontSpacing();
                    textRect.right = paint.measureText(text);
                } else {
                    // Wraps at the available width with the same spacing values the view uses.
                    final StaticLayout layout = new StaticLayout(text, paint,
                            availableWidth, Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier,
                            lineSpacingExtra, true);
                    // More lines than the tracked limit counts as too big.
                    if (getMaxLines() != NO_LIMIT && layout.getLineCount() > getMaxLines()) {
                        return 1;
                    }

                    textRect.bottom = layout.getHeight();
                    int maxWidth = -1;
                    for (int i = 0; i < layout.getLineCount(); i++) {
                        final int end = layout.getLineEnd(i);
                        // A non-final line that does not end right after a space or hyphen means a
                        // word was split across lines; that is reported as too big so the search
                        // tries a smaller size.
                        if (i < layout.getLineCount() - 1 && end > 0 && !isWordBreak(text.charAt(end - 1), text.charAt(end))) {
                            return 1;
                        }
                        // Keeps the widest line, truncating each edge to int before subtracting.
                        if (maxWidth < (layout.getLineRight(i) - layout.getLineLeft(i))) {
                            maxWidth = (int)layout.getLineRight(i) - (int)layout.getLineLeft(i);
                        }
                    }
                    textRect.right = maxWidth;
                }
                // Moves the rectangle to the origin so containment compares only its width and
                // height with the available area.
                textRect.offsetTo(0, 0);
                if (availableSPace.contains(textRect)) {
                    // May be too small, don't worry we will find the best match
                    return -1;
                }
                // else, too big
                return 1;
            }
        };
        initialized = true;
    }

    /**
     * Only the character before the break is checked; the second argument is not consulted.
     */
    public boolean isWordBreak(char preChar, char currentChar) {
        return preChar == ' ' || preChar == '-';
    }

    @Override
    public void setAllCaps(boolean allCaps) {
        super.setAllCaps(allCaps);
        // Caps change the transformed text that the tester measures, so the fit is recomputed.
        autoResize();
    }

    @Override
    public void setTypeface(Typeface tf) {
        super.setTypeface(tf);
        // A new typeface changes glyph widths; the fresh paint copy in autoResize picks it up.
        autoResize();
    }

    /**
     * When text size is set, save reference to "max" text size
     *
     * @see #setTextSize(int, float)
     * @see #setTextSize(float)
     */
    @Override
    public void setTextSize(float size) {
        // The value is in scaled pixels and is converted to pixels by the two-argument setter.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * Returns the tracked maximum line count
     */
    @Override
    public int getMaxLines() {
        // Returns 1, a positive limit, or NO_LIMIT (-1), rather than the platform's own value.
        return maxLines;
    }

    /**
     * Tracks the maximum line count and resizes the text
     */
    @Override
    public void setMaxLines(int maxlines) {
        super.setMaxLines(maxlines);
        maxLines = maxlines;
        autoResize();
    }

    @Override
    public void setSingleLine() {
        super.setSingleLine();
        // Keeps the tracked limit in step, since the tester detects single-line mode by
        // getMaxLines() == 1.
        maxLines = 1;
        autoResize();
    }

    @Override
    public void setSingleLine(boolean singleLine) {
        super.setSingleLine(singleLine);
        if (singleLine) {
            maxLines = 1;
        } else {
            // Leaving single-line mode lifts the limit entirely instead of restoring an earlier
            // value.
            maxLines = NO_LIMIT;
        }
        autoResize();
    }

    @Override
    public void setLines(int lines) {
        super.setLines(lines);
        // A fixed line count is used as the maximum line count when fitting.
        maxLines = lines;
        autoResize();
    }

    /**
     * {@inheritDoc}
     *
     * @see #setTextSize(float)
     * @see #setMinTextSize(float)
     */
    @Override
    public void setTextSize(int unit, float size) {
        Context c = getContext();
        Resources r;

        // Falls back to system resources when no context is available.
        if (c == null)
            r = Resources.getSystem();
        else
            r = c.getResources();
        // Only the maximum is stored here; the shown size changes when autoResize applies its
        // search result and stays as it was while the width is unknown. Example: 20sp with a
        // scaled density of 2 stores 40 px.
        maxTextSize = TypedValue.applyDimension(unit, size,
                r.getDisplayMetrics());
        autoResize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setLineSpacing(float add, float mult) {
        super.setLineSpacing(add, mult);
        // Stored for the tester's StaticLayout; no resize runs here, so the new spacing takes
        // effect at the next resize.
        lineSpacingMultiplier = mult;
        lineSpacingExtra = add;
    }

    /**
     * Sets the minimum text size for this text view
     */
    public void setMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
        autoResize();
    }

    /**
     * Adjusts text size to fit within specified dimensions
     */
    private void autoResize() {
        if (!initialized)
            return;
        // Truncated to whole pixels.
        int minTextTemp = (int) minTextSize;
        int availableHeight = getMeasuredHeight() - getCompoundPaddingBottom() - getCompoundPaddingTop();
        availableWidth = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();

        // Before the first measure the width is zero or less and nothing is applied; onSizeChanged
        // runs the resize once a size exists.
        if (availableWidth <= 0) {
            return;
        }
        // A fresh copy picks up the current typeface and flags before probing.
        paint = new TextPaint(getPaint());
        availableArea.right = availableWidth;
        availableArea.bottom = availableHeight;

        applyTextSize(minTextTemp);
    }

    private void applyTextSize(int minSize) {
        final int bestSize = findLargestFittingSize(minSize, (int) maxTextSize, sizeTester, availableArea);
        // Calls the superclass directly, so the override does not overwrite maxTextSize with the
        // fitted size or start another resize.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, bestSize);
    }

    /**
     * Binary search over min to max - 1. On a fit, lastBest takes the current low and low moves
     * above middle; on a miss, high drops below middle and lastBest takes the new high. Example:
     * with min 24 and max 48, if every probe fits, the probes are 35, 41, 44, 46 and 47, and 47 is
     * returned.
     */
    private int findLargestFittingSize(final int min, final int max, final SizeTester sizeTester, final RectF availableArea) {
        int lastBest = min;
        int low = min;
        int high = max - 1;
        int middle;
        while (low <= high) {
            // The unsigned shift halves the sum correctly even if the addition overflows int.
            middle = (low + high) >>> 1;
            final int midValCmp = sizeTester.fits(middle, availableArea);
            if (midValCmp < 0) {
                lastBest = low;
                low = middle + 1;
            } else if (midValCmp > 0) {
                high = middle - 1;
                lastBest = high;
            } else {
                return middle;
            }
        }
        return lastBest;
    }

    /**
     * reset text size when text was set
     */
    @Override
    protected void onTextChanged(final CharSequence text, final int start,
                                 final int before, final int after) {
        super.onTextChanged(text, start, before, after);

        // Any edit re-fits, including text set during construction, which the initialized flag
        // turns into a no-op.
        autoResize();
    }

    @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Resizes only when a dimension really changed.
        if (w != oldw || h != oldh) {
            autoResize();
        }
    }

}
