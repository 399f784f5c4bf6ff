package com.github.piasy.handywidgets.clearableedittext;

/**
 * Resource ids are plain int constants, so code compiled against them keeps the numbers and must
 * be rebuilt if they change.
 */
public final class R2 {
    public static final class String {
        public static final int app_name = 2131230826;
    }
    /**
     * Each id here must equal the matching entry in the ClearableEditText array; a mismatch makes
     * an index read a different attribute.
     */
    public static final class Attr {
        public static final int clearIconMarginLeft = 2130772270;
        public static final int clearIconMarginRight = 2130772271;
        public static final int clearIconRes = 2130772269;
        public static final int clearableEditTextBackground = 2130772268;
        public static final int clearableEditTextColor = 2130772262;
        public static final int clearableEditTextHintColor = 2130772263;
        public static final int editTextAutoFocus = 2130772267;
        public static final int editTextContent = 2130772264;
        public static final int editTextHintContent = 2130772265;
        public static final int editTextSize = 2130772266;
        public static final int hasIcon = 2130772258;
        public static final int hasVisibilitySwitch = 2130772272;
        public static final int iconMarginLeft = 2130772260;
        public static final int iconMarginRight = 2130772261;
        public static final int iconRes = 2130772259;
        public static final int visibilitySwitchBg = 2130772276;
        public static final int visibilitySwitchHeight = 2130772275;
        public static final int visibilitySwitchMarginRight = 2130772273;
        public static final int visibilitySwitchWidth = 2130772274;
    }
    public static final class Styleable {
        /**
         * Indices select a value from attributes obtained with the ClearableEditText array, so
         * each must match that entry's position.
         */
        public static final int ClearableEditText_clearIconMarginLeft = 12;
        public static final int ClearableEditText_clearIconMarginRight = 13;
        public static final int ClearableEditText_clearIconRes = 11;
        public static final int ClearableEditText_clearableEditTextBackground = 10;
        public static final int ClearableEditText_clearableEditTextColor = 4;
        public static final int ClearableEditText_clearableEditTextHintColor = 5;
        public static final int ClearableEditText_editTextAutoFocus = 9;
        public static final int ClearableEditText_editTextContent = 6;
        public static final int ClearableEditText_editTextHintContent = 7;
        public static final int ClearableEditText_editTextSize = 8;
        public static final int ClearableEditText_hasIcon = 0;
        public static final int ClearableEditText_hasVisibilitySwitch = 14;
        public static final int ClearableEditText_iconMarginLeft = 2;
        public static final int ClearableEditText_iconMarginRight = 3;
        public static final int ClearableEditText_iconRes = 1;
        public static final int ClearableEditText_visibilitySwitchBg = 18;
        public static final int ClearableEditText_visibilitySwitchHeight = 17;
        public static final int ClearableEditText_visibilitySwitchMarginRight = 15;
        public static final int ClearableEditText_visibilitySwitchWidth = 16;
        /**
         * Each index constant above is a position in this array, so reordering the array breaks
         * every lookup that uses them.
         */
        public static final int[] ClearableEditText;
        static {
            // Entries run in the same order as the index constants, from hasIcon at 0 to
            // visibilitySwitchBg at 18, and each value equals the matching Attr constant.
            ClearableEditText = new int[] { 2130772258, 2130772259, 2130772260, 2130772261, 2130772262, 2130772263, 2130772264, 2130772265, 2130772266, 2130772267, 2130772268, 2130772269, 2130772270, 2130772271, 2130772272, 2130772273, 2130772274, 2130772275, 2130772276 };
        }
    }
    public static final class Layout {
        public static final int ui_clearable_edit_text_edit_text = 2130968830;
    }
    public static final class Color2 {
        public static final int clearable_edit_text_transparent = 2131558444;
    }
}
