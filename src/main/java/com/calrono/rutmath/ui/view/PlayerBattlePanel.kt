/*
 * Battle panel for one player: it shows an equation and four answer buttons, passes only the first
 * click per question to the AnswerListener, and tracks progress, score and combo. The host loads a
 * question with setAnswers, which reopens answering. Once the answer is judged, the host calls
 * onCorrectAnswer or onWrongAnswer, which colour the chosen button and update the progress bar and
 * score. canAnswer is the shared gate: a click closes it and setAnswers opens it.
 */
package com.calrono.rutmath.ui.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.calrono.rutmath.R
import com.calrono.rutmath.databinding.BattlePlayerViewBinding
import util.gone
import util.invisible
import util.visible

class PlayerBattlePanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
): LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    interface AnswerListener{
        fun onAnswer(answer: Int)
    }
    private var listener: AnswerListener? = null
    private lateinit var binding: BattlePlayerViewBinding
    /**
     * This is the button of the last accepted click. The answer handlers colour it, and setAnswers
     * resets its colour.
     */
    private var selectedButton: Button? = null
    /**
     * Counts correct answers in a row and is set back to 0 by onWrongAnswer or resetCombo.
     */
    private var comboCount: Int = 0
    private var score = 0
    var canAnswer = true

    init {
        binding = BattlePlayerViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

        val buttons = arrayOf(
            binding.answerButton1, binding.answerButton2,
            binding.answerButton3, binding.answerButton4
        )

        for (button in buttons) {
            button.setOnClickListener {
                // only the first answer per question is accepted
                if (!canAnswer) return@setOnClickListener
                canAnswer = false
                selectedButton = button
                // The button's text is parsed as an Int, so it must hold the integer written by
                // setAnswers.
                listener?.onAnswer((it as Button).text.toString().toInt())
            }
        }

        binding.progressBar.progress = 0
        binding.scoreText.invisible()
    }

    fun setListener(listener: AnswerListener) {
        this.listener = listener
    }

    // returns the combo count before this answer
    fun onCorrectAnswer(): Int{
        // Progress rises by one and score becomes progress plus the combo before this answer. For
        // example, progress 3 going to 4 with combo 2 gives score 6, shows a bonus of 2 and
        // returns 2, while combo becomes 3.
        binding.progressBar.progress++
        score = binding.progressBar.progress + comboCount
        binding.scoreText.text = score.toString()
        binding.scoreText.visible()
        selectedButton?.background = ColorDrawable(ContextCompat.getColor(context, R.color.green))
        if(comboCount > 0){
            showBonus(comboCount)
        }
        return comboCount++
    }

    fun onWrongAnswer(){
        comboCount = 0
        // Score drops by one from its last value rather than being recomputed from progress. At
        // progress 0 or below, the bar stays at 0 and the score is hidden.
        binding.progressBar.progress--
        score--
        if(binding.progressBar.progress <= 0){
            binding.progressBar.progress = 0
            binding.scoreText.invisible()
        } else {
            binding.scoreText.text = score.toString()
            binding.scoreText.visible()
        }
        selectedButton?.background = ColorDrawable(ContextCompat.getColor(context, R.color.red))
    }

    fun resetCombo(){
        comboCount = 0
    }

    fun setEquation(text: String){
        binding.equationText.text = text
    }

    /**
     * ProgressBar clamps progress to the max in force when it is set, so the max is set first.
     */
    fun setProgressBar(progress: Int, maxProgress: Int){
        binding.progressBar.max = maxProgress
        binding.progressBar.progress = progress
    }

    fun setAnswers(answers: IntArray){
        // Exactly four answers are required, one for each button in order.
        require(answers.size == 4)
        val buttons = arrayOf(
            binding.answerButton1, binding.answerButton2,
            binding.answerButton3, binding.answerButton4
        )
        var i = 0
        for(button in buttons){
            button.text = answers[i++].toString()
            // Resets the previously chosen button to the accent colour. selectedButton itself
            // keeps pointing at that button.
            selectedButton?.background = ColorDrawable(ContextCompat.getColor(context, R.color.accent))
        }
        canAnswer = true
    }

    fun getProgressBar(): ProgressBar{
        return binding.progressBar
    }

    private fun showBonus(combo: Int): Boolean{
        binding.bonusText.text = context.getString(R.string.battle_view_bonus, combo)
        binding.bonusText.visible()
        // Hides the bonus text after 900 ms on the main thread, and returns whether the task was
        // queued.
        return Handler(Looper.getMainLooper()).postDelayed({
            binding.bonusText.gone()
        }, 900)
    }

    /**
     * totalPoints reads and writes the same score that result returns. A written value becomes the
     * base that onWrongAnswer decrements, while onCorrectAnswer overwrites it from progress.
     */
    var totalPoints : Int
        get() = score
        set(value) { score = value }

    val result : Int
        get() = score

    companion object
}
