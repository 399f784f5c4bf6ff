/*
 * Link click handler for notice rows. The link-builder library calls onClick with the clicked
 * link's text, which is passed unchanged to NoticeDelegate.onLinkClick.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.adapters;

final class NoticeLinkClickListener implements com.klinker.android.link_builder.Link.OnClickListener {
  private final NoticeDelegate delegate;

  private NoticeLinkClickListener(NoticeDelegate delegate) {
    this.delegate = delegate;
  }

  public static com.klinker.android.link_builder.Link.OnClickListener create(NoticeDelegate delegate) {
    return new NoticeLinkClickListener(delegate);
  }

  @Override public void onClick(String text) {
    delegate.onLinkClick(text);
  }
}
