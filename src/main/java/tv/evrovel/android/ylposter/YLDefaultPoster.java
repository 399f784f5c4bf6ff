/*
 * Inflates its own layout, finds the avatar, name and QR code children, and fills them through
 * bind.
 */
package tv.evrovel.android.ylposter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.CallSuper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

public class YLDefaultPoster extends YLPoster {
  private SimpleDraweeView avatar;

  private TextView name;

  private SimpleDraweeView qrCode;

  public YLDefaultPoster(Context context) {
    this(context, null);
  }

  public YLDefaultPoster(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public YLDefaultPoster(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater.from(context).inflate(R.layout.ui_poster_default, this, true);
    findViews();
  }

  /**
   * Runs from the constructor, before any subclass field initializers, so an override must call
   * super and cannot rely on its own initialized fields yet.
   */
  @CallSuper protected void findViews() {
    avatar = ButterKnife.findById(this, R.id.mAvatar);
    name = ButterKnife.findById(this, R.id.mName);
    qrCode = ButterKnife.findById(this, R.id.mQrCode);
  }

  public void bind(String username, Uri avatarUrl, Uri qrUrl) {
    name.setText(username);

    qrCode.setImageURI(qrUrl);
    // Unlike the QR code, the avatar is loaded through YLPosterBase.loadImage with the poster's
    // pixel width and height.
    YLPosterBase.loadImage(avatar, avatarUrl, posterWidth, posterHeight);
  }
}
