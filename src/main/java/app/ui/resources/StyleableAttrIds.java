/*
 * Each int constant is a position in the array whose name shares its prefix, so it is valid only
 * against that array: checkBoxPreferenceSummaryOff = 4 picks 2130969540 from
 * checkBoxPreferenceAttrs, while the same id sits at switchPreferenceSummaryOff = 6 in
 * switchPreferenceAttrs. Every array lists its values in ascending order, and the index constants
 * number those positions, so inserting or removing an id means renumbering every later index with
 * that prefix. Four arrays have no index constants, and the int constants are compile-time values
 * that javac inlines into referencing code.
 */
package app.ui.resources;

/**
 * Attribute id arrays of styleables and the index of each attribute within its array.
 */
public final class StyleableAttrIds {
    /**
     * Two ids with no index constants, so positions 0 and 1 are the only valid indices.
     */
    public static final int[] backgroundStyleAttrs = new int[]{16843534, 2130969456};

    /**
     * Six ids indexed 0 to 5; all six also appear in switchPreferenceAttrs, but at positions 0, 1,
     * 2, 5, 6 and 7, so these indices can't be reused with that array.
     */
    public static final int[] checkBoxPreferenceAttrs = new int[]{16843247, 16843248, 16843249, 2130968942, 2130969540,
            2130969541};
    public static final int   checkBoxPreferenceAndroidSummaryOn = 0;
    public static final int   checkBoxPreferenceAndroidSummaryOff = 1;
    public static final int   checkBoxPreferenceAndroidDisableDependentsState = 2;
    public static final int   checkBoxPreferenceDisableDependentsState = 3;
    public static final int   checkBoxPreferenceSummaryOff = 4;
    public static final int   checkBoxPreferenceSummaryOn = 5;

    /**
     * Twelve ids. The Android-prefixed indices cover positions 0 to 5, which hold the eight-digit
     * values; the unprefixed ones cover 6 to 11 in alphabetical order of their suffix, so
     * dialogPreferenceDialogTitle is 9 while dialogPreferenceAndroidDialogTitle is 0.
     */
    public static final int[] dialogPreferenceAttrs = new int[]{16843250, 16843251, 16843252, 16843253, 16843254,
            16843255, 2130968935, 2130968936, 2130968937, 2130968941, 2130969339, 2130969397};
    public static final int   dialogPreferenceAndroidDialogTitle = 0;
    public static final int   dialogPreferenceAndroidDialogMessage = 1;
    public static final int   dialogPreferenceAndroidDialogIcon = 2;
    public static final int   dialogPreferenceAndroidPositiveButtonText = 3;
    public static final int   dialogPreferenceAndroidNegativeButtonText = 4;
    public static final int   dialogPreferenceAndroidDialogLayout = 5;
    public static final int   dialogPreferenceDialogIcon = 6;
    public static final int   dialogPreferenceDialogLayout = 7;
    public static final int   dialogPreferenceDialogMessage = 8;
    public static final int   dialogPreferenceDialogTitle = 9;
    public static final int   dialogPreferenceNegativeButtonText = 10;
    public static final int   dialogPreferencePositiveButtonText = 11;

    /**
     * A single id, 2130969680, the same value listPreferenceAttrs holds at
     * listPreferenceUseSimpleSummaryProvider = 4.
     */
    public static final int[] editTextPreferenceAttrs = new int[]{2130969680};
    public static final int   editTextPreferenceUseSimpleSummaryProvider = 0;

    /**
     * Five ids indexed 0 to 4; the first four equal multiSelectListPreferenceAttrs value for
     * value.
     */
    public static final int[] listPreferenceAttrs = new int[]{16842930, 16843256, 2130968997, 2130968998, 2130969680};
    public static final int   listPreferenceAndroidEntries = 0;
    public static final int   listPreferenceAndroidEntryValues = 1;
    public static final int   listPreferenceEntries = 2;
    public static final int   listPreferenceEntryValues = 3;
    public static final int   listPreferenceUseSimpleSummaryProvider = 4;

    /**
     * Equal to the first four entries of listPreferenceAttrs, so indices 0 to 3 pick the same ids
     * in both arrays.
     */
    public static final int[] multiSelectListPreferenceAttrs = new int[]{16842930, 16843256, 2130968997, 2130968998};
    public static final int   multiSelectListPreferenceAndroidEntries = 0;
    public static final int   multiSelectListPreferenceAndroidEntryValues = 1;
    public static final int   multiSelectListPreferenceEntries = 2;
    public static final int   multiSelectListPreferenceEntryValues = 3;

    /**
     * Thirty-six ids indexed 0 to 35. Positions 0 to 15 hold the eight-digit values and carry the
     * Android-prefixed constants; 16 to 35 hold the ten-digit values and carry the unprefixed
     * constants in alphabetical order.
     */
    public static final int[] preferenceAttrs = new int[]{16842754, 16842765, 16842766, 16842994, 16843233, 16843238,
            16843240, 16843241, 16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129,
            2130968626, 2130968628, 2130968927, 2130968931, 2130968985, 2130968986, 2130969074, 2130969102,
            2130969107, 2130969131, 2130969157, 2130969167, 2130969352, 2130969379, 2130969455, 2130969468,
            2130969491, 2130969539, 2130969635, 2130969696};
    public static final int   preferenceAndroidIcon = 0;
    public static final int   preferenceAndroidPersistent = 1;
    public static final int   preferenceAndroidEnabled = 2;
    public static final int   preferenceAndroidLayout = 3;
    public static final int   preferenceAndroidTitle = 4;
    public static final int   preferenceAndroidSelectable = 5;
    public static final int   preferenceAndroidKey = 6;
    public static final int   preferenceAndroidSummary = 7;
    public static final int   preferenceAndroidOrder = 8;
    public static final int   preferenceAndroidWidgetLayout = 9;
    public static final int   preferenceAndroidDependency = 10;
    public static final int   preferenceAndroidDefaultValue = 11;
    public static final int   preferenceAndroidShouldDisableView = 12;
    public static final int   preferenceAndroidFragment = 13;
    public static final int   preferenceAndroidSingleLineTitle = 14;
    public static final int   preferenceAndroidIconSpaceReserved = 15;
    public static final int   preferenceAllowDividerAbove = 16;
    public static final int   preferenceAllowDividerBelow = 17;
    public static final int   preferenceDefaultValue = 18;
    public static final int   preferenceDependency = 19;
    public static final int   preferenceEnableCopying = 20;
    public static final int   preferenceEnabled = 21;
    public static final int   preferenceFragment = 22;
    public static final int   preferenceIcon = 23;
    public static final int   preferenceIconSpaceReserved = 24;
    public static final int   preferenceIsPreferenceVisible = 25;
    /**
     * Its prefixed counterpart preferenceAndroidKey is 6; the two select different ids, 16843240
     * at position 6 and 2130969157 at position 26.
     */
    public static final int   preferenceKey = 26;
    public static final int   preferenceLayout = 27;
    public static final int   preferenceOrder = 28;
    public static final int   preferencePersistent = 29;
    public static final int   preferenceSelectable = 30;
    public static final int   preferenceShouldDisableView = 31;
    public static final int   preferenceSingleLineTitle = 32;
    public static final int   preferenceSummary = 33;
    public static final int   preferenceTitle = 34;
    public static final int   preferenceWidgetLayout = 35;

    /**
     * Four ids with no index constants; preferenceFragmentCompatAttrs holds the identical
     * sequence.
     */
    public static final int[] preferenceFragmentAttrs = new int[]{16842994, 16843049, 16843050, 2130968627};

    public static final int[] preferenceFragmentCompatAttrs = new int[]{16842994, 16843049, 16843050, 2130968627};

    /**
     * Three ids; the named indices cover positions 1 and 2, selecting 2130969127 and 2130969353.
     */
    public static final int[] preferenceGroupAttrs = new int[]{16843239, 2130969127, 2130969353};
    public static final int   preferenceGroupInitialExpandedChildrenCount = 1;
    public static final int   preferenceGroupOrderingFromXml = 2;

    /**
     * Four ids; the constants name the last two positions: MaxHeight 2 selects 2130969287 and
     * MaxWidth 3 selects 2130969291.
     */
    public static final int[] preferenceImageViewAttrs = new int[]{16843039, 16843040, 2130969287, 2130969291};
    public static final int   preferenceImageViewMaxHeight = 2;
    public static final int   preferenceImageViewMaxWidth = 3;

    /**
     * Seventeen ids at positions 0 to 16 with no index constants, including the ten consecutive
     * values 2130969398 to 2130969407.
     */
    public static final int[] preferenceThemeAttrs = new int[]{2130968776, 2130968938, 2130968975, 2130968979,
            2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405,
            2130969406, 2130969407, 2130969453, 2130969546, 2130969547};

    /**
     * Seven ids; the constants name positions 1 to 6. Position 0 holds 16842994, the value
     * preferenceAttrs keeps at preferenceAndroidLayout = 3.
     */
    public static final int[] seekBarPreferenceAttrs = new int[]{16842994, 16843062, 2130968621, 2130969311,
            2130969452, 2130969475, 2130969676};
    public static final int   seekBarPreferenceAndroidMax = 1;
    public static final int   seekBarPreferenceAdjustable = 2;
    public static final int   seekBarPreferenceMin = 3;
    public static final int   seekBarPreferenceSeekBarIncrement = 4;
    public static final int   seekBarPreferenceShowSeekBarValue = 5;
    public static final int   seekBarPreferenceUpdatesContinuously = 6;

    /**
     * Ten ids indexed 0 to 9: five Android-prefixed at 0 to 4, then five unprefixed at 5 to 9 in
     * alphabetical order.
     */
    public static final int[] switchPreferenceAttrs = new int[]{16843247, 16843248, 16843249, 16843627, 16843628,
            2130968942, 2130969540, 2130969541, 2130969550, 2130969551};
    public static final int   switchPreferenceAndroidSummaryOn = 0;
    public static final int   switchPreferenceAndroidSummaryOff = 1;
    public static final int   switchPreferenceAndroidDisableDependentsState = 2;
    public static final int   switchPreferenceAndroidSwitchTextOn = 3;
    public static final int   switchPreferenceAndroidSwitchTextOff = 4;
    public static final int   switchPreferenceDisableDependentsState = 5;
    public static final int   switchPreferenceSummaryOff = 6;
    public static final int   switchPreferenceSummaryOn = 7;
    public static final int   switchPreferenceSwitchTextOff = 8;
    public static final int   switchPreferenceSwitchTextOn = 9;

    /**
     * Same values and index numbering as switchPreferenceAttrs, so matching constants from either
     * group select the same id in both arrays.
     */
    public static final int[] switchPreferenceCompatAttrs = new int[]{16843247, 16843248, 16843249, 16843627, 16843628,
            2130968942, 2130969540, 2130969541, 2130969550, 2130969551};
    public static final int   switchPreferenceCompatAndroidSummaryOn = 0;
    public static final int   switchPreferenceCompatAndroidSummaryOff = 1;
    public static final int   switchPreferenceCompatAndroidDisableDependentsState = 2;
    public static final int   switchPreferenceCompatAndroidSwitchTextOn = 3;
    public static final int   switchPreferenceCompatAndroidSwitchTextOff = 4;
    public static final int   switchPreferenceCompatDisableDependentsState = 5;
    public static final int   switchPreferenceCompatSummaryOff = 6;
    public static final int   switchPreferenceCompatSummaryOn = 7;
    public static final int   switchPreferenceCompatSwitchTextOff = 8;
    public static final int   switchPreferenceCompatSwitchTextOn = 9;
}
