/*
 * Moves the activity's three launch values in and out of Bundles, under keys named after the
 * fields. IntentBuilder puts the template id, QR code Uri and Group into an Intent. bind copies
 * them back onto the activity and throws IllegalStateException if any key is absent. pack writes
 * the activity's current values and rejects a null Uri or Group.
 */
package com.vallevo.livestreaming.ui.group_poster_edit;

public final class GroupPosterEditActivityAutoBundle {
  public static IntentBuilder createIntentBuilder(int templateId, android.net.Uri groupQrCode, com.vallevo.livestreaming.model.group_info.Group group) {
    return new IntentBuilder(templateId, groupQrCode, group);
  }

  public static void bind(GroupPosterEditActivity target, android.content.Intent source) {
    android.os.Bundle extras = source.getExtras();
    // An intent with no extras leaves the fields untouched instead of throwing.
    if (extras != null) {
      bind(target, extras);
    }
  }

  public static void bind(GroupPosterEditActivity target, android.os.Bundle source) {
    // Keys are checked one at a time, so a bundle missing only mGroup still sets mTemplateId and
    // mGroupQrCode before the exception is thrown.
    if (!source.containsKey("mTemplateId")) {
      throw new IllegalStateException("mTemplateId is required, but not found in the bundle.");
    }
    target.mTemplateId = source.getInt("mTemplateId");
    if (!source.containsKey("mGroupQrCode")) {
      throw new IllegalStateException("mGroupQrCode is required, but not found in the bundle.");
    }
    target.mGroupQrCode = source.getParcelable("mGroupQrCode");
    if (!source.containsKey("mGroup")) {
      throw new IllegalStateException("mGroup is required, but not found in the bundle.");
    }
    target.mGroup = source.getParcelable("mGroup");
  }

  public static void pack(GroupPosterEditActivity source, android.os.Bundle target) {
    target.putInt("mTemplateId", source.mTemplateId);
    if (source.mGroupQrCode == null) {
      throw new IllegalStateException("mGroupQrCode must not be null.");
    }
    target.putParcelable("mGroupQrCode", source.mGroupQrCode);
    if (source.mGroup == null) {
      throw new IllegalStateException("mGroup must not be null.");
    }
    target.putParcelable("mGroup", source.mGroup);
  }

  public static final class IntentBuilder {
    final android.os.Bundle bundle;

    /**
     * The builder stores whatever it is given, nulls included; containsKey is still true for a key
     * put with a null value, so bind accepts such an intent and only pack rejects the nulls.
     */
    public IntentBuilder(int templateId, android.net.Uri groupQrCode, com.vallevo.livestreaming.model.group_info.Group group) {
      bundle = new android.os.Bundle();
      bundle.putInt("mTemplateId", templateId);
      bundle.putParcelable("mGroupQrCode", groupQrCode);
      bundle.putParcelable("mGroup", group);
    }

    public android.content.Intent build(android.content.Context context) {
      android.content.Intent intent = new android.content.Intent(context, GroupPosterEditActivity.class);
      intent.putExtras(bundle);
      return intent;
    }

    public android.content.Intent fillIntent(android.content.Intent intent) {
      intent.putExtras(bundle);
      return intent;
    }
  }
}
