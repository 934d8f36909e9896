/*
 * Shows the mistakes list: it reuses the activity_userdata layout with its own title, reads every
 * question stored with isRight false, newest first, and hands them to an ErrorAdapter.
 */
package com.dallemex.project.ystumad.exercise;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.database.AppDatabase;
import com.dallemex.project.ystumad.adapter.ErrorAdapter;
import com.ybd.kousuan.R;

import java.util.List;

import question.Question;

/**
 * Lists every wrongly answered question of all sessions, the latest first.
 */
public class ErrorListActivity extends AppCompatActivity {
    ErrorAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userdata);
        // The back icon just finishes this screen.
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        TextView title = findViewById(R.id.tv_title);
        title.setText("错题本");

        RecyclerView recyclerView = findViewById(R.id.rvList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ErrorAdapter(R.layout.item_error);
        recyclerView.setAdapter(adapter);

        // The query runs on a separate thread, and the result reaches the adapter via
        // runOnUiThread, as views may only be changed on the UI thread.
        new Thread(() -> {
            List<Question> items = AppDatabase.getInstance(getBaseContext()).getQuestionDao().getByCorrect(false);
            runOnUiThread(() -> adapter.setList(items));
        }).start();
    }
}
