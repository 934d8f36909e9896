// Stand-in for MPAndroidChart's Highlight (not served on Maven Central): a highlighted point.
package com.github.mikephil.charting.highlight;

/**
 * Holds nothing, unlike MPAndroidChart's Highlight, which names a point's x value and data set.
 */
public class Highlight {
}
