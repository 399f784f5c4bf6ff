/*
 * ViewPager that, 50 ms after construction, pads itself so a poster-shaped page sits centered with
 * neighbours showing, and fades pages via PosterPageTransformer.
 */
package tv.evrovel.android.ylposter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class YLPosterPreviewPager extends ViewPager {

  public YLPosterPreviewPager(Context context) {
    this(context, null);
  }

  public YLPosterPreviewPager(Context context, AttributeSet attrs) {
    super(context, attrs);

    postDelayed(new Runnable() {
      @Override public void run() {
        updatePadding();
      }
    }, 50);

    setPageTransformer(false, new PosterPageTransformer());
  }

  private void updatePadding() {
    // With a 1080x900 pager and a 2:3 poster, the page is 600 wide and each side gets 240 of
    // padding.
    int padding = (getWidth() - (int) (getHeight() * ((float) getResources()
        .getDimensionPixelSize(R.dimen.poster_width)
        / getResources().getDimensionPixelSize(R.dimen.poster_height)))) / 2;

    setPadding(padding, 0, padding, 0);
    setClipToPadding(false);
    setPageTransformer(false, new PosterPageTransformer());
  }
}
