/*
 * Runs a multiplication-table quiz: initialize builds 20 distinct products, each paired with a
 * flag that starts true, and nextQuestion walks them in order through currentEquation. checkAnswer
 * only emits VALID or INVALID, so the UI must call markCurrentIncorrect to clear the current flag.
 * After the last item, nextQuestion publishes the percentage of flags still true as the score.
 */
package com.calrono.rutmath.ui.fragment.game.table

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calrono.rutmath.data.model.Operation
import com.calrono.rutmath.util.base.DisposableViewModel
import model.Equation
import kotlin.math.round
import kotlin.math.roundToInt
import kotlin.math.sqrt
import kotlin.random.Random

class TableGameViewModel : DisposableViewModel() {

    enum class AnswerEvent {
        VALID, INVALID
    }

    /**
     * The flag stays true unless markCurrentIncorrect flips it, so any item not marked counts as
     * correct in the score.
     */
    private val equations: ArrayList<Pair<Equation, Boolean>> = arrayListOf()
    private var fragmentArgs: TableGameFragmentArgs? = null

    private val currentEquation = MutableLiveData<Equation>()
    private val score = MutableLiveData<Int>()
    private val answerEvent = MutableLiveData<AnswerEvent>()
    /**
     * Starts at -1 so the first nextQuestion shows index 0; checkAnswer and markCurrentIncorrect
     * need initialize to have run first.
     */
    private var currentEquationIndex = -1

    private fun calculateScore(): Int {
        val count = equations.count { it.second }
        // Percentage of true flags rounded to a whole number, e.g. 17 of 20 gives 85.
        return round(count.toFloat() / equations.size * 100).toInt()
    }

    private fun generateEquations(): List<Equation> {
        val equations = arrayListOf<Equation>()
        while (equations.size < 20) {
            // The upper bound is exclusive, so each operand runs from 2 to 10; that gives 81
            // ordered pairs, enough for 20 distinct equations.
            val multiplicand: Int = Random.nextInt(2, sqrt(100.0).roundToInt() + 1)
            val multiplier: Int = Random.nextInt(2, sqrt(100.0).roundToInt() + 1)
            val equation = Equation(
                multiplicand,
                multiplier,
                Operation.MULTIPLY,
                multiplicand * multiplier
            )
            // Duplicates, as judged by Equation equality, are skipped, so the loop repeats until
            // 20 unique items exist.
            if (!equations.contains(equation)) {
                equations.add(equation)
            }
        }
        return equations
    }

    fun initialize(args: TableGameFragmentArgs) {
        fragmentArgs = args
        equations.addAll(generateEquations().map { Pair(it, true) })
        nextQuestion()
    }

    fun nextQuestion() {
        if (currentEquationIndex + 1 < equations.size) {
            currentEquationIndex++
            currentEquation.value = equations[currentEquationIndex].first
        } else {
            score.value = calculateScore()
        }
    }

    fun checkAnswer(answer: Int) {
        if (equations[currentEquationIndex].first.result == answer) {
            answerEvent.value = AnswerEvent.VALID
        } else {
            answerEvent.value = AnswerEvent.INVALID
        }
    }

    fun getCurrentEquation(): LiveData<Equation> {
        return currentEquation
    }

    fun getAnswerEvent(): LiveData<AnswerEvent> {
        return answerEvent
    }

    fun getScore(): LiveData<Int> {
        return score
    }

    fun markCurrentIncorrect(){
        equations[currentEquationIndex] = equations[currentEquationIndex].copy(second = false)
    }
}
