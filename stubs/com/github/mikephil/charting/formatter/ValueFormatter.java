// Stand-in for MPAndroidChart's ValueFormatter (not served on Maven Central): an axis label is
// the value's text unless a subclass says otherwise.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
