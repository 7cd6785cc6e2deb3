/*
 * Holds fixed integer tables for attribute lookup: the int arrays further down each list attribute
 * ids, and the int constants at the top name positions inside those arrays. The class has no
 * methods and no mutable fields of its own, so no call order is needed; a reader pairs an array
 * with a constant that carries the same NNN, e.g. styleable118[styleable118Index35] yields
 * 2130969085. Constants and arrays are written as literals, so nothing here is derived at run
 * time. The same id often appears in several arrays at different positions, so an index constant
 * is valid only for its own array.
 */
package app.resources;

/**
 * Styleable attribute tables: each {@code styleableNNN} array lists attribute resource ids, and each
 * {@code styleableNNNIndexK} constant is the position K of an attribute within {@code styleableNNN}.
 */
public final class ResourceIds {
    /**
     * Each index constant is a static final int with a literal initializer, so it is a
     * compile-time constant: javac copies the value into every class that reads it. Editing a
     * value here only reaches callers once they are recompiled. Reading one never initializes this
     * class or builds the arrays below. The declarations are interleaved across tables rather than
     * grouped by NNN, so field order means nothing; find a table's indices by name. As a check,
     * styleable026Index12 picks styleable026[12], which is 2130968791.
     */
    public static final int styleable026Index12 = 12;
    /**
     * styleable031 has 17 entries, and its constants Index0 to Index16 cover every position
     * without a gap; this one reads styleable031[6], which is 2130969013.
     */
    public static final int styleable031Index6 = 6;
    /**
     * styleable073 and styleable074 hold the same two ids, {2130968717, 2130969679}, and each has
     * its own Index0 and Index1. The values match today, but pair each array with its own
     * constants, so that editing one array cannot quietly shift lookups made against the other.
     */
    public static final int styleable073Index0 = 0;
    /**
     * styleable102 has ten entries and every position from 0 to 9 is named; Index8 reads
     * 2130968896.
     */
    public static final int styleable102Index8 = 8;
    /**
     * styleable118 has 63 entries, so its indices run from 0 to 62. Named constants exist for
     * every position except 53 and 54, which hold 2130969462 and 2130969465. This constant reads
     * styleable118[35], which is 2130969085.
     */
    public static final int styleable118Index35 = 35;
    public static final int styleable026Index13 = 13;
    public static final int styleable031Index7 = 7;
    public static final int styleable073Index1 = 1;
    public static final int styleable102Index9 = 9;
    /**
     * styleable116 has 16 entries. Named constants cover 0 to 10, then 12 and 14 only; positions
     * 11, 13 and 15 have no name. Index0 reads 16842901.
     */
    public static final int styleable116Index0 = 0;
    public static final int styleable118Index36 = 36;
    public static final int styleable026Index14 = 14;
    public static final int styleable031Index8 = 8;
    public static final int styleable116Index1 = 1;
    public static final int styleable118Index37 = 37;
    /**
     * styleable019 has seven entries and constants for all of them, 0 to 6; Index0 reads
     * 2130968654.
     */
    public static final int styleable019Index0 = 0;
    public static final int styleable026Index15 = 15;
    public static final int styleable031Index9 = 9;
    /**
     * Because styleable074 has the same contents as styleable073, this constant and
     * styleable073Index0 both lead to 2130968717, each through its own array.
     */
    public static final int styleable074Index0 = 0;
    public static final int styleable116Index2 = 2;
    public static final int styleable118Index38 = 38;
    public static final int styleable019Index1 = 1;
    public static final int styleable026Index16 = 16;
    public static final int styleable031Index10 = 10;
    public static final int styleable074Index1 = 1;
    public static final int styleable116Index3 = 3;
    public static final int styleable118Index39 = 39;
    public static final int styleable019Index2 = 2;
    public static final int styleable026Index17 = 17;
    public static final int styleable031Index11 = 11;
    /**
     * styleable067 holds the single id 16843296, so 0 is its only valid index. The same id sits at
     * position 2 of styleable101, where no named constant exists.
     */
    public static final int styleable067Index0 = 0;
    public static final int styleable116Index4 = 4;
    public static final int styleable118Index40 = 40;
    public static final int styleable019Index3 = 3;
    public static final int styleable026Index18 = 18;
    public static final int styleable031Index12 = 12;
    /**
     * styleable075 is the pair {2130969462, 2130969465}. The same pair occurs at positions 11 and
     * 12 of styleable023, 37 and 38 of styleable026, 17 and 18 of styleable068, and 53 and 54 of
     * styleable118. So this constant and styleable026Index37 both resolve to 2130969462, even
     * though their numbers differ.
     */
    public static final int styleable075Index0 = 0;
    /**
     * styleable106 has eight entries, all named from 0 to 7; Index0 reads 16843039. Its Index6
     * reads 2130968981, the id that styleable011Index3, styleable022Index1 and styleable068Index9
     * also reach in their own arrays.
     */
    public static final int styleable106Index0 = 0;
    public static final int styleable116Index5 = 5;
    public static final int styleable118Index41 = 41;
    public static final int styleable019Index4 = 4;
    public static final int styleable026Index19 = 19;
    public static final int styleable031Index13 = 13;
    /**
     * styleable068 has 21 entries. Named positions are 0 to 16, 19 and 20; positions 17 and 18
     * hold 2130969462 and 2130969465 and have no constant. Index0 reads 16842964.
     */
    public static final int styleable068Index0 = 0;
    public static final int styleable075Index1 = 1;
    public static final int styleable106Index1 = 1;
    public static final int styleable116Index6 = 6;
    public static final int styleable118Index42 = 42;
    public static final int styleable019Index5 = 5;
    public static final int styleable026Index20 = 20;
    public static final int styleable031Index14 = 14;
    public static final int styleable068Index1 = 1;
    public static final int styleable106Index2 = 2;
    public static final int styleable116Index7 = 7;
    public static final int styleable118Index43 = 43;
    public static final int styleable019Index6 = 6;
    public static final int styleable026Index21 = 21;
    public static final int styleable031Index15 = 15;
    public static final int styleable068Index2 = 2;
    public static final int styleable076Index0 = 0;
    public static final int styleable106Index3 = 3;
    public static final int styleable116Index8 = 8;
    public static final int styleable118Index44 = 44;
    public static final int styleable026Index22 = 22;
    public static final int styleable031Index16 = 16;
    public static final int styleable068Index3 = 3;
    public static final int styleable076Index1 = 1;
    public static final int styleable106Index4 = 4;
    public static final int styleable116Index9 = 9;
    public static final int styleable118Index45 = 45;
    public static final int styleable026Index23 = 23;
    public static final int styleable068Index4 = 4;
    public static final int styleable076Index2 = 2;
    public static final int styleable106Index5 = 5;
    public static final int styleable116Index10 = 10;
    public static final int styleable118Index46 = 46;
    public static final int styleable026Index24 = 24;
    /**
     * styleable032 is {2130969174, 2130969175}; Index0 and Index1 cover both entries.
     */
    public static final int styleable032Index0 = 0;
    public static final int styleable068Index5 = 5;
    public static final int styleable106Index6 = 6;
    public static final int styleable116Index12 = 12;
    public static final int styleable118Index47 = 47;
    /**
     * styleable022 has twelve entries, all named from 0 to 11; Index0 reads 2130968664, which is
     * also position 1 of styleable023.
     */
    public static final int styleable022Index0 = 0;
    public static final int styleable026Index25 = 25;
    public static final int styleable032Index1 = 1;
    public static final int styleable068Index6 = 6;
    /**
     * styleable076 and styleable077 differ only at position 0 (16843958 against 16842804). Their
     * Index1 and Index2 therefore read the same ids, 16844159 and 2130969235, while Index0
     * differs.
     */
    public static final int styleable077Index0 = 0;
    public static final int styleable106Index7 = 7;
    public static final int styleable116Index14 = 14;
    public static final int styleable118Index48 = 48;
    public static final int styleable022Index1 = 1;
    public static final int styleable026Index26 = 26;
    public static final int styleable068Index7 = 7;
    public static final int styleable077Index1 = 1;
    public static final int styleable118Index49 = 49;
    public static final int styleable022Index2 = 2;
    public static final int styleable026Index27 = 27;
    public static final int styleable068Index8 = 8;
    public static final int styleable077Index2 = 2;
    /**
     * styleable117 holds only 2130969610, so Index0 is its only valid position.
     */
    public static final int styleable117Index0 = 0;
    public static final int styleable118Index50 = 50;
    public static final int styleable022Index3 = 3;
    public static final int styleable026Index28 = 28;
    public static final int styleable068Index9 = 9;
    public static final int styleable118Index51 = 51;
    public static final int styleable022Index4 = 4;
    public static final int styleable026Index29 = 29;
    public static final int styleable068Index10 = 10;
    public static final int styleable118Index0 = 0;
    public static final int styleable118Index52 = 52;
    public static final int styleable022Index5 = 5;
    public static final int styleable026Index30 = 30;
    public static final int styleable068Index11 = 11;
    /**
     * styleable079 holds only 2130969336, and this constant is its one valid index.
     */
    public static final int styleable079Index0 = 0;
    public static final int styleable118Index1 = 1;
    public static final int styleable118Index55 = 55;
    public static final int styleable022Index6 = 6;
    public static final int styleable026Index31 = 31;
    public static final int styleable068Index12 = 12;
    public static final int styleable118Index2 = 2;
    public static final int styleable118Index56 = 56;
    public static final int styleable022Index7 = 7;
    public static final int styleable026Index32 = 32;
    public static final int styleable068Index13 = 13;
    public static final int styleable118Index3 = 3;
    public static final int styleable118Index57 = 57;
    public static final int styleable022Index8 = 8;
    public static final int styleable026Index33 = 33;
    public static final int styleable068Index14 = 14;
    public static final int styleable118Index4 = 4;
    public static final int styleable118Index58 = 58;
    public static final int styleable022Index9 = 9;
    public static final int styleable026Index34 = 34;
    public static final int styleable068Index15 = 15;
    /**
     * styleable114 is {16842754, 16842994, 16843087}; constants 0 to 2 cover it, and Index2 reads
     * 16843087.
     */
    public static final int styleable114Index0 = 0;
    public static final int styleable118Index5 = 5;
    public static final int styleable118Index59 = 59;
    public static final int styleable022Index10 = 10;
    public static final int styleable026Index35 = 35;
    public static final int styleable068Index16 = 16;
    public static final int styleable114Index1 = 1;
    public static final int styleable118Index6 = 6;
    public static final int styleable118Index60 = 60;
    public static final int styleable022Index11 = 11;
    public static final int styleable026Index36 = 36;
    public static final int styleable068Index19 = 19;
    public static final int styleable114Index2 = 2;
    public static final int styleable118Index7 = 7;
    public static final int styleable118Index61 = 61;
    public static final int styleable026Index37 = 37;
    public static final int styleable068Index20 = 20;
    public static final int styleable118Index8 = 8;
    public static final int styleable118Index62 = 62;
    /**
     * styleable023 has 13 entries, but its constants stop at Index11 (2130969462); position 12,
     * which holds 2130969465, has no name. Index0 reads 16843840.
     */
    public static final int styleable023Index0 = 0;
    /**
     * styleable026 has 42 entries, indices 0 to 41. Named positions are 0, 1, 3 to 37 and 39 to
     * 41; position 2 (16842904) and position 38 (2130969465) have none. Index39 reads 2130969473.
     */
    public static final int styleable026Index39 = 39;
    /**
     * styleable044 is {2130968675, 2130968676}, and styleable046 is {2130968675}. So
     * styleable044Index0 and styleable046Index0 both equal 0 and pick the same id, each from its
     * own array.
     */
    public static final int styleable044Index0 = 0;
    /**
     * styleable115 has 26 entries, all named. Its ids climb from 2130969552 but skip 2130969575.
     * Up to position 22 the entry equals 2130969552 plus K (22 gives 2130969574); from position 23
     * it equals 2130969553 plus K (23 gives 2130969576, 25 gives 2130969578).
     */
    public static final int styleable115Index0 = 0;
    public static final int styleable118Index9 = 9;
    public static final int styleable023Index1 = 1;
    public static final int styleable026Index40 = 40;
    public static final int styleable044Index1 = 1;
    /**
     * styleable069 is {2130968781, 2130969460, 2130969492}. Its last two ids sit at positions 4
     * and 6 of styleable027, so styleable069Index1 and styleable027Index4 reach the same id.
     */
    public static final int styleable069Index0 = 0;
    public static final int styleable115Index1 = 1;
    public static final int styleable118Index10 = 10;
    /**
     * styleable119 is {16842804, 2130968993, 2130968994}; constants 0 to 2 cover it, and Index0
     * reads 16842804.
     */
    public static final int styleable119Index0 = 0;
    public static final int styleable023Index2 = 2;
    public static final int styleable026Index41 = 41;
    public static final int styleable069Index1 = 1;
    public static final int styleable115Index2 = 2;
    public static final int styleable118Index11 = 11;
    public static final int styleable119Index1 = 1;
    public static final int styleable023Index3 = 3;
    public static final int styleable069Index2 = 2;
    public static final int styleable115Index3 = 3;
    public static final int styleable118Index12 = 12;
    public static final int styleable119Index2 = 2;
    public static final int styleable023Index4 = 4;
    /**
     * styleable027 has seven entries, all named from 0 to 6; Index0 reads 2130968782.
     */
    public static final int styleable027Index0 = 0;
    public static final int styleable046Index0 = 0;
    public static final int styleable115Index4 = 4;
    public static final int styleable118Index13 = 13;
    public static final int styleable023Index5 = 5;
    public static final int styleable027Index1 = 1;
    /**
     * styleable070 has ten entries. Named positions are 1 to 4 and 6 to 9; there is no Index0 for
     * 16843277 and no Index5 for 2130969342. This one reads 2130968919.
     */
    public static final int styleable070Index1 = 1;
    public static final int styleable115Index5 = 5;
    public static final int styleable118Index14 = 14;
    public static final int styleable023Index6 = 6;
    public static final int styleable027Index2 = 2;
    /**
     * styleable047 is {2130969149, 2130969236}; Index0 reads 2130969149.
     */
    public static final int styleable047Index0 = 0;
    public static final int styleable070Index2 = 2;
    public static final int styleable115Index6 = 6;
    public static final int styleable118Index15 = 15;
    public static final int styleable023Index7 = 7;
    public static final int styleable027Index3 = 3;
    public static final int styleable047Index1 = 1;
    public static final int styleable070Index3 = 3;
    public static final int styleable115Index7 = 7;
    public static final int styleable118Index16 = 16;
    public static final int styleable023Index8 = 8;
    public static final int styleable027Index4 = 4;
    public static final int styleable070Index4 = 4;
    public static final int styleable115Index8 = 8;
    public static final int styleable118Index17 = 17;
    public static final int styleable023Index9 = 9;
    public static final int styleable027Index5 = 5;
    public static final int styleable070Index6 = 6;
    /**
     * styleable095 holds only 2130969278. The same id is position 1 of styleable030, reached there
     * through styleable030Index1.
     */
    public static final int styleable095Index0 = 0;
    public static final int styleable115Index9 = 9;
    public static final int styleable118Index18 = 18;
    public static final int styleable023Index10 = 10;
    public static final int styleable027Index6 = 6;
    public static final int styleable070Index7 = 7;
    public static final int styleable115Index10 = 10;
    public static final int styleable118Index19 = 19;
    /**
     * styleable011 has eight entries, all named from 0 to 7. Index0 reads 16842964, which is also
     * position 0 of styleable068.
     */
    public static final int styleable011Index0 = 0;
    public static final int styleable023Index11 = 11;
    /**
     * styleable050 is {16843017, 16843264, 2130969070}; Index0 to Index2 cover it.
     */
    public static final int styleable050Index0 = 0;
    public static final int styleable070Index8 = 8;
    public static final int styleable115Index11 = 11;
    public static final int styleable118Index20 = 20;
    public static final int styleable011Index1 = 1;
    public static final int styleable050Index1 = 1;
    public static final int styleable070Index9 = 9;
    public static final int styleable115Index12 = 12;
    public static final int styleable118Index21 = 21;
    public static final int styleable011Index2 = 2;
    /**
     * styleable029 is {2130968820, 2130968823}; Index0 reads 2130968820.
     */
    public static final int styleable029Index0 = 0;
    public static final int styleable050Index2 = 2;
    public static final int styleable115Index13 = 13;
    public static final int styleable118Index22 = 22;
    public static final int styleable011Index3 = 3;
    public static final int styleable029Index1 = 1;
    /**
     * styleable071 has ten entries, all named. Its first four ids, 16843191 to 16843194, recur at
     * positions 1 to 4 of styleable068, so styleable071Index0 and styleable068Index1 reach the
     * same id.
     */
    public static final int styleable071Index0 = 0;
    public static final int styleable115Index14 = 14;
    public static final int styleable118Index23 = 23;
    public static final int styleable011Index4 = 4;
    public static final int styleable026Index0 = 0;
    public static final int styleable071Index1 = 1;
    /**
     * styleable100 holds only 2130968682, so this is its one valid index.
     */
    public static final int styleable100Index0 = 0;
    public static final int styleable115Index15 = 15;
    public static final int styleable118Index24 = 24;
    public static final int styleable011Index5 = 5;
    public static final int styleable026Index1 = 1;
    /**
     * styleable030 is {2130968821, 2130969278, 2130969461}; Index0 reads 2130968821.
     */
    public static final int styleable030Index0 = 0;
    public static final int styleable071Index2 = 2;
    public static final int styleable115Index16 = 16;
    public static final int styleable118Index25 = 25;
    public static final int styleable011Index6 = 6;
    public static final int styleable026Index3 = 3;
    public static final int styleable030Index1 = 1;
    public static final int styleable071Index3 = 3;
    public static final int styleable115Index17 = 17;
    public static final int styleable118Index26 = 26;
    public static final int styleable011Index7 = 7;
    public static final int styleable026Index4 = 4;
    public static final int styleable030Index2 = 2;
    public static final int styleable071Index4 = 4;
    /**
     * Index0 of styleable102 reads 2130968887; the ids then climb by one each step except between
     * positions 4 and 5, where 2130968892 is skipped.
     */
    public static final int styleable102Index0 = 0;
    public static final int styleable115Index18 = 18;
    public static final int styleable118Index27 = 27;
    public static final int styleable026Index5 = 5;
    public static final int styleable071Index5 = 5;
    public static final int styleable102Index1 = 1;
    public static final int styleable115Index19 = 19;
    public static final int styleable118Index28 = 28;
    public static final int styleable026Index6 = 6;
    /**
     * Index0 of styleable031 reads 2130968835.
     */
    public static final int styleable031Index0 = 0;
    public static final int styleable071Index6 = 6;
    public static final int styleable102Index2 = 2;
    public static final int styleable115Index20 = 20;
    public static final int styleable118Index29 = 29;
    /**
     * styleable013 is {2130969230, 2130969231}; Index0 and Index1 cover it.
     */
    public static final int styleable013Index0 = 0;
    public static final int styleable026Index7 = 7;
    public static final int styleable031Index1 = 1;
    public static final int styleable071Index7 = 7;
    public static final int styleable102Index3 = 3;
    public static final int styleable115Index21 = 21;
    public static final int styleable118Index30 = 30;
    public static final int styleable013Index1 = 1;
    public static final int styleable026Index8 = 8;
    public static final int styleable031Index2 = 2;
    public static final int styleable071Index8 = 8;
    public static final int styleable102Index4 = 4;
    public static final int styleable115Index22 = 22;
    public static final int styleable118Index31 = 31;
    public static final int styleable026Index9 = 9;
    public static final int styleable031Index3 = 3;
    public static final int styleable071Index9 = 9;
    public static final int styleable102Index5 = 5;
    public static final int styleable115Index23 = 23;
    public static final int styleable118Index32 = 32;
    public static final int styleable026Index10 = 10;
    public static final int styleable031Index4 = 4;
    public static final int styleable102Index6 = 6;
    public static final int styleable115Index24 = 24;
    public static final int styleable118Index33 = 33;
    public static final int styleable026Index11 = 11;
    public static final int styleable031Index5 = 5;
    public static final int styleable102Index7 = 7;
    public static final int styleable115Index25 = 25;
    public static final int styleable118Index34 = 34;

    /**
     * The arrays are static final fields, built by the class static initializer the first time the
     * class is actively used. Reading index constants alone never builds them. styleable001 has 29
     * entries and no index constants, so code that reads one of its entries must know the position
     * another way.
     */
    public static final int[] styleable001 = {2130968653, 2130968660, 2130968661, 2130968869, 2130968870, 2130968871,
            2130968872, 2130968873, 2130968874, 2130968913, 2130968943, 2130968944, 2130968981, 2130969083, 2130969090,
            2130969098, 2130969099, 2130969102, 2130969118, 2130969140, 2130969253, 2130969337, 2130969395, 2130969416,
            2130969417, 2130969531, 2130969534, 2130969635, 2130969645};
    /**
     * styleable002 holds only 16842931; the same id also opens styleable040 and styleable062.
     */
    public static final int[] styleable002 = {16842931};
    public static final int[] styleable003 = {16843071};
    /**
     * styleable004 has length 0. Loops over it run zero times, and any indexed read throws
     * ArrayIndexOutOfBoundsException. No index constant refers to it.
     */
    public static final int[] styleable004 = {};
    /**
     * styleable005 shares its first two ids with styleable001, at the same positions 0 and 1; its
     * other four ids occur in styleable001 only further along.
     */
    public static final int[] styleable005 = {2130968653, 2130968660, 2130968831, 2130969083, 2130969534, 2130969645};
    public static final int[] styleable006 = {2130969007, 2130969126};
    public static final int[] styleable007 = {16842994, 2130968712, 2130968713, 2130969242, 2130969243, 2130969332,
            2130969477, 2130969489};
    /**
     * styleable008 and styleable109 list the same six ids in the same order. Each array
     * initializer creates its own array object, so the two are separate arrays with equal
     * contents.
     */
    public static final int[] styleable008 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] styleable009 = {16842960, 16843161};
    public static final int[] styleable010 = {16843161, 16843849, 16843850, 16843851};
    /**
     * styleable011 opens with three ids from the lower numeric range and then five from the higher
     * range; its constants Index0 to Index7 span both parts.
     */
    public static final int[] styleable011 = {16842964, 16843919, 16844096, 2130968981, 2130969008, 2130969232,
            2130969233, 2130969524};
    public static final int[] styleable012 = {2130969518, 2130969519, 2130969521, 2130969522};
    public static final int[] styleable013 = {2130969230, 2130969231};
    public static final int[] styleable014 = {16843033, 2130969507, 2130969633, 2130969634};
    public static final int[] styleable015 = {16843074, 2130969628, 2130969629, 2130969630};
    public static final int[] styleable016 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] styleable017 = {16842804, 2130968646, 2130968647, 2130968648, 2130968649, 2130968650,
            2130968963, 2130968964, 2130968965, 2130968966, 2130968968, 2130968969, 2130968970, 2130968971, 2130968984,
            2130969036, 2130969058, 2130969068, 2130969165, 2130969235, 2130969584, 2130969612};
    /**
     * styleable018 is the longest table here and has no named indices.
     */
    public static final int[] styleable018 = {16842839, 16842926, 2130968577, 2130968578, 2130968579, 2130968580,
            2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589,
            2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599,
            2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607,
            2130968608, 2130968609, 2130968614, 2130968622, 2130968623, 2130968624, 2130968625, 2130968645,
            2130968687, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968715, 2130968716,
            2130968780, 2130968789, 2130968839, 2130968840, 2130968841, 2130968842, 2130968843, 2130968844,
            2130968845, 2130968852, 2130968853, 2130968860, 2130968884, 2130968934, 2130968939, 2130968940,
            2130968945, 2130968947, 2130968973, 2130968974, 2130968977, 2130968978, 2130968980, 2130969098,
            2130969114, 2130969238, 2130969239, 2130969240, 2130969241, 2130969244, 2130969245, 2130969246,
            2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969363, 2130969364,
            2130969365, 2130969394, 2130969396, 2130969421, 2130969423, 2130969424, 2130969425, 2130969449,
            2130969454, 2130969456, 2130969457, 2130969500, 2130969501, 2130969548, 2130969595, 2130969597,
            2130969598, 2130969599, 2130969601, 2130969602, 2130969603, 2130969604, 2130969607, 2130969608,
            2130969647, 2130969648, 2130969649, 2130969650, 2130969687, 2130969697, 2130969698, 2130969699,
            2130969700, 2130969701, 2130969702, 2130969703, 2130969704, 2130969705, 2130969706};
    /**
     * styleable019 holds the seven ids that styleable019Index0 to styleable019Index6 select.
     */
    public static final int[] styleable019 = {2130968654, 2130968666, 2130968668, 2130969100, 2130969286, 2130969344,
            2130969685};
    public static final int[] styleable020 = {16843065, 2130969088, 2130969121, 2130969313, 2130969469, 2130969471,
            2130969658, 2130969661, 2130969663};
    /**
     * styleable021 has eleven entries; its last three (positions 8 to 10) are exactly the contents
     * of styleable054.
     */
    public static final int[] styleable021 = {2130968664, 2130968981, 2130969021, 2130969022, 2130969023, 2130969024,
            2130969025, 2130969091, 2130969357, 2130969359, 2130969360};
    /**
     * styleable022 holds the twelve ids named by styleable022Index0 to styleable022Index11.
     */
    public static final int[] styleable022 = {2130968664, 2130968981, 2130969132, 2130969135, 2130969137, 2130969138,
            2130969141, 2130969153, 2130969154, 2130969155, 2130969164, 2130969310};
    public static final int[] styleable023 = {16843840, 2130968664, 2130968677, 2130968678, 2130968679, 2130968680,
            2130968681, 2130968683, 2130968684, 2130968685, 2130969077, 2130969462, 2130969465};
    public static final int[] styleable024 = {2130968629};
    public static final int[] styleable025 = {16843071, 16843072, 2130968719, 2130968720, 2130968721, 2130968723,
            2130968724, 2130968725, 2130968875, 2130968876, 2130968878, 2130968879, 2130968881};
    /**
     * styleable026, traced by position: 0 to 6 are lower-range ids, 7 is 2130968783, 12 is
     * 2130968791, 36 is 2130969434, 37 is 2130969462, 38 is 2130969465, and 41 is 2130969613.
     */
    public static final int[] styleable026 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237,
            2130968783, 2130968784, 2130968787, 2130968788, 2130968790, 2130968791, 2130968792, 2130968794, 2130968795,
            2130968796, 2130968797, 2130968798, 2130968799, 2130968800, 2130968805, 2130968806, 2130968807, 2130968809,
            2130968824, 2130968825, 2130968826, 2130968827, 2130968828, 2130968829, 2130968830, 2130968995,
            2130969089, 2130969103, 2130969108, 2130969434, 2130969462, 2130969465, 2130969473, 2130969609,
            2130969613};
    public static final int[] styleable027 = {2130968782, 2130968801, 2130968802, 2130968803, 2130969460, 2130969490,
            2130969492};
    public static final int[] styleable028 = {2130969122, 2130969124, 2130969125};
    public static final int[] styleable029 = {2130968820, 2130968823};
    public static final int[] styleable030 = {2130968821, 2130969278, 2130969461};
    /**
     * styleable031 runs through 2130969010 to 2130969016 at positions 3 to 9, so Index3 to Index9
     * pick consecutive ids.
     */
    public static final int[] styleable031 = {2130968835, 2130968836, 2130968882, 2130969010, 2130969011, 2130969012,
            2130969013, 2130969014, 2130969015, 2130969016, 2130969289, 2130969439, 2130969441, 2130969525, 2130969635,
            2130969636, 2130969646};
    public static final int[] styleable032 = {2130969174, 2130969175};
    public static final int[] styleable033 = {16843173, 16843551, 16844359, 2130968630, 2130969161};
    public static final int[] styleable034 = {16843015, 2130968710, 2130968717, 2130968718};
    public static final int[] styleable035 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
            16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968635, 2130968672, 2130968673, 2130968674, 2130968775, 2130968865, 2130968962, 2130969038,
            2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046,
            2130969047, 2130969048, 2130969049, 2130969050, 2130969052, 2130969053, 2130969054, 2130969055,
            2130969056, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182,
            2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190,
            2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198,
            2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206,
            2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214,
            2130969215, 2130969216, 2130969217, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223,
            2130969224, 2130969225, 2130969226, 2130969326, 2130969327, 2130969372, 2130969380, 2130969667,
            2130969669, 2130969688};
    public static final int[] styleable036 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972,
            16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130968672, 2130968673, 2130968674,
            2130968775, 2130968862, 2130968865, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042,
            2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050,
            2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969168, 2130969176, 2130969177,
            2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185,
            2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193,
            2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201,
            2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209,
            2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217,
            2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226,
            2130969229};
    public static final int[] styleable037 = {2130968867, 2130969385};
    public static final int[] styleable038 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
            16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552,
            16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702,
            16843770, 16843840, 2130968635, 2130968672, 2130968673, 2130968674, 2130968775, 2130968865, 2130968932,
            2130968962, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044,
            2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969052, 2130969053,
            2130969054, 2130969055, 2130969056, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180,
            2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188,
            2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196,
            2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204,
            2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212,
            2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969219, 2130969220, 2130969221,
            2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969326, 2130969327, 2130969372,
            2130969380, 2130969667, 2130969669};
    public static final int[] styleable039 = {2130969160, 2130969523};
    public static final int[] styleable040 = {16842931, 2130969171, 2130969172, 2130969173, 2130969218, 2130969227,
            2130969228};
    public static final int[] styleable041 = {2130968644, 2130968907, 2130968908, 2130968909, 2130968910, 2130968911,
            2130968912, 2130968914, 2130968915};
    public static final int[] styleable042 = {2130968642, 2130968643, 2130968669, 2130968838, 2130968967, 2130969076,
            2130969499, 2130969616};
    public static final int[] styleable043 = {2130968834, 2130968981, 2130969017, 2130969089, 2130969473, 2130969487};
    /**
     * styleable044 is the two-entry table behind styleable044Index0 and styleable044Index1.
     */
    public static final int[] styleable044 = {2130968675, 2130968676};
    /**
     * styleable045 has 17 entries and no named indices; it also carries 2130969462 and 2130969465,
     * at positions 13 and 14.
     */
    public static final int[] styleable045 = {16842766, 2130968664, 2130968665, 2130968686, 2130968981, 2130968995,
            2130969026, 2130969027, 2130969089, 2130969101, 2130969288, 2130969412, 2130969434, 2130969462, 2130969465,
            2130969473, 2130969678};
    public static final int[] styleable046 = {2130968675};
    public static final int[] styleable047 = {2130969149, 2130969236};
    public static final int[] styleable048 = {2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065,
            2130969066};
    public static final int[] styleable049 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969057, 2130969067,
            2130969068, 2130969069, 2130969674};
    public static final int[] styleable050 = {16843017, 16843264, 2130969070};
    public static final int[] styleable051 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
            16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] styleable052 = {16843173, 16844052};
    public static final int[] styleable053 = {2130968632, 2130968703, 2130968883, 2130968904, 2130969355, 2130969435,
            2130969436, 2130969437, 2130969690};
    /**
     * styleable054 equals the tail of styleable021, but it has no index constants of its own.
     */
    public static final int[] styleable054 = {2130969357, 2130969359, 2130969360};
    public static final int[] styleable055 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
            16843558, 16843559, 16843560, 16843770, 16843840, 2130968906, 2130969075, 2130969326, 2130969328,
            2130969667, 2130969669};
    public static final int[] styleable056 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968906, 2130969075, 2130969326, 2130969328, 2130969667, 2130969669,
            2130969692, 2130969693, 2130969694, 2130969695};
    public static final int[] styleable057 = {2130968906, 2130968962, 2130969075, 2130969158, 2130969328, 2130969372,
            2130969374, 2130969375, 2130969376, 2130969377, 2130969493, 2130969667};
    public static final int[] styleable058 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968906, 2130969075, 2130969326, 2130969328, 2130969667, 2130969669,
            2130969691, 2130969692, 2130969693, 2130969694};
    public static final int[] styleable059 = {2130969075, 2130969328, 2130969329, 2130969330, 2130969346, 2130969348,
            2130969349, 2130969671, 2130969672, 2130969673};
    public static final int[] styleable060 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843701, 16843702, 2130968672, 2130968673, 2130968674, 2130968775, 2130968865, 2130969176, 2130969177,
            2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185,
            2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193,
            2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201,
            2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969208, 2130969209, 2130969210,
            2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969219,
            2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969287,
            2130969291, 2130969312, 2130969316};
    public static final int[] styleable061 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968944, 2130968946,
            2130969293, 2130969472};
    public static final int[] styleable062 = {16842931, 16842996, 16842997, 16843137};
    public static final int[] styleable063 = {2130969116, 2130969123};
    public static final int[] styleable064 = {16843436, 16843437};
    public static final int[] styleable065 = {2130968655, 2130968656, 2130968657, 2130968658};
    public static final int[] styleable066 = {2130969255, 2130969256, 2130969257, 2130969258, 2130969259};
    public static final int[] styleable067 = {16843296};
    /**
     * styleable068 places 2130969527 and 2130969528 at positions 19 and 20, which is what
     * styleable068Index19 and styleable068Index20 select.
     */
    public static final int[] styleable068 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968664,
            2130968665, 2130968892, 2130968981, 2130969102, 2130969104, 2130969105, 2130969106, 2130969109,
            2130969110, 2130969434, 2130969462, 2130969465, 2130969527, 2130969528};
    public static final int[] styleable069 = {2130968781, 2130969460, 2130969492};
    /**
     * styleable070 ends with 2130969707 to 2130969709 at positions 7 to 9, matching
     * styleable070Index7 to styleable070Index9.
     */
    public static final int[] styleable070 = {16843277, 2130968919, 2130968920, 2130968921, 2130968922, 2130969342,
            2130969422, 2130969707, 2130969708, 2130969709};
    public static final int[] styleable071 = {16843191, 16843192, 16843193, 16843194, 2130969133, 2130969142,
            2130969143, 2130969150, 2130969151, 2130969155};
    public static final int[] styleable072 = {16843237, 2130968722, 2130968783, 2130968785, 2130968786, 2130968787,
            2130969434, 2130969462, 2130969465, 2130969520, 2130969527, 2130969528};
    /**
     * styleable073 and styleable074 share contents; the single-entry styleable113 holds their
     * second id, 2130969679.
     */
    public static final int[] styleable073 = {2130968717, 2130969679};
    public static final int[] styleable074 = {2130968717, 2130969679};
    /**
     * styleable075 is the shortest table holding the recurring pair 2130969462 and 2130969465.
     */
    public static final int[] styleable075 = {2130969462, 2130969465};
    /**
     * Positions 1 and 2 here match styleable077, and position 0 differs.
     */
    public static final int[] styleable076 = {16843958, 16844159, 2130969235};
    public static final int[] styleable077 = {16842804, 16844159, 2130969235};
    public static final int[] styleable078 = {2130968822, 2130969159};
    public static final int[] styleable079 = {2130969336};
    public static final int[] styleable080 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] styleable081 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231,
            16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968590, 2130968610, 2130968612,
            2130968631, 2130968868, 2130969109, 2130969110, 2130969345, 2130969470, 2130969652};
    public static final int[] styleable082 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057,
            2130969411, 2130969529};
    public static final int[] styleable083 = {2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322};
    public static final int[] styleable084 = {2130968635, 2130968962, 2130969325, 2130969327, 2130969372, 2130969667};
    public static final int[] styleable085 = {2130969347, 2130969350};
    public static final int[] styleable086 = {2130968639, 2130968905, 2130969168, 2130969323, 2130969326, 2130969474};
    public static final int[] styleable087 = {2130968923, 2130969169};
    public static final int[] styleable088 = {2130969581, 2130969582, 2130969583};
    public static final int[] styleable089 = {16842964, 16842973, 16843039, 2130968981, 2130969082, 2130969132,
            2130969134, 2130969136, 2130969137, 2130969138, 2130969139, 2130969142, 2130969143, 2130969144,
            2130969145, 2130969146, 2130969147, 2130969148, 2130969152, 2130969155, 2130969310, 2130969462,
            2130969465};
    public static final int[] styleable090 = {2130968819, 2130969579};
    public static final int[] styleable091 = {2130968958, 2130968959, 2130968960, 2130969234, 2130969283, 2130969290,
            2130969331, 2130969340, 2130969351, 2130969653, 2130969654, 2130969655};
    public static final int[] styleable092 = {16843126, 16843465, 2130969354};
    public static final int[] styleable093 = {2130969517};
    public static final int[] styleable094 = {16842972, 16843551, 2130969207, 2130969326, 2130969688};
    public static final int[] styleable095 = {2130969278};
    public static final int[] styleable096 = {2130969314, 2130969684};
    public static final int[] styleable097 = {2130969356, 2130969362};
    public static final int[] styleable098 = {16842948, 16842987, 16842993, 2130969029, 2130969030, 2130969031,
            2130969032, 2130969033, 2130969170, 2130969433, 2130969498, 2130969508};
    public static final int[] styleable099 = {2130969128};
    public static final int[] styleable100 = {2130968682};
    public static final int[] styleable101 = {16842970, 16843039, 16843296, 16843364, 2130968824, 2130968861,
            2130968925, 2130969078, 2130969111, 2130969167, 2130969418, 2130969419, 2130969447, 2130969448,
            2130969530, 2130969538, 2130969689};
    /**
     * styleable102 holds the ten ids named by styleable102Index0 to styleable102Index9.
     */
    public static final int[] styleable102 = {2130968887, 2130968888, 2130968889, 2130968890, 2130968891, 2130968893,
            2130968894, 2130968895, 2130968896, 2130968897};
    public static final int[] styleable103 = {2130968875, 2130968876, 2130968877, 2130968878, 2130968879, 2130968880,
            2130968881, 2130969462, 2130969465, 2130969527, 2130969528};
    public static final int[] styleable104 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969080,
            2130969081, 2130969162, 2130969163, 2130969617, 2130969618, 2130969619, 2130969620, 2130969621,
            2130969625, 2130969626, 2130969627, 2130969631, 2130969658, 2130969659, 2130969660, 2130969662};
    public static final int[] styleable105 = {2130969495, 2130969496, 2130969497};
    public static final int[] styleable106 = {16843039, 2130968611, 2130968636, 2130968659, 2130968664, 2130968665,
            2130968981, 2130969284};
    public static final int[] styleable107 = {16842930, 16843126, 16843131, 16843362, 2130969395};
    public static final int[] styleable108 = {16842960, 2130968866};
    /**
     * This array has the same contents as styleable008 but is a separate array object.
     */
    public static final int[] styleable109 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * styleable110 holds only 16843161, which is also position 1 of styleable009 and position 0 of
     * styleable010.
     */
    public static final int[] styleable110 = {16843161};
    public static final int[] styleable111 = {2130968926};
    public static final int[] styleable112 = {16843044, 16843045, 16843074, 2130969476, 2130969506, 2130969544,
            2130969545, 2130969549, 2130969622, 2130969623, 2130969624, 2130969657, 2130969664, 2130969665};
    public static final int[] styleable113 = {2130969679};
    /**
     * styleable114 holds three lower-range ids, all named by styleable114Index0 to
     * styleable114Index2.
     */
    public static final int[] styleable114 = {16842754, 16842994, 16843087};
    /**
     * styleable115 is the table traced at styleable115Index0, with 2130969575 absent between
     * positions 22 and 23.
     */
    public static final int[] styleable115 = {2130969552, 2130969553, 2130969554, 2130969555, 2130969556, 2130969557,
            2130969558, 2130969559, 2130969560, 2130969561, 2130969562, 2130969563, 2130969564, 2130969565,
            2130969566, 2130969567, 2130969568, 2130969569, 2130969570, 2130969571, 2130969572, 2130969573,
            2130969574, 2130969576, 2130969577, 2130969578};
    /**
     * Positions 12 to 15 hold 2130969058, 2130969068, 2130969584 and 2130969612, which sit at
     * positions 16, 17, 20 and 21 of styleable017. Applying styleable116Index12 to styleable017
     * therefore yields 2130968970, not 2130969058.
     */
    public static final int[] styleable116 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105,
            16843106, 16843107, 16843108, 16843692, 16844165, 2130969058, 2130969068, 2130969584, 2130969612};
    public static final int[] styleable117 = {2130969610};
    /**
     * styleable118 holds 63 ids; positions 3 to 13 are the consecutive run 2130968692 to
     * 2130968702.
     */
    public static final int[] styleable118 = {16842766, 16842906, 16843088, 2130968692, 2130968693, 2130968694,
            2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702,
            2130968898, 2130968899, 2130968900, 2130968901, 2130968902, 2130968903, 2130968987, 2130968988,
            2130968989, 2130968990, 2130968991, 2130968992, 2130968999, 2130969000, 2130969001, 2130969002,
            2130969003, 2130969004, 2130969005, 2130969009, 2130969084, 2130969085, 2130969086, 2130969087,
            2130969094, 2130969095, 2130969096, 2130969097, 2130969367, 2130969368, 2130969369, 2130969370,
            2130969371, 2130969382, 2130969383, 2130969384, 2130969408, 2130969409, 2130969410, 2130969462,
            2130969465, 2130969512, 2130969513, 2130969514, 2130969515, 2130969516, 2130969535, 2130969536,
            2130969537};
    /**
     * styleable119 holds the three ids named by styleable119Index0 to styleable119Index2.
     */
    public static final int[] styleable119 = {16842804, 2130968993, 2130968994};
    public static final int[] styleable120 = {16842927, 16843072, 2130968711, 2130968832, 2130968833, 2130968869,
            2130968870, 2130968871, 2130968872, 2130968873, 2130968874, 2130969253, 2130969254, 2130969285,
            2130969310, 2130969334, 2130969335, 2130969395, 2130969531, 2130969532, 2130969533, 2130969635,
            2130969637, 2130969638, 2130969639, 2130969640, 2130969641, 2130969642, 2130969643, 2130969644};
    public static final int[] styleable121 = {16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968664};
    public static final int[] styleable122 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
            16843559, 16843560, 16843770, 16843840};
    public static final int[] styleable123 = {16842960, 2130968651, 2130968863, 2130968864, 2130968976, 2130969169,
            2130969324, 2130969372, 2130969509, 2130969666, 2130969668};
    public static final int[] styleable124 = {2130968866, 2130969427, 2130969428, 2130969429, 2130969430};
    public static final int[] styleable125 = {16842752, 16842970, 2130969358, 2130969361, 2130969614};
    public static final int[] styleable126 = {16842964, 2130968664, 2130968665};
    /**
     * styleable127 holds only 16842948, which is position 0 of styleable035, styleable036,
     * styleable038, styleable060 and styleable098.
     */
    public static final int[] styleable127 = {16842948};
    /**
     * styleable128 has three lower-range ids and no index constants; its first id, 16842960, also
     * opens styleable108 and styleable123.
     */
    public static final int[] styleable128 = {16842960, 16842994, 16842995};
}
