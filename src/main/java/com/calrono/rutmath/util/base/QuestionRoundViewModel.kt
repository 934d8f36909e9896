/*
 * Runs a round of questions for a subclass that supplies resultOf: startRound loads them and shows
 * the first, checkAnswer publishes VALID or INVALID, and showNextQuestion moves on or, past the
 * last, publishes score. checkAnswer alone never costs a point; only markCurrentIncorrect clears
 * the question's flag.
 */
package com.calrono.rutmath.util.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlin.math.round

/**
 * One round of questions played as the divisibility game plays it: the questions show in turn,
 * a wrong answer costs that question's point, and after the last the rate (0..5) is published.
 */
abstract class QuestionRoundViewModel<Q> : DisposableViewModel() {

    enum class AnswerEvent {
        VALID,
        INVALID
    }

    /**
     * The Boolean stays true until a wrong answer is given for that question.
     */
    private val questions = arrayListOf<Pair<Q, Boolean>>()
    /**
     * Stays -1 until startRound shows the first question; checkAnswer and markCurrentIncorrect
     * need it to be a real index.
     */
    private var currentQuestionIndex = -1

    private val _currentQuestion = MutableLiveData<Q>()
    val currentQuestion: LiveData<Q>
        get() = _currentQuestion

    private val _score = MutableLiveData<Int>()
    val score: LiveData<Int>
        get() = _score

    private val _answerEvent = MutableLiveData<AnswerEvent>()
    val answerEvent: LiveData<AnswerEvent>
        get() = _answerEvent

    /** The right answer to a question. */
    protected abstract fun resultOf(question: Q): Int

    protected fun startRound(round: List<Q>) {
        questions.addAll(round.map { Pair(it, true) })
        showNextQuestion()
    }

    fun showNextQuestion() {
        // After the last question the score is published instead.
        if (currentQuestionIndex + 1 < questions.size) {
            currentQuestionIndex++
            _currentQuestion.value = questions[currentQuestionIndex].first
        } else {
            // The score rounds half to even, so 5 right of 10 gives 2.5 and then 2; an empty round
            // publishes at once, as 0 / 0 is NaN and converts to 0.
            _score.value = calculateScore()
        }
    }

    fun checkAnswer(answer: Int) {
        _answerEvent.value =
            if (resultOf(questions[currentQuestionIndex].first) == answer) AnswerEvent.VALID else AnswerEvent.INVALID
    }

    fun markCurrentIncorrect() {
        questions[currentQuestionIndex] = questions[currentQuestionIndex].copy(second = false)
    }

    // The share answered right on the first try as 0..5 stars, e.g. 16 of 20 gives 80 / 20 = 4.
    private fun calculateScore(): Int =
        round(questions.count { it.second }.toFloat() / questions.size * 100 / 20).toInt()
}
