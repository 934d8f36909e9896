/*
 * Lists every saved session and opens ResultActivity for the one tapped. initList wires the back
 * button and title and attaches an empty adapter. It then loads all UserData rows on a worker
 * thread and hands them to the adapter on the main thread.
 */
package com.dallemex.project.ystumad.exercise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.database.AppDatabase;
import com.dallemex.project.ystumad.adapter.UserDataListAdapter;
import com.ybd.kousuan.R;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

import userdata.UserData;

public class UserDataListActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    UserDataListAdapter adapter;
    List<UserData> items;

    public void initList() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView title = findViewById(R.id.tv_title);
        title.setText("数据列表");

        recyclerView = findViewById(R.id.rvList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new UserDataListAdapter(R.layout.item_userdata);
        recyclerView.setAdapter(adapter);

        new Thread(new Runnable() {
            @Override
            public void run() {
                // The database read runs off the main thread; only the adapter update is posted
                // back.
                items = AppDatabase.getInstance(getBaseContext()).getUserDataDao().getAll();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setList(items);
                    }
                });

            }
        }).start();
        // The listener is attached at once; the list stays empty until the load posts back.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getBaseContext(), ResultActivity.class);
                // The adapter parameter hides the field; getItem reads the row at the tapped
                // position.
                UserData userData = (UserData) adapter.getItem(position);
                // The row id is the "userId" key that ResultActivity uses to look the session up.
                intent.putExtra("userId", userData.getId());
                startActivity(intent);

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_userdata);
        initList();
    }
}
