package tv.evrovel.android.ylsharelive;

/**
 * Generated resource ids. Each value must match the ids compiled into the app's resource table, so
 * change them only by regenerating the class, never by hand.
 */
public final class Resources2 {
    /**
     * Attribute ids read by the transition library when transitions are defined in XML.
     */
    public static final class Attr {
        public static final int disappearedScale = 2130772470;
        public static final int duration = 2130772583;
        public static final int excludeClass = 2130772594;
        public static final int excludeId = 2130772592;
        public static final int excludeName = 2130772596;
        public static final int fadingMode = 2130772358;
        public static final int fromScene = 2130772588;
        public static final int interpolator = 2130772585;
        public static final int matchOrder = 2130772586;
        public static final int maximumAngle = 2130772183;
        public static final int minimumHorizontalAngle = 2130772181;
        public static final int minimumVerticalAngle = 2130772182;
        public static final int patternPathData = 2130772451;
        public static final int reparent = 2130772253;
        public static final int reparentWithOverlay = 2130772252;
        public static final int resizeClip = 2130772251;
        public static final int slideEdge = 2130772493;
        public static final int startDelay = 2130772584;
        public static final int targetClass = 2130772593;
        public static final int targetId = 2130772591;
        public static final int targetName = 2130772595;
        public static final int toScene = 2130772589;
        public static final int transition = 2130772587;
        public static final int transitionOrdering = 2130772590;
        public static final int transitionVisibilityMode = 2130772602;
    }

    public static final class Color2 {
        public static final int yl_share_live_view_bg_fill_color = 2131558565;
        public static final int yl_share_live_view_bg_stroke_color = 2131558566;
    }

    public static final class Dimen {
        public static final int yl_share_live_view_bg_corner_radius = 2131296617;
        public static final int yl_share_live_view_bg_stroke_width = 2131296618;
        public static final int yl_share_live_view_default_height = 2131296619;
        public static final int yl_share_live_view_indicator_width = 2131296620;
        public static final int yl_share_live_view_padding = 2131296621;
        public static final int yl_share_live_view_platforms_margin_between = 2131296622;
    }

    public static final class Drawable2 {
        public static final int bg_yl_share_live_view = 2130837632;
        public static final int bg_yl_share_live_view_platform_qq = 2130837633;
        public static final int bg_yl_share_live_view_platform_qq_checked = 2130837634;
        public static final int bg_yl_share_live_view_platform_qq_selector = 2130837635;
        public static final int bg_yl_share_live_view_platform_qzone = 2130837636;
        public static final int bg_yl_share_live_view_platform_qzone_checked = 2130837637;
        public static final int bg_yl_share_live_view_platform_qzone_selector = 2130837638;
        public static final int bg_yl_share_live_view_platform_we_chat = 2130837639;
        public static final int bg_yl_share_live_view_platform_we_chat_checked = 2130837640;
        public static final int bg_yl_share_live_view_platform_we_chat_moments = 2130837641;
        public static final int bg_yl_share_live_view_platform_we_chat_moments_checked = 2130837642;
        public static final int bg_yl_share_live_view_platform_we_chat_moments_selector = 2130837643;
        public static final int bg_yl_share_live_view_platform_we_chat_selector = 2130837644;
        public static final int bg_yl_share_live_view_platform_weibo = 2130837645;
        public static final int bg_yl_share_live_view_platform_weibo_checked = 2130837646;
        public static final int bg_yl_share_live_view_platform_weibo_selector = 2130837647;
        public static final int ic_yl_share_live_view_arrow_right = 2130837893;
    }

    /**
     * The m-prefixed ids are the views YLShareLiveView looks up; the rest are tag and attribute
     * keys used by the transition library.
     */
    public static final class Id {
        public static final int bottom = 2131689547;
        public static final int current_scene = 2131689478;
        public static final int fade_in = 2131689565;
        public static final int fade_in_out = 2131689566;
        public static final int fade_out = 2131689567;
        public static final int group_layouttransition_backup = 2131689495;
        public static final int left = 2131689548;
        /**
         * Id of the arrow button whose taps toggle expand and collapse.
         */
        public static final int mIndicator = 2131689993;
        public static final int mPlatformQQ = 2131690420;
        public static final int mPlatformQzone = 2131690421;
        /**
         * The five platform ids are what selectedPlatformId holds; getPlatformIndex turns them
         * into the Platform constants.
         */
        public static final int mPlatformWeChat = 2131690417;
        public static final int mPlatformWeChatMoments = 2131690418;
        public static final int mPlatformWeibo = 2131690419;
        public static final int mPlatforms = 2131690416;
        public static final int mSelectedPlatform = 2131690415;
        public static final int mode_in = 2131689591;
        public static final int mode_out = 2131689592;
        public static final int overlay_layout_params_backup = 2131689499;
        public static final int overlay_view = 2131689500;
        public static final int parentMatrix = 2131689501;
        public static final int right = 2131689549;
        public static final int runningTransitions = 2131689504;
        public static final int scene_layoutid_cache = 2131689505;
        public static final int sequential = 2131689589;
        public static final int together = 2131689590;
        public static final int top = 2131689550;
        public static final int transitionAlpha = 2131689507;
        public static final int transitionName = 2131689508;
        public static final int transitionPosition = 2131689509;
        public static final int transitionTransform = 2131689510;
    }

    public static final class Layout {
        public static final int ui_yl_share_live_view = 2130968931;
    }

    public static final class String {
        public static final int yl_share_live_view_label = 2131231602;
    }

    /**
     * Each int array lists attribute ids in the order given to obtainStyledAttributes; the
     * matching _name constants are indexes into that array.
     */
    public static final class Styleable {
        /**
         * Entries are ordered by attribute id, so for example ArcMotion_maximumAngle is 2 because
         * that attribute has the largest id of the three.
         */
        public static final int[] ArcMotion = {2130772181, 2130772182, 2130772183};
        public static final int ArcMotion_maximumAngle = 2;
        public static final int ArcMotion_minimumHorizontalAngle = 0;
        public static final int ArcMotion_minimumVerticalAngle = 1;
        public static final int[] ChangeBounds = {2130772251};
        public static final int ChangeBounds_resizeClip = 0;
        public static final int[] ChangeTransform = {2130772252, 2130772253};
        public static final int ChangeTransform_reparent = 1;
        public static final int ChangeTransform_reparentWithOverlay = 0;
        public static final int[] Fade = {2130772358};
        public static final int Fade_fadingMode = 0;
        public static final int[] PatternPathMotion = {2130772451};
        public static final int PatternPathMotion_patternPathData = 0;
        public static final int[] Scale = {2130772470};
        public static final int Scale_disappearedScale = 0;
        public static final int[] Slide = {2130772493};
        public static final int Slide_slideEdge = 0;
        /**
         * Framework attributes come first here, so Transition_android_interpolator is 0 and
         * Transition_android_duration is 1, and the library's own duration is at 2.
         */
        public static final int[] Transition = {
            android.R.attr.interpolator, 
            android.R.attr.duration, 
            2130772583, 
            2130772584, 
            2130772585, 
            2130772586
        };
        /**
         * These indexes must stay in step with the array order above; reordering the array without
         * updating them would read the wrong attribute.
         */
        public static final int Transition_android_duration = 1;
        public static final int Transition_android_interpolator = 0;
        public static final int Transition_duration = 2;
        public static final int Transition_interpolator = 4;
        public static final int Transition_matchOrder = 5;
        public static final int Transition_startDelay = 3;
        public static final int[] TransitionManager = {2130772587, 2130772588, 2130772589};
        public static final int TransitionManager_fromScene = 1;
        public static final int TransitionManager_toScene = 2;
        public static final int TransitionManager_transition = 0;
        public static final int[] TransitionSet = {2130772590};
        public static final int TransitionSet_transitionOrdering = 0;
        /**
         * Target attributes are ordered by id: targetId 0, excludeId 1, targetClass 2,
         * excludeClass 3, targetName 4, excludeName 5.
         */
        public static final int[] TransitionTarget = {
            2130772591, 
            2130772592, 
            2130772593, 
            2130772594, 
            2130772595, 
            2130772596
        };
        public static final int TransitionTarget_excludeClass = 3;
        public static final int TransitionTarget_excludeId = 1;
        public static final int TransitionTarget_excludeName = 5;
        public static final int TransitionTarget_targetClass = 2;
        public static final int TransitionTarget_targetId = 0;
        public static final int TransitionTarget_targetName = 4;
        public static final int[] VisibilityTransition = {2130772602};
        public static final int VisibilityTransition_transitionVisibilityMode = 0;
    }
}
