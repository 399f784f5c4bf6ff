/*
 * Picks the poster layout and background for a group from its template id. forGroup switches on
 * Group.template_id() and returns one of three private subclasses, each fixing a type constant and
 * a layout resource. The snow and adhere variants carry the group's generated background URL,
 * while the default variant stores an empty string. Because the constructor is private, these
 * nested subclasses are the only possible instances.
 */
package com.vallevo.livestreaming.ui.group_poster;

import android.support.annotation.LayoutRes;

import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.model.group_info.Group;

import tv.evrovel.android.ylposter.PosterState;

public abstract class PosterTemplate {
  public static final int TYPE_DEFAULT = 0;

  public static final int TYPE_SNOW = 1;

  public static final int TYPE_ADHERE = 2;


  /**
   * A shared PosterState whose title, slogan, description and background are all empty strings.
   */
  public static final PosterState EMPTY = PosterState.builder()
    .title("")
    .slogan("")
    .desc("")
    .bg("")
    .build();


  private final int type;
  private final String bgUrl;

  @LayoutRes
  private final int layoutRes;


  private PosterTemplate(int type, String bgUrl, int layoutRes) {
    this.type = type;
    this.bgUrl = bgUrl;
    this.layoutRes = layoutRes;
  }

  public static PosterTemplate forGroup(Group group) {
    final PosterTemplate result;
    switch (group.template_id()) {
      case TYPE_SNOW:
        result = new SnowTemplate(group.template_generated_bg_url());
        break;
      case TYPE_ADHERE:
        result = new AdhereTemplate(group.template_generated_bg_url());
        break;
      // Any other id, for example 0 or an unrecognised 7, falls back to the default layout and
      // ignores the group's generated background URL.
      default:
        result = new DefaultTemplate();
    }

    return result;
  }


  public int getType() {
    return type;
  }


  public String getBgUrl() {
    return bgUrl;
  }


  public int getLayoutRes() {
    return layoutRes;
  }


  private static final class DefaultTemplate extends PosterTemplate {
    DefaultTemplate() {
      super(TYPE_DEFAULT, "", R.layout.ui_group_poster_template_default);
    }
  }


  private static final class SnowTemplate extends PosterTemplate {
    SnowTemplate(String bgUrl) {
      super(TYPE_SNOW, bgUrl, R.layout.ui_group_poster_template_snow);
    }
  }


  private static final class AdhereTemplate extends PosterTemplate {
    AdhereTemplate(String bgUrl) {
      super(TYPE_ADHERE, bgUrl, R.layout.ui_group_poster_template_adhere);
    }
  }
}
