/*
 * Poster variant that plugs its own layout, an ID formatter string and four text size dimensions
 * into the YLPosterBase hooks, adding one logo view that is found when views are initialized and
 * hidden when decorations are hidden.
 */
package tv.evrovel.android.ylposter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.ButterKnife;

public class YLPosterSnow extends YLPosterBase {
  private View yoloLogo;

  public YLPosterSnow(Context context) {
    super(context);
  }

  public YLPosterSnow(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public YLPosterSnow(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override protected void initViews() {
    super.initViews();

    yoloLogo = ButterKnife.findById(this, R.id.mYoloLogo);
  }

  /**
   * The logo is set only in initViews, so that hook must have run before this is called or
   * setVisibility fails on null.
   */
  @Override protected void hideDecorations() {
    super.hideDecorations();

    yoloLogo.setVisibility(GONE);
  }

  @Override protected int getLayoutRes() {
    return R.layout.ui_poster_snow;
  }

  @Override protected int getYoloIdFormatterRes() {
    return R.string.poster_yolo_id_snow_formatter;
  }

  @Override protected int getTitleTextSizeRes() {
    return R.dimen.snow_title_text_size;
  }

  @Override protected int getYoloIdTextSizeRes() {
    return R.dimen.snow_yolo_id_text_size;
  }

  @Override protected int getDescTextSizeRes() {
    return R.dimen.snow_desc_text_size;
  }

  @Override protected int getQrCodeScanTextSizeRes() {
    return R.dimen.snow_qr_code_scan_text_size;
  }
}
