/*
 * Connects BottomShareDialog to its inflated layout for ButterKnife. The constructor looks up the
 * grid and the six share cells in the source, stores the grid in the dialog's field and routes
 * each cell's click to its matching dialog method through a debouncing listener. unbind() clears
 * the listeners and references and may be called once per binding.
 */
package com.vallevo.livestreaming.ui.share_url;

import android.support.v7.widget.GridLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.vallevo.livestreaming.R;

public class BottomShareDialogUnbinder<T extends BottomShareDialog> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as the marker that bindings were
   * already cleared.
   */
  protected T target;

  private View yoloView;

  private View wechatView;

  private View weixinCircleView;

  private View qqView;

  private View qzoneView;

  private View weiboView;

  public BottomShareDialogUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    // The required lookups fail with the quoted field or method name when the id is missing from
    // the layout, so every id, the in-app cell's included, must exist when binding runs.
    target.mGridLayout = finder.findRequiredViewAsType(source, R.id.grid_layout, "field 'mGridLayout'", GridLayout.class);
    wechatView = finder.findRequiredView(source, R.id.mRlWechat, "method 'shareToWeChat'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not start two shares.
    wechatView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.shareToWeChat();
      }
    });
    weixinCircleView = finder.findRequiredView(source, R.id.mRlWeixinCircle, "method 'shareToWeChatMoments'");
    weixinCircleView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.shareToWeChatMoments();
      }
    });
    qqView = finder.findRequiredView(source, R.id.mRlQQ, "method 'shareToQQ'");
    qqView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.shareToQQ();
      }
    });
    qzoneView = finder.findRequiredView(source, R.id.mRlQzone, "method 'shareToQZone'");
    qzoneView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.shareToQZone();
      }
    });
    weiboView = finder.findRequiredView(source, R.id.mRlWeibo, "method 'shareToWeibo'");
    weiboView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.shareToWeibo();
      }
    });
    yoloView = finder.findRequiredView(source, R.id.mRlYolo, "method 'shareToYolo'");
    yoloView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.shareToYolo();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here instead of failing on the already nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the dialog's grid reference so the dialog no longer points at the released view.
    target.mGridLayout = null;

    wechatView.setOnClickListener(null);
    wechatView = null;
    weixinCircleView.setOnClickListener(null);
    weixinCircleView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    qzoneView.setOnClickListener(null);
    qzoneView = null;
    weiboView.setOnClickListener(null);
    weiboView = null;
    yoloView.setOnClickListener(null);
    yoloView = null;

    // Cleared last so the guard above trips on any later unbind call.
    this.target = null;
  }
}
