/*
 * Checks three rules through the view models alone: the arithmetic and ranges of generated
 * equations, the stars a finished NormalGameViewModel round gives for its wrong answers, and which
 * ExerciseListViewModel tiles open for stored rates. stopKoin after each test clears the global
 * context for the next one.
 */
package com.calrono.rutmath

import com.calrono.rutmath.data.model.ExerciseRate
import com.calrono.rutmath.data.model.ExerciseType
import com.calrono.rutmath.data.model.Operation
import com.calrono.rutmath.data.model.Player
import com.calrono.rutmath.ui.fragment.exerciseList.ExerciseListViewModel
import com.calrono.rutmath.ui.fragment.game.normal.NormalGameFragmentArgs
import com.calrono.rutmath.ui.fragment.game.normal.NormalGameViewModel
import com.calrono.rutmath.util.base.QuestionRoundViewModel.AnswerEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * The rules under the exercises: equations, the rate in stars and which tiles are open.
 */
@RunWith(RobolectricTestRunner::class)
class ExerciseRulesTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun equationsHaveTheirOperationsRightAnswerWithinTheDifficultysNumbers() {
        // Difficulty d allows sums and differences up to sumLimits[d - 1], and products and
        // quotients up to ten times factorLimits[d - 1]; at difficulty 2 that is 20 and 100.
        val sumLimits = listOf(10, 20, 50, 100, 1000)
        val factorLimits = listOf(5, 10, 20, 50, 100)
        for (difficulty in 1..5) {
            val mixed = mutableSetOf<Operation>()
            repeat(300) {
                for (operation in Operation.values().take(6)) {
                    val e = NormalGameViewModel.generateEquation(operation, difficulty)
                    when (operation) {
                        // A mixed operation must resolve to a concrete one, and over 300 tries per
                        // difficulty the two mixed kinds together must give exactly the four basic
                        // operations.
                        Operation.PLUS_MINUS -> mixed.add(e.operation)
                        Operation.MULTIPLY_DIVIDE -> mixed.add(e.operation)
                        else -> assertEquals(operation, e.operation)
                    }
                    // Any other operation is checked as division, so a must be result times b with
                    // no remainder.
                    when (e.operation) {
                        Operation.PLUS -> assertEquals(e.a + e.b, e.result)
                        Operation.MINUS -> assertEquals(e.a - e.b, e.result)
                        Operation.MULTIPLY -> assertEquals(e.a * e.b, e.result)
                        else -> assertEquals(e.a, e.result * e.b)
                    }
                    assertTrue(e.toString(), e.a >= 0 && e.b >= 0 && e.result >= 0)
                    // max(a, result) bounds all three numbers, since the result is the largest for
                    // plus and a is the largest for minus.
                    val largest = if (e.operation == Operation.PLUS || e.operation == Operation.MINUS)
                        maxOf(e.a, e.result) <= sumLimits[difficulty - 1]
                    else maxOf(e.a, e.b, e.result) <= factorLimits[difficulty - 1] * 10
                    assertTrue(e.toString(), largest)
                }
            }
            assertEquals(setOf(Operation.PLUS, Operation.MINUS, Operation.MULTIPLY, Operation.DIVIDE), mixed)
        }
    }

    /**
     * Plays one division round at difficulty 1 and returns its stars. The first wrong answers are
     * off by one and marked incorrect. Each question must be new, and the score must stay null
     * until the round ends.
     */
    private fun play(wrong: Int): Int {
        val viewModel = NormalGameViewModel()
        viewModel.start(NormalGameFragmentArgs(ExerciseType(Operation.DIVIDE, 1, true, 0), Player("Ann")))
        val seen = mutableSetOf<Any>()
        repeat(NormalGameViewModel.EQUATIONS) { i ->
            val equation = viewModel.currentQuestion.value!!
            assertTrue(seen.add(equation))
            viewModel.checkAnswer(equation.result + if (i < wrong) 1 else 0)
            assertEquals(if (i < wrong) AnswerEvent.INVALID else AnswerEvent.VALID, viewModel.answerEvent.value)
            if (i < wrong) viewModel.markCurrentIncorrect()
            assertEquals(null, viewModel.score.value)
            viewModel.showNextQuestion()
        }
        return viewModel.score.value!!
    }

    @Test
    fun rateCountsTheEquationsRightAtFirstAsFiveStars() {
        // 19 of 20 rounds to 5, 18 of 20 (4.5) to the even 4.
        assertEquals(listOf(5, 5, 4, 2, 0), listOf(0, 1, 2, 12, 20).map { play(it) })
    }

    @Test
    fun aDifficultyOpensOnceTheOneBeforeOfItsOperationIsPassed() {
        // Tiles are (operation, difficulty, open, stars), and a difficulty opens when the one
        // before it for the same operation has stars above 0. So plus 2 opens from plus 1's 3,
        // plus 3 stays shut after plus 2's 0, and minus 2 stays shut despite its own 4. Minus 3
        // opens from that 4.
        val tiles = ExerciseListViewModel.tiles(listOf(Operation.PLUS, Operation.MINUS), 1..3)
        val rates = listOf(
            ExerciseRate("Ann", Operation.PLUS, 1, 3),
            ExerciseRate("Ann", Operation.PLUS, 2, 0),
            ExerciseRate("Ann", Operation.MINUS, 2, 4)
        )
        assertEquals(
            listOf(
                ExerciseType(Operation.PLUS, 1, true, 3), ExerciseType(Operation.PLUS, 2, true, 0),
                ExerciseType(Operation.PLUS, 3, false, 0), ExerciseType(Operation.MINUS, 1, true, 0),
                ExerciseType(Operation.MINUS, 2, false, 4), ExerciseType(Operation.MINUS, 3, true, 0)
            ),
            ExerciseListViewModel.exerciseTypes(tiles, rates)
        )
    }
}
