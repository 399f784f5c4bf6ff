/*
 * Binds the views of an IntroductionActivity layout to the target's fields and sends clicks on two
 * of them to its edit and back methods. unbind clears those fields and listeners again. The
 * constructor must run before unbind, and unbind works only once, because a second call finds
 * target null and throws.
 */
package com.vallevo.livestreaming.ui.group_introduction;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.vallevo.livestreaming.R;

public class IntroductionActivityBinder<T extends IntroductionActivity> implements Unbinder {
  protected T target;
  private View editButton;
  private View backButton;

  /**
   * Every lookup is a required one, so an id missing from the layout fails here instead of leaving
   * a null field. The description string names the field or method in that failure.
   */
  public IntroductionActivityBinder(final T target, final Finder finder, Object source) {
    this.target = target;

    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.rightButton, "field 'editView' and method 'edit'");
    target.editView = view;
    editButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit();
      }
    });
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.memberPrompt = finder.findRequiredView(source, R.id.member_prompt, "field 'memberPrompt'");
    view = finder.findRequiredView(source, R.id.title_back, "method 'back'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.content = null;
    target.editView = null;
    target.title = null;
    target.memberPrompt = null;

    editButton.setOnClickListener(null);
    editButton = null;
    backButton.setOnClickListener(null);
    backButton = null;

    this.target = null;
  }
}
