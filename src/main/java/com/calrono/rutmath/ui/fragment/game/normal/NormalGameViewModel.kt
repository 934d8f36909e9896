package com.calrono.rutmath.ui.fragment.game.normal

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calrono.rutmath.data.model.Operation
import com.calrono.rutmath.util.base.DisposableViewModel
import model.Equation
import kotlin.math.round
import kotlin.random.Random

class NormalGameViewModel : DisposableViewModel() {

    /**
     * The Boolean stays true until a wrong answer is given for that equation.
     */
    private val equations = arrayListOf<Pair<Equation, Boolean>>()
    private var currentEquationIndex = -1

    private val _currentEquation = MutableLiveData<Equation>()
    val currentEquation: LiveData<Equation>
        get() = _currentEquation

    private val _score = MutableLiveData<Int>()
    val score: LiveData<Int>
        get() = _score

    private val _answerEvent = MutableLiveData<AnswerEvent>()
    val answerEvent: LiveData<AnswerEvent>
        get() = _answerEvent

    fun start(args: NormalGameFragmentArgs) {
        while (equations.size < EQUATIONS) {
            val equation = generateEquation(args.exerciseType.operation, args.exerciseType.difficulty)
            if (equations.none { it.first == equation }) equations.add(Pair(equation, true))
        }
        showNextEquation()
    }

    fun showNextEquation() {
        // After the last equation the score is published instead.
        if (currentEquationIndex + 1 < equations.size) {
            currentEquationIndex++
            _currentEquation.value = equations[currentEquationIndex].first
        } else {
            _score.value = calculateScore()
        }
    }

    fun checkAnswer(answer: Int) {
        _answerEvent.value =
            if (equations[currentEquationIndex].first.result == answer) AnswerEvent.VALID else AnswerEvent.INVALID
    }

    fun markCurrentIncorrect() {
        equations[currentEquationIndex] = equations[currentEquationIndex].copy(second = false)
    }

    private fun calculateScore(): Int {
        val score = equations.count { it.second }
        // The share answered right on the first try as 0..5 stars, as in the divisibility game.
        return round(score.toFloat() / equations.size * 100 / 20).toInt()
    }

    enum class AnswerEvent {
        VALID,
        INVALID
    }

    companion object {
        const val EQUATIONS = 20

        /**
         * By difficulty: the largest sum or minuend, and the largest factor or quotient (the
         * other factor or the divisor stays up to 10). At difficulty 1 the numbers fit the shapes.
         */
        private val SUM_LIMITS = listOf(10, 20, 50, 100, 1000)
        private val FACTOR_LIMITS = listOf(5, 10, 20, 50, 100)

        fun generateEquation(operation: Operation, difficulty: Int): Equation {
            val limit = SUM_LIMITS[difficulty - 1]
            val factorLimit = FACTOR_LIMITS[difficulty - 1]
            val b = Random.nextInt(1, minOf(factorLimit, 10) + 1)
            val c = Random.nextInt(0, factorLimit + 1)
            return when (operation) {
                Operation.PLUS_MINUS ->
                    generateEquation(listOf(Operation.PLUS, Operation.MINUS).random(), difficulty)
                Operation.MULTIPLY_DIVIDE ->
                    generateEquation(listOf(Operation.MULTIPLY, Operation.DIVIDE).random(), difficulty)
                Operation.PLUS -> Random.nextInt(0, limit + 1).let { a ->
                    Random.nextInt(0, limit - a + 1).let { Equation(a, it, operation, a + it) }
                }
                Operation.MINUS -> Random.nextInt(0, limit + 1).let { a ->
                    Random.nextInt(0, a + 1).let { Equation(a, it, operation, a - it) }
                }
                Operation.MULTIPLY -> Equation(c, b, operation, c * b)
                else -> Equation(c * b, b, Operation.DIVIDE, c)
            }
        }
    }
}
