/*
 * Connects an EditAnnouncementActivity to its views: the constructor looks up three required views
 * into the activity's fields and wires two buttons to the activity's back and release methods, and
 * unbind later undoes all of it. Every lookup goes through the Finder against source, so the
 * layout must already be in place when the binding is created.
 */
package com.vallevo.livestreaming.ui.announcement;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.vallevo.livestreaming.R;

public class EditAnnouncementActivity_ViewBinding<T extends EditAnnouncementActivity> implements Unbinder {
  protected T target;

  private View titleBackView;

  private View rightButtonView;

  public EditAnnouncementActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.right = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.editContent = finder.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.charCount = finder.findRequiredViewAsType(source, R.id.char_count, "field 'charCount'", TextView.class);
    titleBackView = finder.findRequiredView(source, R.id.title_back, "method 'back'");
    // The debouncing listener ignores further clicks until the first has been handled, so a quick
    // double tap calls back only once.
    titleBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.back();
      }
    });
    rightButtonView = finder.findRequiredView(source, R.id.rightButton, "method 'release'");
    rightButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.release();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.right = null;
    target.editContent = null;
    target.charCount = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // the anonymous listeners that point at target.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;

    this.target = null;
  }
}
