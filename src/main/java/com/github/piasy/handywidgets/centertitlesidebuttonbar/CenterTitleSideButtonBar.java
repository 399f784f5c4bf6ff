/*
 * Builds a title bar entirely in code. The constructor reads the styled attributes once and adds
 * the children in order: left button, right button, title, search box, close label and divider.
 * After construction, the public methods only change visibility, enablement and listeners.
 * showSearchView and hideSearchView swap the title and right button for the search box and close
 * label. They also remember whether the right button was visible and push the new state into a
 * BehaviorSubject that searchViewVisibility exposes, while searchQuery streams the box's text.
 */
package com.github.piasy.handywidgets.centertitlesidebuttonbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.vallevo.livestreaming.R;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * Title bar with a centred title, an optional button on each side, an optional bottom divider,
 * and a search box that can take the title's place. Each side button is an image button, or a
 * text button when its AsText attribute is set. Attributes are read through
 * {@link R.styleable#CenterTitleSideButtonBar}.
 */
public class CenterTitleSideButtonBar extends RelativeLayout {

    /**
     * Minimum width of each side button and the title's side margins, turned into pixels by dp();
     * for example, 48dp is 144px at a density of 3.
     */
    private static final int DEFAULT_BUTTON_WIDTH_DP = 48;
    private static final int DEFAULT_TITLE_TEXT_SIZE_SP = 18;
    /**
     * Default text size for text side buttons and the close label when their size attribute is
     * absent.
     */
    private static final int DEFAULT_BUTTON_TEXT_SIZE_SP = 15;

    /**
     * Typed as View because createSideButton returns either a TextView or an ImageButton.
     */
    private final View mLeftButton;
    private final View mRightButton;
    private final TextView mTitle;
    private final View mDivider;
    private final EditText mSearchView;
    private final TextView mCloseSearchView;
    /**
     * Kept so hideSearchView restores the title to its configured visibility instead of always
     * showing it.
     */
    private final boolean mHasTitle;
    /**
     * True only when rightButtonAsSearchView and rightButtonClickToSearch are both set; fixed at
     * construction.
     */
    private final boolean mRightButtonClickToSearch;

    /**
     * Starts at false, so a new subscriber sees the hidden state at once; showSearchView and
     * hideSearchView push true and false.
     */
    private final BehaviorSubject<Boolean> mSearchViewVisibility = BehaviorSubject.create(false);

    /**
     * Held here instead of set on the button, because the button's own listener is installed in
     * the constructor and calls this one after its search handling.
     */
    private OnClickListener mRightButtonOnClickListener;
    /**
     * Right button visibility captured when the search box opens, read by hideSearchView to decide
     * whether to show the button again.
     */
    private boolean mRightButtonVisibleBeforeSearch;

    public CenterTitleSideButtonBar(Context context) {
        this(context, null);
    }

    public CenterTitleSideButtonBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every attribute is read from one TypedArray, which is recycled before the optional
     * showSearchView call at the end, so no attribute may be read after that point. Each child's
     * id comes from its Id attribute, or View.NO_ID when absent.
     */
    public CenterTitleSideButtonBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.CenterTitleSideButtonBar, defStyleAttr, 0);
        // Computed once and reused for button minimum widths, title margins, search margin
        // defaults and the close label's width.
        int buttonWidth = dp(DEFAULT_BUTTON_WIDTH_DP);

        boolean hasLeftButton = a.getBoolean(
                R.styleable.CenterTitleSideButtonBar_hasLeftButton, false);
        mLeftButton = createSideButton(a,
                R.styleable.CenterTitleSideButtonBar_leftButtonId,
                R.styleable.CenterTitleSideButtonBar_leftButtonAsText,
                R.styleable.CenterTitleSideButtonBar_leftButtonText,
                R.styleable.CenterTitleSideButtonBar_leftButtonTextSize,
                R.styleable.CenterTitleSideButtonBar_leftButtonTextColor,
                R.styleable.CenterTitleSideButtonBar_leftButtonSrc,
                R.styleable.CenterTitleSideButtonBar_leftButtonBg);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        mLeftButton.setMinimumWidth(buttonWidth);
        addView(mLeftButton, leftParams);
        // Visible only when hasLeftButton is true and leftButtonShownDefault is not false;
        // otherwise the button still exists as GONE, so showLeftButton can reveal it later.
        mLeftButton.setVisibility(hasLeftButton && a.getBoolean(
                R.styleable.CenterTitleSideButtonBar_leftButtonShownDefault, true)
                ? VISIBLE : GONE);

        boolean hasRightButton = a.getBoolean(
                R.styleable.CenterTitleSideButtonBar_hasRightButton, false);
        mRightButton = createSideButton(a,
                R.styleable.CenterTitleSideButtonBar_rightButtonId,
                R.styleable.CenterTitleSideButtonBar_rightButtonAsText,
                R.styleable.CenterTitleSideButtonBar_rightButtonText,
                R.styleable.CenterTitleSideButtonBar_rightButtonTextSize,
                R.styleable.CenterTitleSideButtonBar_rightButtonTextColor,
                R.styleable.CenterTitleSideButtonBar_rightButtonSrc,
                R.styleable.CenterTitleSideButtonBar_rightButtonBg);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        mRightButton.setMinimumWidth(buttonWidth);
        addView(mRightButton, rightParams);
        mRightButton.setVisibility(hasRightButton && a.getBoolean(
                R.styleable.CenterTitleSideButtonBar_rightButtonShownDefault, true)
                ? VISIBLE : GONE);
        boolean rightButtonAsSearchView = a.getBoolean(
                R.styleable.CenterTitleSideButtonBar_rightButtonAsSearchView, false);
        // Click-to-search is ignored unless the right button is also marked as a search button;
        // both default to false.
        mRightButtonClickToSearch = rightButtonAsSearchView && a.getBoolean(
                R.styleable.CenterTitleSideButtonBar_rightButtonClickToSearch,
                false);
        // Opening search runs before the caller's listener, so that listener already sees the
        // search box visible and the right button GONE.
        mRightButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRightButtonClickToSearch) {
                    showSearchView();
                }
                if (mRightButtonOnClickListener != null) {
                    mRightButtonOnClickListener.onClick(v);
                }
            }
        });

        mHasTitle = a.getBoolean(R.styleable.CenterTitleSideButtonBar_hasTitle,
                true);
        mTitle = new TextView(context);
        mTitle.setId(a.getResourceId(R.styleable.CenterTitleSideButtonBar_titleId,
                View.NO_ID));
        mTitle.setSingleLine(true);
        mTitle.setText(a.getString(R.styleable.CenterTitleSideButtonBar_centerTitle));
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(
                R.styleable.CenterTitleSideButtonBar_centerTitleTextSize,
                sp(DEFAULT_TITLE_TEXT_SIZE_SP)));
        mTitle.setTextColor(a.getColor(
                R.styleable.CenterTitleSideButtonBar_centerTitleTextColor,
                Color.WHITE));
        mTitle.setGravity(titleGravity(a.getInt(
                R.styleable.CenterTitleSideButtonBar_centerTitleTextGravity, 0)));
        mTitle.setEllipsize(ellipsize(a.getInt(
                R.styleable.CenterTitleSideButtonBar_centerTitleEllipsize, 3)));
        // The title fills the bar, and buttonWidth margins on each side keep its text off the side
        // button slots even when the buttons are hidden.
        LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        titleParams.leftMargin = buttonWidth;
        titleParams.rightMargin = buttonWidth;
        addView(mTitle, titleParams);
        mTitle.setVisibility(mHasTitle ? VISIBLE : GONE);

        mSearchView = new EditText(context);
        mSearchView.setSingleLine(true);
        // Copies the title's colour, so search text follows centerTitleTextColor, or white when
        // that is unset.
        mSearchView.setTextColor(mTitle.getCurrentTextColor());
        int searchBg = a.getResourceId(R.styleable.CenterTitleSideButtonBar_searchViewBg,
                0);
        if (searchBg != 0) {
            mSearchView.setBackgroundResource(searchBg);
        }
        // Height falls back to WRAP_CONTENT, and the margins fall back to buttonWidth, so the box
        // sits between the side slots like the title.
        LayoutParams searchParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                a.getDimensionPixelSize(
                        R.styleable.CenterTitleSideButtonBar_searchViewHeight,
                        LayoutParams.WRAP_CONTENT));
        searchParams.addRule(CENTER_VERTICAL);
        searchParams.leftMargin = a.getDimensionPixelSize(
                R.styleable.CenterTitleSideButtonBar_searchViewMarginLeft,
                buttonWidth);
        searchParams.rightMargin = a.getDimensionPixelSize(
                R.styleable.CenterTitleSideButtonBar_searchViewMarginRight,
                buttonWidth);
        addView(mSearchView, searchParams);
        mSearchView.setVisibility(GONE);

        mCloseSearchView = new TextView(context);
        mCloseSearchView.setId(a.getResourceId(
                R.styleable.CenterTitleSideButtonBar_closeSearchViewId, View.NO_ID));
        mCloseSearchView.setGravity(Gravity.CENTER);
        mCloseSearchView.setText(a.getString(
                R.styleable.CenterTitleSideButtonBar_closeSearchViewText));
        mCloseSearchView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(
                R.styleable.CenterTitleSideButtonBar_closeSearchViewTextSize,
                sp(DEFAULT_BUTTON_TEXT_SIZE_SP)));
        mCloseSearchView.setTextColor(a.getColor(
                R.styleable.CenterTitleSideButtonBar_closeSearchViewTextColor,
                Color.WHITE));
        // Fixed at buttonWidth and pinned right, taking the slot the right button leaves while
        // search is open.
        LayoutParams closeParams = new LayoutParams(buttonWidth, LayoutParams.MATCH_PARENT);
        closeParams.addRule(ALIGN_PARENT_RIGHT);
        addView(mCloseSearchView, closeParams);
        mCloseSearchView.setVisibility(GONE);
        mCloseSearchView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSearchView();
            }
        });

        mDivider = new View(context);
        mDivider.setId(a.getResourceId(R.styleable.CenterTitleSideButtonBar_dividerId,
                View.NO_ID));
        mDivider.setBackgroundColor(a.getColor(
                R.styleable.CenterTitleSideButtonBar_dividerColor, Color.GRAY));
        // Height defaults to 1 raw pixel (no dp conversion), and the divider is pinned to the
        // bottom edge.
        LayoutParams dividerParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                a.getDimensionPixelSize(
                        R.styleable.CenterTitleSideButtonBar_dividerHeight, 1));
        dividerParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(mDivider, dividerParams);
        mDivider.setVisibility(a.getBoolean(
                R.styleable.CenterTitleSideButtonBar_hasDivider, false)
                ? VISIBLE : GONE);

        // Read before recycle; showSearchView runs after it because it needs no attributes.
        boolean searchShown = rightButtonAsSearchView && a.getBoolean(
                R.styleable.CenterTitleSideButtonBar_searchViewDefaultShown, false);
        a.recycle();
        if (searchShown) {
            showSearchView();
        }
    }

    /**
     * Builds one side button from the given styleable indexes: a centred TextView when the AsText
     * attribute is true, otherwise an ImageButton with a transparent background and the Src image
     * if one is set. A Bg attribute then replaces the background for either kind.
     */
    private View createSideButton(TypedArray a, int idIndex, int asTextIndex, int textIndex,
            int textSizeIndex, int textColorIndex, int srcIndex, int bgIndex) {
        View button;
        if (a.getBoolean(asTextIndex, false)) {
            TextView text = new TextView(getContext());
            text.setGravity(Gravity.CENTER);
            text.setText(a.getString(textIndex));
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    a.getDimension(textSizeIndex, sp(DEFAULT_BUTTON_TEXT_SIZE_SP)));
            // getColorStateList keeps the pressed and disabled colours of a selector; when the
            // attribute is absent it returns null and the text falls back to plain white.
            text.setTextColor(a.getColorStateList(textColorIndex) != null
                    ? a.getColorStateList(textColorIndex)
                    : android.content.res.ColorStateList.valueOf(Color.WHITE));
            button = text;
        } else {
            ImageButton image = new ImageButton(getContext());
            int src = a.getResourceId(srcIndex, 0);
            if (src != 0) {
                image.setImageResource(src);
            }
            image.setBackgroundColor(Color.TRANSPARENT);
            button = image;
        }
        int bg = a.getResourceId(bgIndex, 0);
        if (bg != 0) {
            button.setBackgroundResource(bg);
        }
        button.setId(a.getResourceId(idIndex, View.NO_ID));
        return button;
    }

    /**
     * Attribute value 1 aligns the title to the start and 2 to the end; any other value, including
     * the default 0, centres it.
     */
    private static int titleGravity(int value) {
        switch (value) {
            case 1:
                return Gravity.START | Gravity.CENTER_VERTICAL;
            case 2:
                return Gravity.END | Gravity.CENTER_VERTICAL;
            default:
                return Gravity.CENTER;
        }
    }

    /**
     * Maps 1 to START, 2 to MIDDLE and 4 to MARQUEE; every other value, including the default 3,
     * gives END.
     */
    private static TextUtils.TruncateAt ellipsize(int value) {
        switch (value) {
            case 1:
                return TextUtils.TruncateAt.START;
            case 2:
                return TextUtils.TruncateAt.MIDDLE;
            case 4:
                return TextUtils.TruncateAt.MARQUEE;
            default:
                return TextUtils.TruncateAt.END;
        }
    }

    /**
     * Truncates to whole pixels; for example, 48dp at density 2.75 is 132px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * Returns float pixels because the callers use COMPLEX_UNIT_PX; the sp unit also scales with
     * the user's font size setting.
     */
    private float sp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value,
                getResources().getDisplayMetrics());
    }

    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    /**
     * Replaces any listener; the left button has no built-in search behaviour to preserve.
     */
    public void setLeftButtonOnClickListener(OnClickListener listener) {
        mLeftButton.setOnClickListener(listener);
    }

    /**
     * Stored instead of attached, because the constructor's listener forwards clicks to it after
     * any search handling.
     */
    public void setRightButtonOnClickListener(OnClickListener listener) {
        mRightButtonOnClickListener = listener;
    }

    public void showLeftButton() {
        mLeftButton.setVisibility(VISIBLE);
    }

    public void hideLeftButton() {
        mLeftButton.setVisibility(GONE);
    }

    public void showRightButton() {
        mRightButton.setVisibility(VISIBLE);
    }

    public void hideRightButton() {
        mRightButton.setVisibility(GONE);
    }

    public void enableRightButton() {
        mRightButton.setEnabled(true);
        mRightButton.setAlpha(1F);
    }

    public void disableRightButton() {
        mRightButton.setEnabled(false);
        // Half alpha is the only visual sign of the disabled state.
        mRightButton.setAlpha(0.5F);
    }

    /**
     * Puts the search box in the title's place, focuses it and opens the keyboard.
     */
    public void showSearchView() {
        // Visibility is captured only while the box is hidden, so a repeated call, made after the
        // right button is already GONE, does not overwrite the saved value with false.
        if (mSearchView.getVisibility() != VISIBLE) {
            mRightButtonVisibleBeforeSearch = mRightButton.getVisibility() == VISIBLE;
        }
        mTitle.setVisibility(GONE);
        mRightButton.setVisibility(GONE);
        mSearchView.setVisibility(VISIBLE);
        mCloseSearchView.setVisibility(VISIBLE);
        // Focus is requested before showSoftInput so the keyboard targets the box; SHOW_IMPLICIT
        // lets the system decline to open it.
        mSearchView.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(mSearchView, InputMethodManager.SHOW_IMPLICIT);
        }
        mSearchViewVisibility.onNext(true);
    }

    /**
     * Clears and hides the search box, closes the keyboard and brings the title back.
     */
    public void hideSearchView() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mSearchView.getWindowToken(), 0);
        }
        // Clearing before hiding makes searchQuery subscribers receive an empty query.
        mSearchView.setText("");
        mSearchView.setVisibility(GONE);
        mCloseSearchView.setVisibility(GONE);
        mTitle.setVisibility(mHasTitle ? VISIBLE : GONE);
        // The right button returns if it was visible before search, and always in click-to-search
        // mode. For example, with click-to-search off and the button hidden before a programmatic
        // showSearchView, it stays GONE.
        if (mRightButtonClickToSearch || mRightButtonVisibleBeforeSearch) {
            mRightButton.setVisibility(VISIBLE);
        }
        mSearchViewVisibility.onNext(false);
    }

    /**
     * Emits the current visibility of the search box, then every change.
     */
    public Observable<Boolean> searchViewVisibility() {
        // distinctUntilChanged drops repeats, so two showSearchView calls in a row deliver a
        // single true.
        return mSearchViewVisibility.asObservable().distinctUntilChanged();
    }

    /**
     * Emits the search box text, then every change.
     */
    public Observable<CharSequence> searchQuery() {
        // The empty text set by hideSearchView is emitted like any other change.
        return RxTextView.textChanges(mSearchView);
    }
}
