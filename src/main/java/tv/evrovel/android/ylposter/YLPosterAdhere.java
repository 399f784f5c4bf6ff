/*
 * Poster variant that plugs its own layout, an ID formatter string and four text size dimensions
 * into the YLPosterBase hooks. It also finds an adhere background and two logo views when views
 * are initialized, and hides all three when decorations are hidden.
 */
package tv.evrovel.android.ylposter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.ButterKnife;

public class YLPosterAdhere extends YLPosterBase {
  private View adhereBg;
  private View yoloLogo1;
  private View yoloLogo2;

  public YLPosterAdhere(Context context) {
    super(context);
  }

  public YLPosterAdhere(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public YLPosterAdhere(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override protected void initViews() {
    super.initViews();

    adhereBg = ButterKnife.findById(this, R.id.mAdhereBg);
    yoloLogo1 = ButterKnife.findById(this, R.id.mYoloLogo1);
    yoloLogo2 = ButterKnife.findById(this, R.id.mYoloLogo2);
  }

  /**
   * These three fields are set only in initViews, so that hook must have run before decorations
   * are hidden, or the calls fail on null.
   */
  @Override protected void hideDecorations() {
    super.hideDecorations();

    adhereBg.setVisibility(GONE);
    yoloLogo1.setVisibility(GONE);
    yoloLogo2.setVisibility(GONE);
  }

  @Override protected int getLayoutRes() {
    return R.layout.ui_poster_adhere;
  }

  @Override protected int getYoloIdFormatterRes() {
    return R.string.poster_yolo_id_adhere_formatter;
  }

  @Override protected int getTitleTextSizeRes() {
    return R.dimen.adhere_title_text_size;
  }

  @Override protected int getYoloIdTextSizeRes() {
    return R.dimen.adhere_yolo_id_text_size;
  }

  @Override protected int getDescTextSizeRes() {
    return R.dimen.adhere_desc_text_size;
  }

  @Override protected int getQrCodeScanTextSizeRes() {
    return R.dimen.adhere_qr_code_scan_text_size;
  }
}
