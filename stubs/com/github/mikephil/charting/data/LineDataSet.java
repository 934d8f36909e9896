// Stand-in for MPAndroidChart's LineDataSet (not served on Maven Central): keeps how the line
// and its circles are to be drawn.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    public enum Mode { LINEAR, CUBIC_BEZIER }

    private Mode mode = Mode.LINEAR;
    private boolean drawCircles = true;
    private float circleRadius;
    /**
     * Starts empty, where MPAndroidChart's LineDataSet starts with one default circle colour.
     */
    private List<Integer> circleColors = new ArrayList<>();
    private float lineWidth;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    public void setCircleRadius(float radius) {
        circleRadius = radius;
    }

    public void setCircleColors(List<Integer> colors) {
        circleColors = colors;
    }

    public List<Integer> getCircleColors() {
        return circleColors;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }
}
