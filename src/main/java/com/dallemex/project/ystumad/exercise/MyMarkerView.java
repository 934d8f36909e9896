/*
 * Chart marker that shows the Question stored in a highlighted line-chart entry: its text, the
 * correct answer, the typed answer in green when right and red when wrong, and the time taken in
 * seconds. getOffset places it centered above the point.
 */
package com.dallemex.project.ystumad.exercise;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.github.mikephil.charting.utils.MPPointF;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.ybd.kousuan.R;

import java.text.DecimalFormat;

import question.Question;

import com.github.mikephil.charting.highlight.Highlight;

public class MyMarkerView extends MarkerView {
    private TextView questionView,
            rightAnswerView,
            myAnswerView,
            timeView;

    private DecimalFormat format = new DecimalFormat("##0");

    public MyMarkerView(Context context) {
        super(context, R.layout.layout_markerview);
        this.questionView = findViewById(R.id.tvQuestion);
        this.rightAnswerView = findViewById(R.id.tvRightAnswer);
        this.myAnswerView = findViewById(R.id.tvMyAnswer);
        this.timeView = findViewById(R.id.tvTime);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Every entry given to this marker must carry a Question as its data, as ResultActivity's
        // entries do.
        Question data = (Question) e.getData();

        if (!data.isCorrect()) {
            myAnswerView.setTextColor(Color.RED);
        } else {
            myAnswerView.setTextColor(Color.GREEN);
        }

        questionView.setText("问题：" + data.getQuestion());
        rightAnswerView.setText("正确答案：" + data.getAnswer());
        myAnswerView.setText("我的答案：" + data.getMyAnswer());
        // Milliseconds to seconds: 2350 ms shows 2.35秒.
        float seconds = data.getIntervalTime() / 1000f;
        timeView.setText("耗时：" + seconds + "秒");

        super.refreshContent(e, highlight);
    }

    /**
     * A 200 by 80 pixel marker gets the offset (-100, -80).
     */
    @Override
    public MPPointF getOffset() {
        // have the marker be horizontally centered and above the point
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
