/*
 * Runs a timed arithmetic drill. onCreate parses the subject from the intent bundle, gets the
 * questions from QuestionGenerator, starts a countdown and shows the first question. Each digit
 * key appends to the answer field and calls checkAnswer, which records the answer once it is as
 * long as the expected one and advances, switching between two overlaid pages by index % 2. The
 * session ends on the last answer or when the countdown finishes; either path sets submitted and
 * runs submitResult on a worker thread, which saves a UserData row and one Question per answer,
 * then opens ResultActivity with the new row id.
 */
package com.dallemex.project.ystumad.exercise;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.database.AppDatabase;
import com.dallemex.project.ystumad.model.HomeSubjectModel;
import com.dallemex.project.ystumad.model.QuestionModel;
import com.ybd.kousuan.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import generator.QuestionGenerator;

import question.Question;

import userdata.UserData;

import util.TimeFormatter;

public class MathActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * One question, answer and number view per page; slot i belongs to pages[i] and is filled in
     * initViews.
     */
    TextView[] questionViews = new TextView[2];
    TextView[] answerViews = new TextView[2];
    TextView[] numberViews = new TextView[2];
    LinearLayout backLayout;
    LinearLayout topicLayout;
    /**
     * 当前题目序号，对 2 取余得到当前显示的浮层
     */
    int index = 0;
    /**
     * 显示时间
     */
    TextView timerView;

    /**
     * Text and expected answer of questions.get(index), refreshed each time index moves.
     */
    String currentQuestionText = "";
    String currentAnswer = "";
    QuestionModel currentQuestion;
    /**
     * 动画
     */
    private Animation animIn;
    private Animation animOut;

    RelativeLayout[] pages = new RelativeLayout[2];
    HomeSubjectModel subject;
    /**
     * 时间限制
     */
    int timeLimit = 0;
    int correctCount = 0;
    List<QuestionModel> questions;
    /**
     * One entry per answered question, in answer order; questions left when time runs out get
     * none.
     */
    List<Question> records = new ArrayList<>();
    CountDownTimer countDownTimer;
    /**
     * Consecutive correct answers up to the latest one, reset to 0 by a wrong answer; wrongStreak
     * counts the same way for wrong answers.
     */
    int correctStreak;
    int wrongStreak;
    /**
     * Moment the current question was shown; recordAnswer subtracts it from the answer time to get
     * the per-question interval.
     */
    long lastAnswerTime;
    /**
     * Set on the main thread when the session goes to be submitted. From then on the keys are
     * ignored, so the records stay as they are and the session is submitted once.
     */
    boolean submitted;

    private void initAnimations() {
        animIn = AnimationUtils.loadAnimation(this, R.anim.subject_next_in_anim);
        animIn.setAnimationListener(new Animation.AnimationListener() {//动画监听事件
            @Override
            public void onAnimationStart(Animation animation) {//动画开始时执行
            }

            @Override
            public void onAnimationEnd(Animation animation) {//动画结束时执行
            }

            @Override
            //动画的重复执行时执行，如果动画设置为一次性的话则不会被执行
            public void onAnimationRepeat(Animation animation) {
            }
        });
        animOut = AnimationUtils.loadAnimation(this, R.anim.subject_next_out_anim);
        animOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {


            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    /**
     * The score is the correct share of the answered questions in percent, truncated to two
     * decimals. Example: 7 correct of 30 gives 700/30 ≈ 23.333, stored as 23.33, and all correct
     * gives 100. With no records both score and total stay 0.
     */
    public void submitResult() {

        double score = 0;
        if (records.size() > 0) {
            score = 100d * correctCount / records.size();
        }
        UserData userData = new UserData();
        userData.setCreateTime(System.currentTimeMillis());
        userData.setTakeTime(timeLimit);
        userData.setSubjectType(subject.getType());
        userData.setTotalCount(records.size());
        userData.setCorrectCount(correctCount);
        userData.setScore(BigDecimal.valueOf(score).setScale(2, BigDecimal.ROUND_DOWN).doubleValue());
        Log.e("wyn", "userDatagetScore " + userData.getScore());

        // insert returns the new row id, which is stored on every record before insertAll so the
        // answers point to this session; ResultActivity receives the same id.
        long userId = AppDatabase.getInstance(getBaseContext()).getUserDataDao().insert(userData);
        for (int i = 0; i < records.size(); i++) {
            records.get(i).setUserId(userId);
        }
        AppDatabase.getInstance(getBaseContext()).getQuestionDao().insertAll(records);
        Intent intent = new Intent(getBaseContext(), ResultActivity.class);
        intent.putExtra("userId", userId);
        startActivity(intent);
        // Finishing removes the drill, so going back from the results does not return to it.
        finish();
    }

    /**
     * 每次输入数字后都会被调用
     * 任务一：检测输入的字符位数是否和答案位数相同，
     * 任务二：相同则显示新的题目和答案
     */
    public void checkAnswer() {

        // Answers are judged by length alone: with expected "12", typing "1" does nothing and "13"
        // is recorded as wrong as soon as its second digit arrives. A "." from the point key
        // counts toward the length.
        if (answerViews[index % 2].getText().length() == currentAnswer.length()) {
            //上一道题的退出动画
            pages[(index) % 2].startAnimation(animOut);
            // recordAnswer must run before index is raised, since it reads the answer view and
            // question of the current index.
            pages[(index) % 2].setVisibility(View.GONE);

            //记录结果
            recordAnswer();
            //移动到下一道题
            index += 1;
            //如果到了最后一道题
            if (index >= questions.size()) {
                // The timer is stopped so that it does not submit the session a second time.
                countDownTimer.cancel();
                // Set before the worker starts, so key presses after the last answer change
                // nothing.
                submitted = true;
                //计算结果
                new Thread(this::submitResult).start();

            } else {

                //获取下一道题
                currentQuestion = questions.get(index);
                // index % 2 has flipped, so the next question goes on the other page: after
                // question 0 on pages[0], question 1 shows on pages[1].
                currentQuestionText = currentQuestion.getQuestion();
                currentAnswer = currentQuestion.getAnswer();
                //显示下一道题
                questionViews[index % 2].setText(currentQuestionText);
                //重置答案
                answerViews[index % 2].setText("");
                // The shown number is 1-based: index 4 shows 第 5 题.
                numberViews[index % 2].setText("第 " + (index + 1) + " 题");

                pages[(index) % 2].setVisibility(View.VISIBLE);
                //将下一道题的动画
                pages[(index) % 2].startAnimation(animIn);

                // Starts timing the new question for its recorded interval.
                lastAnswerTime = System.currentTimeMillis();
            }


        }

    }

    /**
     * 初始化 views
     */
    public void initViews() {
        // Both pages use the same child IDs, so each page is searched separately.
        for (int i = 0; i < 2; i++) {
            questionViews[i] = pages[i].findViewById(R.id.subject_content);
            answerViews[i] = pages[i].findViewById(R.id.subject_result);
            numberViews[i] = pages[i].findViewById(R.id.tvNum);
        }
        Log.e("wyn", index + " curQuestion " + currentQuestionText);
        // index is still 0 here, so question 0 shows on pages[0] and pages[1] is hidden.
        questionViews[index % 2].setText(currentQuestionText);
        numberViews[index % 2].setText("第 " + (index + 1) + " 题");
        pages[(index) % 2].setVisibility(View.VISIBLE);
        pages[(index + 1) % 2].setVisibility(View.GONE);
        lastAnswerTime = System.currentTimeMillis();
    }

    /**
     * 启动计时器
     */
    public void startTimer() {
        // Runs timeLimit seconds with one tick per second; 60 gives 60000 ms, and each tick writes
        // the remaining time to timerView.
        countDownTimer = new CountDownTimer(1000 * timeLimit, 1000) {
            @Override
            public void onTick(long milliSecondsLeft) {
                timerView.setText(TimeFormatter.formatTime(milliSecondsLeft) + "");

            }

            @Override
            public void onFinish() {
                // On time-out only answered questions have records, so the saved total is the
                // count answered before time ran out.
                submitted = true;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        submitResult();
                    }
                }).start();

            }
        };
        countDownTimer.start();
    }

    /**
     * 绑定所有的按键
     */
    public void bindKeys() {
        // All keys share onClick, which tells them apart by view ID.
        findViewById(R.id.num_one).setOnClickListener(this);
        findViewById(R.id.num_two).setOnClickListener(this);
        findViewById(R.id.num_three).setOnClickListener(this);

        findViewById(R.id.num_four).setOnClickListener(this);
        findViewById(R.id.num_five).setOnClickListener(this);
        findViewById(R.id.num_six).setOnClickListener(this);

        findViewById(R.id.num_seven).setOnClickListener(this);
        findViewById(R.id.num_eight).setOnClickListener(this);
        findViewById(R.id.num_nine).setOnClickListener(this);

        findViewById(R.id.num_zero).setOnClickListener(this);
        findViewById(R.id.port).setOnClickListener(this);
        findViewById(R.id.clear).setOnClickListener(this);
    }

    /**
     * 记录题目作答信息
     */
    public void recordAnswer() {
        // Captures the current index, question, expected and typed answer, correctness, both
        // streaks and the time taken.
        Question result = new Question();
        result.setIndex(index);
        result.setQuestion(currentQuestionText);
        result.setAnswer(currentAnswer);

        String myAnswer = answerViews[index % 2].getText().toString();
        result.setMyAnswer(myAnswer);
        // Exact string comparison. Right, right, wrong gives correctStreak 1, 2, 0 and wrongStreak
        // 0, 0, 1.
        if (myAnswer.equals(currentAnswer)) {
            wrongStreak = 0;

            correctCount += 1;
            correctStreak += 1;
            result.setCorrect(true);
        } else {
            correctStreak = 0;
            wrongStreak += 1;
            result.setCorrect(false);

        }
        long curTime = System.currentTimeMillis();
        // Milliseconds from showing the question to completing its answer.
        long intervalTime = curTime - lastAnswerTime;
        Log.e("wyn", "curTime " + curTime + "intervalTime " + intervalTime + " lastTime " + lastAnswerTime);
        result.setIntervalTime(intervalTime);
        result.setCorrectStreak(correctStreak);
        result.setWrongStreak(wrongStreak);
        result.setCreateTime(System.currentTimeMillis());
        records.add(result);
    }

    @Override
    public void onClick(View v) {
        if (submitted) {
            return;
        }
        int viewId = v.getId();
        switch (viewId) {
            case R.id.num_one:
                answerViews[index % 2].append("1");
                checkAnswer();
                break;
            case R.id.num_two:
                answerViews[index % 2].append("2");
                checkAnswer();
                break;
            case R.id.num_three:
                answerViews[index % 2].append("3");
                checkAnswer();
                break;
            case R.id.num_four:
                answerViews[index % 2].append("4");
                checkAnswer();
                break;
            case R.id.num_five:
                answerViews[index % 2].append("5");
                checkAnswer();
                break;
            case R.id.num_six:
                answerViews[index % 2].append("6");
                checkAnswer();
                break;
            case R.id.num_seven:
                answerViews[index % 2].append("7");
                checkAnswer();
                break;
            case R.id.num_eight:
                answerViews[index % 2].append("8");
                checkAnswer();
                break;
            case R.id.num_nine:
                answerViews[index % 2].append("9");
                checkAnswer();
                break;
            case R.id.num_zero:
                answerViews[index % 2].append("0");
                checkAnswer();
                break;
            // Clearing does not call checkAnswer, so nothing is recorded.
            case R.id.clear:
                answerViews[index % 2].setText("");
                break;
            // The point is appended without a check; the next digit triggers it.
            case R.id.port:
                answerViews[index % 2].append(".");
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_math);

        BaseBundle bundle = getIntent().getBundleExtra("bundle");
        String obj = bundle.getString("obj");
        // Limit in seconds, 60 when the bundle has none; it also goes to question generation and
        // into the saved take time.
        timeLimit = bundle.getInt("timeValue", 60);
        subject = JSON.parseObject(obj, HomeSubjectModel.class);

        questions = QuestionGenerator.generate(subject, timeLimit);

        // The list must not be empty, since its first question is read here.
        currentQuestion = questions.get(index);
        currentQuestionText = currentQuestion.getQuestion();
        currentAnswer = currentQuestion.getAnswer();

        backLayout = findViewById(R.id.ll_back);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving this way finishes without submitting; onDestroy then stops the timer.
                finish();
            }
        });

        pages[0] = findViewById(R.id.ll_odd);
        pages[1] = findViewById(R.id.ll_even);
        topicLayout = findViewById(R.id.ll_topic);
        timerView = findViewById(R.id.practice_timer);

        // The animations load last, yet before any key press, since clicks are handled only after
        // onCreate returns.
        startTimer();
        initViews();
        bindKeys();
        initAnimations();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps onFinish from submitting after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
