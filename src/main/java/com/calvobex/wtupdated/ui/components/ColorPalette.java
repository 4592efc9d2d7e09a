/*
 * Maps a stored scheme index to an array of ARGB chart colours, falling back to the first scheme
 * for any index out of range.
 */
package com.calvobex.wtupdated.ui.components;

/**
 * Chart colour schemes, one per entry of R.array.settings_display_colors_units: green, blue,
 * orange and multicolour. Each holds one colour or four.
 */
public class ColorPalette {
    private static final int GREEN = 0xFF4CAF50;
    private static final int BLUE = 0xFF2196F3;
    private static final int ORANGE = 0xFFFF9800;
    private static final int RED = 0xFFF44336;

    private static final int[][] PALETTES = {
            {GREEN},
            {BLUE},
            {ORANGE},
            {GREEN, BLUE, ORANGE, RED}
    };

    /**
     * ARGB colours of the scheme; an unknown scheme gives scheme 0.
     */
    public static int[] getColors(int scheme) {
        // Scheme 2 gives {ORANGE}, and 3 gives all four colours. Scheme 4 or -1 falls outside 0..3
        // and gives {GREEN}.
        return PALETTES[scheme >= 0 && scheme < PALETTES.length ? scheme : 0];
    }
}
