/*
 * Shows the current section of a fast-scrolling list as a text title. The three constructors pass
 * straight through to the library base class, and setSection puts the given string into the
 * indicator's title.
 */
package com.vallevo.livestreaming.ui.adapters;

import android.content.Context;
import android.util.AttributeSet;

import xyz.danoz.recyclerviewfastscroller.sectionindicator.title.SectionTitleIndicator;

/**
 * 索引栏
 */
public class FriendListSectionIndicator extends SectionTitleIndicator<String> {

    public FriendListSectionIndicator(Context context) {
        super(context);
    }

    public FriendListSectionIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FriendListSectionIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setSection(String s) {
        setTitleText(s);
    }
}
