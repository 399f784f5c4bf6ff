/*
 * Fades each page by how far its center sits from the pager's center.
 */
package tv.evrovel.android.ylposter;

import android.support.v4.view.ViewPager;
import android.view.View;

public class PosterPageTransformer implements ViewPager.PageTransformer {
  private ViewPager pager;

  @Override public void transformPage(View page, float position) {
    if (pager == null) {
      pager = (ViewPager) page.getParent();
    }

    // Distance of the page's center from the pager's center
    float center = page.getLeft() - pager.getScrollX() + page.getMeasuredWidth() / 2
        - pager.getMeasuredWidth() / 2;
    // A page one pager width off center gets alpha 1 - 0.85 = 0.15; non-positive results are
    // skipped, leaving the page's previous alpha.
    float alpha = 1f - Math.abs(center * .85f / pager.getMeasuredWidth());

    if (alpha > 0) {
      page.setAlpha(alpha);
    }
  }
}
