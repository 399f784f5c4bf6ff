/*
 * Compound control that inflates a check box and a label into this frame and toggles both when the
 * frame is clicked. The constructor reads four optional attributes, applies each one only when it
 * is set, and then installs the click handler. onCheckBoxClicked flips the state and notifies the
 * custom click listener, then the select-change listener. setSelected sets the same state without
 * notifying either listener.
 */
package com.vallevo.livestreaming.utils.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.vallevo.livestreaming.R;

public class TextCheckBox extends FrameLayout {

    public TextCheckBox(Context context) {
        this(context, null, 0);
    }

    public TextCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TextCheckBox, defStyleAttr, 0);
        // getDimension returns pixels, hence COMPLEX_UNIT_PX below, so the size is not scaled
        // twice; 0 means unset and keeps the layout's size.
        textSize = a.getDimension(2, 0);
        backgroundRes = a.getResourceId(0, 0);
        textColors = a.getColorStateList(1);
        text = a.getString(3);
        a.recycle();

        // Inflated with this frame as root, so the ids below are found among its children.
        LayoutInflater.from(context).inflate(R.layout.text_checkbox, this);

        checkBox = (CheckBox) ButterKnife.findById(this, R.id.mCb);
        textView = (TextView) ButterKnife.findById(this, R.id.mTvText);

        if (textColors != null) {
            textView.setTextColor(textColors);
        }

        if (backgroundRes != 0) {
            checkBox.setBackgroundResource(backgroundRes);
        }

        if (textSize != 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }

        if (text != null) {
            textView.setText(text);
        }

        setupClickListener();
    }

    private CheckBox checkBox;
    private TextView textView;
    private ColorStateList textColors;
    private String text;
    private float textSize;
    private int backgroundRes;

    private void setupClickListener() {
        setOnClickListener(v -> {
            VdsAgent.onClick(this, v);
            onCheckBoxClicked(v);
        });
    }

    //checked changed callback
    OnSelectChangeListener selectChangeListener;

    void onCheckBoxClicked(View v) {
        // The new state is the inverse of the check box's current state and is applied to the
        // label's selected state and to the check box together.
        boolean checked = !checkBox.isChecked();
        // Is the view now checked?
        textView.setSelected(checked);
        checkBox.setChecked(checked);

        if (customClickListener != null) {
            customClickListener.onClick(v);
        }

        if (selectChangeListener != null) {
            selectChangeListener.onSelectChanged(checked, this);
        }
    }


    /**
     * Kept apart from the view's own click listener, which holds the toggle handler; calling
     * setOnClickListener instead would replace the toggle.
     */
    private OnClickListener customClickListener;

    public void setCustoumOnClickListener(OnClickListener customClickListener) {
        this.customClickListener = customClickListener;
    }

    public void setOnSelectChangeListener(OnSelectChangeListener selectChangeListener) {
        this.selectChangeListener = selectChangeListener;
    }

    /**
     * Does not call super, so the frame's own selected state is unchanged, and fires no listener.
     */
    @Override
    public void setSelected(boolean selected) {
        checkBox.setChecked(selected);
        textView.setSelected(selected);
    }

    public interface OnSelectChangeListener {
        void onSelectChanged(boolean isChecked, TextCheckBox checkBox);
    }
}
