/*
 * Maps text-entry names to distinct int constants and has no methods and no state beyond these
 * fields. Each name joins a key, the letter C, E or H plus a number, to a suffix for one piece of
 * text, such as title, lead, subtitle, further_information, hint_before or timetable_link. The
 * values run without gaps from 2131820544 to 2131820990, 447 fields in all. They climb by one in
 * the ASCII order of the full names, so every C name comes before every E name, and every E name
 * before every H name. The E block is listed first, but its values sit between the C and H blocks.
 */
package com.VelriBex;

/**
 * The class is final, so no subclass can add or shadow entries. It has only static fields and the
 * implicit public constructor, so an instance would hold no state. Every field is a compile-time
 * constant, so javac copies the literal into each class that reads it. Editing a value here does
 * not reach callers that are already compiled until they are rebuilt. Because the values are
 * distinct constants, any set of them can serve as case labels in one switch.
 */
public final class R$string {

    /**
     * E block: keys E01 to E08 take values 2131820650 to 2131820683, starting one past C026_title
     * at 2131820649. Every E key has at least backward_title, lead, timetable_link and title, and
     * the values follow that ASCII order. For example, E01 takes 650, 651, 652 and 653 at the low
     * end of each number.
     */
    public static final int E01_backward_title = 2131820650;
    public static final int E01_lead = 2131820651;
    public static final int E01_timetable_link = 2131820652;
    public static final int E01_title = 2131820653;
    /**
     * E02 starts at 2131820654, exactly four past E01_backward_title, because E01 spans four
     * values.
     */
    public static final int E02_backward_title = 2131820654;
    public static final int E02_lead = 2131820655;
    public static final int E02_timetable_link = 2131820656;
    public static final int E02_title = 2131820657;
    /**
     * E03 again spans four values, 2131820658 to 2131820661. E04_backward_title therefore lands on
     * 2131820662.
     */
    public static final int E03_backward_title = 2131820658;
    public static final int E03_lead = 2131820659;
    public static final int E03_timetable_link = 2131820660;
    public static final int E03_title = 2131820661;
    public static final int E04_backward_title = 2131820662;
    public static final int E04_lead = 2131820663;
    public static final int E04_timetable_link = 2131820664;
    /**
     * timetable_link_2 sorts right after timetable_link because the shorter name is a prefix of
     * it. It sorts before title because 'm' is below 't'. So E04 spans five values, 2131820662 to
     * 2131820666, and E05 starts at 2131820667.
     */
    public static final int E04_timetable_link_2 = 2131820665;
    public static final int E04_title = 2131820666;
    public static final int E05_backward_title = 2131820667;
    public static final int E05_lead = 2131820668;
    public static final int E05_timetable_link = 2131820669;
    public static final int E05_title = 2131820670;
    public static final int E06_backward_title = 2131820671;
    public static final int E06_lead = 2131820672;
    public static final int E06_timetable_link = 2131820673;
    /**
     * E06 also carries timetable_link_2, which takes 2131820674 between its timetable_link at
     * 2131820673 and its title at 2131820675. E07_backward_title then continues the run at
     * 2131820676.
     */
    public static final int E06_timetable_link_2 = 2131820674;
    public static final int E06_title = 2131820675;
    public static final int E07_backward_title = 2131820676;
    public static final int E07_lead = 2131820677;
    public static final int E07_timetable_link = 2131820678;
    public static final int E07_title = 2131820679;
    /**
     * E08 is the last E key. E08_title at 2131820683 is followed by H001_lead at 2131820684 in
     * value order, even though the C fields come between them in the source.
     */
    public static final int E08_backward_title = 2131820680;
    public static final int E08_lead = 2131820681;
    public static final int E08_timetable_link = 2131820682;
    public static final int E08_title = 2131820683;

    /**
     * The C block holds the lowest values, and C000_further_information at 2131820544 starts the
     * whole run. C000 has four entries in ASCII order: further_information, lead, subtitle and
     * title. Most C keys follow this four-entry pattern: 24 of the 26 keys span four consecutive
     * values and 2 span five, giving 106 values up to 2131820649.
     */
    public static final int C000_further_information = 2131820544;
    public static final int C000_lead = 2131820545;
    public static final int C000_subtitle = 2131820546;
    public static final int C000_title = 2131820547;
    /**
     * coupon_lead sorts before further_information because 'c' is below 'f'. So in C001 it takes
     * the key's first value, 2131820548, and the other four entries follow at 549 to 552. Only
     * C001 and C002 have a coupon_lead, which is why those two keys span five values.
     */
    public static final int C001_coupon_lead = 2131820548;
    public static final int C001_further_information = 2131820549;
    public static final int C001_lead = 2131820550;
    public static final int C001_subtitle = 2131820551;
    public static final int C001_title = 2131820552;
    /**
     * C002 repeats the five-entry layout of C001: coupon_lead is 2131820553 and title is
     * 2131820557, so C003 starts at 2131820558.
     */
    public static final int C002_coupon_lead = 2131820553;
    public static final int C002_further_information = 2131820554;
    public static final int C002_lead = 2131820555;
    public static final int C002_subtitle = 2131820556;
    public static final int C002_title = 2131820557;
    /**
     * From C003 onward each C key has the plain four entries, so C003_further_information at
     * 2131820558 plus 4 gives C004_further_information at 2131820562.
     */
    public static final int C003_further_information = 2131820558;
    public static final int C003_lead = 2131820559;
    public static final int C003_subtitle = 2131820560;
    public static final int C003_title = 2131820561;
    public static final int C004_further_information = 2131820562;
    public static final int C004_lead = 2131820563;
    public static final int C004_subtitle = 2131820564;
    public static final int C004_title = 2131820565;
    public static final int C005_further_information = 2131820566;
    public static final int C005_lead = 2131820567;
    public static final int C005_subtitle = 2131820568;
    public static final int C005_title = 2131820569;
    public static final int C006_further_information = 2131820570;
    public static final int C006_lead = 2131820571;
    public static final int C006_subtitle = 2131820572;
    public static final int C006_title = 2131820573;
    public static final int C007_further_information = 2131820574;
    public static final int C007_lead = 2131820575;
    public static final int C007_subtitle = 2131820576;
    public static final int C007_title = 2131820577;
    public static final int C008_further_information = 2131820578;
    public static final int C008_lead = 2131820579;
    public static final int C008_subtitle = 2131820580;
    public static final int C008_title = 2131820581;
    public static final int C009_further_information = 2131820582;
    public static final int C009_lead = 2131820583;
    public static final int C009_subtitle = 2131820584;
    public static final int C009_title = 2131820585;
    public static final int C010_further_information = 2131820586;
    public static final int C010_lead = 2131820587;
    public static final int C010_subtitle = 2131820588;
    public static final int C010_title = 2131820589;
    /**
     * The order of values follows the names, not the digits. C010_title is 2131820589, and the
     * next value, 2131820590, belongs to C012_further_information.
     */
    public static final int C012_further_information = 2131820590;
    public static final int C012_lead = 2131820591;
    public static final int C012_subtitle = 2131820592;
    public static final int C012_title = 2131820593;
    public static final int C013_further_information = 2131820594;
    public static final int C013_lead = 2131820595;
    public static final int C013_subtitle = 2131820596;
    public static final int C013_title = 2131820597;
    public static final int C014_further_information = 2131820598;
    public static final int C014_lead = 2131820599;
    public static final int C014_subtitle = 2131820600;
    public static final int C014_title = 2131820601;
    /**
     * C014b sorts after C014 because '_' (95) is below 'b' (98) in ASCII. So C014_title takes
     * 2131820601, C014b_further_information takes the next value, 2131820602, and C015 starts at
     * 2131820606.
     */
    public static final int C014b_further_information = 2131820602;
    public static final int C014b_lead = 2131820603;
    public static final int C014b_subtitle = 2131820604;
    public static final int C014b_title = 2131820605;
    public static final int C015_further_information = 2131820606;
    public static final int C015_lead = 2131820607;
    public static final int C015_subtitle = 2131820608;
    public static final int C015_title = 2131820609;
    public static final int C016_further_information = 2131820610;
    public static final int C016_lead = 2131820611;
    public static final int C016_subtitle = 2131820612;
    public static final int C016_title = 2131820613;
    public static final int C017_further_information = 2131820614;
    public static final int C017_lead = 2131820615;
    public static final int C017_subtitle = 2131820616;
    public static final int C017_title = 2131820617;
    public static final int C018_further_information = 2131820618;
    public static final int C018_lead = 2131820619;
    public static final int C018_subtitle = 2131820620;
    public static final int C018_title = 2131820621;
    /**
     * C020_further_information is 2131820622, one past C018_title at 2131820621, so no value falls
     * between these two keys either.
     */
    public static final int C020_further_information = 2131820622;
    public static final int C020_lead = 2131820623;
    public static final int C020_subtitle = 2131820624;
    public static final int C020_title = 2131820625;
    public static final int C021_further_information = 2131820626;
    public static final int C021_lead = 2131820627;
    public static final int C021_subtitle = 2131820628;
    public static final int C021_title = 2131820629;
    public static final int C022_further_information = 2131820630;
    public static final int C022_lead = 2131820631;
    public static final int C022_subtitle = 2131820632;
    public static final int C022_title = 2131820633;
    public static final int C023_further_information = 2131820634;
    public static final int C023_lead = 2131820635;
    public static final int C023_subtitle = 2131820636;
    public static final int C023_title = 2131820637;
    public static final int C024_further_information = 2131820638;
    public static final int C024_lead = 2131820639;
    public static final int C024_subtitle = 2131820640;
    public static final int C024_title = 2131820641;
    public static final int C025_further_information = 2131820642;
    public static final int C025_lead = 2131820643;
    public static final int C025_subtitle = 2131820644;
    public static final int C025_title = 2131820645;
    /**
     * C026 is the last C key. Its title at 2131820649 is followed directly by E01_backward_title
     * at 2131820650, so the C and E blocks share no value.
     */
    public static final int C026_further_information = 2131820646;
    public static final int C026_lead = 2131820647;
    public static final int C026_subtitle = 2131820648;
    public static final int C026_title = 2131820649;

    /**
     * The H block runs from 2131820684 to 2131820990, the highest values in the class. H001 has
     * only lead and title, so it spans two values. H keys differ in which of further_information,
     * hint_after, hint_before, lead, subtitle and title they carry. In each key, the entries
     * present still take consecutive values in that ASCII order.
     */
    public static final int H001_lead = 2131820684;
    public static final int H001_title = 2131820685;
    public static final int H002_further_information = 2131820686;
    public static final int H002_lead = 2131820687;
    public static final int H002_title = 2131820688;
    public static final int H003_further_information = 2131820689;
    /**
     * hint_after comes before hint_before because 'a' is below 'b', and both come before lead
     * because 'h' is below 'l'. H003 therefore spans six values, from further_information at
     * 2131820689 to title at 2131820694.
     */
    public static final int H003_hint_after = 2131820690;
    public static final int H003_hint_before = 2131820691;
    public static final int H003_lead = 2131820692;
    public static final int H003_subtitle = 2131820693;
    public static final int H003_title = 2131820694;
    public static final int H004_further_information = 2131820695;
    public static final int H004_lead = 2131820696;
    public static final int H004_subtitle = 2131820697;
    public static final int H004_title = 2131820698;
    public static final int H005_further_information = 2131820699;
    public static final int H005_lead = 2131820700;
    public static final int H005_subtitle = 2131820701;
    public static final int H005_title = 2131820702;
    public static final int H006_further_information = 2131820703;
    public static final int H006_lead = 2131820704;
    public static final int H006_subtitle = 2131820705;
    public static final int H006_title = 2131820706;
    public static final int H007_further_information = 2131820707;
    public static final int H007_lead = 2131820708;
    public static final int H007_subtitle = 2131820709;
    public static final int H007_title = 2131820710;
    /**
     * H008 has no further_information entry, so it starts at its lead, 2131820711, one past
     * H007_title at 2131820710. A three-entry key like this one covers lead, subtitle and title.
     */
    public static final int H008_lead = 2131820711;
    public static final int H008_subtitle = 2131820712;
    public static final int H008_title = 2131820713;
    public static final int H009_lead = 2131820714;
    public static final int H009_subtitle = 2131820715;
    public static final int H009_title = 2131820716;
    /**
     * H010 has the hint pair but no further_information, so hint_after takes its first value,
     * 2131820717, and title its last, 2131820721.
     */
    public static final int H010_hint_after = 2131820717;
    public static final int H010_hint_before = 2131820718;
    public static final int H010_lead = 2131820719;
    public static final int H010_subtitle = 2131820720;
    public static final int H010_title = 2131820721;
    public static final int H011_lead = 2131820722;
    public static final int H011_subtitle = 2131820723;
    public static final int H011_title = 2131820724;
    public static final int H012_hint_after = 2131820725;
    public static final int H012_hint_before = 2131820726;
    public static final int H012_lead = 2131820727;
    public static final int H012_subtitle = 2131820728;
    public static final int H012_title = 2131820729;
    public static final int H013_lead = 2131820730;
    public static final int H013_title = 2131820731;
    /**
     * H014 returns to the four-entry pattern, from further_information at 2131820732 to title at
     * 2131820735.
     */
    public static final int H014_further_information = 2131820732;
    public static final int H014_lead = 2131820733;
    public static final int H014_subtitle = 2131820734;
    public static final int H014_title = 2131820735;
    public static final int H015_further_information = 2131820736;
    public static final int H015_lead = 2131820737;
    public static final int H015_subtitle = 2131820738;
    public static final int H015_title = 2131820739;
    public static final int H016_further_information = 2131820740;
    public static final int H016_lead = 2131820741;
    public static final int H016_subtitle = 2131820742;
    public static final int H016_title = 2131820743;
    /**
     * H018 follows H016 directly in value: H016_title is 2131820743 and H018_lead is 2131820744.
     */
    public static final int H018_lead = 2131820744;
    public static final int H018_subtitle = 2131820745;
    public static final int H018_title = 2131820746;
    public static final int H019_lead = 2131820747;
    public static final int H019_subtitle = 2131820748;
    public static final int H019_title = 2131820749;
    public static final int H020_lead = 2131820750;
    public static final int H020_subtitle = 2131820751;
    public static final int H020_title = 2131820752;
    /**
     * H021 has further_information, lead and title but no subtitle, taking 2131820753, 2131820754
     * and 2131820755.
     */
    public static final int H021_further_information = 2131820753;
    public static final int H021_lead = 2131820754;
    public static final int H021_title = 2131820755;
    public static final int H022_lead = 2131820756;
    public static final int H022_title = 2131820757;
    public static final int H023_further_information = 2131820758;
    public static final int H023_lead = 2131820759;
    public static final int H023_title = 2131820760;
    public static final int H024_further_information = 2131820761;
    public static final int H024_lead = 2131820762;
    public static final int H024_subtitle = 2131820763;
    public static final int H024_title = 2131820764;
    public static final int H025_further_information = 2131820765;
    public static final int H025_lead = 2131820766;
    public static final int H025_subtitle = 2131820767;
    public static final int H025_title = 2131820768;
    public static final int H026_further_information = 2131820769;
    public static final int H026_lead = 2131820770;
    public static final int H026_subtitle = 2131820771;
    public static final int H026_title = 2131820772;
    public static final int H027_further_information = 2131820773;
    public static final int H027_lead = 2131820774;
    public static final int H027_subtitle = 2131820775;
    public static final int H027_title = 2131820776;
    /**
     * H028 and H029 each have only lead and title, so together they cover four values, 2131820777
     * to 2131820780.
     */
    public static final int H028_lead = 2131820777;
    public static final int H028_title = 2131820778;
    public static final int H029_lead = 2131820779;
    public static final int H029_title = 2131820780;
    /**
     * H030 places its hint pair first, at 2131820781 and 2131820782, ahead of lead at 2131820783.
     */
    public static final int H030_hint_after = 2131820781;
    public static final int H030_hint_before = 2131820782;
    public static final int H030_lead = 2131820783;
    public static final int H030_subtitle = 2131820784;
    public static final int H030_title = 2131820785;
    public static final int H031_further_information = 2131820786;
    public static final int H031_lead = 2131820787;
    public static final int H031_subtitle = 2131820788;
    public static final int H031_title = 2131820789;
    public static final int H032_further_information = 2131820790;
    public static final int H032_lead = 2131820791;
    public static final int H032_subtitle = 2131820792;
    public static final int H032_title = 2131820793;
    public static final int H033_further_information = 2131820794;
    public static final int H033_lead = 2131820795;
    public static final int H033_subtitle = 2131820796;
    public static final int H033_title = 2131820797;
    public static final int H034_further_information = 2131820798;
    public static final int H034_lead = 2131820799;
    public static final int H034_subtitle = 2131820800;
    public static final int H034_title = 2131820801;
    public static final int H035_further_information = 2131820802;
    public static final int H035_lead = 2131820803;
    public static final int H035_subtitle = 2131820804;
    public static final int H035_title = 2131820805;
    public static final int H036_further_information = 2131820806;
    public static final int H036_lead = 2131820807;
    public static final int H036_subtitle = 2131820808;
    public static final int H036_title = 2131820809;
    public static final int H037_lead = 2131820810;
    public static final int H037_subtitle = 2131820811;
    public static final int H037_title = 2131820812;
    public static final int H038_lead = 2131820813;
    public static final int H038_subtitle = 2131820814;
    public static final int H038_title = 2131820815;
    public static final int H039_further_information = 2131820816;
    public static final int H039_lead = 2131820817;
    public static final int H039_subtitle = 2131820818;
    public static final int H039_title = 2131820819;
    public static final int H040_lead = 2131820820;
    public static final int H040_title = 2131820821;
    public static final int H041_lead = 2131820822;
    public static final int H041_title = 2131820823;
    public static final int H042_further_information = 2131820824;
    public static final int H042_lead = 2131820825;
    public static final int H042_subtitle = 2131820826;
    public static final int H042_title = 2131820827;
    public static final int H043_further_information = 2131820828;
    public static final int H043_lead = 2131820829;
    public static final int H043_subtitle = 2131820830;
    public static final int H043_title = 2131820831;
    public static final int H044_further_information = 2131820832;
    public static final int H044_lead = 2131820833;
    public static final int H044_subtitle = 2131820834;
    public static final int H044_title = 2131820835;
    public static final int H045_further_information = 2131820836;
    public static final int H045_lead = 2131820837;
    public static final int H045_subtitle = 2131820838;
    public static final int H045_title = 2131820839;
    public static final int H046_further_information = 2131820840;
    public static final int H046_lead = 2131820841;
    public static final int H046_subtitle = 2131820842;
    public static final int H046_title = 2131820843;
    public static final int H047_further_information = 2131820844;
    public static final int H047_lead = 2131820845;
    public static final int H047_subtitle = 2131820846;
    public static final int H047_title = 2131820847;
    public static final int H048_lead = 2131820848;
    public static final int H048_subtitle = 2131820849;
    public static final int H048_title = 2131820850;
    public static final int H049_lead = 2131820851;
    public static final int H049_subtitle = 2131820852;
    public static final int H049_title = 2131820853;
    public static final int H050_lead = 2131820854;
    public static final int H050_title = 2131820855;
    public static final int H051_lead = 2131820856;
    public static final int H051_subtitle = 2131820857;
    public static final int H051_title = 2131820858;
    /**
     * H052 and H053 each span five values with the hint pair first. H052 takes 2131820859 to
     * 2131820863, and H053 takes 2131820864 to 2131820868.
     */
    public static final int H052_hint_after = 2131820859;
    public static final int H052_hint_before = 2131820860;
    public static final int H052_lead = 2131820861;
    public static final int H052_subtitle = 2131820862;
    public static final int H052_title = 2131820863;
    public static final int H053_hint_after = 2131820864;
    public static final int H053_hint_before = 2131820865;
    public static final int H053_lead = 2131820866;
    public static final int H053_subtitle = 2131820867;
    public static final int H053_title = 2131820868;
    public static final int H054_lead = 2131820869;
    public static final int H054_title = 2131820870;
    public static final int H055_lead = 2131820871;
    public static final int H055_title = 2131820872;
    /**
     * H056, like H003, carries all six suffixes. It spans 2131820873 to 2131820878 in the order
     * further_information, hint_after, hint_before, lead, subtitle, title.
     */
    public static final int H056_further_information = 2131820873;
    public static final int H056_hint_after = 2131820874;
    public static final int H056_hint_before = 2131820875;
    public static final int H056_lead = 2131820876;
    public static final int H056_subtitle = 2131820877;
    public static final int H056_title = 2131820878;
    public static final int H057_further_information = 2131820879;
    public static final int H057_lead = 2131820880;
    public static final int H057_subtitle = 2131820881;
    public static final int H057_title = 2131820882;
    public static final int H058_further_information = 2131820883;
    public static final int H058_lead = 2131820884;
    public static final int H058_subtitle = 2131820885;
    public static final int H058_title = 2131820886;
    public static final int H059_lead = 2131820887;
    public static final int H059_subtitle = 2131820888;
    public static final int H059_title = 2131820889;
    public static final int H060_lead = 2131820890;
    public static final int H060_subtitle = 2131820891;
    public static final int H060_title = 2131820892;
    public static final int H061_lead = 2131820893;
    public static final int H061_subtitle = 2131820894;
    public static final int H061_title = 2131820895;
    public static final int H062_lead = 2131820896;
    public static final int H062_subtitle = 2131820897;
    public static final int H062_title = 2131820898;
    public static final int H063_further_information = 2131820899;
    public static final int H063_lead = 2131820900;
    public static final int H063_subtitle = 2131820901;
    public static final int H063_title = 2131820902;
    public static final int H064_lead = 2131820903;
    public static final int H064_subtitle = 2131820904;
    public static final int H064_title = 2131820905;
    public static final int H065_lead = 2131820906;
    public static final int H065_subtitle = 2131820907;
    public static final int H065_title = 2131820908;
    public static final int H066_lead = 2131820909;
    public static final int H066_title = 2131820910;
    public static final int H067_lead = 2131820911;
    public static final int H067_subtitle = 2131820912;
    public static final int H067_title = 2131820913;
    /**
     * H068 has the hint pair without further_information, so it spans five values, 2131820914 to
     * 2131820918.
     */
    public static final int H068_hint_after = 2131820914;
    public static final int H068_hint_before = 2131820915;
    public static final int H068_lead = 2131820916;
    public static final int H068_subtitle = 2131820917;
    public static final int H068_title = 2131820918;
    public static final int H069_lead = 2131820919;
    public static final int H069_subtitle = 2131820920;
    public static final int H069_title = 2131820921;
    public static final int H070_lead = 2131820922;
    public static final int H070_subtitle = 2131820923;
    public static final int H070_title = 2131820924;
    public static final int H071_further_information = 2131820925;
    public static final int H071_lead = 2131820926;
    public static final int H071_subtitle = 2131820927;
    public static final int H071_title = 2131820928;
    public static final int H072_lead = 2131820929;
    public static final int H072_title = 2131820930;
    public static final int H073_lead = 2131820931;
    public static final int H073_title = 2131820932;
    public static final int H074_further_information = 2131820933;
    public static final int H074_lead = 2131820934;
    public static final int H074_subtitle = 2131820935;
    public static final int H074_title = 2131820936;
    public static final int H075_further_information = 2131820937;
    public static final int H075_lead = 2131820938;
    public static final int H075_subtitle = 2131820939;
    public static final int H075_title = 2131820940;
    /**
     * H076 follows the same five-entry hint layout as H068, from hint_after at 2131820941 to title
     * at 2131820945.
     */
    public static final int H076_hint_after = 2131820941;
    public static final int H076_hint_before = 2131820942;
    public static final int H076_lead = 2131820943;
    public static final int H076_subtitle = 2131820944;
    public static final int H076_title = 2131820945;
    public static final int H077_further_information = 2131820946;
    public static final int H077_lead = 2131820947;
    public static final int H077_subtitle = 2131820948;
    public static final int H077_title = 2131820949;
    public static final int H078_further_information = 2131820950;
    public static final int H078_lead = 2131820951;
    public static final int H078_subtitle = 2131820952;
    public static final int H078_title = 2131820953;
    public static final int H079_lead = 2131820954;
    public static final int H079_subtitle = 2131820955;
    public static final int H079_title = 2131820956;
    public static final int H080_lead = 2131820957;
    public static final int H080_subtitle = 2131820958;
    public static final int H080_title = 2131820959;
    /**
     * H081 has only lead and title, at 2131820960 and 2131820961. H082_lead then takes 2131820962.
     */
    public static final int H081_lead = 2131820960;
    public static final int H081_title = 2131820961;
    public static final int H082_lead = 2131820962;
    public static final int H082_subtitle = 2131820963;
    public static final int H082_title = 2131820964;
    public static final int H083_further_information = 2131820965;
    public static final int H083_lead = 2131820966;
    public static final int H083_subtitle = 2131820967;
    public static final int H083_title = 2131820968;
    public static final int H084_further_information = 2131820969;
    public static final int H084_lead = 2131820970;
    public static final int H084_subtitle = 2131820971;
    public static final int H084_title = 2131820972;
    public static final int H085_lead = 2131820973;
    public static final int H085_subtitle = 2131820974;
    public static final int H085_title = 2131820975;
    public static final int H086_lead = 2131820976;
    public static final int H086_subtitle = 2131820977;
    public static final int H086_title = 2131820978;
    public static final int H087_lead = 2131820979;
    public static final int H087_subtitle = 2131820980;
    public static final int H087_title = 2131820981;
    public static final int H088_lead = 2131820982;
    public static final int H088_subtitle = 2131820983;
    public static final int H088_title = 2131820984;
    public static final int H089_further_information = 2131820985;
    public static final int H089_lead = 2131820986;
    public static final int H089_subtitle = 2131820987;
    public static final int H089_title = 2131820988;
    /**
     * H090 is the last key and has only lead and subtitle. H090_subtitle at 2131820990 is the
     * highest value, 446 above the lowest, 2131820544, which gives 447 fields in one run with no
     * gaps.
     */
    public static final int H090_lead = 2131820989;
    public static final int H090_subtitle = 2131820990;
}
