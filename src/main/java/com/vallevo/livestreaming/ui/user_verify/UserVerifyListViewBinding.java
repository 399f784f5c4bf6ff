/*
 * Butter Knife binding for UserVerifyListFragment: it looks up the title bar, the op_verify_id,
 * op_bind_mobile and op_bind_wx rows with their status texts and arrow icons, and stores each in a
 * fragment field. Only the mobile and wx rows get debounced click handlers, calling bindPhone and
 * bindWeixin; the op_verify_id row is bound without a listener here. unbind nulls all ten fields,
 * removes both listeners and then drops the target.
 */
package com.vallevo.livestreaming.ui.user_verify;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.vallevo.livestreaming.R;

public class UserVerifyListViewBinding<T extends UserVerifyListFragment> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can clear the two click listeners; the fragment's own fields are nulled first.
   */
  private View bindMobileView;
  private View bindWxView;

  public UserVerifyListViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTitleBar = finder.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", CenterTitleSideButtonBar.class);
    target.mVerifyId = finder.findRequiredViewAsType(source, R.id.op_verify_id, "field 'mVerifyId'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.op_bind_mobile, "field 'mBindMobile' and method 'bindPhone'");
    // The field name differs from the layout id: mBindMobile is read from op_bind_mobile, and the
    // description string names the field in the error thrown if the view is missing or not a
    // LinearLayout.
    target.mBindMobile = finder.castView(view, R.id.op_bind_mobile, "field 'mBindMobile'", LinearLayout.class);
    bindMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bindPhone();
      }
    });
    view = finder.findRequiredView(source, R.id.op_bind_wx, "field 'mBindWx' and method 'bindWeixin'");
    target.mBindWx = finder.castView(view, R.id.op_bind_wx, "field 'mBindWx'", LinearLayout.class);
    bindWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bindWeixin();
      }
    });
    // Status texts and arrows get no listeners, so unbind only has to null their fields.
    target.mStatusVerifyId = finder.findRequiredViewAsType(source, R.id.status_verify_id, "field 'mStatusVerifyId'", TextView.class);
    target.mStatusBindMobile = finder.findRequiredViewAsType(source, R.id.status_bind_mobile, "field 'mStatusBindMobile'", TextView.class);
    target.mStatusBindWx = finder.findRequiredViewAsType(source, R.id.status_bind_wx, "field 'mStatusBindWx'", TextView.class);
    target.mArrowVerifyId = finder.findRequiredViewAsType(source, R.id.arrow_verify_id, "field 'mArrowVerifyId'", ImageView.class);
    target.mArrowBindMobile = finder.findRequiredViewAsType(source, R.id.arrow_bind_mobile, "field 'mArrowBindMobile'", ImageView.class);
    target.mArrowBindWx = finder.findRequiredViewAsType(source, R.id.arrow_bind_wx, "field 'mArrowBindWx'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mVerifyId = null;
    target.mBindMobile = null;
    target.mBindWx = null;
    target.mStatusVerifyId = null;
    target.mStatusBindMobile = null;
    target.mStatusBindWx = null;
    target.mArrowVerifyId = null;
    target.mArrowBindMobile = null;
    target.mArrowBindWx = null;

    bindMobileView.setOnClickListener(null);
    bindMobileView = null;
    bindWxView.setOnClickListener(null);
    bindWxView = null;

    this.target = null;
  }
}
