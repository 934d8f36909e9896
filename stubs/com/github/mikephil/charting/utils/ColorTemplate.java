// Stand-in for MPAndroidChart's ColorTemplate (not served on Maven Central): a palette whose first
// two colours tell right (green) from wrong (red).
package com.github.mikephil.charting.utils;

public class ColorTemplate {
    public static final int[] MATERIAL_COLORS = {
            0xFF2E7D32, 0xFFD32F2F, 0xFFF9A825, 0xFF1565C0
    };
}
