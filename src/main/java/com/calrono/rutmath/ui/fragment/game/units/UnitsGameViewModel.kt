/*
 * Makes a round of COUNT distinct unit conversions and hands it to QuestionRoundViewModel, which
 * shows them in turn and scores typed answers against each result. start must run before anything
 * reads args, since it sets them and then generates the round at once.
 */
package com.calrono.rutmath.ui.fragment.game.units

import com.calrono.rutmath.data.model.Operation
import com.calrono.rutmath.util.base.QuestionRoundViewModel
import kotlin.random.Random

class UnitsGameViewModel : QuestionRoundViewModel<UnitsGameViewModel.Conversion>() {

    /**
     * "value from = result to", e.g. 3 km = 3000 m. The result is always a whole number.
     */
    data class Conversion(val value: Int, val from: String, val to: String, val result: Int)

    private lateinit var args: UnitsGameFragmentArgs

    fun start(args: UnitsGameFragmentArgs) {
        this.args = args
        startRound(generateConversions())
    }

    override fun resultOf(question: Conversion) = question.result

    /**
     * The level grows with the tile's shown level, (difficulty - 1) % 3 + 1, and difficulty 10 is
     * the hardest: level 1 converts to the next smaller unit, level 2 also to the next bigger one,
     * level 3 spans up to two units, and difficulty 10 any two units of the kind.
     */
    private fun generateConversions(): List<Conversion> {
        val difficulty = args.exerciseType.difficulty
        // E.g. difficulty 5 gives (5 - 1) % 3 + 1 = 2, so values up to 20.
        val level = if (difficulty == 10) 4 else (difficulty - 1) % 3 + 1
        val maxValue = listOf(9, 20, 50, 99)[level - 1]
        val generated = mutableListOf<Conversion>()
        while (generated.size < COUNT) {
            val units = unitsOf(args.exerciseType.operation).random()
            // big starts at span so that big - span is never below 0; level 4 allows any span up
            // to units.size - 1.
            val span = Random.nextInt(1, (if (level == 4) units.size - 1 else (level + 1) / 2) + 1)
            val big = Random.nextInt(span, units.size)
            // Every size is a multiple of the smaller ones, so the ratio is exact, e.g. km over m
            // is 1000000 / 1000 = 1000.
            val ratio = units[big].second / units[big - span].second
            // Keeps every number shown or typed within a million times the value.
            if (ratio > 1_000_000) continue
            val value = Random.nextInt(1, maxValue + 1)
            // Level 1 always asks bigger to smaller, e.g. 3 km = 3000 m; other levels may flip it
            // to 3000 m = 3 km, where the answer is the small value.
            val conversion = if (level == 1 || Random.nextBoolean()) {
                Conversion(value, units[big].first, units[big - span].first, (value * ratio).toInt())
            } else {
                Conversion((value * ratio).toInt(), units[big - span].first, units[big].first, value)
            }
            // Data class equality drops repeats, so the loop keeps drawing until COUNT differ.
            if (!generated.contains(conversion)) generated.add(conversion)
        }
        return generated
    }

    companion object {
        private const val COUNT = 10

        /**
         * Each kind's units from the smallest, with their size in the smallest one.
         */
        private val TIME = listOf("s" to 1L, "min" to 60L, "h" to 3600L, "day" to 86400L)
        private val LENGTH = listOf("mm" to 1L, "cm" to 10L, "dm" to 100L, "m" to 1000L, "km" to 1000000L)
        private val WEIGHT = listOf("g" to 1L, "dag" to 10L, "kg" to 1000L, "t" to 1000000L)
        /**
         * Sizes are Longs because some, such as km² at 10^12 mm², don't fit an Int.
         */
        private val SURFACE = listOf("mm²" to 1L, "cm²" to 100L, "dm²" to 10000L, "m²" to 1000000L,
            "a" to 100000000L, "ha" to 10000000000L, "km²" to 1000000000000L)

        /**
         * Any other operation offers all four kinds, yet each conversion still stays within one
         * randomly picked kind.
         */
        fun unitsOf(operation: Operation): List<List<Pair<String, Long>>> = when (operation) {
            Operation.UNITS_TIME -> listOf(TIME)
            Operation.UNITS_LENGTH -> listOf(LENGTH)
            Operation.UNITS_WEIGHT -> listOf(WEIGHT)
            Operation.UNITS_SURFACE -> listOf(SURFACE)
            else -> listOf(TIME, LENGTH, WEIGHT, SURFACE)
        }

        /**
         * One line per pair of neighbouring units, e.g. "1 min = 60 s".
         */
        fun helpText(operation: Operation): String = unitsOf(operation).flatMap { units ->
            units.zipWithNext { small, big -> "1 ${big.first} = ${big.second / small.second} ${small.first}" }
        }.joinToString("\n")
    }
}
