/*
 * Holds fixed tables of int identifiers as public static arrays grouped by name, with no methods
 * or instance state, so other code reads them through the class name. Every array lists its values
 * in ascending numeric order, and values recur across arrays: 0x7f03040d and 0x7f030415, which
 * make up all of frameAttrs, also sit in baseAttrs, textAttrs, buttonAttrs, shapeAttrs,
 * spinnerAttrs and toolbarAttrs.
 */
package app.attrs;

/**
 * Being abstract, the class cannot be instantiated directly, and since every member is static no
 * instance is needed.
 */
public abstract class AttrIds {
    /**
     * final fixes only the reference: the elements stay writable and every reader shares one
     * array, so a write through any of these fields is seen by all code that reads it. Inserting a
     * value in order shifts the index of each later entry.
     */
    public static final int[] baseAttrs = {
        0x0101011f, 0x01010120, 0x01010440, 0x7f03005e, 0x7f030077, 0x7f030078, 0x7f030079,
        0x7f03007a, 0x7f03007b, 0x7f03007d, 0x7f03007e, 0x7f03007f, 0x7f030080, 0x7f030232,
        0x7f030311, 0x7f030312, 0x7f030313, 0x7f0303a7, 0x7f0303a9, 0x7f0303aa, 0x7f0303ae,
        0x7f03040d, 0x7f030415, 0x7f03041a
    };
    /**
     * Eleven consecutive values, 0x7f0300b1 through 0x7f0300bb, with no gap.
     */
    public static final int[] paddingAttrs = {
        0x7f0300b1, 0x7f0300b2, 0x7f0300b3, 0x7f0300b4, 0x7f0300b5, 0x7f0300b6, 0x7f0300b7,
        0x7f0300b8, 0x7f0300b9, 0x7f0300ba, 0x7f0300bb
    };
    /**
     * Forty-two entries; 0x010101e5 and 0x7f0303f3 also appear in buttonAttrs.
     */
    public static final int[] textAttrs = {
        0x01010034, 0x01010095, 0x01010098, 0x010100ab, 0x0101011f, 0x0101014f, 0x010101e5,
        0x7f0300c5, 0x7f0300c6, 0x7f0300ca, 0x7f0300cb, 0x7f0300ce, 0x7f0300cf, 0x7f0300d0,
        0x7f0300d2, 0x7f0300d3, 0x7f0300d4, 0x7f0300d5, 0x7f0300d6, 0x7f0300d7, 0x7f0300d8,
        0x7f0300dd, 0x7f0300de, 0x7f0300df, 0x7f0300e1, 0x7f0300f1, 0x7f0300f2, 0x7f0300f3,
        0x7f0300f4, 0x7f0300f5, 0x7f0300f6, 0x7f0300f7, 0x7f0301cc, 0x7f03023f, 0x7f03024d,
        0x7f030252, 0x7f0303f3, 0x7f03040d, 0x7f030415, 0x7f03041f, 0x7f0304c3, 0x7f0304d2
    };
    public static final int[] dividerAttrs = {
        0x7f0300ed, 0x7f0300f0
    };
    public static final int[] iconAttrs = {
        0x7f0300ee, 0x7f030330, 0x7f03040b
    };
    public static final int[] fontAttrs = {
        0x7f030075, 0x7f030076
    };
    /**
     * Its one value is also the first entry of fontAttrs; the two arrays are separate objects, so
     * a write to one leaves the other unchanged.
     */
    public static final int[] colorAttrs = {
        0x7f030075
    };
    public static final int[] sliderAttrs = {
        0x01010109, 0x01010200, 0x7f03022e
    };
    public static final int[] buttonAttrs = {
        0x010100d4, 0x010101b7, 0x010101b8, 0x010101b9, 0x010101ba, 0x010101e5, 0x7f03005e,
        0x7f03005f, 0x7f030165, 0x7f0301ba, 0x7f03024c, 0x7f03024e, 0x7f03024f, 0x7f030250,
        0x7f030253, 0x7f030254, 0x7f0303f3, 0x7f03040d, 0x7f030415, 0x7f030459, 0x7f03045a,
        0x7f030500
    };
    public static final int[] radioAttrs = {
        0x0101000e, 0x7f0300c3, 0x7f03040a, 0x7f03042e
    };
    public static final int[] frameAttrs = {
        0x7f03040d, 0x7f030415
    };
    public static final int[] gravityAttrs = {
        0x010104b6, 0x0101057f, 0x7f0302e5
    };
    public static final int[] cardAttrs = {
        0x7f0302f8, 0x7f0302fa, 0x7f03038f, 0x7f030462, 0x7f0304f2
    };
    /**
     * Its one value is also the middle entry of iconAttrs.
     */
    public static final int[] pinAttrs = {
        0x7f030330
    };
    public static final int[] tintAttrs = {
        0x7f03007c
    };
    /**
     * Covers 0x7f030160 to 0x7f03016a but skips 0x7f030165, so from index 5 on an entry is not the
     * first value plus its index: index 5 holds 0x7f030166.
     */
    public static final int[] marginAttrs = {
        0x7f030160, 0x7f030161, 0x7f030162, 0x7f030163, 0x7f030164, 0x7f030166, 0x7f030167,
        0x7f030168, 0x7f030169, 0x7f03016a
    };
    /**
     * Begins with the same five values as baseAttrs and ends with the two values of frameAttrs.
     */
    public static final int[] shapeAttrs = {
        0x0101011f, 0x01010120, 0x01010440, 0x7f03005e, 0x7f030077, 0x7f03015f, 0x7f03040d,
        0x7f030415
    };
    public static final int[] spinnerAttrs = {
        0x0101011f, 0x7f030026, 0x7f030041, 0x7f03005b, 0x7f03005e, 0x7f03005f, 0x7f0301ba,
        0x7f030344, 0x7f03040d, 0x7f030415
    };
    public static final int[] drawerAttrs = {
        0x01010095, 0x01010096, 0x01010097, 0x01010098, 0x0101009a, 0x0101009b, 0x01010161,
        0x01010162, 0x01010163, 0x01010164, 0x010103ac, 0x01010585, 0x7f030221, 0x7f03022a,
        0x7f030496, 0x7f0304cd
    };
    public static final int[] switchAttrs = {
        0x7f0304c8
    };
    /**
     * The largest table, at 74 entries.
     */
    public static final int[] toolbarAttrs = {
        0x0101000e, 0x0101009a, 0x0101011f, 0x0101013f, 0x01010150, 0x01010157, 0x0101015a,
        0x7f03008c, 0x7f03008d, 0x7f03008e, 0x7f03008f, 0x7f030090, 0x7f030091, 0x7f030092,
        0x7f030093, 0x7f030094, 0x7f030095, 0x7f030096, 0x7f03016b, 0x7f03016c, 0x7f03016d,
        0x7f03016e, 0x7f03016f, 0x7f030170, 0x7f030173, 0x7f030174, 0x7f0301c2, 0x7f0301c3,
        0x7f0301c4, 0x7f0301c5, 0x7f0301c6, 0x7f0301c7, 0x7f0301c8, 0x7f0301c9, 0x7f0301d0,
        0x7f0301d1, 0x7f0301d2, 0x7f0301d3, 0x7f0301d4, 0x7f0301d5, 0x7f0301d7, 0x7f0301d8,
        0x7f0301db, 0x7f03023a, 0x7f03023b, 0x7f03023c, 0x7f03023d, 0x7f030243, 0x7f030244,
        0x7f030245, 0x7f030246, 0x7f0303b2, 0x7f0303b3, 0x7f0303b4, 0x7f0303b5, 0x7f0303b6,
        0x7f0303c1, 0x7f0303c2, 0x7f0303c3, 0x7f0303d5, 0x7f0303d6, 0x7f0303d7, 0x7f03040d,
        0x7f030415, 0x7f030446, 0x7f030447, 0x7f030448, 0x7f030449, 0x7f03044a, 0x7f03044b,
        0x7f03044c, 0x7f030466, 0x7f030467, 0x7f030468
    };
    public static final int[] tabAttrs = {
        0x01010034, 0x7f0301ca, 0x7f0301cb
    };
}
