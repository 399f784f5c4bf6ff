/*
 * Builds a single-line input row in code: an optional leading icon, an EditText taking the
 * remaining width, a clear icon and an optional password visibility switch. A TextWatcher keeps
 * the clear icon in step with the text and forwards each change to an OnTextChangedListener.
 * Tapping the clear icon empties the text and then notifies an OnClearListener. The other public
 * methods pass calls through to the EditText, expose its text changes and editor actions as
 * Observables, and open or close the keyboard.
 */
package com.github.piasy.handywidgets.clearableedittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.StringRes;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.vallevo.livestreaming.R;

import rx.Observable;

/**
 * An EditText in a row with an optional leading icon, a clear icon that shows while there is
 * text, and an optional switch that shows or hides a password. Attributes are read through
 * {@link R.styleable#ClearableEditText}.
 */
public class ClearableEditText extends LinearLayout {

    private final EditText mEditText;
    private final ImageView mClearIcon;
    /**
     * Null when hasVisibilitySwitch is false; only the constructor and its click listener use it.
     */
    private final View mVisibilitySwitch;
    private OnClearListener mOnClearListener;
    private OnTextChangedListener mOnTextChangedListener;
    /**
     * False means the password is masked; the switch toggles it and mirrors it in its selected
     * state, so a selector background can show the current mode.
     */
    private boolean mContentVisible = false;

    public ClearableEditText(Context context) {
        this(context, null);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Children are added left to right in creation order: icon, field, clear icon, switch. The
     * TypedArray is recycled before the watcher is attached and before autofocus.
     */
    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ClearableEditText,
                defStyleAttr, 0);

        // The icon is not kept in a field, so it cannot be changed after construction.
        if (a.getBoolean(R.styleable.ClearableEditText_hasIcon, false)) {
            ImageView icon = new ImageView(context);
            int iconRes = a.getResourceId(R.styleable.ClearableEditText_iconRes, 0);
            if (iconRes != 0) {
                icon.setImageResource(iconRes);
            }
            LayoutParams iconParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            iconParams.leftMargin = a.getDimensionPixelSize(
                    R.styleable.ClearableEditText_iconMarginLeft, 0);
            iconParams.rightMargin = a.getDimensionPixelSize(
                    R.styleable.ClearableEditText_iconMarginRight, 0);
            addView(icon, iconParams);
        }

        mEditText = new EditText(context);
        mEditText.setSingleLine(true);
        mEditText.setTextColor(a.getColor(R.styleable.ClearableEditText_clearableEditTextColor,
                Color.BLACK));
        mEditText.setHintTextColor(a.getColor(
                R.styleable.ClearableEditText_clearableEditTextHintColor, Color.GRAY));
        mEditText.setText(a.getString(R.styleable.ClearableEditText_editTextContent));
        mEditText.setHint(a.getString(R.styleable.ClearableEditText_editTextHintContent));
        // Without this attribute the EditText keeps its theme text size instead of being set to 0.
        if (a.hasValue(R.styleable.ClearableEditText_editTextSize)) {
            mEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    a.getDimension(R.styleable.ClearableEditText_editTextSize, 0));
        }
        int background = a.getResourceId(
                R.styleable.ClearableEditText_clearableEditTextBackground, 0);
        if (background != 0) {
            mEditText.setBackgroundResource(background);
        } else {
            // With no background attribute, the EditText's theme background is replaced by a
            // transparent colour.
            mEditText.setBackgroundColor(Color.TRANSPARENT);
        }
        // Width 0 with weight 1 gives the field all the space the icons leave.
        addView(mEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        mClearIcon = new ImageView(context);
        int clearIconRes = a.getResourceId(R.styleable.ClearableEditText_clearIconRes,
                android.R.drawable.ic_menu_close_clear_cancel);
        mClearIcon.setImageResource(clearIconRes);
        LayoutParams clearParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        clearParams.leftMargin = a.getDimensionPixelSize(
                R.styleable.ClearableEditText_clearIconMarginLeft, 0);
        clearParams.rightMargin = a.getDimensionPixelSize(
                R.styleable.ClearableEditText_clearIconMarginRight, 0);
        addView(mClearIcon, clearParams);
        mClearIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires the TextWatcher first, so the clear icon hides and
                // OnTextChangedListener sees the empty text before OnClearListener runs.
                mEditText.setText("");
                if (mOnClearListener != null) {
                    mOnClearListener.onClear();
                }
            }
        });

        if (a.getBoolean(R.styleable.ClearableEditText_hasVisibilitySwitch, false)) {
            mVisibilitySwitch = new View(context);
            int switchBg = a.getResourceId(R.styleable.ClearableEditText_visibilitySwitchBg, 0);
            if (switchBg != 0) {
                mVisibilitySwitch.setBackgroundResource(switchBg);
            }
            LayoutParams switchParams = new LayoutParams(
                    a.getDimensionPixelSize(R.styleable.ClearableEditText_visibilitySwitchWidth,
                            LayoutParams.WRAP_CONTENT),
                    a.getDimensionPixelSize(R.styleable.ClearableEditText_visibilitySwitchHeight,
                            LayoutParams.WRAP_CONTENT));
            switchParams.rightMargin = a.getDimensionPixelSize(
                    R.styleable.ClearableEditText_visibilitySwitchMarginRight, 0);
            addView(mVisibilitySwitch, switchParams);
            // Having a switch implies password input, so the text starts masked.
            mEditText.setInputType(
                    InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            mVisibilitySwitch.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContentVisible = !mContentVisible;
                    mVisibilitySwitch.setSelected(mContentVisible);
                    // The cursor end is saved before setInputType and put back afterwards;
                    // getSelectionEnd returns -1 when there is no selection, which Math.max turns
                    // into 0.
                    int selection = mEditText.getSelectionEnd();
                    mEditText.setInputType(InputType.TYPE_CLASS_TEXT | (mContentVisible
                            ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                            : InputType.TYPE_TEXT_VARIATION_PASSWORD));
                    mEditText.setSelection(Math.max(0, selection));
                }
            });
        } else {
            mVisibilitySwitch = null;
        }

        boolean autoFocus = a.getBoolean(R.styleable.ClearableEditText_editTextAutoFocus,
                false);
        a.recycle();

        // Runs once before the watcher exists, so text from editTextContent sets the icon's first
        // state; empty text leaves it INVISIBLE.
        updateClearIcon();
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearIcon();
                if (mOnTextChangedListener != null) {
                    mOnTextChangedListener.onTextChanged(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        if (autoFocus) {
            mEditText.requestFocus();
        }
    }

    private void updateClearIcon() {
        // INVISIBLE instead of GONE keeps the icon's space, so the field's width does not change
        // as text comes and goes.
        mClearIcon.setVisibility(TextUtils.isEmpty(mEditText.getText()) ? INVISIBLE : VISIBLE);
    }

    public void setOnClearListener(OnClearListener listener) {
        mOnClearListener = listener;
    }

    public void setOnTextChangedListener(OnTextChangedListener listener) {
        mOnTextChangedListener = listener;
    }

    /**
     * Returns the EditText's live Editable, so edits made through it change the field and fire the
     * watcher.
     */
    public Editable getText() {
        return mEditText.getText();
    }

    public void setText(CharSequence text) {
        mEditText.setText(text);
    }

    public void setSelection(int index) {
        mEditText.setSelection(index);
    }

    public void setHint(CharSequence hint) {
        mEditText.setHint(hint);
    }

    public void setHint(@StringRes int hint) {
        mEditText.setHint(hint);
    }

    public void setFilters(InputFilter[] filters) {
        mEditText.setFilters(filters);
    }

    public void setImeOptions(int imeOptions) {
        mEditText.setImeOptions(imeOptions);
    }

    /**
     * Enabled state reaches the field and the clear icon as well as the row.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mEditText.setEnabled(enabled);
        mClearIcon.setEnabled(enabled);
    }

    /**
     * Emits the current text, then every change.
     */
    public Observable<CharSequence> textChanges() {
        return RxTextView.textChanges(mEditText);
    }

    /**
     * Emits the IME action id of every editor action, e.g. EditorInfo.IME_ACTION_DONE.
     */
    public Observable<Integer> editorActions() {
        return RxTextView.editorActions(mEditText);
    }

    /**
     * Moves the cursor to the end, focuses the input and opens the keyboard.
     */
    public void focusAndShowKeyboard() {
        mEditText.requestFocus();
        // length() puts the cursor after the last character before the keyboard opens.
        mEditText.setSelection(mEditText.length());
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Closes the keyboard and drops the focus.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The keyboard is closed through the field's window token before focus is dropped.
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
        mEditText.clearFocus();
    }
}
