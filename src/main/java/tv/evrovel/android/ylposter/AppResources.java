package tv.evrovel.android.ylposter;

import android.support.annotation.aj;
import android.support.annotation.f_2;
import android.support.annotation.h_2;
import android.support.annotation.l_2;
import android.support.annotation.m;
import android.support.annotation.o;
import android.support.annotation.r;
import android.support.annotation.u;

/**
 * Holds the integer resource identifiers, grouped by resource type. Each value follows the Android
 * packed form 0xPPTTEEEE: package byte, type byte, then entry index. Every constant here has
 * package byte 0x7F. The values must match the resource table packaged with the app. A mismatch
 * makes lookups return the wrong resource or throw Resources.NotFoundException.
 */
public final class AppResources {

    /**
     * Attribute identifiers all use type byte 0x01, so each value lies in 0x7F010000..0x7F01FFFF.
     * Declaration order is irrelevant: callers bind by name, and the numeric value is what the
     * runtime sees.
     */
    public static final class AttrIds {
        /**
         * These are static final int fields set to constants, so javac inlines them into every
         * caller. After changing a value, recompile every class that uses it, or stale numbers
         * remain in those callers.
         */
        @f_2
        public static final int ATTR_7F010094 = 2130772116;
        @f_2
        public static final int ATTR_7F010091 = 2130772113;
        @f_2
        public static final int ATTR_7F01009C = 2130772124;
        @f_2
        public static final int ATTR_7F010085 = 2130772101;
        @f_2
        public static final int ATTR_7F010086 = 2130772102;
        @f_2
        public static final int ATTR_7F010059 = 2130772057;
        @f_2
        public static final int ATTR_7F010058 = 2130772056;
        @f_2
        public static final int ATTR_7F0100AF = 2130772143;
        @f_2
        public static final int ATTR_7F010045 = 2130772037;
        @f_2
        public static final int ATTR_7F01006A = 2130772074;
        @f_2
        public static final int ATTR_7F0100D2 = 2130772178;
        @f_2
        public static final int ATTR_7F0100D3 = 2130772179;
        @f_2
        public static final int ATTR_7F0100D1 = 2130772177;
        @f_2
        public static final int ATTR_7F0100D4 = 2130772180;
        @f_2
        public static final int ATTR_7F010027 = 2130772007;
        @f_2
        public static final int ATTR_7F01002E = 2130772014;
        @f_2
        public static final int ATTR_7F01002F = 2130772015;
        @f_2
        public static final int ATTR_7F01006C = 2130772076;
        @f_2
        public static final int ATTR_7F0100D9 = 2130772185;
        @f_2
        public static final int ATTR_7F01000D = 2130771981;
        @f_2
        public static final int ATTR_7F010046 = 2130772038;
        @f_2
        public static final int ATTR_7F01000F = 2130771983;
        @f_2
        public static final int ATTR_7F01000E = 2130771982;
        @f_2
        public static final int ATTR_7F0100F6 = 2130772214;
        @f_2
        public static final int ATTR_7F0100F7 = 2130772215;
        @f_2
        public static final int ATTR_7F010030 = 2130772016;
        @f_2
        public static final int ATTR_7F01008D = 2130772109;
        @f_2
        public static final int ATTR_7F010066 = 2130772070;
        @f_2
        public static final int ATTR_7F010018 = 2130771992;
        @f_2
        public static final int ATTR_7F010019 = 2130771993;
        @f_2
        public static final int ATTR_7F01001A = 2130771994;
        @f_2
        public static final int ATTR_7F010017 = 2130771991;
        @f_2
        public static final int ATTR_7F0100D0 = 2130772176;
        @f_2
        public static final int ATTR_7F010010 = 2130771984;
        @f_2
        public static final int ATTR_7F010060 = 2130772064;
        @f_2
        public static final int ATTR_7F0100A1 = 2130772129;
        @f_2
        public static final int ATTR_7F0100A0 = 2130772128;
        @f_2
        public static final int ATTR_7F010006 = 2130771974;
        @f_2
        public static final int ATTR_7F01000C = 2130771980;
        @f_2
        public static final int ATTR_7F0100AE = 2130772142;
        @f_2
        public static final int ATTR_7F010055 = 2130772053;
        @f_2
        public static final int ATTR_7F0100AD = 2130772141;
        @f_2
        public static final int ATTR_7F01002C = 2130772012;
        /**
         * Entry index 0 of the attribute type. 0x7F010000 = 2130771968 is the base that the other
         * attribute values are offset from.
         */
        @f_2
        public static final int ATTR_7F010000 = 2130771968;
        @f_2
        public static final int ATTR_7F0100C0 = 2130772160;
        @f_2
        public static final int ATTR_7F0100A4 = 2130772132;
        @f_2
        public static final int ATTR_7F0100B5 = 2130772149;
        @f_2
        public static final int ATTR_7F0100B4 = 2130772148;
        @f_2
        public static final int ATTR_7F0100DE = 2130772190;
        @f_2
        public static final int ATTR_7F01001B = 2130771995;
        @f_2
        public static final int ATTR_7F01001F = 2130771999;
        @f_2
        public static final int ATTR_7F01003A = 2130772026;
        @f_2
        public static final int ATTR_7F010040 = 2130772032;
        @f_2
        public static final int ATTR_7F0100AC = 2130772140;
        @f_2
        public static final int ATTR_7F0100A9 = 2130772137;
        @f_2
        public static final int ATTR_7F0100D7 = 2130772183;
        @f_2
        public static final int ATTR_7F0100D8 = 2130772184;
        @f_2
        public static final int ATTR_7F0100D6 = 2130772182;
        @f_2
        public static final int ATTR_7F0100A8 = 2130772136;
        @f_2
        public static final int ATTR_7F010020 = 2130772000;
        @f_2
        public static final int ATTR_7F0100DA = 2130772186;
        @f_2
        public static final int ATTR_7F0100DB = 2130772187;
        @f_2
        public static final int ATTR_7F010028 = 2130772008;
        @f_2
        public static final int ATTR_7F010029 = 2130772009;
        @f_2
        public static final int ATTR_7F0100DC = 2130772188;
        @f_2
        public static final int ATTR_7F0100DD = 2130772189;
        @f_2
        public static final int ATTR_7F010061 = 2130772065;
        @f_2
        public static final int ATTR_7F01001D = 2130771997;
        @f_2
        public static final int ATTR_7F0100ED = 2130772205;
        @f_2
        public static final int ATTR_7F0100EC = 2130772204;
        @f_2
        public static final int ATTR_7F01002A = 2130772010;
        @f_2
        public static final int ATTR_7F0100CA = 2130772170;
        @f_2
        public static final int ATTR_7F0100CE = 2130772174;
        @f_2
        public static final int ATTR_7F0100CC = 2130772172;
        @f_2
        public static final int ATTR_7F0100CD = 2130772173;
        @f_2
        public static final int ATTR_7F0100CB = 2130772171;
        @f_2
        public static final int ATTR_7F0100C8 = 2130772168;
        @f_2
        public static final int ATTR_7F0100C9 = 2130772169;
        @f_2
        public static final int ATTR_7F0100CF = 2130772175;
        @f_2
        public static final int ATTR_7F01008E = 2130772110;
        @f_2
        public static final int ATTR_7F0100A2 = 2130772130;
        @f_2
        public static final int ATTR_7F010024 = 2130772004;
        @f_2
        public static final int ATTR_7F010021 = 2130772001;
        @f_2
        public static final int ATTR_7F0100C1 = 2130772161;
        @f_2
        public static final int ATTR_7F0100BB = 2130772155;
        @f_2
        public static final int ATTR_7F0100BD = 2130772157;
        @f_2
        public static final int ATTR_7F0100BC = 2130772156;
        @f_2
        public static final int ATTR_7F0100BE = 2130772158;
        @f_2
        public static final int ATTR_7F0100BF = 2130772159;
        @f_2
        public static final int ATTR_7F01000B = 2130771979;
        @f_2
        public static final int ATTR_7F0100F0 = 2130772208;
        @f_2
        public static final int ATTR_7F0100EB = 2130772203;
        @f_2
        public static final int ATTR_7F010053 = 2130772051;
        @f_2
        public static final int ATTR_7F0100F8 = 2130772216;
        @f_2
        public static final int ATTR_7F010022 = 2130772002;
        @f_2
        public static final int ATTR_7F0100EF = 2130772207;
        @f_2
        public static final int ATTR_7F0100EE = 2130772206;
        @f_2
        public static final int ATTR_7F010005 = 2130771973;
        @f_2
        public static final int ATTR_7F01005B = 2130772059;
        @f_2
        public static final int ATTR_7F010047 = 2130772039;
        @f_2
        public static final int ATTR_7F0100F4 = 2130772212;
        @f_2
        public static final int ATTR_7F0100F3 = 2130772211;
        @f_2
        public static final int ATTR_7F01006D = 2130772077;
        @f_2
        public static final int ATTR_7F0100C4 = 2130772164;
        @f_2
        public static final int ATTR_7F0100C6 = 2130772166;
        @f_2
        public static final int ATTR_7F0100C5 = 2130772165;
        @f_2
        public static final int ATTR_7F010041 = 2130772033;
        @f_2
        public static final int ATTR_7F010001 = 2130771969;
        @f_2
        public static final int ATTR_7F01002D = 2130772013;
        @f_2
        public static final int ATTR_7F010062 = 2130772066;
        @f_2
        public static final int ATTR_7F010002 = 2130771970;
        @f_2
        public static final int ATTR_7F010016 = 2130771990;
        @f_2
        public static final int ATTR_7F0100A6 = 2130772134;
        @f_2
        public static final int ATTR_7F010011 = 2130771985;
        @f_2
        public static final int ATTR_7F01000A = 2130771978;
        @f_2
        public static final int ATTR_7F01005E = 2130772062;
        @f_2
        public static final int ATTR_7F0100B6 = 2130772150;
        @f_2
        public static final int ATTR_7F010013 = 2130771987;
        @f_2
        public static final int ATTR_7F010026 = 2130772006;
        @f_2
        public static final int ATTR_7F01001E = 2130771998;
        @f_2
        public static final int ATTR_7F010003 = 2130771971;
        @f_2
        public static final int ATTR_7F010015 = 2130771989;
        @f_2
        public static final int ATTR_7F01005D = 2130772061;
        @f_2
        public static final int ATTR_7F010035 = 2130772021;
        @f_2
        public static final int ATTR_7F010036 = 2130772022;
        @f_2
        public static final int ATTR_7F010037 = 2130772023;
        @f_2
        public static final int ATTR_7F010039 = 2130772025;
        @f_2
        public static final int ATTR_7F010032 = 2130772018;
        @f_2
        public static final int ATTR_7F010033 = 2130772019;
        @f_2
        public static final int ATTR_7F010034 = 2130772020;
        @f_2
        public static final int ATTR_7F010038 = 2130772024;
        @f_2
        public static final int ATTR_7F0100C7 = 2130772167;
        @f_2
        public static final int ATTR_7F010087 = 2130772103;
        @f_2
        public static final int ATTR_7F010051 = 2130772049;
        @f_2
        public static final int ATTR_7F010052 = 2130772050;
        @f_2
        public static final int ATTR_7F010050 = 2130772048;
        @f_2
        public static final int ATTR_7F010064 = 2130772068;
        @f_2
        public static final int ATTR_7F010063 = 2130772067;
        @f_2
        public static final int ATTR_7F0100BA = 2130772154;
        @f_2
        public static final int ATTR_7F0100E1 = 2130772193;
        @f_2
        public static final int ATTR_7F0100AA = 2130772138;
        @f_2
        public static final int ATTR_7F0100AB = 2130772139;
        @f_2
        public static final int ATTR_7F010056 = 2130772054;
        @f_2
        public static final int ATTR_7F010054 = 2130772052;
        @f_2
        public static final int ATTR_7F010077 = 2130772087;
        @f_2
        public static final int ATTR_7F010023 = 2130772003;
        @f_2
        public static final int ATTR_7F01002B = 2130772011;
        @f_2
        public static final int ATTR_7F0100A5 = 2130772133;
        @f_2
        public static final int ATTR_7F0100E2 = 2130772194;
        @f_2
        public static final int ATTR_7F010076 = 2130772086;
        @f_2
        public static final int ATTR_7F01006B = 2130772075;
        @f_2
        public static final int ATTR_7F01005C = 2130772060;
        @f_2
        public static final int ATTR_7F010069 = 2130772073;
        @f_2
        public static final int ATTR_7F010007 = 2130771975;
        @f_2
        public static final int ATTR_7F0100E5 = 2130772197;
        @f_2
        public static final int ATTR_7F0100F2 = 2130772210;
        @f_2
        public static final int ATTR_7F010009 = 2130771977;
        @f_2
        public static final int ATTR_7F010067 = 2130772071;
        @f_2
        public static final int ATTR_7F010074 = 2130772084;
        @f_2
        public static final int ATTR_7F01003C = 2130772028;
        @f_2
        public static final int ATTR_7F01003D = 2130772029;
        @f_2
        public static final int ATTR_7F0100B2 = 2130772146;
        @f_2
        public static final int ATTR_7F01001C = 2130771996;
        @f_2
        public static final int ATTR_7F0100B3 = 2130772147;
        @f_2
        public static final int ATTR_7F01005A = 2130772058;
        @f_2
        public static final int ATTR_7F010048 = 2130772040;
        @f_2
        public static final int ATTR_7F010044 = 2130772036;
        @f_2
        public static final int ATTR_7F010042 = 2130772034;
        @f_2
        public static final int ATTR_7F010043 = 2130772035;
        @f_2
        public static final int ATTR_7F010014 = 2130771988;
        @f_2
        public static final int ATTR_7F010012 = 2130771986;
        @f_2
        public static final int ATTR_7F010068 = 2130772072;
        @f_2
        public static final int ATTR_7F01005F = 2130772063;
        @f_2
        public static final int ATTR_7F01006F = 2130772079;
        @f_2
        public static final int ATTR_7F0100DF = 2130772191;
        @f_2
        public static final int ATTR_7F0100E0 = 2130772192;
        @f_2
        public static final int ATTR_7F01003E = 2130772030;
        @f_2
        public static final int ATTR_7F01003F = 2130772031;
        @f_2
        public static final int ATTR_7F010049 = 2130772041;
        @f_2
        public static final int ATTR_7F01004E = 2130772046;
        @f_2
        public static final int ATTR_7F01004D = 2130772045;
        @f_2
        public static final int ATTR_7F01004B = 2130772043;
        @f_2
        public static final int ATTR_7F01004C = 2130772044;
        @f_2
        public static final int ATTR_7F01004F = 2130772047;
        @f_2
        public static final int ATTR_7F01004A = 2130772042;
        @f_2
        public static final int ATTR_7F01008C = 2130772108;
        @f_2
        public static final int ATTR_7F0100B0 = 2130772144;
        @f_2
        public static final int ATTR_7F010071 = 2130772081;
        @f_2
        public static final int ATTR_7F01003B = 2130772027;
        @f_2
        public static final int ATTR_7F010065 = 2130772069;
        @f_2
        public static final int ATTR_7F010078 = 2130772088;
        @f_2
        public static final int ATTR_7F01007A = 2130772090;
        @f_2
        public static final int ATTR_7F01007B = 2130772091;
        @f_2
        public static final int ATTR_7F01007F = 2130772095;
        @f_2
        public static final int ATTR_7F01007D = 2130772093;
        @f_2
        public static final int ATTR_7F01007C = 2130772092;
        @f_2
        public static final int ATTR_7F01007E = 2130772094;
        @f_2
        public static final int ATTR_7F010080 = 2130772096;
        @f_2
        public static final int ATTR_7F010081 = 2130772097;
        @f_2
        public static final int ATTR_7F010079 = 2130772089;
        @f_2
        public static final int ATTR_7F01006E = 2130772078;
        @f_2
        public static final int ATTR_7F010075 = 2130772085;
        @f_2
        public static final int ATTR_7F0100E3 = 2130772195;
        @f_2
        public static final int ATTR_7F010073 = 2130772083;
        @f_2
        public static final int ATTR_7F010025 = 2130772005;
        @f_2
        public static final int ATTR_7F01009E = 2130772126;
        @f_2
        public static final int ATTR_7F0100C2 = 2130772162;
        @f_2
        public static final int ATTR_7F0100C3 = 2130772163;
        @f_2
        public static final int ATTR_7F0100B8 = 2130772152;
        @f_2
        public static final int ATTR_7F0100B7 = 2130772151;
        @f_2
        public static final int ATTR_7F01009F = 2130772127;
        @f_2
        public static final int ATTR_7F0100D5 = 2130772181;
        @f_2
        public static final int ATTR_7F0100B9 = 2130772153;
        @f_2
        public static final int ATTR_7F0100F5 = 2130772213;
        @f_2
        public static final int ATTR_7F010031 = 2130772017;
        @f_2
        public static final int ATTR_7F010072 = 2130772082;
        @f_2
        public static final int ATTR_7F010070 = 2130772080;
        @f_2
        public static final int ATTR_7F010004 = 2130771972;
        @f_2
        public static final int ATTR_7F0100EA = 2130772202;
        @f_2
        public static final int ATTR_7F0100E8 = 2130772200;
        @f_2
        public static final int ATTR_7F0100E7 = 2130772199;
        @f_2
        public static final int ATTR_7F0100E9 = 2130772201;
        @f_2
        public static final int ATTR_7F0100E6 = 2130772198;
        @f_2
        public static final int ATTR_7F0100E4 = 2130772196;
        @f_2
        public static final int ATTR_7F0100F1 = 2130772209;
        @f_2
        public static final int ATTR_7F010008 = 2130771976;
        @f_2
        public static final int ATTR_7F0100B1 = 2130772145;
        @f_2
        public static final int ATTR_7F010089 = 2130772105;
        @f_2
        public static final int ATTR_7F010088 = 2130772104;
        @f_2
        public static final int ATTR_7F010083 = 2130772099;
        @f_2
        public static final int ATTR_7F010082 = 2130772098;
        @f_2
        public static final int ATTR_7F010084 = 2130772100;
        @f_2
        public static final int ATTR_7F01008A = 2130772106;
        @f_2
        public static final int ATTR_7F01008B = 2130772107;
        @f_2
        public static final int ATTR_7F0100A7 = 2130772135;
        @f_2
        public static final int ATTR_7F0100A3 = 2130772131;
        @f_2
        public static final int ATTR_7F010057 = 2130772055;
        @f_2
        public static final int ATTR_7F01008F = 2130772111;
        @f_2
        public static final int ATTR_7F010090 = 2130772112;
        @f_2
        public static final int ATTR_7F010093 = 2130772115;
        @f_2
        public static final int ATTR_7F010092 = 2130772114;
        @f_2
        public static final int ATTR_7F010095 = 2130772117;
        @f_2
        public static final int ATTR_7F010097 = 2130772119;
        @f_2
        public static final int ATTR_7F010096 = 2130772118;
        @f_2
        public static final int ATTR_7F01009B = 2130772123;
        @f_2
        public static final int ATTR_7F010098 = 2130772120;
        @f_2
        public static final int ATTR_7F01009D = 2130772125;
        @f_2
        public static final int ATTR_7F010099 = 2130772121;
        @f_2
        public static final int ATTR_7F01009A = 2130772122;
    }

    /**
     * Boolean resource identifiers use type byte 0x06. Here the entries form the contiguous run
     * 0x7F060000..0x7F060007, that is 2131099648..2131099655.
     */
    public static final class BoolIds {
        @h_2
        public static final int BOOL_7F060003 = 2131099651;
        @h_2
        public static final int BOOL_7F060001 = 2131099649;
        @h_2
        public static final int BOOL_7F060004 = 2131099652;
        /**
         * Base of the boolean type: 0x7F060000 = 2131099648. The other entries add their index,
         * such as BOOL_7F060003 = 2131099648 + 3 = 2131099651.
         */
        @h_2
        public static final int BOOL_7F060000 = 2131099648;
        @h_2
        public static final int BOOL_7F060005 = 2131099653;
        @h_2
        public static final int BOOL_7F060002 = 2131099650;
        @h_2
        public static final int BOOL_7F060006 = 2131099654;
        @h_2
        public static final int BOOL_7F060007 = 2131099655;
    }

    /**
     * Dimension identifiers use type byte 0x07. The entries run from index 0x00 to 0x58 with no
     * gaps, so 89 values from 2131165184 to 2131165272.
     */
    public static final class DimenIds {
        @m
        public static final int DIMEN_7F070008 = 2131165192;
        @m
        public static final int DIMEN_7F070009 = 2131165193;
        @m
        public static final int DIMEN_7F070022 = 2131165218;
        @m
        public static final int DIMEN_7F07000A = 2131165194;
        @m
        public static final int DIMEN_7F07000B = 2131165195;
        @m
        public static final int DIMEN_7F070023 = 2131165219;
        @m
        public static final int DIMEN_7F070024 = 2131165220;
        @m
        public static final int DIMEN_7F070025 = 2131165221;
        @m
        public static final int DIMEN_7F070026 = 2131165222;
        @m
        public static final int DIMEN_7F070027 = 2131165223;
        @m
        public static final int DIMEN_7F070028 = 2131165224;
        @m
        public static final int DIMEN_7F070029 = 2131165225;
        @m
        public static final int DIMEN_7F07002A = 2131165226;
        @m
        public static final int DIMEN_7F07002B = 2131165227;
        @m
        public static final int DIMEN_7F07002C = 2131165228;
        @m
        public static final int DIMEN_7F07002D = 2131165229;
        @m
        public static final int DIMEN_7F07002E = 2131165230;
        @m
        public static final int DIMEN_7F07002F = 2131165231;
        @m
        public static final int DIMEN_7F070030 = 2131165232;
        @m
        public static final int DIMEN_7F07000C = 2131165196;
        @m
        public static final int DIMEN_7F070031 = 2131165233;
        @m
        public static final int DIMEN_7F070032 = 2131165234;
        @m
        public static final int DIMEN_7F070033 = 2131165235;
        @m
        public static final int DIMEN_7F070010 = 2131165200;
        @m
        public static final int DIMEN_7F070034 = 2131165236;
        @m
        public static final int DIMEN_7F070035 = 2131165237;
        @m
        public static final int DIMEN_7F07000D = 2131165197;
        @m
        public static final int DIMEN_7F07004E = 2131165262;
        @m
        public static final int DIMEN_7F07004F = 2131165263;
        @m
        public static final int DIMEN_7F070050 = 2131165264;
        @m
        public static final int DIMEN_7F070051 = 2131165265;
        @m
        public static final int DIMEN_7F070052 = 2131165266;
        @m
        public static final int DIMEN_7F070053 = 2131165267;
        @m
        public static final int DIMEN_7F070054 = 2131165268;
        @m
        public static final int DIMEN_7F070055 = 2131165269;
        @m
        public static final int DIMEN_7F070056 = 2131165270;
        @m
        public static final int DIMEN_7F070057 = 2131165271;
        @m
        public static final int DIMEN_7F070058 = 2131165272;
        @m
        public static final int DIMEN_7F070036 = 2131165238;
        @m
        public static final int DIMEN_7F070037 = 2131165239;
        @m
        public static final int DIMEN_7F070038 = 2131165240;
        @m
        public static final int DIMEN_7F070039 = 2131165241;
        @m
        public static final int DIMEN_7F07003A = 2131165242;
        @m
        public static final int DIMEN_7F07003B = 2131165243;
        @m
        public static final int DIMEN_7F07003C = 2131165244;
        @m
        public static final int DIMEN_7F07003D = 2131165245;
        @m
        public static final int DIMEN_7F07003E = 2131165246;
        @m
        public static final int DIMEN_7F07003F = 2131165247;
        @m
        public static final int DIMEN_7F070040 = 2131165248;
        @m
        public static final int DIMEN_7F070041 = 2131165249;
        @m
        public static final int DIMEN_7F070003 = 2131165187;
        @m
        public static final int DIMEN_7F070042 = 2131165250;
        @m
        public static final int DIMEN_7F070004 = 2131165188;
        @m
        public static final int DIMEN_7F070043 = 2131165251;
        @m
        public static final int DIMEN_7F070044 = 2131165252;
        @m
        public static final int DIMEN_7F070045 = 2131165253;
        @m
        public static final int DIMEN_7F070046 = 2131165254;
        @m
        public static final int DIMEN_7F070047 = 2131165255;
        @m
        public static final int DIMEN_7F070048 = 2131165256;
        @m
        public static final int DIMEN_7F070049 = 2131165257;
        @m
        public static final int DIMEN_7F07004A = 2131165258;
        @m
        public static final int DIMEN_7F07004B = 2131165259;
        @m
        public static final int DIMEN_7F07004C = 2131165260;
        @m
        public static final int DIMEN_7F07004D = 2131165261;
        @m
        public static final int DIMEN_7F070001 = 2131165185;
        @m
        public static final int DIMEN_7F07000E = 2131165198;
        @m
        public static final int DIMEN_7F07000F = 2131165199;
        @m
        public static final int DIMEN_7F070011 = 2131165201;
        @m
        public static final int DIMEN_7F070012 = 2131165202;
        @m
        public static final int DIMEN_7F070013 = 2131165203;
        @m
        public static final int DIMEN_7F070002 = 2131165186;
        @m
        public static final int DIMEN_7F070014 = 2131165204;
        @m
        public static final int DIMEN_7F070015 = 2131165205;
        @m
        public static final int DIMEN_7F070016 = 2131165206;
        @m
        public static final int DIMEN_7F070017 = 2131165207;
        @m
        public static final int DIMEN_7F070018 = 2131165208;
        @m
        public static final int DIMEN_7F070019 = 2131165209;
        @m
        public static final int DIMEN_7F07001A = 2131165210;
        /**
         * Base of the dimension type: 0x7F070000 = 2131165184. For example, DIMEN_7F070058 =
         * 2131165184 + 88 = 2131165272.
         */
        @m
        public static final int DIMEN_7F070000 = 2131165184;
        @m
        public static final int DIMEN_7F07001B = 2131165211;
        @m
        public static final int DIMEN_7F07001C = 2131165212;
        @m
        public static final int DIMEN_7F07001D = 2131165213;
        @m
        public static final int DIMEN_7F07001E = 2131165214;
        @m
        public static final int DIMEN_7F070005 = 2131165189;
        @m
        public static final int DIMEN_7F07001F = 2131165215;
        @m
        public static final int DIMEN_7F070020 = 2131165216;
        @m
        public static final int DIMEN_7F070021 = 2131165217;
        @m
        public static final int DIMEN_7F070006 = 2131165190;
        @m
        public static final int DIMEN_7F070007 = 2131165191;
    }

    /**
     * View identifiers use type byte 0x0B, so the range starts at 0x7F0B0000 = 2131427328. Each
     * value must stay unique within this type. Two views sharing an ID would make findViewById
     * return whichever matches first.
     */
    public static final class IdIds {
        @r
        public static final int ID_7F0B0046 = 2131427398;
        @r
        public static final int ID_7F0B0064 = 2131427428;
        @r
        public static final int ID_7F0B0026 = 2131427366;
        @r
        public static final int ID_7F0B003E = 2131427390;
        @r
        public static final int ID_7F0B0044 = 2131427396;
        @r
        public static final int ID_7F0B0043 = 2131427395;
        @r
        public static final int ID_7F0B004C = 2131427404;
        @r
        public static final int ID_7F0B0034 = 2131427380;
        @r
        public static final int ID_7F0B000D = 2131427341;
        @r
        public static final int ID_7F0B002B = 2131427371;
        @r
        public static final int ID_7F0B002C = 2131427372;
        @r
        public static final int ID_7F0B0050 = 2131427408;
        @r
        public static final int ID_7F0B0023 = 2131427363;
        @r
        public static final int ID_7F0B0069 = 2131427433;
        @r
        public static final int ID_7F0B0032 = 2131427378;
        @r
        public static final int ID_7F0B0045 = 2131427397;
        @r
        public static final int ID_7F0B001D = 2131427357;
        @r
        public static final int ID_7F0B001E = 2131427358;
        @r
        public static final int ID_7F0B001F = 2131427359;
        @r
        public static final int ID_7F0B0020 = 2131427360;
        @r
        public static final int ID_7F0B0021 = 2131427361;
        @r
        public static final int ID_7F0B0005 = 2131427333;
        @r
        public static final int ID_7F0B000E = 2131427342;
        @r
        public static final int ID_7F0B0036 = 2131427382;
        @r
        public static final int ID_7F0B0027 = 2131427367;
        @r
        public static final int ID_7F0B0033 = 2131427379;
        @r
        public static final int ID_7F0B005D = 2131427421;
        @r
        public static final int ID_7F0B0024 = 2131427364;
        @r
        public static final int ID_7F0B0017 = 2131427351;
        @r
        public static final int ID_7F0B0028 = 2131427368;
        @r
        public static final int ID_7F0B000F = 2131427343;
        @r
        public static final int ID_7F0B000B = 2131427339;
        @r
        public static final int ID_7F0B003A = 2131427386;
        @r
        public static final int ID_7F0B002D = 2131427373;
        @r
        public static final int ID_7F0B0006 = 2131427334;
        @r
        public static final int ID_7F0B0007 = 2131427335;
        @r
        public static final int ID_7F0B0048 = 2131427400;
        @r
        public static final int ID_7F0B0018 = 2131427352;
        @r
        public static final int ID_7F0B0042 = 2131427394;
        @r
        public static final int ID_7F0B003F = 2131427391;
        @r
        public static final int ID_7F0B0040 = 2131427392;
        @r
        public static final int ID_7F0B0052 = 2131427410;
        @r
        public static final int ID_7F0B0051 = 2131427409;
        @r
        public static final int ID_7F0B0053 = 2131427411;
        @r
        public static final int ID_7F0B0058 = 2131427416;
        @r
        public static final int ID_7F0B0054 = 2131427412;
        @r
        public static final int ID_7F0B005A = 2131427418;
        @r
        public static final int ID_7F0B0055 = 2131427413;
        @r
        public static final int ID_7F0B0056 = 2131427414;
        @r
        public static final int ID_7F0B0057 = 2131427415;
        @r
        public static final int ID_7F0B005B = 2131427419;
        @r
        public static final int ID_7F0B005C = 2131427420;
        @r
        public static final int ID_7F0B0047 = 2131427399;
        @r
        public static final int ID_7F0B0068 = 2131427432;
        @r
        public static final int ID_7F0B0062 = 2131427426;
        @r
        public static final int ID_7F0B0066 = 2131427430;
        @r
        public static final int ID_7F0B000A = 2131427338;
        @r
        public static final int ID_7F0B0035 = 2131427381;
        @r
        public static final int ID_7F0B006D = 2131427437;
        @r
        public static final int ID_7F0B0078 = 2131427448;
        @r
        public static final int ID_7F0B006C = 2131427436;
        @r
        public static final int ID_7F0B0073 = 2131427443;
        @r
        public static final int ID_7F0B0074 = 2131427444;
        @r
        public static final int ID_7F0B006E = 2131427438;
        @r
        public static final int ID_7F0B0070 = 2131427440;
        @r
        public static final int ID_7F0B0079 = 2131427449;
        @r
        public static final int ID_7F0B006A = 2131427434;
        @r
        public static final int ID_7F0B007A = 2131427450;
        @r
        public static final int ID_7F0B007C = 2131427452;
        @r
        public static final int ID_7F0B0076 = 2131427446;
        @r
        public static final int ID_7F0B007D = 2131427453;
        @r
        public static final int ID_7F0B0077 = 2131427447;
        @r
        public static final int ID_7F0B006F = 2131427439;
        @r
        public static final int ID_7F0B0072 = 2131427442;
        @r
        public static final int ID_7F0B0071 = 2131427441;
        @r
        public static final int ID_7F0B007B = 2131427451;
        @r
        public static final int ID_7F0B006B = 2131427435;
        @r
        public static final int ID_7F0B0075 = 2131427445;
        @r
        public static final int ID_7F0B0060 = 2131427424;
        @r
        public static final int ID_7F0B004E = 2131427406;
        @r
        public static final int ID_7F0B0010 = 2131427344;
        @r
        public static final int ID_7F0B0011 = 2131427345;
        @r
        public static final int ID_7F0B0012 = 2131427346;
        @r
        public static final int ID_7F0B0039 = 2131427385;
        @r
        public static final int ID_7F0B0008 = 2131427336;
        @r
        public static final int ID_7F0B0019 = 2131427353;
        @r
        public static final int ID_7F0B001A = 2131427354;
        @r
        public static final int ID_7F0B001B = 2131427355;
        @r
        public static final int ID_7F0B005F = 2131427423;
        @r
        public static final int ID_7F0B0059 = 2131427417;
        @r
        public static final int ID_7F0B000C = 2131427340;
        @r
        public static final int ID_7F0B0067 = 2131427431;
        @r
        public static final int ID_7F0B0065 = 2131427429;
        @r
        public static final int ID_7F0B0041 = 2131427393;
        @r
        public static final int ID_7F0B0063 = 2131427427;
        @r
        public static final int ID_7F0B0037 = 2131427383;
        @r
        public static final int ID_7F0B003C = 2131427388;
        @r
        public static final int ID_7F0B003B = 2131427387;
        @r
        public static final int ID_7F0B0009 = 2131427337;
        @r
        public static final int ID_7F0B0013 = 2131427347;
        @r
        public static final int ID_7F0B0029 = 2131427369;
        @r
        public static final int ID_7F0B002A = 2131427370;
        /**
         * Base of the id type: 0x7F0B0000 = 2131427328. For example, ID_7F0B007D = 2131427328 +
         * 125 = 2131427453, the highest id listed.
         */
        @r
        public static final int ID_7F0B0000 = 2131427328;
        @r
        public static final int ID_7F0B004D = 2131427405;
        @r
        public static final int ID_7F0B0049 = 2131427401;
        @r
        public static final int ID_7F0B0001 = 2131427329;
        @r
        public static final int ID_7F0B002F = 2131427375;
        @r
        public static final int ID_7F0B002E = 2131427374;
        @r
        public static final int ID_7F0B004F = 2131427407;
        @r
        public static final int ID_7F0B0061 = 2131427425;
        @r
        public static final int ID_7F0B0002 = 2131427330;
        @r
        public static final int ID_7F0B0003 = 2131427331;
        @r
        public static final int ID_7F0B004B = 2131427403;
        @r
        public static final int ID_7F0B004A = 2131427402;
        @r
        public static final int ID_7F0B0030 = 2131427376;
        @r
        public static final int ID_7F0B0031 = 2131427377;
        @r
        public static final int ID_7F0B003D = 2131427389;
        @r
        public static final int ID_7F0B0025 = 2131427365;
        @r
        public static final int ID_7F0B0014 = 2131427348;
        @r
        public static final int ID_7F0B0022 = 2131427362;
        @r
        public static final int ID_7F0B0038 = 2131427384;
        @r
        public static final int ID_7F0B0004 = 2131427332;
        @r
        public static final int ID_7F0B005E = 2131427422;
        @r
        public static final int ID_7F0B001C = 2131427356;
        @r
        public static final int ID_7F0B0015 = 2131427349;
        @r
        public static final int ID_7F0B0016 = 2131427350;
    }

    /**
     * Color identifiers use type byte 0x0A. The values are plain identifiers, not ARGB colors.
     * Pass them to a resource lookup to get the color value, and don't use them as the color
     * itself.
     */
    public static final class ColorIds {
        @l_2
        public static final int COLOR_7F0A0010 = 2131361808;
        @l_2
        public static final int COLOR_7F0A0011 = 2131361809;
        @l_2
        public static final int COLOR_7F0A0012 = 2131361810;
        @l_2
        public static final int COLOR_7F0A0013 = 2131361811;
        @l_2
        public static final int COLOR_7F0A0014 = 2131361812;
        @l_2
        public static final int COLOR_7F0A0015 = 2131361813;
        @l_2
        public static final int COLOR_7F0A0016 = 2131361814;
        @l_2
        public static final int COLOR_7F0A0017 = 2131361815;
        @l_2
        public static final int COLOR_7F0A0018 = 2131361816;
        @l_2
        public static final int COLOR_7F0A0019 = 2131361817;
        @l_2
        public static final int COLOR_7F0A001A = 2131361818;
        @l_2
        public static final int COLOR_7F0A001B = 2131361819;
        @l_2
        public static final int COLOR_7F0A001C = 2131361820;
        @l_2
        public static final int COLOR_7F0A001D = 2131361821;
        @l_2
        public static final int COLOR_7F0A001E = 2131361822;
        @l_2
        public static final int COLOR_7F0A001F = 2131361823;
        @l_2
        public static final int COLOR_7F0A0020 = 2131361824;
        @l_2
        public static final int COLOR_7F0A0021 = 2131361825;
        @l_2
        public static final int COLOR_7F0A0022 = 2131361826;
        @l_2
        public static final int COLOR_7F0A0023 = 2131361827;
        @l_2
        public static final int COLOR_7F0A0024 = 2131361828;
        @l_2
        public static final int COLOR_7F0A0025 = 2131361829;
        @l_2
        public static final int COLOR_7F0A0026 = 2131361830;
        @l_2
        public static final int COLOR_7F0A0027 = 2131361831;
        @l_2
        public static final int COLOR_7F0A0028 = 2131361832;
        @l_2
        public static final int COLOR_7F0A0029 = 2131361833;
        @l_2
        public static final int COLOR_7F0A003F = 2131361855;
        @l_2
        public static final int COLOR_7F0A002A = 2131361834;
        @l_2
        public static final int COLOR_7F0A002B = 2131361835;
        @l_2
        public static final int COLOR_7F0A002C = 2131361836;
        @l_2
        public static final int COLOR_7F0A002D = 2131361837;
        @l_2
        public static final int COLOR_7F0A002E = 2131361838;
        @l_2
        public static final int COLOR_7F0A002F = 2131361839;
        @l_2
        public static final int COLOR_7F0A0030 = 2131361840;
        @l_2
        public static final int COLOR_7F0A0031 = 2131361841;
        @l_2
        public static final int COLOR_7F0A0032 = 2131361842;
        @l_2
        public static final int COLOR_7F0A0033 = 2131361843;
        @l_2
        public static final int COLOR_7F0A0034 = 2131361844;
        @l_2
        public static final int COLOR_7F0A0035 = 2131361845;
        @l_2
        public static final int COLOR_7F0A0036 = 2131361846;
        @l_2
        public static final int COLOR_7F0A0037 = 2131361847;
        @l_2
        public static final int COLOR_7F0A0038 = 2131361848;
        @l_2
        public static final int COLOR_7F0A0039 = 2131361849;
        @l_2
        public static final int COLOR_7F0A0049 = 2131361865;
        @l_2
        public static final int COLOR_7F0A004A = 2131361866;
        @l_2
        public static final int COLOR_7F0A003A = 2131361850;
        @l_2
        public static final int COLOR_7F0A003B = 2131361851;
        @l_2
        public static final int COLOR_7F0A003C = 2131361852;
        @l_2
        public static final int COLOR_7F0A003D = 2131361853;
        @l_2
        public static final int COLOR_7F0A003E = 2131361854;
        @l_2
        public static final int COLOR_7F0A0040 = 2131361856;
        @l_2
        public static final int COLOR_7F0A0041 = 2131361857;
        /**
         * Base of the color type: 0x7F0A0000 = 2131361792. For example, COLOR_7F0A004A =
         * 2131361792 + 74 = 2131361866.
         */
        @l_2
        public static final int COLOR_7F0A0000 = 2131361792;
        @l_2
        public static final int COLOR_7F0A0042 = 2131361858;
        @l_2
        public static final int COLOR_7F0A0043 = 2131361859;
        @l_2
        public static final int COLOR_7F0A0044 = 2131361860;
        @l_2
        public static final int COLOR_7F0A0045 = 2131361861;
        @l_2
        public static final int COLOR_7F0A0046 = 2131361862;
        @l_2
        public static final int COLOR_7F0A0001 = 2131361793;
        @l_2
        public static final int COLOR_7F0A0002 = 2131361794;
        @l_2
        public static final int COLOR_7F0A0003 = 2131361795;
        @l_2
        public static final int COLOR_7F0A0047 = 2131361863;
        @l_2
        public static final int COLOR_7F0A0048 = 2131361864;
        @l_2
        public static final int COLOR_7F0A0004 = 2131361796;
        @l_2
        public static final int COLOR_7F0A0005 = 2131361797;
        @l_2
        public static final int COLOR_7F0A0006 = 2131361798;
        @l_2
        public static final int COLOR_7F0A0007 = 2131361799;
        @l_2
        public static final int COLOR_7F0A0008 = 2131361800;
        @l_2
        public static final int COLOR_7F0A0009 = 2131361801;
        @l_2
        public static final int COLOR_7F0A000A = 2131361802;
        @l_2
        public static final int COLOR_7F0A000B = 2131361803;
        @l_2
        public static final int COLOR_7F0A000C = 2131361804;
        @l_2
        public static final int COLOR_7F0A000D = 2131361805;
        @l_2
        public static final int COLOR_7F0A000E = 2131361806;
        @l_2
        public static final int COLOR_7F0A000F = 2131361807;
    }

    /**
     * Integer resource identifiers use type byte 0x09. These numbers are identifiers, so resolve
     * them through the resource lookup to get the configured integer value.
     */
    public static final class IntegerIds {
        @u
        public static final int INTEGER_7F090001 = 2131296257;
        @u
        public static final int INTEGER_7F090002 = 2131296258;
        /**
         * Base of the integer type: 0x7F090000 = 2131296256. INTEGER_7F090004 = 2131296256 + 4 =
         * 2131296260.
         */
        @u
        public static final int INTEGER_7F090000 = 2131296256;
        @u
        public static final int INTEGER_7F090003 = 2131296259;
        @u
        public static final int INTEGER_7F090004 = 2131296260;
    }

    /**
     * Drawable identifiers use type byte 0x02. The listed entries cover indices 0x00..0x54 in a
     * non-sequential declaration order. Order does not matter because each field is matched by
     * name.
     */
    public static final class DrawableIds {
        @o
        public static final int DRAWABLE_7F02001A = 2130837530;
        @o
        public static final int DRAWABLE_7F02001B = 2130837531;
        @o
        public static final int DRAWABLE_7F02001C = 2130837532;
        @o
        public static final int DRAWABLE_7F02001D = 2130837533;
        @o
        public static final int DRAWABLE_7F02001E = 2130837534;
        @o
        public static final int DRAWABLE_7F02001F = 2130837535;
        @o
        public static final int DRAWABLE_7F020020 = 2130837536;
        @o
        public static final int DRAWABLE_7F020021 = 2130837537;
        @o
        public static final int DRAWABLE_7F020022 = 2130837538;
        @o
        public static final int DRAWABLE_7F020023 = 2130837539;
        @o
        public static final int DRAWABLE_7F020024 = 2130837540;
        @o
        public static final int DRAWABLE_7F020025 = 2130837541;
        @o
        public static final int DRAWABLE_7F020026 = 2130837542;
        @o
        public static final int DRAWABLE_7F020027 = 2130837543;
        @o
        public static final int DRAWABLE_7F020028 = 2130837544;
        @o
        public static final int DRAWABLE_7F020029 = 2130837545;
        @o
        public static final int DRAWABLE_7F02002A = 2130837546;
        @o
        public static final int DRAWABLE_7F02002B = 2130837547;
        @o
        public static final int DRAWABLE_7F02002C = 2130837548;
        @o
        public static final int DRAWABLE_7F02002D = 2130837549;
        @o
        public static final int DRAWABLE_7F02002E = 2130837550;
        @o
        public static final int DRAWABLE_7F02002F = 2130837551;
        @o
        public static final int DRAWABLE_7F020030 = 2130837552;
        @o
        public static final int DRAWABLE_7F020031 = 2130837553;
        @o
        public static final int DRAWABLE_7F020032 = 2130837554;
        @o
        public static final int DRAWABLE_7F020033 = 2130837555;
        /**
         * Base of the drawable type: 0x7F020000 = 2130837504. For example, DRAWABLE_7F020054 =
         * 2130837504 + 84 = 2130837588.
         */
        @o
        public static final int DRAWABLE_7F020000 = 2130837504;
        @o
        public static final int DRAWABLE_7F02004E = 2130837582;
        @o
        public static final int DRAWABLE_7F02004F = 2130837583;
        @o
        public static final int DRAWABLE_7F020050 = 2130837584;
        @o
        public static final int DRAWABLE_7F020051 = 2130837585;
        @o
        public static final int DRAWABLE_7F020052 = 2130837586;
        /**
         * Declared before DRAWABLE_7F020053, which has the lower value. This ordering has no
         * effect at runtime.
         */
        @o
        public static final int DRAWABLE_7F020054 = 2130837588;
        @o
        public static final int DRAWABLE_7F020053 = 2130837587;
        @o
        public static final int DRAWABLE_7F020034 = 2130837556;
        @o
        public static final int DRAWABLE_7F020035 = 2130837557;
        @o
        public static final int DRAWABLE_7F020036 = 2130837558;
        @o
        public static final int DRAWABLE_7F020037 = 2130837559;
        @o
        public static final int DRAWABLE_7F020038 = 2130837560;
        @o
        public static final int DRAWABLE_7F020039 = 2130837561;
        @o
        public static final int DRAWABLE_7F02003A = 2130837562;
        @o
        public static final int DRAWABLE_7F02003B = 2130837563;
        @o
        public static final int DRAWABLE_7F02003C = 2130837564;
        @o
        public static final int DRAWABLE_7F02003D = 2130837565;
        @o
        public static final int DRAWABLE_7F02003E = 2130837566;
        @o
        public static final int DRAWABLE_7F02003F = 2130837567;
        @o
        public static final int DRAWABLE_7F020040 = 2130837568;
        @o
        public static final int DRAWABLE_7F020041 = 2130837569;
        @o
        public static final int DRAWABLE_7F020042 = 2130837570;
        @o
        public static final int DRAWABLE_7F020043 = 2130837571;
        @o
        public static final int DRAWABLE_7F020044 = 2130837572;
        @o
        public static final int DRAWABLE_7F020045 = 2130837573;
        @o
        public static final int DRAWABLE_7F020046 = 2130837574;
        @o
        public static final int DRAWABLE_7F020047 = 2130837575;
        @o
        public static final int DRAWABLE_7F020048 = 2130837576;
        @o
        public static final int DRAWABLE_7F020049 = 2130837577;
        @o
        public static final int DRAWABLE_7F02004A = 2130837578;
        @o
        public static final int DRAWABLE_7F02004B = 2130837579;
        @o
        public static final int DRAWABLE_7F02004C = 2130837580;
        @o
        public static final int DRAWABLE_7F02004D = 2130837581;
        @o
        public static final int DRAWABLE_7F020001 = 2130837505;
        @o
        public static final int DRAWABLE_7F020002 = 2130837506;
        @o
        public static final int DRAWABLE_7F020003 = 2130837507;
        @o
        public static final int DRAWABLE_7F020004 = 2130837508;
        @o
        public static final int DRAWABLE_7F020005 = 2130837509;
        @o
        public static final int DRAWABLE_7F020006 = 2130837510;
        @o
        public static final int DRAWABLE_7F020007 = 2130837511;
        @o
        public static final int DRAWABLE_7F020008 = 2130837512;
        @o
        public static final int DRAWABLE_7F020009 = 2130837513;
        @o
        public static final int DRAWABLE_7F02000A = 2130837514;
        @o
        public static final int DRAWABLE_7F02000B = 2130837515;
        @o
        public static final int DRAWABLE_7F02000C = 2130837516;
        @o
        public static final int DRAWABLE_7F02000D = 2130837517;
        @o
        public static final int DRAWABLE_7F02000E = 2130837518;
        @o
        public static final int DRAWABLE_7F02000F = 2130837519;
        @o
        public static final int DRAWABLE_7F020010 = 2130837520;
        @o
        public static final int DRAWABLE_7F020011 = 2130837521;
        @o
        public static final int DRAWABLE_7F020012 = 2130837522;
        @o
        public static final int DRAWABLE_7F020013 = 2130837523;
        @o
        public static final int DRAWABLE_7F020014 = 2130837524;
        @o
        public static final int DRAWABLE_7F020015 = 2130837525;
        @o
        public static final int DRAWABLE_7F020016 = 2130837526;
        @o
        public static final int DRAWABLE_7F020017 = 2130837527;
        @o
        public static final int DRAWABLE_7F020018 = 2130837528;
        @o
        public static final int DRAWABLE_7F020019 = 2130837529;
    }

    /**
     * String resource identifiers use type byte 0x05. The entries cover 0x7F050000..0x7F05001A, 27
     * values. The first field is index 0x13, listed out of numeric order.
     */
    public static final class StringIds {
        @aj
        public static final int STRING_7F050013 = 2131034131;
        /**
         * Base of the string type: 0x7F050000 = 2131034112. For example, STRING_7F05001A =
         * 2131034112 + 26 = 2131034138.
         */
        @aj
        public static final int STRING_7F050000 = 2131034112;
        @aj
        public static final int STRING_7F050001 = 2131034113;
        @aj
        public static final int STRING_7F050002 = 2131034114;
        @aj
        public static final int STRING_7F050003 = 2131034115;
        @aj
        public static final int STRING_7F050004 = 2131034116;
        @aj
        public static final int STRING_7F050005 = 2131034117;
        @aj
        public static final int STRING_7F050006 = 2131034118;
        @aj
        public static final int STRING_7F050007 = 2131034119;
        @aj
        public static final int STRING_7F050008 = 2131034120;
        @aj
        public static final int STRING_7F050009 = 2131034121;
        @aj
        public static final int STRING_7F05000A = 2131034122;
        @aj
        public static final int STRING_7F05000B = 2131034123;
        @aj
        public static final int STRING_7F05000C = 2131034124;
        @aj
        public static final int STRING_7F05000D = 2131034125;
        @aj
        public static final int STRING_7F05000E = 2131034126;
        @aj
        public static final int STRING_7F05000F = 2131034127;
        @aj
        public static final int STRING_7F050010 = 2131034128;
        @aj
        public static final int STRING_7F050011 = 2131034129;
        @aj
        public static final int STRING_7F050012 = 2131034130;
        @aj
        public static final int STRING_7F050014 = 2131034132;
        @aj
        public static final int STRING_7F050015 = 2131034133;
        @aj
        public static final int STRING_7F050016 = 2131034134;
        @aj
        public static final int STRING_7F050017 = 2131034135;
        @aj
        public static final int STRING_7F050018 = 2131034136;
        @aj
        public static final int STRING_7F050019 = 2131034137;
        @aj
        public static final int STRING_7F05001A = 2131034138;
    }
}
