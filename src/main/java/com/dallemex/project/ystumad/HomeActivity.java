/*
 * Opens the app's home: a list of five arithmetic subjects, each tied to a QuestionGenerator type,
 * plus three buttons to other screens. A tap on a row or on its tv_doc view sends that row's
 * HomeSubjectModel, as JSON, to MathActivity or DocActivity respectively; the buttons start their
 * screens with no extras.
 */
package com.dallemex.project.ystumad;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.common.FeedBackActivity;
import com.dallemex.project.ystumad.adapter.HomeAdapter;
import com.dallemex.project.ystumad.exercise.DocActivity;
import com.dallemex.project.ystumad.exercise.ErrorListActivity;
import com.dallemex.project.ystumad.exercise.MathActivity;
import com.dallemex.project.ystumad.exercise.UserDataListActivity;
import com.dallemex.project.ystumad.model.HomeSubjectModel;
import com.ybd.kousuan.R;

import java.util.Arrays;

import generator.QuestionGenerator;

/**
 * The drill's start: a subject row opens its timed practice, the row's 试卷 button its worksheet;
 * the buttons above open the history, the mistakes and feedback.
 */
public class HomeActivity extends AppCompatActivity {
    /**
     * Kept as a field because openSubject reads the tapped item back from it by position.
     */
    HomeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        RecyclerView recyclerView = findViewById(R.id.rvList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HomeAdapter(R.layout.item_home);
        recyclerView.setAdapter(adapter);
        // The order here fixes which subject each position opens.
        adapter.setList(Arrays.asList(
                new HomeSubjectModel("10以内加减法", "一年级", QuestionGenerator.ADD_SUB_10),
                new HomeSubjectModel("20以内加减法", "一年级", QuestionGenerator.ADD_SUB_20),
                new HomeSubjectModel("100以内加减法", "二年级", QuestionGenerator.ADD_SUB_100),
                new HomeSubjectModel("表内乘法", "二年级", QuestionGenerator.MULTIPLY),
                new HomeSubjectModel("表内除法", "二年级", QuestionGenerator.DIVIDE)));
        adapter.setOnItemClickListener((a, view, position) -> openSubject(MathActivity.class, position));
        // Registers tv_doc so that taps on it reach the child click listener below.
        adapter.addChildClickViewIds(R.id.tv_doc);
        adapter.setOnItemChildClickListener((a, view, position) -> openSubject(DocActivity.class, position));

        findViewById(R.id.btn_history).setOnClickListener(v -> open(UserDataListActivity.class));
        findViewById(R.id.btn_mistakes).setOnClickListener(v -> open(ErrorListActivity.class));
        findViewById(R.id.btn_feedback).setOnClickListener(v -> open(FeedBackActivity.class));
    }

    private void openSubject(Class<?> screen, int position) {
        Bundle bundle = new Bundle();
        // The model travels as a JSON string under obj inside a Bundle under bundle, so the opened
        // screen must read both keys.
        bundle.putString("obj", JSON.toJSONString(adapter.getItem(position)));
        startActivity(new Intent(this, screen).putExtra("bundle", bundle));
    }

    private void open(Class<?> screen) {
        startActivity(new Intent(this, screen));
    }
}
