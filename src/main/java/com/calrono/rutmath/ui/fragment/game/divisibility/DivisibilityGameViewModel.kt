/*
 * Runs one round of a divisibility quiz. start stores the args, builds 30 equations at the
 * exercise type's difficulty and shows the first one. The UI then calls checkAnswer,
 * markCurrentIncorrect when needed, and showNextEquation, which steps through the list and, after
 * the last equation, publishes a score instead. start must come first, because args and the first
 * index are set there.
 */
package com.calrono.rutmath.ui.fragment.game.divisibility

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calrono.rutmath.data.model.Operation
import com.calrono.rutmath.util.base.DisposableViewModel
import model.Equation
import kotlin.math.round
import kotlin.random.Random

class DivisibilityGameViewModel : DisposableViewModel() {

    /**
     * Each equation is paired with a flag that starts true and is cleared only by
     * markCurrentIncorrect; the score counts the pairs still true.
     */
    private val equations = arrayListOf<Pair<Equation, Boolean>>()
    /**
     * -1 means nothing is shown yet, so the first showNextEquation moves to index 0.
     */
    private var currentEquationIndex = -1
    /**
     * lateinit, so reading it before start throws; generateEquations reads the difficulty from it.
     */
    private lateinit var args: DivisibilityGameFragmentArgs

    private val _currentEquation = MutableLiveData<Equation>()
    val currentEquation: LiveData<Equation>
        get() = _currentEquation

    private val _score = MutableLiveData<Int>()
    val score: LiveData<Int>
        get() = _score

    private val _answerEvent = MutableLiveData<AnswerEvent>()
    val answerEvent: LiveData<AnswerEvent>
        get() = _answerEvent

    fun start(args: DivisibilityGameFragmentArgs) {
        this.args = args
        equations.addAll(generateEquations().map { Pair(it, true) })

        // Display first equation
        showNextEquation()
    }

    fun showNextEquation() {
        // On the last equation the index does not move, so that equation stays current while the
        // score is posted.
        if (currentEquationIndex + 1 < equations.size) {
            currentEquationIndex++
            _currentEquation.value = equations[currentEquationIndex].first
        } else {
            _score.value = calculateScore()
        }
    }

    fun checkAnswer(answer: Int) {
        // Only an event is published here; the correctness flag is changed separately through
        // markCurrentIncorrect.
        if (equations[currentEquationIndex].first.result == answer) {
            _answerEvent.value = AnswerEvent.VALID
        } else {
            _answerEvent.value = AnswerEvent.INVALID
        }
    }

    fun markCurrentIncorrect() {
        // Pairs are immutable, so the entry is replaced by a copy with the flag false; repeating
        // the call changes nothing more.
        equations[currentEquationIndex] = equations[currentEquationIndex].copy(second = false)
    }

    private fun calculateScore(): Int {
        val score = equations
            .map { it.second }
            .count { it }
        // The percentage divided by 20 gives a 0 to 5 scale: 24 of 30 unmarked gives 24 / 30 * 100
        // / 20 = 4.
        return round(score.toFloat() / equations.size * 100 / 20)
            .toInt()
    }

    private fun generateEquations(): List<Equation> {
        val generatedEquations = mutableListOf<Equation>()

        // The loop runs until 30 entries are held; a draw equal to an existing entry adds nothing
        // and another draw follows.
        while (generatedEquations.size < 30) {
            val operation = Operation.DIVISIBILITY
            val difficulty = args.exerciseType.difficulty
            var a = 0
            var b = 0
            var answer = 0
            // The inner loop redraws a and b until a % b == 0 matches this pick, so divisible and
            // non-divisible questions are equally likely.
            val answerType = Random.nextInt(0, 2) //1 divisible, 0 not divisible

            do {
                when(difficulty) {
                    in 1..3 -> {
                        // nextInt(1, 3) yields 1 or 2, an even split; at difficulty 3, a lies in
                        // 1..20 for divisors 3 or 4 and in 1..40 for 2 or 5.
                        if (Random.nextInt(1, 3) == 1) {
                            a = Random.nextInt(
                                1, 10
                                        + (difficulty - 1) * 5 + 1
                            )
                            b = listOf(3, 4).random()
                        } else {
                            a = Random.nextInt(
                                1, 20
                                        + (difficulty - 1) * 10 + 1
                            )
                            b = listOf(2, 5).random()
                        }
                        // This is the same test as the loop condition, so once the loop exits it
                        // equals answerType.
                        answer = if (a % b == 0) 1 else 0
                    }
                    in 4..6 -> {
                        // nextInt(1, 4) yields 1 to 3, so divisors 3 to 9 are picked in 2 of 3
                        // draws; at difficulty 5, a lies in 1..30 or 1..70.
                        if (Random.nextInt(1, TYPES_MEDIUM_RANDOM) > 1) {
                            a = Random.nextInt(
                                1, 20
                                        + (difficulty - 4) * 10 + 1
                            )
                            b = listOf(
                                3, 4, 6,
                                7, 8, 9)
                                .random()
                        } else {
                            a = Random.nextInt(
                                1, 40
                                        + (difficulty - 4) * 30 + 1
                            )
                            b = listOf(
                                2, 5, 10)
                                .random()
                        }
                        answer = if (a % b == 0) 1 else 0
                    }
                    in 7..9 -> {
                        // nextInt(1, 6) yields 1 to 5, so the 3 to 9 divisors come in 4 of 5
                        // draws; at difficulty 8, a lies in 21..90.
                        if (Random.nextInt(
                                1,
                                TYPES_HARDEST_RANDOM) > 1
                        ) {
                            a = Random.nextInt(
                                10 + (difficulty - 7) * 10 + 1,
                                60 + (difficulty - 7) * 30 + 1
                            )
                            b = listOf(
                                3, 4, 6,
                                7, 8, 9
                            )
                                .random()
                        } else {
                            // The lower bound rises with difficulty: at difficulty 9, a is drawn
                            // from 71..150.
                            a = Random.nextInt(
                                31 + (difficulty - 7) * 20,
                                151
                            )
                            b = listOf(
                                2, 5, 10
                            )
                                .random()
                        }
                        answer = if (a % b == 0) 1 else 0
                    }
                    10 -> {
                        // The exclusive upper bound gives a in 51..999.
                        a = Random.nextInt(51, 1000)
                        b = listOf(
                            3, 4, 6,
                            7, 8, 9)
                            .random()
                        answer = if (a % b == 0) 1 else 0
                    }
                    else -> continue
                }
            } while ((if (a % b == 0) 1 else 0) != answerType)

            Equation(a, b, operation, answer).also { equation ->
                if (!generatedEquations.contains(equation)) {
                    generatedEquations.add(equation)
                }
            }
        }
        return generatedEquations
    }

    enum class AnswerEvent {
        VALID,
        INVALID
    }

    companion object {
        /**
         * Exclusive upper bounds of the draws that pick a divisor group, so a larger value favours
         * the 3 to 9 divisors more.
         */
        private const val TYPES_MEDIUM_RANDOM = 4
        private const val TYPES_HARDEST_RANDOM = 6
    }
}
