/*
 * Holds an Android application's integer resource identifiers as compile-time constants, with one
 * nested class per resource type: attributes, booleans, dimensions, view IDs, colours, integers,
 * drawables and strings. There are no methods and no mutable state. A caller reads a constant and
 * passes it to the platform's resource or view APIs, which look the number up in the packaged
 * resource table. Each value uses the Android 0xPPTTEEEE layout: package byte 0x7F, one type byte
 * shared by every constant in a nested class, and a 16-bit entry index. The support annotation on
 * every field lets lint flag an identifier passed where a different resource type is expected.
 */
package tv.evrovel.android.ylposter;

import android.support.annotation.StringRes;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;

/**
 * The outer class is only a namespace, and since the nested classes are static, a constant is
 * reached as AppResources.StringIds.NAME without creating any object. Every field is static final
 * int with a literal initializer, so javac copies the number into each class that reads it. A
 * changed value here therefore reaches other classes only after they are recompiled too.
 */
public final class AppResources {

    /**
     * Holds attribute identifiers under type byte 0x01, with each entry from 0x00 through 0xF8
     * present exactly once. An attribute ID names a slot rather than holding a value. The platform
     * resolves it against the current theme or style, for example through Theme.resolveAttribute
     * or obtainStyledAttributes, so one ID can yield different values under different themes. An
     * int[] passed to obtainStyledAttributes must be sorted ascending, and an array built from
     * these fields in declaration order would not be.
     */
    public static final class AttrIds {
        /**
         * Declaration order is not numeric order and carries no meaning, because javac treats each
         * field on its own; fields can be moved without changing any value. Worked value:
         * 0x7F010094 is 0x7F010000 plus 0x94, which is 2130771968 + 148 = 2130772116.
         */
        @AttrRes
        public static final int ATTR_7F010094 = 2130772116;
        @AttrRes
        public static final int ATTR_7F010091 = 2130772113;
        @AttrRes
        public static final int ATTR_7F01009C = 2130772124;
        @AttrRes
        public static final int ATTR_7F010085 = 2130772101;
        @AttrRes
        public static final int ATTR_7F010086 = 2130772102;
        /**
         * ATTR_7F010059 and ATTR_7F010058 have consecutive values, 2130772057 and 2130772056, only
         * because their entry indices 0x59 and 0x58 are adjacent. Nothing shown here links the two
         * resources beyond their position in the table.
         */
        @AttrRes
        public static final int ATTR_7F010059 = 2130772057;
        @AttrRes
        public static final int ATTR_7F010058 = 2130772056;
        @AttrRes
        public static final int ATTR_7F0100AF = 2130772143;
        @AttrRes
        public static final int ATTR_7F010045 = 2130772037;
        @AttrRes
        public static final int ATTR_7F01006A = 2130772074;
        /**
         * The four fields starting here span entries 0xD1 to 0xD4, values 2130772177 to
         * 2130772180, but they are declared D2, D3, D1, D4. Code that needs them in numeric order
         * must sort by value and not rely on field order.
         */
        @AttrRes
        public static final int ATTR_7F0100D2 = 2130772178;
        @AttrRes
        public static final int ATTR_7F0100D3 = 2130772179;
        @AttrRes
        public static final int ATTR_7F0100D1 = 2130772177;
        @AttrRes
        public static final int ATTR_7F0100D4 = 2130772180;
        @AttrRes
        public static final int ATTR_7F010027 = 2130772007;
        @AttrRes
        public static final int ATTR_7F01002E = 2130772014;
        @AttrRes
        public static final int ATTR_7F01002F = 2130772015;
        @AttrRes
        public static final int ATTR_7F01006C = 2130772076;
        @AttrRes
        public static final int ATTR_7F0100D9 = 2130772185;
        @AttrRes
        public static final int ATTR_7F01000D = 2130771981;
        @AttrRes
        public static final int ATTR_7F010046 = 2130772038;
        @AttrRes
        public static final int ATTR_7F01000F = 2130771983;
        @AttrRes
        public static final int ATTR_7F01000E = 2130771982;
        @AttrRes
        public static final int ATTR_7F0100F6 = 2130772214;
        @AttrRes
        public static final int ATTR_7F0100F7 = 2130772215;
        @AttrRes
        public static final int ATTR_7F010030 = 2130772016;
        @AttrRes
        public static final int ATTR_7F01008D = 2130772109;
        @AttrRes
        public static final int ATTR_7F010066 = 2130772070;
        @AttrRes
        public static final int ATTR_7F010018 = 2130771992;
        @AttrRes
        public static final int ATTR_7F010019 = 2130771993;
        @AttrRes
        public static final int ATTR_7F01001A = 2130771994;
        @AttrRes
        public static final int ATTR_7F010017 = 2130771991;
        @AttrRes
        public static final int ATTR_7F0100D0 = 2130772176;
        @AttrRes
        public static final int ATTR_7F010010 = 2130771984;
        @AttrRes
        public static final int ATTR_7F010060 = 2130772064;
        @AttrRes
        public static final int ATTR_7F0100A1 = 2130772129;
        @AttrRes
        public static final int ATTR_7F0100A0 = 2130772128;
        @AttrRes
        public static final int ATTR_7F010006 = 2130771974;
        @AttrRes
        public static final int ATTR_7F01000C = 2130771980;
        @AttrRes
        public static final int ATTR_7F0100AE = 2130772142;
        @AttrRes
        public static final int ATTR_7F010055 = 2130772053;
        @AttrRes
        public static final int ATTR_7F0100AD = 2130772141;
        @AttrRes
        public static final int ATTR_7F01002C = 2130772012;
        /**
         * ATTR_7F010000 is entry 0 and the lowest attribute value. 0x7F shifted left 24 bits is
         * 2130706432, and type 0x01 shifted left 16 bits adds 65536, giving 2130771968. Every
         * other attribute constant is this base plus its entry index.
         */
        @AttrRes
        public static final int ATTR_7F010000 = 2130771968;
        @AttrRes
        public static final int ATTR_7F0100C0 = 2130772160;
        @AttrRes
        public static final int ATTR_7F0100A4 = 2130772132;
        @AttrRes
        public static final int ATTR_7F0100B5 = 2130772149;
        @AttrRes
        public static final int ATTR_7F0100B4 = 2130772148;
        @AttrRes
        public static final int ATTR_7F0100DE = 2130772190;
        @AttrRes
        public static final int ATTR_7F01001B = 2130771995;
        @AttrRes
        public static final int ATTR_7F01001F = 2130771999;
        @AttrRes
        public static final int ATTR_7F01003A = 2130772026;
        @AttrRes
        public static final int ATTR_7F010040 = 2130772032;
        @AttrRes
        public static final int ATTR_7F0100AC = 2130772140;
        @AttrRes
        public static final int ATTR_7F0100A9 = 2130772137;
        /**
         * The fields at 0xD7, 0xD8 and 0xD6 (2130772183, 2130772184, 2130772182) show the same
         * scrambling at a smaller scale: the smallest of the three is declared last.
         */
        @AttrRes
        public static final int ATTR_7F0100D7 = 2130772183;
        @AttrRes
        public static final int ATTR_7F0100D8 = 2130772184;
        @AttrRes
        public static final int ATTR_7F0100D6 = 2130772182;
        @AttrRes
        public static final int ATTR_7F0100A8 = 2130772136;
        @AttrRes
        public static final int ATTR_7F010020 = 2130772000;
        @AttrRes
        public static final int ATTR_7F0100DA = 2130772186;
        @AttrRes
        public static final int ATTR_7F0100DB = 2130772187;
        @AttrRes
        public static final int ATTR_7F010028 = 2130772008;
        @AttrRes
        public static final int ATTR_7F010029 = 2130772009;
        @AttrRes
        public static final int ATTR_7F0100DC = 2130772188;
        @AttrRes
        public static final int ATTR_7F0100DD = 2130772189;
        @AttrRes
        public static final int ATTR_7F010061 = 2130772065;
        @AttrRes
        public static final int ATTR_7F01001D = 2130771997;
        @AttrRes
        public static final int ATTR_7F0100ED = 2130772205;
        @AttrRes
        public static final int ATTR_7F0100EC = 2130772204;
        @AttrRes
        public static final int ATTR_7F01002A = 2130772010;
        /**
         * Entries 0xC8 through 0xCF, values 2130772168 through 2130772175, are declared in the
         * order CA, CE, CC, CD, CB, C8, C9, CF. For example, 0xC8 is 200, and 2130771968 + 200 =
         * 2130772168.
         */
        @AttrRes
        public static final int ATTR_7F0100CA = 2130772170;
        @AttrRes
        public static final int ATTR_7F0100CE = 2130772174;
        @AttrRes
        public static final int ATTR_7F0100CC = 2130772172;
        @AttrRes
        public static final int ATTR_7F0100CD = 2130772173;
        @AttrRes
        public static final int ATTR_7F0100CB = 2130772171;
        @AttrRes
        public static final int ATTR_7F0100C8 = 2130772168;
        @AttrRes
        public static final int ATTR_7F0100C9 = 2130772169;
        @AttrRes
        public static final int ATTR_7F0100CF = 2130772175;
        @AttrRes
        public static final int ATTR_7F01008E = 2130772110;
        @AttrRes
        public static final int ATTR_7F0100A2 = 2130772130;
        @AttrRes
        public static final int ATTR_7F010024 = 2130772004;
        @AttrRes
        public static final int ATTR_7F010021 = 2130772001;
        @AttrRes
        public static final int ATTR_7F0100C1 = 2130772161;
        @AttrRes
        public static final int ATTR_7F0100BB = 2130772155;
        @AttrRes
        public static final int ATTR_7F0100BD = 2130772157;
        @AttrRes
        public static final int ATTR_7F0100BC = 2130772156;
        @AttrRes
        public static final int ATTR_7F0100BE = 2130772158;
        @AttrRes
        public static final int ATTR_7F0100BF = 2130772159;
        @AttrRes
        public static final int ATTR_7F01000B = 2130771979;
        @AttrRes
        public static final int ATTR_7F0100F0 = 2130772208;
        @AttrRes
        public static final int ATTR_7F0100EB = 2130772203;
        @AttrRes
        public static final int ATTR_7F010053 = 2130772051;
        /**
         * ATTR_7F0100F8 is the highest attribute entry: 2130771968 + 248 = 2130772216. With 0x00
         * through 0xF8 all present, the class holds 249 attribute constants. Any constant added
         * here has to equal the number in the packaged resource table. Taking the next index, 0xF9
         * = 2130772217, is correct only if the table holds that entry.
         */
        @AttrRes
        public static final int ATTR_7F0100F8 = 2130772216;
        @AttrRes
        public static final int ATTR_7F010022 = 2130772002;
        @AttrRes
        public static final int ATTR_7F0100EF = 2130772207;
        @AttrRes
        public static final int ATTR_7F0100EE = 2130772206;
        @AttrRes
        public static final int ATTR_7F010005 = 2130771973;
        @AttrRes
        public static final int ATTR_7F01005B = 2130772059;
        @AttrRes
        public static final int ATTR_7F010047 = 2130772039;
        @AttrRes
        public static final int ATTR_7F0100F4 = 2130772212;
        @AttrRes
        public static final int ATTR_7F0100F3 = 2130772211;
        @AttrRes
        public static final int ATTR_7F01006D = 2130772077;
        @AttrRes
        public static final int ATTR_7F0100C4 = 2130772164;
        @AttrRes
        public static final int ATTR_7F0100C6 = 2130772166;
        @AttrRes
        public static final int ATTR_7F0100C5 = 2130772165;
        @AttrRes
        public static final int ATTR_7F010041 = 2130772033;
        @AttrRes
        public static final int ATTR_7F010001 = 2130771969;
        @AttrRes
        public static final int ATTR_7F01002D = 2130772013;
        @AttrRes
        public static final int ATTR_7F010062 = 2130772066;
        @AttrRes
        public static final int ATTR_7F010002 = 2130771970;
        @AttrRes
        public static final int ATTR_7F010016 = 2130771990;
        @AttrRes
        public static final int ATTR_7F0100A6 = 2130772134;
        @AttrRes
        public static final int ATTR_7F010011 = 2130771985;
        @AttrRes
        public static final int ATTR_7F01000A = 2130771978;
        /**
         * Every value stays below Integer.MAX_VALUE (2147483647) because package byte 0x7F leaves
         * the sign bit clear. An identifier whose top byte were 0x80 or above would overflow a
         * positive decimal int literal and would need a hexadecimal literal or a negative number.
         */
        @AttrRes
        public static final int ATTR_7F01005E = 2130772062;
        @AttrRes
        public static final int ATTR_7F0100B6 = 2130772150;
        @AttrRes
        public static final int ATTR_7F010013 = 2130771987;
        @AttrRes
        public static final int ATTR_7F010026 = 2130772006;
        @AttrRes
        public static final int ATTR_7F01001E = 2130771998;
        @AttrRes
        public static final int ATTR_7F010003 = 2130771971;
        @AttrRes
        public static final int ATTR_7F010015 = 2130771989;
        @AttrRes
        public static final int ATTR_7F01005D = 2130772061;
        /**
         * Entries 0x32 through 0x39 (2130772018 through 2130772025) appear as 35, 36, 37, 39, 32,
         * 33, 34, 38 across the fields from here. Locating them by value means converting the
         * name's suffix, not counting positions.
         */
        @AttrRes
        public static final int ATTR_7F010035 = 2130772021;
        @AttrRes
        public static final int ATTR_7F010036 = 2130772022;
        @AttrRes
        public static final int ATTR_7F010037 = 2130772023;
        @AttrRes
        public static final int ATTR_7F010039 = 2130772025;
        @AttrRes
        public static final int ATTR_7F010032 = 2130772018;
        @AttrRes
        public static final int ATTR_7F010033 = 2130772019;
        @AttrRes
        public static final int ATTR_7F010034 = 2130772020;
        @AttrRes
        public static final int ATTR_7F010038 = 2130772024;
        @AttrRes
        public static final int ATTR_7F0100C7 = 2130772167;
        @AttrRes
        public static final int ATTR_7F010087 = 2130772103;
        @AttrRes
        public static final int ATTR_7F010051 = 2130772049;
        @AttrRes
        public static final int ATTR_7F010052 = 2130772050;
        @AttrRes
        public static final int ATTR_7F010050 = 2130772048;
        @AttrRes
        public static final int ATTR_7F010064 = 2130772068;
        @AttrRes
        public static final int ATTR_7F010063 = 2130772067;
        @AttrRes
        public static final int ATTR_7F0100BA = 2130772154;
        @AttrRes
        public static final int ATTR_7F0100E1 = 2130772193;
        @AttrRes
        public static final int ATTR_7F0100AA = 2130772138;
        @AttrRes
        public static final int ATTR_7F0100AB = 2130772139;
        @AttrRes
        public static final int ATTR_7F010056 = 2130772054;
        @AttrRes
        public static final int ATTR_7F010054 = 2130772052;
        @AttrRes
        public static final int ATTR_7F010077 = 2130772087;
        @AttrRes
        public static final int ATTR_7F010023 = 2130772003;
        @AttrRes
        public static final int ATTR_7F01002B = 2130772011;
        @AttrRes
        public static final int ATTR_7F0100A5 = 2130772133;
        @AttrRes
        public static final int ATTR_7F0100E2 = 2130772194;
        @AttrRes
        public static final int ATTR_7F010076 = 2130772086;
        @AttrRes
        public static final int ATTR_7F01006B = 2130772075;
        @AttrRes
        public static final int ATTR_7F01005C = 2130772060;
        @AttrRes
        public static final int ATTR_7F010069 = 2130772073;
        @AttrRes
        public static final int ATTR_7F010007 = 2130771975;
        @AttrRes
        public static final int ATTR_7F0100E5 = 2130772197;
        @AttrRes
        public static final int ATTR_7F0100F2 = 2130772210;
        @AttrRes
        public static final int ATTR_7F010009 = 2130771977;
        @AttrRes
        public static final int ATTR_7F010067 = 2130772071;
        @AttrRes
        public static final int ATTR_7F010074 = 2130772084;
        @AttrRes
        public static final int ATTR_7F01003C = 2130772028;
        @AttrRes
        public static final int ATTR_7F01003D = 2130772029;
        @AttrRes
        public static final int ATTR_7F0100B2 = 2130772146;
        @AttrRes
        public static final int ATTR_7F01001C = 2130771996;
        @AttrRes
        public static final int ATTR_7F0100B3 = 2130772147;
        @AttrRes
        public static final int ATTR_7F01005A = 2130772058;
        @AttrRes
        public static final int ATTR_7F010048 = 2130772040;
        @AttrRes
        public static final int ATTR_7F010044 = 2130772036;
        @AttrRes
        public static final int ATTR_7F010042 = 2130772034;
        @AttrRes
        public static final int ATTR_7F010043 = 2130772035;
        @AttrRes
        public static final int ATTR_7F010014 = 2130771988;
        @AttrRes
        public static final int ATTR_7F010012 = 2130771986;
        @AttrRes
        public static final int ATTR_7F010068 = 2130772072;
        @AttrRes
        public static final int ATTR_7F01005F = 2130772063;
        @AttrRes
        public static final int ATTR_7F01006F = 2130772079;
        @AttrRes
        public static final int ATTR_7F0100DF = 2130772191;
        @AttrRes
        public static final int ATTR_7F0100E0 = 2130772192;
        @AttrRes
        public static final int ATTR_7F01003E = 2130772030;
        @AttrRes
        public static final int ATTR_7F01003F = 2130772031;
        @AttrRes
        public static final int ATTR_7F010049 = 2130772041;
        /**
         * With ATTR_7F010049 just above, the fields from here cover 0x4A through 0x4F, values
         * 2130772042 through 2130772047, declared 4E, 4D, 4B, 4C, 4F, 4A.
         */
        @AttrRes
        public static final int ATTR_7F01004E = 2130772046;
        @AttrRes
        public static final int ATTR_7F01004D = 2130772045;
        @AttrRes
        public static final int ATTR_7F01004B = 2130772043;
        @AttrRes
        public static final int ATTR_7F01004C = 2130772044;
        @AttrRes
        public static final int ATTR_7F01004F = 2130772047;
        @AttrRes
        public static final int ATTR_7F01004A = 2130772042;
        @AttrRes
        public static final int ATTR_7F01008C = 2130772108;
        @AttrRes
        public static final int ATTR_7F0100B0 = 2130772144;
        @AttrRes
        public static final int ATTR_7F010071 = 2130772081;
        @AttrRes
        public static final int ATTR_7F01003B = 2130772027;
        @AttrRes
        public static final int ATTR_7F010065 = 2130772069;
        /**
         * The ten fields from here hold entries 0x78 through 0x81 (120 through 129), so their
         * values run from 2130771968 + 120 = 2130772088 up to 2130772097 in shuffled order.
         */
        @AttrRes
        public static final int ATTR_7F010078 = 2130772088;
        @AttrRes
        public static final int ATTR_7F01007A = 2130772090;
        @AttrRes
        public static final int ATTR_7F01007B = 2130772091;
        @AttrRes
        public static final int ATTR_7F01007F = 2130772095;
        @AttrRes
        public static final int ATTR_7F01007D = 2130772093;
        @AttrRes
        public static final int ATTR_7F01007C = 2130772092;
        @AttrRes
        public static final int ATTR_7F01007E = 2130772094;
        @AttrRes
        public static final int ATTR_7F010080 = 2130772096;
        @AttrRes
        public static final int ATTR_7F010081 = 2130772097;
        @AttrRes
        public static final int ATTR_7F010079 = 2130772089;
        @AttrRes
        public static final int ATTR_7F01006E = 2130772078;
        @AttrRes
        public static final int ATTR_7F010075 = 2130772085;
        @AttrRes
        public static final int ATTR_7F0100E3 = 2130772195;
        @AttrRes
        public static final int ATTR_7F010073 = 2130772083;
        @AttrRes
        public static final int ATTR_7F010025 = 2130772005;
        @AttrRes
        public static final int ATTR_7F01009E = 2130772126;
        @AttrRes
        public static final int ATTR_7F0100C2 = 2130772162;
        @AttrRes
        public static final int ATTR_7F0100C3 = 2130772163;
        @AttrRes
        public static final int ATTR_7F0100B8 = 2130772152;
        @AttrRes
        public static final int ATTR_7F0100B7 = 2130772151;
        @AttrRes
        public static final int ATTR_7F01009F = 2130772127;
        @AttrRes
        public static final int ATTR_7F0100D5 = 2130772181;
        @AttrRes
        public static final int ATTR_7F0100B9 = 2130772153;
        @AttrRes
        public static final int ATTR_7F0100F5 = 2130772213;
        @AttrRes
        public static final int ATTR_7F010031 = 2130772017;
        @AttrRes
        public static final int ATTR_7F010072 = 2130772082;
        @AttrRes
        public static final int ATTR_7F010070 = 2130772080;
        @AttrRes
        public static final int ATTR_7F010004 = 2130771972;
        /**
         * Entries 0xEA, 0xE8, 0xE7, 0xE9, 0xE6 and 0xE4 (2130772202 down to 2130772196) appear
         * here. Entry 0xE5 (2130772197) is declared much higher in the class.
         */
        @AttrRes
        public static final int ATTR_7F0100EA = 2130772202;
        @AttrRes
        public static final int ATTR_7F0100E8 = 2130772200;
        @AttrRes
        public static final int ATTR_7F0100E7 = 2130772199;
        @AttrRes
        public static final int ATTR_7F0100E9 = 2130772201;
        @AttrRes
        public static final int ATTR_7F0100E6 = 2130772198;
        @AttrRes
        public static final int ATTR_7F0100E4 = 2130772196;
        @AttrRes
        public static final int ATTR_7F0100F1 = 2130772209;
        @AttrRes
        public static final int ATTR_7F010008 = 2130771976;
        @AttrRes
        public static final int ATTR_7F0100B1 = 2130772145;
        @AttrRes
        public static final int ATTR_7F010089 = 2130772105;
        @AttrRes
        public static final int ATTR_7F010088 = 2130772104;
        @AttrRes
        public static final int ATTR_7F010083 = 2130772099;
        @AttrRes
        public static final int ATTR_7F010082 = 2130772098;
        @AttrRes
        public static final int ATTR_7F010084 = 2130772100;
        @AttrRes
        public static final int ATTR_7F01008A = 2130772106;
        @AttrRes
        public static final int ATTR_7F01008B = 2130772107;
        @AttrRes
        public static final int ATTR_7F0100A7 = 2130772135;
        @AttrRes
        public static final int ATTR_7F0100A3 = 2130772131;
        @AttrRes
        public static final int ATTR_7F010057 = 2130772055;
        /**
         * The trailing run holds entries 0x8F through 0x9D, 2130772111 through 2130772125. Three
         * entries of that range, 0x91, 0x94 and 0x9C, are declared at the top of the class
         * instead.
         */
        @AttrRes
        public static final int ATTR_7F01008F = 2130772111;
        @AttrRes
        public static final int ATTR_7F010090 = 2130772112;
        @AttrRes
        public static final int ATTR_7F010093 = 2130772115;
        @AttrRes
        public static final int ATTR_7F010092 = 2130772114;
        @AttrRes
        public static final int ATTR_7F010095 = 2130772117;
        @AttrRes
        public static final int ATTR_7F010097 = 2130772119;
        @AttrRes
        public static final int ATTR_7F010096 = 2130772118;
        @AttrRes
        public static final int ATTR_7F01009B = 2130772123;
        @AttrRes
        public static final int ATTR_7F010098 = 2130772120;
        @AttrRes
        public static final int ATTR_7F01009D = 2130772125;
        @AttrRes
        public static final int ATTR_7F010099 = 2130772121;
        /**
         * The class ends on entry 0x9A = 154, so 2130771968 + 154 = 2130772122. The last field is
         * not the highest value; that is 0xF8.
         */
        @AttrRes
        public static final int ATTR_7F01009A = 2130772122;
    }

    /**
     * Holds boolean resource IDs under type byte 0x06, entries 0 through 7, eight in all. The ID
     * stays fixed while the boolean it names can differ by device configuration, because the
     * platform picks the best-matching alternative resource at lookup time. Resources.getBoolean
     * returns that choice and throws Resources.NotFoundException for an ID missing from the table.
     */
    public static final class BoolIds {
        @BoolRes
        public static final int BOOL_7F060003 = 2131099651;
        @BoolRes
        public static final int BOOL_7F060001 = 2131099649;
        @BoolRes
        public static final int BOOL_7F060004 = 2131099652;
        /**
         * BOOL_7F060000 is this type's base: 2130706432 + 6 × 65536 = 2131099648. Because type
         * bytes differ, no value here can equal one in another nested class; attribute entry 0,
         * for example, is 2130771968.
         */
        @BoolRes
        public static final int BOOL_7F060000 = 2131099648;
        @BoolRes
        public static final int BOOL_7F060005 = 2131099653;
        @BoolRes
        public static final int BOOL_7F060002 = 2131099650;
        @BoolRes
        public static final int BOOL_7F060006 = 2131099654;
        /**
         * The highest boolean entry is 0x07: 2131099648 + 7 = 2131099655.
         */
        @BoolRes
        public static final int BOOL_7F060007 = 2131099655;
    }

    /**
     * Holds dimension IDs under type byte 0x07, covering entries 0x00 through 0x58 with no gaps. A
     * dimension resource stores a number with a unit. Resources.getDimension returns pixels as a
     * float, getDimensionPixelSize rounds to an int and keeps non-zero sizes at least one pixel,
     * and getDimensionPixelOffset truncates. For a 2.6-pixel dimension the same ID therefore gives
     * 2.6, 3 or 2.
     */
    public static final class DimenIds {
        @DimenRes
        public static final int DIMEN_7F070008 = 2131165192;
        @DimenRes
        public static final int DIMEN_7F070009 = 2131165193;
        /**
         * DIMEN_7F070022: 0x22 is 34, so 2131165184 + 34 = 2131165218. The first fields jump from
         * entry 0x09 to 0x22 and back to 0x0A, so their order follows no numeric rule.
         */
        @DimenRes
        public static final int DIMEN_7F070022 = 2131165218;
        @DimenRes
        public static final int DIMEN_7F07000A = 2131165194;
        @DimenRes
        public static final int DIMEN_7F07000B = 2131165195;
        @DimenRes
        public static final int DIMEN_7F070023 = 2131165219;
        @DimenRes
        public static final int DIMEN_7F070024 = 2131165220;
        @DimenRes
        public static final int DIMEN_7F070025 = 2131165221;
        @DimenRes
        public static final int DIMEN_7F070026 = 2131165222;
        @DimenRes
        public static final int DIMEN_7F070027 = 2131165223;
        @DimenRes
        public static final int DIMEN_7F070028 = 2131165224;
        @DimenRes
        public static final int DIMEN_7F070029 = 2131165225;
        @DimenRes
        public static final int DIMEN_7F07002A = 2131165226;
        @DimenRes
        public static final int DIMEN_7F07002B = 2131165227;
        @DimenRes
        public static final int DIMEN_7F07002C = 2131165228;
        @DimenRes
        public static final int DIMEN_7F07002D = 2131165229;
        @DimenRes
        public static final int DIMEN_7F07002E = 2131165230;
        @DimenRes
        public static final int DIMEN_7F07002F = 2131165231;
        @DimenRes
        public static final int DIMEN_7F070030 = 2131165232;
        @DimenRes
        public static final int DIMEN_7F07000C = 2131165196;
        @DimenRes
        public static final int DIMEN_7F070031 = 2131165233;
        @DimenRes
        public static final int DIMEN_7F070032 = 2131165234;
        @DimenRes
        public static final int DIMEN_7F070033 = 2131165235;
        @DimenRes
        public static final int DIMEN_7F070010 = 2131165200;
        @DimenRes
        public static final int DIMEN_7F070034 = 2131165236;
        @DimenRes
        public static final int DIMEN_7F070035 = 2131165237;
        @DimenRes
        public static final int DIMEN_7F07000D = 2131165197;
        /**
         * Eleven consecutive entries, 0x4E through 0x58 (2131165262 through 2131165272), are
         * declared together here. 0x58 is the highest dimension entry.
         */
        @DimenRes
        public static final int DIMEN_7F07004E = 2131165262;
        @DimenRes
        public static final int DIMEN_7F07004F = 2131165263;
        @DimenRes
        public static final int DIMEN_7F070050 = 2131165264;
        @DimenRes
        public static final int DIMEN_7F070051 = 2131165265;
        @DimenRes
        public static final int DIMEN_7F070052 = 2131165266;
        @DimenRes
        public static final int DIMEN_7F070053 = 2131165267;
        @DimenRes
        public static final int DIMEN_7F070054 = 2131165268;
        @DimenRes
        public static final int DIMEN_7F070055 = 2131165269;
        @DimenRes
        public static final int DIMEN_7F070056 = 2131165270;
        @DimenRes
        public static final int DIMEN_7F070057 = 2131165271;
        @DimenRes
        public static final int DIMEN_7F070058 = 2131165272;
        @DimenRes
        public static final int DIMEN_7F070036 = 2131165238;
        @DimenRes
        public static final int DIMEN_7F070037 = 2131165239;
        @DimenRes
        public static final int DIMEN_7F070038 = 2131165240;
        @DimenRes
        public static final int DIMEN_7F070039 = 2131165241;
        @DimenRes
        public static final int DIMEN_7F07003A = 2131165242;
        @DimenRes
        public static final int DIMEN_7F07003B = 2131165243;
        @DimenRes
        public static final int DIMEN_7F07003C = 2131165244;
        @DimenRes
        public static final int DIMEN_7F07003D = 2131165245;
        @DimenRes
        public static final int DIMEN_7F07003E = 2131165246;
        @DimenRes
        public static final int DIMEN_7F07003F = 2131165247;
        @DimenRes
        public static final int DIMEN_7F070040 = 2131165248;
        @DimenRes
        public static final int DIMEN_7F070041 = 2131165249;
        @DimenRes
        public static final int DIMEN_7F070003 = 2131165187;
        @DimenRes
        public static final int DIMEN_7F070042 = 2131165250;
        @DimenRes
        public static final int DIMEN_7F070004 = 2131165188;
        @DimenRes
        public static final int DIMEN_7F070043 = 2131165251;
        @DimenRes
        public static final int DIMEN_7F070044 = 2131165252;
        @DimenRes
        public static final int DIMEN_7F070045 = 2131165253;
        @DimenRes
        public static final int DIMEN_7F070046 = 2131165254;
        @DimenRes
        public static final int DIMEN_7F070047 = 2131165255;
        @DimenRes
        public static final int DIMEN_7F070048 = 2131165256;
        @DimenRes
        public static final int DIMEN_7F070049 = 2131165257;
        @DimenRes
        public static final int DIMEN_7F07004A = 2131165258;
        @DimenRes
        public static final int DIMEN_7F07004B = 2131165259;
        @DimenRes
        public static final int DIMEN_7F07004C = 2131165260;
        @DimenRes
        public static final int DIMEN_7F07004D = 2131165261;
        @DimenRes
        public static final int DIMEN_7F070001 = 2131165185;
        @DimenRes
        public static final int DIMEN_7F07000E = 2131165198;
        @DimenRes
        public static final int DIMEN_7F07000F = 2131165199;
        @DimenRes
        public static final int DIMEN_7F070011 = 2131165201;
        @DimenRes
        public static final int DIMEN_7F070012 = 2131165202;
        @DimenRes
        public static final int DIMEN_7F070013 = 2131165203;
        @DimenRes
        public static final int DIMEN_7F070002 = 2131165186;
        @DimenRes
        public static final int DIMEN_7F070014 = 2131165204;
        @DimenRes
        public static final int DIMEN_7F070015 = 2131165205;
        @DimenRes
        public static final int DIMEN_7F070016 = 2131165206;
        @DimenRes
        public static final int DIMEN_7F070017 = 2131165207;
        @DimenRes
        public static final int DIMEN_7F070018 = 2131165208;
        @DimenRes
        public static final int DIMEN_7F070019 = 2131165209;
        @DimenRes
        public static final int DIMEN_7F07001A = 2131165210;
        /**
         * DIMEN_7F070000 is this type's base: 2130706432 + 7 × 65536 = 2130706432 + 458752 =
         * 2131165184. It sits near the end of the class, so a scan by position does not reach the
         * lowest ID first.
         */
        @DimenRes
        public static final int DIMEN_7F070000 = 2131165184;
        @DimenRes
        public static final int DIMEN_7F07001B = 2131165211;
        @DimenRes
        public static final int DIMEN_7F07001C = 2131165212;
        @DimenRes
        public static final int DIMEN_7F07001D = 2131165213;
        @DimenRes
        public static final int DIMEN_7F07001E = 2131165214;
        @DimenRes
        public static final int DIMEN_7F070005 = 2131165189;
        @DimenRes
        public static final int DIMEN_7F07001F = 2131165215;
        @DimenRes
        public static final int DIMEN_7F070020 = 2131165216;
        @DimenRes
        public static final int DIMEN_7F070021 = 2131165217;
        @DimenRes
        public static final int DIMEN_7F070006 = 2131165190;
        /**
         * The last field is entry 0x07, 2131165184 + 7 = 2131165191, while the top entry 0x58
         * (2131165272) is declared far above it.
         */
        @DimenRes
        public static final int DIMEN_7F070007 = 2131165191;
    }

    /**
     * Holds view ID constants under type byte 0x0B, entries 0x00 through 0x7D. View.findViewById
     * and Activity.findViewById return null when no view in the searched hierarchy carries the ID,
     * so callers must handle null unless the layout surely contains it. Several views may share
     * one ID, and the lookup returns the first match its traversal reaches. IDs from
     * View.generateViewId stay below 0x01000000, so they cannot clash with these 0x7F-prefixed
     * values.
     */
    public static final class IdIds {
        @IdRes
        public static final int ID_7F0B0046 = 2131427398;
        @IdRes
        public static final int ID_7F0B0064 = 2131427428;
        @IdRes
        public static final int ID_7F0B0026 = 2131427366;
        @IdRes
        public static final int ID_7F0B003E = 2131427390;
        @IdRes
        public static final int ID_7F0B0044 = 2131427396;
        @IdRes
        public static final int ID_7F0B0043 = 2131427395;
        @IdRes
        public static final int ID_7F0B004C = 2131427404;
        @IdRes
        public static final int ID_7F0B0034 = 2131427380;
        @IdRes
        public static final int ID_7F0B000D = 2131427341;
        @IdRes
        public static final int ID_7F0B002B = 2131427371;
        @IdRes
        public static final int ID_7F0B002C = 2131427372;
        @IdRes
        public static final int ID_7F0B0050 = 2131427408;
        @IdRes
        public static final int ID_7F0B0023 = 2131427363;
        @IdRes
        public static final int ID_7F0B0069 = 2131427433;
        @IdRes
        public static final int ID_7F0B0032 = 2131427378;
        @IdRes
        public static final int ID_7F0B0045 = 2131427397;
        @IdRes
        public static final int ID_7F0B001D = 2131427357;
        @IdRes
        public static final int ID_7F0B001E = 2131427358;
        @IdRes
        public static final int ID_7F0B001F = 2131427359;
        @IdRes
        public static final int ID_7F0B0020 = 2131427360;
        @IdRes
        public static final int ID_7F0B0021 = 2131427361;
        @IdRes
        public static final int ID_7F0B0005 = 2131427333;
        @IdRes
        public static final int ID_7F0B000E = 2131427342;
        @IdRes
        public static final int ID_7F0B0036 = 2131427382;
        @IdRes
        public static final int ID_7F0B0027 = 2131427367;
        @IdRes
        public static final int ID_7F0B0033 = 2131427379;
        @IdRes
        public static final int ID_7F0B005D = 2131427421;
        @IdRes
        public static final int ID_7F0B0024 = 2131427364;
        @IdRes
        public static final int ID_7F0B0017 = 2131427351;
        @IdRes
        public static final int ID_7F0B0028 = 2131427368;
        @IdRes
        public static final int ID_7F0B000F = 2131427343;
        @IdRes
        public static final int ID_7F0B000B = 2131427339;
        @IdRes
        public static final int ID_7F0B003A = 2131427386;
        @IdRes
        public static final int ID_7F0B002D = 2131427373;
        @IdRes
        public static final int ID_7F0B0006 = 2131427334;
        @IdRes
        public static final int ID_7F0B0007 = 2131427335;
        @IdRes
        public static final int ID_7F0B0048 = 2131427400;
        @IdRes
        public static final int ID_7F0B0018 = 2131427352;
        @IdRes
        public static final int ID_7F0B0042 = 2131427394;
        @IdRes
        public static final int ID_7F0B003F = 2131427391;
        @IdRes
        public static final int ID_7F0B0040 = 2131427392;
        @IdRes
        public static final int ID_7F0B0052 = 2131427410;
        @IdRes
        public static final int ID_7F0B0051 = 2131427409;
        @IdRes
        public static final int ID_7F0B0053 = 2131427411;
        @IdRes
        public static final int ID_7F0B0058 = 2131427416;
        @IdRes
        public static final int ID_7F0B0054 = 2131427412;
        @IdRes
        public static final int ID_7F0B005A = 2131427418;
        @IdRes
        public static final int ID_7F0B0055 = 2131427413;
        @IdRes
        public static final int ID_7F0B0056 = 2131427414;
        @IdRes
        public static final int ID_7F0B0057 = 2131427415;
        @IdRes
        public static final int ID_7F0B005B = 2131427419;
        @IdRes
        public static final int ID_7F0B005C = 2131427420;
        @IdRes
        public static final int ID_7F0B0047 = 2131427399;
        @IdRes
        public static final int ID_7F0B0068 = 2131427432;
        @IdRes
        public static final int ID_7F0B0062 = 2131427426;
        @IdRes
        public static final int ID_7F0B0066 = 2131427430;
        @IdRes
        public static final int ID_7F0B000A = 2131427338;
        @IdRes
        public static final int ID_7F0B0035 = 2131427381;
        /**
         * The twenty fields from here hold entries 0x6A through 0x7D, values 2131427434 through
         * 2131427453, in scrambled order: 6D, 78, 6C, 73 and so on.
         */
        @IdRes
        public static final int ID_7F0B006D = 2131427437;
        @IdRes
        public static final int ID_7F0B0078 = 2131427448;
        @IdRes
        public static final int ID_7F0B006C = 2131427436;
        @IdRes
        public static final int ID_7F0B0073 = 2131427443;
        @IdRes
        public static final int ID_7F0B0074 = 2131427444;
        @IdRes
        public static final int ID_7F0B006E = 2131427438;
        @IdRes
        public static final int ID_7F0B0070 = 2131427440;
        @IdRes
        public static final int ID_7F0B0079 = 2131427449;
        @IdRes
        public static final int ID_7F0B006A = 2131427434;
        @IdRes
        public static final int ID_7F0B007A = 2131427450;
        @IdRes
        public static final int ID_7F0B007C = 2131427452;
        @IdRes
        public static final int ID_7F0B0076 = 2131427446;
        /**
         * ID_7F0B007D is entry 125: 2131427328 + 125 = 2131427453, the highest view ID. With 0x00
         * through 0x7D all present, the class has 126 view IDs.
         */
        @IdRes
        public static final int ID_7F0B007D = 2131427453;
        @IdRes
        public static final int ID_7F0B0077 = 2131427447;
        @IdRes
        public static final int ID_7F0B006F = 2131427439;
        @IdRes
        public static final int ID_7F0B0072 = 2131427442;
        @IdRes
        public static final int ID_7F0B0071 = 2131427441;
        @IdRes
        public static final int ID_7F0B007B = 2131427451;
        @IdRes
        public static final int ID_7F0B006B = 2131427435;
        @IdRes
        public static final int ID_7F0B0075 = 2131427445;
        @IdRes
        public static final int ID_7F0B0060 = 2131427424;
        @IdRes
        public static final int ID_7F0B004E = 2131427406;
        @IdRes
        public static final int ID_7F0B0010 = 2131427344;
        @IdRes
        public static final int ID_7F0B0011 = 2131427345;
        @IdRes
        public static final int ID_7F0B0012 = 2131427346;
        @IdRes
        public static final int ID_7F0B0039 = 2131427385;
        @IdRes
        public static final int ID_7F0B0008 = 2131427336;
        @IdRes
        public static final int ID_7F0B0019 = 2131427353;
        @IdRes
        public static final int ID_7F0B001A = 2131427354;
        @IdRes
        public static final int ID_7F0B001B = 2131427355;
        @IdRes
        public static final int ID_7F0B005F = 2131427423;
        @IdRes
        public static final int ID_7F0B0059 = 2131427417;
        @IdRes
        public static final int ID_7F0B000C = 2131427340;
        @IdRes
        public static final int ID_7F0B0067 = 2131427431;
        @IdRes
        public static final int ID_7F0B0065 = 2131427429;
        @IdRes
        public static final int ID_7F0B0041 = 2131427393;
        @IdRes
        public static final int ID_7F0B0063 = 2131427427;
        @IdRes
        public static final int ID_7F0B0037 = 2131427383;
        @IdRes
        public static final int ID_7F0B003C = 2131427388;
        @IdRes
        public static final int ID_7F0B003B = 2131427387;
        @IdRes
        public static final int ID_7F0B0009 = 2131427337;
        @IdRes
        public static final int ID_7F0B0013 = 2131427347;
        @IdRes
        public static final int ID_7F0B0029 = 2131427369;
        @IdRes
        public static final int ID_7F0B002A = 2131427370;
        /**
         * ID_7F0B0000 is this type's base: 2130706432 + 11 × 65536 = 2130706432 + 720896 =
         * 2131427328.
         */
        @IdRes
        public static final int ID_7F0B0000 = 2131427328;
        @IdRes
        public static final int ID_7F0B004D = 2131427405;
        @IdRes
        public static final int ID_7F0B0049 = 2131427401;
        @IdRes
        public static final int ID_7F0B0001 = 2131427329;
        @IdRes
        public static final int ID_7F0B002F = 2131427375;
        @IdRes
        public static final int ID_7F0B002E = 2131427374;
        @IdRes
        public static final int ID_7F0B004F = 2131427407;
        @IdRes
        public static final int ID_7F0B0061 = 2131427425;
        @IdRes
        public static final int ID_7F0B0002 = 2131427330;
        @IdRes
        public static final int ID_7F0B0003 = 2131427331;
        @IdRes
        public static final int ID_7F0B004B = 2131427403;
        @IdRes
        public static final int ID_7F0B004A = 2131427402;
        @IdRes
        public static final int ID_7F0B0030 = 2131427376;
        @IdRes
        public static final int ID_7F0B0031 = 2131427377;
        @IdRes
        public static final int ID_7F0B003D = 2131427389;
        @IdRes
        public static final int ID_7F0B0025 = 2131427365;
        @IdRes
        public static final int ID_7F0B0014 = 2131427348;
        @IdRes
        public static final int ID_7F0B0022 = 2131427362;
        @IdRes
        public static final int ID_7F0B0038 = 2131427384;
        @IdRes
        public static final int ID_7F0B0004 = 2131427332;
        @IdRes
        public static final int ID_7F0B005E = 2131427422;
        @IdRes
        public static final int ID_7F0B001C = 2131427356;
        @IdRes
        public static final int ID_7F0B0015 = 2131427349;
        /**
         * The class ends with entry 0x16, 2131427328 + 22 = 2131427350. Its neighbour 0x15
         * (2131427349) is declared just above it.
         */
        @IdRes
        public static final int ID_7F0B0016 = 2131427350;
    }

    public static final class ColorIds {
        @ColorRes
        public static final int COLOR_7F0A0010 = 2131361808;
        @ColorRes
        public static final int COLOR_7F0A0011 = 2131361809;
        @ColorRes
        public static final int COLOR_7F0A0012 = 2131361810;
        @ColorRes
        public static final int COLOR_7F0A0013 = 2131361811;
        @ColorRes
        public static final int COLOR_7F0A0014 = 2131361812;
        @ColorRes
        public static final int COLOR_7F0A0015 = 2131361813;
        @ColorRes
        public static final int COLOR_7F0A0016 = 2131361814;
        @ColorRes
        public static final int COLOR_7F0A0017 = 2131361815;
        @ColorRes
        public static final int COLOR_7F0A0018 = 2131361816;
        @ColorRes
        public static final int COLOR_7F0A0019 = 2131361817;
        @ColorRes
        public static final int COLOR_7F0A001A = 2131361818;
        @ColorRes
        public static final int COLOR_7F0A001B = 2131361819;
        @ColorRes
        public static final int COLOR_7F0A001C = 2131361820;
        @ColorRes
        public static final int COLOR_7F0A001D = 2131361821;
        @ColorRes
        public static final int COLOR_7F0A001E = 2131361822;
        @ColorRes
        public static final int COLOR_7F0A001F = 2131361823;
        @ColorRes
        public static final int COLOR_7F0A0020 = 2131361824;
        @ColorRes
        public static final int COLOR_7F0A0021 = 2131361825;
        @ColorRes
        public static final int COLOR_7F0A0022 = 2131361826;
        @ColorRes
        public static final int COLOR_7F0A0023 = 2131361827;
        @ColorRes
        public static final int COLOR_7F0A0024 = 2131361828;
        @ColorRes
        public static final int COLOR_7F0A0025 = 2131361829;
        @ColorRes
        public static final int COLOR_7F0A0026 = 2131361830;
        @ColorRes
        public static final int COLOR_7F0A0027 = 2131361831;
        @ColorRes
        public static final int COLOR_7F0A0028 = 2131361832;
        @ColorRes
        public static final int COLOR_7F0A0029 = 2131361833;
        /**
         * COLOR_7F0A003F is 2131361792 + 63 = 2131361855, but it is declared between entries 0x29
         * and 0x2A rather than after 0x3E.
         */
        @ColorRes
        public static final int COLOR_7F0A003F = 2131361855;
        @ColorRes
        public static final int COLOR_7F0A002A = 2131361834;
        @ColorRes
        public static final int COLOR_7F0A002B = 2131361835;
        @ColorRes
        public static final int COLOR_7F0A002C = 2131361836;
        @ColorRes
        public static final int COLOR_7F0A002D = 2131361837;
        @ColorRes
        public static final int COLOR_7F0A002E = 2131361838;
        @ColorRes
        public static final int COLOR_7F0A002F = 2131361839;
        @ColorRes
        public static final int COLOR_7F0A0030 = 2131361840;
        @ColorRes
        public static final int COLOR_7F0A0031 = 2131361841;
        @ColorRes
        public static final int COLOR_7F0A0032 = 2131361842;
        @ColorRes
        public static final int COLOR_7F0A0033 = 2131361843;
        @ColorRes
        public static final int COLOR_7F0A0034 = 2131361844;
        @ColorRes
        public static final int COLOR_7F0A0035 = 2131361845;
        @ColorRes
        public static final int COLOR_7F0A0036 = 2131361846;
        @ColorRes
        public static final int COLOR_7F0A0037 = 2131361847;
        @ColorRes
        public static final int COLOR_7F0A0038 = 2131361848;
        @ColorRes
        public static final int COLOR_7F0A0039 = 2131361849;
        /**
         * Entries 0x49 and 0x4A, values 2131361865 and 2131361866, are the highest colour IDs, yet
         * they sit in the middle of the class.
         */
        @ColorRes
        public static final int COLOR_7F0A0049 = 2131361865;
        @ColorRes
        public static final int COLOR_7F0A004A = 2131361866;
        @ColorRes
        public static final int COLOR_7F0A003A = 2131361850;
        @ColorRes
        public static final int COLOR_7F0A003B = 2131361851;
        @ColorRes
        public static final int COLOR_7F0A003C = 2131361852;
        @ColorRes
        public static final int COLOR_7F0A003D = 2131361853;
        @ColorRes
        public static final int COLOR_7F0A003E = 2131361854;
        @ColorRes
        public static final int COLOR_7F0A0040 = 2131361856;
        @ColorRes
        public static final int COLOR_7F0A0041 = 2131361857;
        /**
         * COLOR_7F0A0000 is this type's base: 2130706432 + 10 × 65536 = 2130706432 + 655360 =
         * 2131361792.
         */
        @ColorRes
        public static final int COLOR_7F0A0000 = 2131361792;
        @ColorRes
        public static final int COLOR_7F0A0042 = 2131361858;
        @ColorRes
        public static final int COLOR_7F0A0043 = 2131361859;
        @ColorRes
        public static final int COLOR_7F0A0044 = 2131361860;
        @ColorRes
        public static final int COLOR_7F0A0045 = 2131361861;
        @ColorRes
        public static final int COLOR_7F0A0046 = 2131361862;
        @ColorRes
        public static final int COLOR_7F0A0001 = 2131361793;
        @ColorRes
        public static final int COLOR_7F0A0002 = 2131361794;
        @ColorRes
        public static final int COLOR_7F0A0003 = 2131361795;
        @ColorRes
        public static final int COLOR_7F0A0047 = 2131361863;
        @ColorRes
        public static final int COLOR_7F0A0048 = 2131361864;
        @ColorRes
        public static final int COLOR_7F0A0004 = 2131361796;
        @ColorRes
        public static final int COLOR_7F0A0005 = 2131361797;
        @ColorRes
        public static final int COLOR_7F0A0006 = 2131361798;
        @ColorRes
        public static final int COLOR_7F0A0007 = 2131361799;
        @ColorRes
        public static final int COLOR_7F0A0008 = 2131361800;
        @ColorRes
        public static final int COLOR_7F0A0009 = 2131361801;
        @ColorRes
        public static final int COLOR_7F0A000A = 2131361802;
        @ColorRes
        public static final int COLOR_7F0A000B = 2131361803;
        @ColorRes
        public static final int COLOR_7F0A000C = 2131361804;
        @ColorRes
        public static final int COLOR_7F0A000D = 2131361805;
        @ColorRes
        public static final int COLOR_7F0A000E = 2131361806;
        /**
         * The final colour field is entry 0x0F: 2131361792 + 15 = 2131361807. It closes the 0x04
         * through 0x0F run declared at the end.
         */
        @ColorRes
        public static final int COLOR_7F0A000F = 2131361807;
    }

    /**
     * Holds integer resource IDs under type byte 0x09, entries 0 through 4. Resources.getInteger
     * returns the configured int for the current configuration and throws
     * Resources.NotFoundException when the ID is not in the table.
     */
    public static final class IntegerIds {
        @IntegerRes
        public static final int INTEGER_7F090001 = 2131296257;
        @IntegerRes
        public static final int INTEGER_7F090002 = 2131296258;
        /**
         * INTEGER_7F090000 is 2130706432 + 9 × 65536 = 2131296256. The fields just above are
         * entries 1 and 2, 2131296257 and 2131296258.
         */
        @IntegerRes
        public static final int INTEGER_7F090000 = 2131296256;
        @IntegerRes
        public static final int INTEGER_7F090003 = 2131296259;
        @IntegerRes
        public static final int INTEGER_7F090004 = 2131296260;
    }

    /**
     * Holds drawable resource IDs under type byte 0x02, entries 0x00 through 0x54, 85 in all.
     * Resources.getDrawable and ContextCompat.getDrawable return a new Drawable object per call,
     * but objects loaded from one ID share constant state. Call mutate() before changing tint or
     * alpha on one of them if the others must stay unchanged.
     */
    public static final class DrawableIds {
        @DrawableRes
        public static final int DRAWABLE_7F02001A = 2130837530;
        @DrawableRes
        public static final int DRAWABLE_7F02001B = 2130837531;
        @DrawableRes
        public static final int DRAWABLE_7F02001C = 2130837532;
        @DrawableRes
        public static final int DRAWABLE_7F02001D = 2130837533;
        @DrawableRes
        public static final int DRAWABLE_7F02001E = 2130837534;
        @DrawableRes
        public static final int DRAWABLE_7F02001F = 2130837535;
        @DrawableRes
        public static final int DRAWABLE_7F020020 = 2130837536;
        @DrawableRes
        public static final int DRAWABLE_7F020021 = 2130837537;
        @DrawableRes
        public static final int DRAWABLE_7F020022 = 2130837538;
        @DrawableRes
        public static final int DRAWABLE_7F020023 = 2130837539;
        @DrawableRes
        public static final int DRAWABLE_7F020024 = 2130837540;
        @DrawableRes
        public static final int DRAWABLE_7F020025 = 2130837541;
        @DrawableRes
        public static final int DRAWABLE_7F020026 = 2130837542;
        @DrawableRes
        public static final int DRAWABLE_7F020027 = 2130837543;
        @DrawableRes
        public static final int DRAWABLE_7F020028 = 2130837544;
        @DrawableRes
        public static final int DRAWABLE_7F020029 = 2130837545;
        @DrawableRes
        public static final int DRAWABLE_7F02002A = 2130837546;
        @DrawableRes
        public static final int DRAWABLE_7F02002B = 2130837547;
        @DrawableRes
        public static final int DRAWABLE_7F02002C = 2130837548;
        @DrawableRes
        public static final int DRAWABLE_7F02002D = 2130837549;
        @DrawableRes
        public static final int DRAWABLE_7F02002E = 2130837550;
        @DrawableRes
        public static final int DRAWABLE_7F02002F = 2130837551;
        @DrawableRes
        public static final int DRAWABLE_7F020030 = 2130837552;
        @DrawableRes
        public static final int DRAWABLE_7F020031 = 2130837553;
        @DrawableRes
        public static final int DRAWABLE_7F020032 = 2130837554;
        @DrawableRes
        public static final int DRAWABLE_7F020033 = 2130837555;
        /**
         * DRAWABLE_7F020000 is this type's base: 2130706432 + 2 × 65536 = 2130706432 + 131072 =
         * 2130837504.
         */
        @DrawableRes
        public static final int DRAWABLE_7F020000 = 2130837504;
        @DrawableRes
        public static final int DRAWABLE_7F02004E = 2130837582;
        @DrawableRes
        public static final int DRAWABLE_7F02004F = 2130837583;
        @DrawableRes
        public static final int DRAWABLE_7F020050 = 2130837584;
        @DrawableRes
        public static final int DRAWABLE_7F020051 = 2130837585;
        @DrawableRes
        public static final int DRAWABLE_7F020052 = 2130837586;
        /**
         * Entry 0x54 (2130837588) is declared before 0x53 (2130837587). Even this short run from
         * 0x4E up does not keep numeric order.
         */
        @DrawableRes
        public static final int DRAWABLE_7F020054 = 2130837588;
        @DrawableRes
        public static final int DRAWABLE_7F020053 = 2130837587;
        @DrawableRes
        public static final int DRAWABLE_7F020034 = 2130837556;
        @DrawableRes
        public static final int DRAWABLE_7F020035 = 2130837557;
        @DrawableRes
        public static final int DRAWABLE_7F020036 = 2130837558;
        @DrawableRes
        public static final int DRAWABLE_7F020037 = 2130837559;
        @DrawableRes
        public static final int DRAWABLE_7F020038 = 2130837560;
        @DrawableRes
        public static final int DRAWABLE_7F020039 = 2130837561;
        @DrawableRes
        public static final int DRAWABLE_7F02003A = 2130837562;
        @DrawableRes
        public static final int DRAWABLE_7F02003B = 2130837563;
        @DrawableRes
        public static final int DRAWABLE_7F02003C = 2130837564;
        @DrawableRes
        public static final int DRAWABLE_7F02003D = 2130837565;
        @DrawableRes
        public static final int DRAWABLE_7F02003E = 2130837566;
        @DrawableRes
        public static final int DRAWABLE_7F02003F = 2130837567;
        @DrawableRes
        public static final int DRAWABLE_7F020040 = 2130837568;
        @DrawableRes
        public static final int DRAWABLE_7F020041 = 2130837569;
        @DrawableRes
        public static final int DRAWABLE_7F020042 = 2130837570;
        @DrawableRes
        public static final int DRAWABLE_7F020043 = 2130837571;
        @DrawableRes
        public static final int DRAWABLE_7F020044 = 2130837572;
        @DrawableRes
        public static final int DRAWABLE_7F020045 = 2130837573;
        @DrawableRes
        public static final int DRAWABLE_7F020046 = 2130837574;
        @DrawableRes
        public static final int DRAWABLE_7F020047 = 2130837575;
        @DrawableRes
        public static final int DRAWABLE_7F020048 = 2130837576;
        @DrawableRes
        public static final int DRAWABLE_7F020049 = 2130837577;
        @DrawableRes
        public static final int DRAWABLE_7F02004A = 2130837578;
        @DrawableRes
        public static final int DRAWABLE_7F02004B = 2130837579;
        @DrawableRes
        public static final int DRAWABLE_7F02004C = 2130837580;
        @DrawableRes
        public static final int DRAWABLE_7F02004D = 2130837581;
        /**
         * Entries 0x01 through 0x19, values 2130837505 through 2130837529, fill the tail of the
         * class in ascending order.
         */
        @DrawableRes
        public static final int DRAWABLE_7F020001 = 2130837505;
        @DrawableRes
        public static final int DRAWABLE_7F020002 = 2130837506;
        @DrawableRes
        public static final int DRAWABLE_7F020003 = 2130837507;
        @DrawableRes
        public static final int DRAWABLE_7F020004 = 2130837508;
        @DrawableRes
        public static final int DRAWABLE_7F020005 = 2130837509;
        @DrawableRes
        public static final int DRAWABLE_7F020006 = 2130837510;
        @DrawableRes
        public static final int DRAWABLE_7F020007 = 2130837511;
        @DrawableRes
        public static final int DRAWABLE_7F020008 = 2130837512;
        @DrawableRes
        public static final int DRAWABLE_7F020009 = 2130837513;
        @DrawableRes
        public static final int DRAWABLE_7F02000A = 2130837514;
        @DrawableRes
        public static final int DRAWABLE_7F02000B = 2130837515;
        @DrawableRes
        public static final int DRAWABLE_7F02000C = 2130837516;
        @DrawableRes
        public static final int DRAWABLE_7F02000D = 2130837517;
        @DrawableRes
        public static final int DRAWABLE_7F02000E = 2130837518;
        @DrawableRes
        public static final int DRAWABLE_7F02000F = 2130837519;
        @DrawableRes
        public static final int DRAWABLE_7F020010 = 2130837520;
        @DrawableRes
        public static final int DRAWABLE_7F020011 = 2130837521;
        @DrawableRes
        public static final int DRAWABLE_7F020012 = 2130837522;
        @DrawableRes
        public static final int DRAWABLE_7F020013 = 2130837523;
        @DrawableRes
        public static final int DRAWABLE_7F020014 = 2130837524;
        @DrawableRes
        public static final int DRAWABLE_7F020015 = 2130837525;
        @DrawableRes
        public static final int DRAWABLE_7F020016 = 2130837526;
        @DrawableRes
        public static final int DRAWABLE_7F020017 = 2130837527;
        @DrawableRes
        public static final int DRAWABLE_7F020018 = 2130837528;
        /**
         * DRAWABLE_7F020019 is 2130837504 + 25 = 2130837529, exactly one below 0x1A = 2130837530.
         * That field was declared first, so the class ends numerically where its declarations
         * began.
         */
        @DrawableRes
        public static final int DRAWABLE_7F020019 = 2130837529;
    }

    /**
     * Holds string resource IDs under type byte 0x05, entries 0x00 through 0x1A, 27 in all.
     * Context.getString returns the text chosen for the current locale. The overload taking format
     * arguments applies String.format rules, so a string containing placeholders needs matching
     * arguments, or formatting fails with an exception such as MissingFormatArgumentException.
     */
    public static final class StringIds {
        /**
         * STRING_7F050013 is declared first though it is entry 19: 2131034112 + 19 = 2131034131.
         * The run then restarts at 0x00 and later resumes at 0x14, after 0x12.
         */
        @StringRes
        public static final int STRING_7F050013 = 2131034131;
        /**
         * STRING_7F050000 is this type's base: 2130706432 + 5 × 65536 = 2130706432 + 327680 =
         * 2131034112.
         */
        @StringRes
        public static final int STRING_7F050000 = 2131034112;
        @StringRes
        public static final int STRING_7F050001 = 2131034113;
        @StringRes
        public static final int STRING_7F050002 = 2131034114;
        @StringRes
        public static final int STRING_7F050003 = 2131034115;
        @StringRes
        public static final int STRING_7F050004 = 2131034116;
        @StringRes
        public static final int STRING_7F050005 = 2131034117;
        @StringRes
        public static final int STRING_7F050006 = 2131034118;
        @StringRes
        public static final int STRING_7F050007 = 2131034119;
        @StringRes
        public static final int STRING_7F050008 = 2131034120;
        @StringRes
        public static final int STRING_7F050009 = 2131034121;
        @StringRes
        public static final int STRING_7F05000A = 2131034122;
        @StringRes
        public static final int STRING_7F05000B = 2131034123;
        @StringRes
        public static final int STRING_7F05000C = 2131034124;
        @StringRes
        public static final int STRING_7F05000D = 2131034125;
        @StringRes
        public static final int STRING_7F05000E = 2131034126;
        @StringRes
        public static final int STRING_7F05000F = 2131034127;
        @StringRes
        public static final int STRING_7F050010 = 2131034128;
        @StringRes
        public static final int STRING_7F050011 = 2131034129;
        @StringRes
        public static final int STRING_7F050012 = 2131034130;
        @StringRes
        public static final int STRING_7F050014 = 2131034132;
        @StringRes
        public static final int STRING_7F050015 = 2131034133;
        @StringRes
        public static final int STRING_7F050016 = 2131034134;
        @StringRes
        public static final int STRING_7F050017 = 2131034135;
        @StringRes
        public static final int STRING_7F050018 = 2131034136;
        @StringRes
        public static final int STRING_7F050019 = 2131034137;
        /**
         * STRING_7F05001A is entry 26: 2131034112 + 26 = 2131034138. It is the highest string ID
         * and closes the last nested class.
         */
        @StringRes
        public static final int STRING_7F05001A = 2131034138;
    }
}
