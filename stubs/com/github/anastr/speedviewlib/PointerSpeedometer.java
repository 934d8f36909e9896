// Stand-in for SpeedView's PointerSpeedometer gauge (not served on Maven Central): a View that
// keeps its unit and speed and draws the speed as plain text.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PointerSpeedometer extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String unit = "";
    private float speed;

    public PointerSpeedometer(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(48f);
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * Sets the speed at once, where SpeedView's speedTo moves the gauge there by animation.
     */
    public void speedTo(float speed) {
        this.speed = speed;
        invalidate();
    }

    public float getSpeed() {
        return speed;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawText((int) speed + unit, getWidth() / 2f, getHeight() / 2f, paint);
    }
}
