/*
 * Shows a report/feedback screen. The back icon closes it. The OK button hands the typed text
 * through forwardFeedback and sendFeedback to the shared FeedbackSender, shows a confirmation
 * toast and closes the screen. With an empty field it shows only a prompt and the screen stays
 * open.
 */
package com.common;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ybd.kousuan.R;

import feedback.FeedbackSender;

public class FeedBackActivity extends AppCompatActivity
{
    EditText contentEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        TextView tv = findViewById(R.id.tv_title);
        tv.setText("举报反馈");

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                finish();
            }
        });

        contentEdit = findViewById(R.id.etConent);

        findViewById(R.id.btnOK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // length() counts raw characters, so text made only of spaces still counts as
                // content and is sent.
                if(contentEdit.length()>0){
                    String con = contentEdit.getText().toString();
                    forwardFeedback(FeedBackActivity.this, con);

                    Toast.makeText(getBaseContext(),"已举报",Toast.LENGTH_SHORT).show();
                    finish();
                }else {
                    Toast.makeText(getBaseContext(),"请输入内容",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    static void forwardFeedback(FeedBackActivity activity, String content){
        activity.sendFeedback(content);
    }

    private void sendFeedback(String con)
    {
        // The title is the app_name string from the com.qq.e resources followed by a space and
        // "200", so every report carries the same title.
        String title = getString(com.qq.e.R.string.app_name) + " " + "200";
        FeedbackSender.getInstance().send(title, con);
    }
}
