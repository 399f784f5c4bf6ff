/*
 * Serves a fixed copy of the given view list to a ViewPager, using each view itself as the page
 * key.
 */
package tv.evrovel.android.ylposter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class PosterPagerAdapter extends PagerAdapter {
  private final List<View> views;

  public PosterPagerAdapter(List<? extends View> views) {
    this.views = new ArrayList<>(views);
  }

  @Override public int getCount() {
    return views.size();
  }

  @Override public Object instantiateItem(ViewGroup container, int position) {
    View view = views.get(position);

    // Remove if this container already holds the view
    if (container.equals(view.getParent())) {
      container.removeView(view);
    }

    // Add
    container.addView(view);

    return view;
  }

  @Override public void destroyItem(ViewGroup container, int position, Object object) {
    // nothing to do
  }

  @Override public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }
}
