// Stand-in for MPAndroidChart's chart Description (not served on Maven Central): keeps its text.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    /**
     * Starts empty, where MPAndroidChart's Description starts with a placeholder label.
     */
    private String text = "";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
