// Stand-in for MPAndroidChart's XAxis (not served on Maven Central): keeps its label count and
// position.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM }

    private int labelCount;
    private XAxisPosition position = XAxisPosition.TOP;

    /**
     * force is ignored; in MPAndroidChart it makes exactly that many labels show.
     */
    public void setLabelCount(int count, boolean force) {
        labelCount = count;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
