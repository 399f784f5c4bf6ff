/*
 * Fast-scroller section indicator whose sections are plain strings; each section passed in is
 * shown unchanged as the title text. The three constructors only forward to the library view for
 * creation from code and from XML.
 */
package com.vallevo.livestreaming.user_list_adapter;

import android.content.Context;
import android.util.AttributeSet;

import xyz.danoz.recyclerviewfastscroller.sectionindicator.title.SectionTitleIndicator;

public class UserListSectionIndicator extends SectionTitleIndicator<String> {

  public UserListSectionIndicator(Context context) {
    super(context);
  }

  public UserListSectionIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public UserListSectionIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void setSection(String section) {
    setTitleText(section);
  }

}
