/*
 * Builds a round of EQUATIONS distinct equations for the chosen operation and difficulty and hands
 * them to QuestionRoundViewModel. That class checks each answer against resultOf.
 */
package com.calrono.rutmath.ui.fragment.game.normal

import com.calrono.rutmath.data.model.Operation
import com.calrono.rutmath.util.base.QuestionRoundViewModel
import model.Equation
import kotlin.random.Random

class NormalGameViewModel : QuestionRoundViewModel<Equation>() {

    fun start(args: NormalGameFragmentArgs) {
        val equations = mutableListOf<Equation>()
        while (equations.size < EQUATIONS) {
            val equation = generateEquation(args.exerciseType.operation, args.exerciseType.difficulty)
            // Repeats are drawn again, judged by Equation's equals.
            if (equation !in equations) equations.add(equation)
        }
        startRound(equations)
    }

    override fun resultOf(question: Equation) = question.result

    companion object {
        const val EQUATIONS = 20

        /**
         * By difficulty: the largest sum or minuend, and the largest factor or quotient (the
         * other factor or the divisor stays up to 10). At difficulty 1 the numbers fit the shapes.
         */
        private val SUM_LIMITS = listOf(10, 20, 50, 100, 1000)
        private val FACTOR_LIMITS = listOf(5, 10, 20, 50, 100)

        fun generateEquation(operation: Operation, difficulty: Int): Equation {
            // difficulty must lie in 1..5 to index the limits. Example at difficulty 3: sums and
            // minuends go up to 50, b lies in 1..10 and c in 0..20.
            val limit = SUM_LIMITS[difficulty - 1]
            val factorLimit = FACTOR_LIMITS[difficulty - 1]
            // b is at least 1, so a division never has a zero divisor. A division is built
            // backwards from c * b, so it always comes out whole. Example: c 7 and b 4 give 28 ÷ 4
            // = 7.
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
