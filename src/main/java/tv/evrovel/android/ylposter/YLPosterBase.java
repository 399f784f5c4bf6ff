package tv.evrovel.android.ylposter;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.support.annotation.CallSuper;
import android.support.annotation.DimenRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Editable poster template: a background image, title, description and slogan texts, the owner's
 * yolo id and a QR code. Subclasses give the layout, the id formatter and the text sizes (in poster
 * pixels, scaled with the poster); the texts and background are saved under the save key.
 */
public abstract class YLPosterBase extends YLPoster {
  private SimpleDraweeView background;
  private View defaultBackground;
  private TextView title;
  private TextView desc;
  private TextView slogan;
  private TextView yoloId;
  private TextView qrCodeScan;
  private SimpleDraweeView qrCode;

  private String saveKey;
  /**
   * An empty string means no chosen background; setup then keeps the template's default art.
   */
  private String bgUri = "";

  public YLPosterBase(Context context) {
    this(context, null);
  }

  public YLPosterBase(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public YLPosterBase(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Runs inside the super constructor chain, before a subclass's field initializers, so
    // getLayoutRes must not depend on subclass fields.
    LayoutInflater.from(context).inflate(getLayoutRes(), this, true);
    // Overrides also run before subclass fields are initialized, and they must call super or every
    // view stays null.
    initViews();
  }

  /**
   * Loads the image at the given size in pixels instead of the view's current size.
   */
  public static void loadImage(SimpleDraweeView view, Uri uri, int width, int height) {
    // The decode is limited to this size, so a large photo is downscaled while decoding, not held
    // at full resolution.
    ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
        .setResizeOptions(new ResizeOptions(width, height))
        .build();
    view.setController(Fresco.newDraweeControllerBuilder()
        .setOldController(view.getController())
        .setImageRequest(request)
        .build());
  }

  @CallSuper protected void initViews() {
    background = ButterKnife.findById(this, R.id.mPosterBg);
    defaultBackground = ButterKnife.findById(this, R.id.mPosterDefaultBg);
    title = ButterKnife.findById(this, R.id.mPosterTitle);
    desc = ButterKnife.findById(this, R.id.mPosterDesc);
    slogan = ButterKnife.findById(this, R.id.mPosterSlogan);
    yoloId = ButterKnife.findById(this, R.id.mPosterYoloId);
    qrCodeScan = ButterKnife.findById(this, R.id.mPosterQrCodeScan);
    qrCode = ButterKnife.findById(this, R.id.mPosterQrCode);
  }

  /**
   * Hides the template's own art, called once a background image is shown.
   */
  @CallSuper protected void hideDecorations() {
    defaultBackground.setVisibility(GONE);
  }

  @LayoutRes protected abstract int getLayoutRes();

  @StringRes protected abstract int getYoloIdFormatterRes();

  @DimenRes protected abstract int getTitleTextSizeRes();

  @DimenRes protected abstract int getYoloIdTextSizeRes();

  @DimenRes protected abstract int getDescTextSizeRes();

  @DimenRes protected abstract int getQrCodeScanTextSizeRes();

  /**
   * The text sizes are given for the full poster size, so they follow the scale of the fit.
   */
  @Override protected float adjustAspect() {
    // With a scale of 0 or less the text sizes are left as they are.
    float scale = super.adjustAspect();
    if (scale > 0) {
      Resources resources = getResources();
      // Pixel units, because the dimension is already in pixels; for example 40px at scale 0.5
      // becomes 20px.
      title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
          resources.getDimension(getTitleTextSizeRes()) * scale);
      slogan.setTextSize(TypedValue.COMPLEX_UNIT_PX,
          resources.getDimension(getDescTextSizeRes()) * scale);
      desc.setTextSize(TypedValue.COMPLEX_UNIT_PX,
          resources.getDimension(getDescTextSizeRes()) * scale);
      yoloId.setTextSize(TypedValue.COMPLEX_UNIT_PX,
          resources.getDimension(getYoloIdTextSizeRes()) * scale);
      qrCodeScan.setTextSize(TypedValue.COMPLEX_UNIT_PX,
          resources.getDimension(getQrCodeScanTextSizeRes()) * scale);
    }
    return scale;
  }

  public void setSaveKey(String saveKey) {
    this.saveKey = saveKey;
  }

  /**
   * Shows the owner's name and yolo id, the QR code and the saved texts and background.
   */
  public void setup(String yoloId, String name, Uri qrCodeUri, PosterState state) {
    // The formatter receives the name first and the id second.
    this.yoloId.setText(getResources().getString(getYoloIdFormatterRes(), name, yoloId));
    qrCode.setImageURI(qrCodeUri);
    title.setText(state.title());
    desc.setText(state.desc());
    slogan.setText(state.slogan());
    // A null or empty bg keeps the default art; bgUri stays as it was.
    if (!TextUtils.isEmpty(state.bg())) {
      setBackgroundImage(Uri.parse(state.bg()));
    }
  }

  public void setBackgroundImage(Uri uri) {
    // Stored before loading, so saveState records the choice even before the image arrives.
    bgUri = uri.toString();
    loadImage(background, uri, posterWidth, posterHeight);
    hideDecorations();
  }

  /**
   * Saves the current texts and background under the save key.
   */
  public void saveState(SharedPreferences preferences) {
    // A null saveKey is concatenated as "null", so every such poster shares the entries under
    // "yl_poster_state_null_".
    PosterState.builder()
        .title(title.getText().toString())
        .desc(desc.getText().toString())
        .slogan(slogan.getText().toString())
        .bg(bgUri)
        .build()
        .save(preferences, saveKey);
  }
}
