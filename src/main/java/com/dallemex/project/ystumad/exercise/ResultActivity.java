/*
 * Shows the analysis of one saved session, chosen by the "userId" extra. onCreate sets the title
 * and views, then a worker thread loads the session's UserData, its answer records and their
 * summed interval time. These fields are read only in the runnable posted afterwards, which
 * updates the speedometer, the pie chart and the line chart. The speedometer shows the number
 * answered, the pie splits right from wrong around the score, and the line plots seconds per
 * question with a detail marker.
 */
package com.dallemex.project.ystumad.exercise;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.database.AppDatabase;
import com.github.anastr.speedviewlib.PointerSpeedometer;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.ybd.kousuan.R;

import java.util.ArrayList;
import java.util.List;

import question.Question;

import userdata.UserData;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.PieData;

import com.github.mikephil.charting.formatter.ValueFormatter;

import com.github.mikephil.charting.utils.ColorTemplate;

public class ResultActivity extends AppCompatActivity {
    PieChart pieChart;
    LineChart lineChart;
    PointerSpeedometer speedometer;

    List<Question> records;
    UserData userData;
    /**
     * Sum of all answer intervals in seconds; it sets the top of the line chart's Y axis.
     */
    float totalSeconds;

    private void initViews() {
        lineChart = findViewById(R.id.lineChart);
        pieChart = findViewById(R.id.pieChart);
        speedometer = findViewById(R.id.pointerSpeedometer);

        speedometer.setUnit("");

    }

    private void setupLineChart() {
        List<Entry> entries = new ArrayList<>();

        // Labels are indexed by list position, while entry X values come from each record's stored
        // index.
        String[] xAxisLabel = new String[records.size()];
        ArrayList<Integer> colors = new ArrayList<>();
        for (int i = 0; i < records.size(); i++) {
            Question data = records.get(i);
            // turn your data into Entry objects

            float seconds = data.getIntervalTime() / 1000f;
            Log.e("wyn", seconds + " question.getIntervalTime() " + data.getIndex());

            // Each entry keeps its Question as data so MyMarkerView can show it when highlighted.
            entries.add(new Entry(data.getIndex(), seconds, data));
            xAxisLabel[i] = "第" + (i + 1) + "题";

            if (data.isCorrect()) {
                colors.add(Color.GREEN);
            } else {
                colors.add(Color.RED);
            }
        }

        LineDataSet dataSet = new LineDataSet(entries, "耗时"); // add entries to dataset
        LineData lineData = new LineData(dataSet);
        lineChart.setData(lineData);
        //X轴的网格
        lineChart.getXAxis().setDrawGridLines(false);
        //Y轴的网格
        lineChart.getAxisLeft().setDrawGridLines(false);
        // disable description text
        lineChart.getDescription().setEnabled(false);
        // 自定义描述
        lineChart.getDescription().setText("这是修改那串英文的方法");
        // 字体大小
        lineChart.getDescription().setTextSize(20f);
        // 字体颜色
        lineChart.getDescription().setTextColor(Color.RED);
        // 获取底部的选项
        Legend l = lineChart.getLegend();
        l.setEnabled(true);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        // Forces exactly one evenly spaced label per record.
        xAxis.setLabelCount(records.size(), true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new ValueFormatter() {

            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                Log.e("wyn", (((int) value) % xAxisLabel.length) + "value " + value);

                // The value is truncated to int and wrapped by the label count: with 5 labels, 6
                // maps to position 1, 第2题.
                return xAxisLabel[((int) value) % xAxisLabel.length];
            }
        });

        AxisBase yAxis = lineChart.getAxisLeft();
        yAxis.setDrawGridLines(false);
        yAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {

                return super.getFormattedValue(value);
            }
        });
        // The Y range runs from 0 to the session total; answers of 2, 3 and 5 seconds give a
        // maximum of 10.
        yAxis.setAxisMaximum(this.totalSeconds);
        yAxis.setAxisMinimum(0f);

        lineChart.getAxisRight().setEnabled(false);

        //曲线的模式
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        //取消小圆点显示
        dataSet.setDrawCircles(false);
        dataSet.setCircleRadius(3f);
        dataSet.setCircleColors(colors);
        dataSet.setLineWidth(3f);
        MyMarkerView mv = new MyMarkerView(this);
        lineChart.setMarker(mv);
        // refresh
        lineChart.notifyDataSetChanged();
        lineChart.invalidate();
        // The line is drawn in from left to right over 3000 ms.
        lineChart.animateX(3000);// 动画

    }

    private void setupPieChart() {
        ArrayList<PieEntry> yValues = new ArrayList<>();
        // Two slices, correct and the rest of the answered total: 7 correct of 30 gives 7 and 23.
        yValues.add(new PieEntry(userData.getCorrectCount(), "正确"));
        yValues.add(new PieEntry(userData.getTotalCount() - userData.getCorrectCount(), "错误"));
        //创建饼图数据集
        PieDataSet pieDataSet = new PieDataSet(yValues, "");
        ArrayList<Integer> colors = new ArrayList<>();
        // Slices take the material colors in order, so correct gets the first and wrong the
        // second.
        int[] cs = ColorTemplate.MATERIAL_COLORS;
        for (int c : cs) {
            colors.add(c);
        }

        pieDataSet.setColors(colors);
        //创建饼图数据 传入数据集
        PieData pieData = new PieData(pieDataSet);
        pieChart.setData(pieData);

        // Clears any highlighted slice after the new data is set.
        pieChart.highlightValues(null);
        Description description = new Description();
        description.setText("");
        pieChart.setDescription(description);

        pieChart.setDrawEntryLabels(false);


        pieChart.setDrawCenterText(true);
        // The center shows the stored score, such as 23.33分.
        pieChart.setCenterText(new SpannableString(userData.getScore() + "分"));
        pieChart.setCenterTextSize(30f);

        pieChart.setCenterTextColor(ContextCompat.getColor(this, R.color.red));
        pieChart.invalidate();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView title = findViewById(R.id.tv_title);
        title.setText("数据分析");


        initViews();

        Intent intent = getIntent();
        // -1 when the extra is missing.
        long userId = intent.getLongExtra("userId", -1);

        new Thread(new Runnable() {
            @Override
            public void run() {
                // The reads stay off the main thread; the charts use userData, records and
                // totalSeconds only after all three are set.
                userData = AppDatabase.getInstance(getBaseContext()).getUserDataDao().getById(userId);
                records = AppDatabase.getInstance(getBaseContext()).getQuestionDao().getByUserId(userId);
                totalSeconds = AppDatabase.getInstance(getBaseContext()).getQuestionDao().getTotalTime(userId) / 1000f;
                Log.e("wyn", "ResultActivity " + userData.getScore());
                ResultActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateSpeedometer();
                        setupPieChart();
                        setupLineChart();
                    }
                });
            }
        }).start();

    }

    /**
     * 更新速度仪表盘的数据
     */
    private void updateSpeedometer() {
        // The needle moves to the number of answered questions.
        speedometer.speedTo(userData.getTotalCount());
    }
}
