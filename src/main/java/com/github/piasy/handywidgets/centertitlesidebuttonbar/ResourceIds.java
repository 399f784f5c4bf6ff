package com.github.piasy.handywidgets.centertitlesidebuttonbar;

/**
 * Holds the numeric resource ids and styleable index tables the widgets use in place of a
 * generated R class. The values must equal the ids the resource tables assign at build time. A
 * mismatch makes lookups return the wrong resource or fail.
 */
public final class ResourceIds {
    /**
     * These are attribute ids that belong to the package. They are not indices. Each value is only
     * compared against the ids that come out of a parsed attribute set, so the declaration order
     * here has no effect.
     */
    public static final class AttrIds {
        public static final int centerTitle = 2130772242;
        public static final int centerTitleEllipsize = 2130772246;
        public static final int centerTitleTextColor = 2130772244;
        public static final int centerTitleTextGravity = 2130772245;
        public static final int centerTitleTextSize = 2130772243;
        public static final int clearIconMarginLeft = 2130772270;
        public static final int clearIconMarginRight = 2130772271;
        public static final int clearIconRes = 2130772269;
        public static final int clearableEditTextBackground = 2130772268;
        public static final int clearableEditTextColor = 2130772262;
        public static final int clearableEditTextHintColor = 2130772263;
        public static final int closeSearchViewId = 2130772236;
        public static final int closeSearchViewText = 2130772237;
        public static final int closeSearchViewTextColor = 2130772239;
        public static final int closeSearchViewTextSize = 2130772238;
        public static final int dividerColor = 2130772250;
        public static final int dividerHeight = 2130772249;
        public static final int dividerId = 2130772248;
        /**
         * The transition attributes from here down share names with framework attributes such as
         * android.R.attr.duration, but they are separate ids. Code has to pick the AttrIds or
         * android.R.attr form on purpose.
         */
        public static final int duration = 2130772583;
        public static final int editTextAutoFocus = 2130772267;
        public static final int editTextContent = 2130772264;
        public static final int editTextHintContent = 2130772265;
        public static final int editTextSize = 2130772266;
        public static final int excludeClass = 2130772594;
        public static final int excludeId = 2130772592;
        public static final int excludeName = 2130772596;
        public static final int fadingMode = 2130772358;
        public static final int fromScene = 2130772588;
        public static final int hasDivider = 2130772247;
        public static final int hasIcon = 2130772258;
        public static final int hasLeftButton = 2130772211;
        public static final int hasRightButton = 2130772220;
        public static final int hasTitle = 2130772240;
        public static final int hasVisibilitySwitch = 2130772272;
        public static final int iconMarginLeft = 2130772260;
        public static final int iconMarginRight = 2130772261;
        public static final int iconRes = 2130772259;
        public static final int interpolator = 2130772585;
        public static final int leftButtonAsText = 2130772214;
        public static final int leftButtonBg = 2130772219;
        public static final int leftButtonId = 2130772212;
        public static final int leftButtonShownDefault = 2130772213;
        public static final int leftButtonSrc = 2130772218;
        public static final int leftButtonText = 2130772215;
        public static final int leftButtonTextColor = 2130772217;
        public static final int leftButtonTextSize = 2130772216;
        public static final int matchOrder = 2130772586;
        public static final int maximumAngle = 2130772183;
        public static final int minimumHorizontalAngle = 2130772181;
        public static final int minimumVerticalAngle = 2130772182;
        public static final int patternPathData = 2130772451;
        public static final int reparent = 2130772253;
        public static final int reparentWithOverlay = 2130772252;
        public static final int resizeClip = 2130772251;
        public static final int rightButtonAsSearchView = 2130772229;
        public static final int rightButtonAsText = 2130772223;
        public static final int rightButtonBg = 2130772228;
        public static final int rightButtonClickToSearch = 2130772230;
        public static final int rightButtonId = 2130772221;
        public static final int rightButtonShownDefault = 2130772222;
        public static final int rightButtonSrc = 2130772227;
        public static final int rightButtonText = 2130772224;
        public static final int rightButtonTextColor = 2130772226;
        public static final int rightButtonTextSize = 2130772225;
        public static final int searchViewBg = 2130772232;
        public static final int searchViewDefaultShown = 2130772231;
        public static final int searchViewHeight = 2130772233;
        public static final int searchViewMarginLeft = 2130772234;
        public static final int searchViewMarginRight = 2130772235;
        public static final int slideEdge = 2130772493;
        public static final int startDelay = 2130772584;
        public static final int targetClass = 2130772593;
        public static final int targetId = 2130772591;
        public static final int targetName = 2130772595;
        public static final int titleId = 2130772241;
        public static final int toScene = 2130772589;
        public static final int transition = 2130772587;
        public static final int transitionOrdering = 2130772590;
        public static final int transitionVisibilityMode = 2130772602;
        public static final int visibilitySwitchBg = 2130772276;
        public static final int visibilitySwitchHeight = 2130772275;
        public static final int visibilitySwitchMarginRight = 2130772273;
        public static final int visibilitySwitchWidth = 2130772274;
    }

    /**
     * These ids resolve through Resources at runtime, so each must exist in the app's compiled
     * resources under the same number.
     */
    public static final class ColorIds {
        public static final int clearable_edit_text_transparent = 2131558444;
    }

    public static final class LayoutIds {
        public static final int ui_clearable_edit_text_edit_text = 2130968830;
    }

    public static final class StringIds {
        public static final int app_name = 2131230826;
    }

    /**
     * These are view and enum ids. Several, such as center, start and end, are plain names that
     * other attribute sets can reuse. Compare them only by value, never by name.
     */
    public static final class IdIds {
        public static final int center = 2131689513;
        public static final int end = 2131689514;
        public static final int start = 2131689515;
        public static final int scene_layoutid_cache = 2131689505;
        public static final int transitionName = 2131689508;
        public static final int transitionPosition = 2131689509;
        public static final int transitionTransform = 2131689510;
        public static final int parentMatrix = 2131689501;
        public static final int current_scene = 2131689478;
        public static final int top = 2131689550;
        public static final int bottom = 2131689547;
        public static final int left = 2131689548;
        public static final int right = 2131689549;
        public static final int together = 2131689590;
        public static final int sequential = 2131689589;
        public static final int marquee = 2131689551;
        public static final int middle = 2131689552;
        public static final int mode_in = 2131689591;
        public static final int mode_out = 2131689592;
        public static final int fade_in = 2131689565;
        public static final int fade_in_out = 2131689566;
        public static final int fade_out = 2131689567;
    }

    /**
     * Each widget has an int[] of attribute ids and a matching run of index constants. The index
     * constant gives the position inside the TypedArray returned for that array. It is not an
     * attribute id.
     */
    public static final class StyleableIds {
        public static final int CenterTitleSideButtonBar_hasLeftButton = 0;
        public static final int CenterTitleSideButtonBar_leftButtonId = 1;
        public static final int CenterTitleSideButtonBar_leftButtonShownDefault = 2;
        public static final int CenterTitleSideButtonBar_leftButtonAsText = 3;
        public static final int CenterTitleSideButtonBar_leftButtonText = 4;
        public static final int CenterTitleSideButtonBar_leftButtonTextSize = 5;
        public static final int CenterTitleSideButtonBar_leftButtonTextColor = 6;
        public static final int CenterTitleSideButtonBar_leftButtonSrc = 7;
        public static final int CenterTitleSideButtonBar_leftButtonBg = 8;
        public static final int CenterTitleSideButtonBar_hasRightButton = 9;
        public static final int CenterTitleSideButtonBar_rightButtonId = 10;
        public static final int CenterTitleSideButtonBar_rightButtonShownDefault = 11;
        public static final int CenterTitleSideButtonBar_rightButtonAsText = 12;
        public static final int CenterTitleSideButtonBar_rightButtonText = 13;
        public static final int CenterTitleSideButtonBar_rightButtonTextSize = 14;
        public static final int CenterTitleSideButtonBar_rightButtonTextColor = 15;
        public static final int CenterTitleSideButtonBar_rightButtonSrc = 16;
        public static final int CenterTitleSideButtonBar_rightButtonBg = 17;
        public static final int CenterTitleSideButtonBar_rightButtonAsSearchView = 18;
        public static final int CenterTitleSideButtonBar_rightButtonClickToSearch = 19;
        public static final int CenterTitleSideButtonBar_searchViewDefaultShown = 20;
        public static final int CenterTitleSideButtonBar_searchViewBg = 21;
        public static final int CenterTitleSideButtonBar_searchViewHeight = 22;
        public static final int CenterTitleSideButtonBar_searchViewMarginLeft = 23;
        public static final int CenterTitleSideButtonBar_searchViewMarginRight = 24;
        public static final int CenterTitleSideButtonBar_closeSearchViewId = 25;
        public static final int CenterTitleSideButtonBar_closeSearchViewText = 26;
        public static final int CenterTitleSideButtonBar_closeSearchViewTextSize = 27;
        public static final int CenterTitleSideButtonBar_closeSearchViewTextColor = 28;
        public static final int CenterTitleSideButtonBar_hasTitle = 29;
        public static final int CenterTitleSideButtonBar_titleId = 30;
        public static final int CenterTitleSideButtonBar_centerTitle = 31;
        public static final int CenterTitleSideButtonBar_centerTitleTextSize = 32;
        public static final int CenterTitleSideButtonBar_centerTitleTextColor = 33;
        public static final int CenterTitleSideButtonBar_centerTitleTextGravity = 34;
        public static final int CenterTitleSideButtonBar_centerTitleEllipsize = 35;
        public static final int CenterTitleSideButtonBar_hasDivider = 36;
        public static final int CenterTitleSideButtonBar_dividerId = 37;
        public static final int CenterTitleSideButtonBar_dividerHeight = 38;
        public static final int CenterTitleSideButtonBar_dividerColor = 39;
        /**
         * Read by obtainStyledAttributes: element i of this array must be the attribute whose
         * index constant above equals i, so CenterTitleSideButtonBar_dividerColor = 39 reads slot
         * 39, which holds AttrIds.dividerColor. Reordering, inserting or removing an entry without
         * renumbering every following index makes the getters return another attribute's value.
         */
        public static final int[] CenterTitleSideButtonBar =
          new int[] {
            AttrIds.hasLeftButton,
            AttrIds.leftButtonId,
            AttrIds.leftButtonShownDefault,
            AttrIds.leftButtonAsText,
            AttrIds.leftButtonText,
            AttrIds.leftButtonTextSize,
            AttrIds.leftButtonTextColor,
            AttrIds.leftButtonSrc,
            AttrIds.leftButtonBg,
            AttrIds.hasRightButton,
            AttrIds.rightButtonId,
            AttrIds.rightButtonShownDefault,
            AttrIds.rightButtonAsText,
            AttrIds.rightButtonText,
            AttrIds.rightButtonTextSize,
            AttrIds.rightButtonTextColor,
            AttrIds.rightButtonSrc,
            AttrIds.rightButtonBg,
            AttrIds.rightButtonAsSearchView,
            AttrIds.rightButtonClickToSearch,
            AttrIds.searchViewDefaultShown,
            AttrIds.searchViewBg,
            AttrIds.searchViewHeight,
            AttrIds.searchViewMarginLeft,
            AttrIds.searchViewMarginRight,
            AttrIds.closeSearchViewId,
            AttrIds.closeSearchViewText,
            AttrIds.closeSearchViewTextSize,
            AttrIds.closeSearchViewTextColor,
            AttrIds.hasTitle,
            AttrIds.titleId,
            AttrIds.centerTitle,
            AttrIds.centerTitleTextSize,
            AttrIds.centerTitleTextColor,
            AttrIds.centerTitleTextGravity,
            AttrIds.centerTitleEllipsize,
            AttrIds.hasDivider,
            AttrIds.dividerId,
            AttrIds.dividerHeight,
            AttrIds.dividerColor
          };
        /**
         * The indices restart at 0 for each styleable. ClearableEditText_hasIcon = 0 and
         * CenterTitleSideButtonBar_hasLeftButton = 0 point into different TypedArrays and must
         * never be mixed.
         */
        public static final int ClearableEditText_hasIcon = 0;
        public static final int ClearableEditText_iconRes = 1;
        public static final int ClearableEditText_iconMarginLeft = 2;
        public static final int ClearableEditText_iconMarginRight = 3;
        public static final int ClearableEditText_clearableEditTextColor = 4;
        public static final int ClearableEditText_clearableEditTextHintColor = 5;
        public static final int ClearableEditText_editTextContent = 6;
        public static final int ClearableEditText_editTextHintContent = 7;
        public static final int ClearableEditText_editTextSize = 8;
        public static final int ClearableEditText_editTextAutoFocus = 9;
        public static final int ClearableEditText_clearableEditTextBackground = 10;
        public static final int ClearableEditText_clearIconRes = 11;
        public static final int ClearableEditText_clearIconMarginLeft = 12;
        public static final int ClearableEditText_clearIconMarginRight = 13;
        public static final int ClearableEditText_hasVisibilitySwitch = 14;
        public static final int ClearableEditText_visibilitySwitchMarginRight = 15;
        public static final int ClearableEditText_visibilitySwitchWidth = 16;
        public static final int ClearableEditText_visibilitySwitchHeight = 17;
        public static final int ClearableEditText_visibilitySwitchBg = 18;
        /**
         * Element order must match the ClearableEditText_* indices above, 0 to 18. Adding an
         * attribute means appending it here and declaring the next index, 19, so existing
         * positions stay unchanged.
         */
        public static final int[] ClearableEditText =
          new int[] {
            AttrIds.hasIcon,
            AttrIds.iconRes,
            AttrIds.iconMarginLeft,
            AttrIds.iconMarginRight,
            AttrIds.clearableEditTextColor,
            AttrIds.clearableEditTextHintColor,
            AttrIds.editTextContent,
            AttrIds.editTextHintContent,
            AttrIds.editTextSize,
            AttrIds.editTextAutoFocus,
            AttrIds.clearableEditTextBackground,
            AttrIds.clearIconRes,
            AttrIds.clearIconMarginLeft,
            AttrIds.clearIconMarginRight,
            AttrIds.hasVisibilitySwitch,
            AttrIds.visibilitySwitchMarginRight,
            AttrIds.visibilitySwitchWidth,
            AttrIds.visibilitySwitchHeight,
            AttrIds.visibilitySwitchBg
          };
        /**
         * ArcMotion indices 0 to 2 follow the order of the array below: horizontal angle, then
         * vertical angle, then maximum angle.
         */
        public static final int ArcMotion_minimumHorizontalAngle = 0;
        public static final int ArcMotion_minimumVerticalAngle = 1;
        public static final int ArcMotion_maximumAngle = 2;
        public static final int[] ArcMotion =
          new int[] {
            AttrIds.minimumHorizontalAngle,
            AttrIds.minimumVerticalAngle,
            AttrIds.maximumAngle
          };
        /**
         * This styleable has a single attribute, so its only index is 0.
         */
        public static final int ChangeBounds_resizeClip = 0;
        public static final int[] ChangeBounds =
          new int[] {
            AttrIds.resizeClip
          };
        /**
         * reparentWithOverlay comes first at 0 and reparent at 1, even though AttrIds numbers
         * reparent lower. Position in the array sets the index, not the size of the id.
         */
        public static final int ChangeTransform_reparentWithOverlay = 0;
        public static final int ChangeTransform_reparent = 1;
        public static final int[] ChangeTransform =
          new int[] {
            AttrIds.reparentWithOverlay,
            AttrIds.reparent
          };
        public static final int Fade_fadingMode = 0;
        public static final int[] Fade =
          new int[] {
            AttrIds.fadingMode
          };
        public static final int PatternPathMotion_patternPathData = 0;
        public static final int[] PatternPathMotion =
          new int[] {
            AttrIds.patternPathData
          };
        public static final int Slide_slideEdge = 0;
        public static final int[] Slide =
          new int[] {
            AttrIds.slideEdge
          };
        /**
         * Indices 0 and 1 refer to the android.R.attr entries at the start of the Transition
         * array. They are not AttrIds values.
         */
        public static final int Transition_android_interpolator = 0;
        public static final int Transition_android_duration = 1;
        public static final int Transition_duration = 2;
        public static final int Transition_startDelay = 3;
        public static final int Transition_interpolator = 4;
        public static final int Transition_matchOrder = 5;
        /**
         * The first two entries are framework attributes from android.R.attr, and the last four
         * are this package's own. Each pair with the same name, interpolator and duration, gets a
         * separate index, so a reader can look up either the android: form or the unprefixed form.
         */
        public static final int[] Transition =
          new int[] {
            android.R.attr.interpolator,
            android.R.attr.duration,
            AttrIds.duration,
            AttrIds.startDelay,
            AttrIds.interpolator,
            AttrIds.matchOrder
          };
        /**
         * Index 0 is the transition, followed by its from and to scenes, in array order.
         */
        public static final int TransitionManager_transition = 0;
        public static final int TransitionManager_fromScene = 1;
        public static final int TransitionManager_toScene = 2;
        public static final int[] TransitionManager =
          new int[] {
            AttrIds.transition,
            AttrIds.fromScene,
            AttrIds.toScene
          };
        public static final int TransitionSet_transitionOrdering = 0;
        public static final int[] TransitionSet =
          new int[] {
            AttrIds.transitionOrdering
          };
        /**
         * Target and exclude entries alternate: ids at 0 and 1, classes at 2 and 3, names at 4 and
         * 5. Keep the pairs in place when editing.
         */
        public static final int TransitionTarget_targetId = 0;
        public static final int TransitionTarget_excludeId = 1;
        public static final int TransitionTarget_targetClass = 2;
        public static final int TransitionTarget_excludeClass = 3;
        public static final int TransitionTarget_targetName = 4;
        public static final int TransitionTarget_excludeName = 5;
        public static final int[] TransitionTarget =
          new int[] {
            AttrIds.targetId,
            AttrIds.excludeId,
            AttrIds.targetClass,
            AttrIds.excludeClass,
            AttrIds.targetName,
            AttrIds.excludeName
          };
        /**
         * This styleable has a single attribute. Its value is looked up through index 0.
         */
        public static final int VisibilityTransition_transitionVisibilityMode = 0;
        public static final int[] VisibilityTransition =
          new int[] {
            AttrIds.transitionVisibilityMode
          };
    }
}
