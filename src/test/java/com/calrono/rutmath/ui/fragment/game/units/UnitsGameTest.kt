/*
 * Exercises the unit conversion game in three ways. Through MainActivity, it answers ten length
 * conversions of difficulty 5 on the keypad and checks the result passed back to the units list
 * and stored in the database. It also checks the back key. Directly on UnitsGameViewModel, it
 * checks every UNITS operation at every difficulty. The kinds table gives each unit's size in the
 * smallest unit of its kind, so an expected answer is the value times the source size divided by
 * the target size.
 */
package com.calrono.rutmath.ui.fragment.game.units

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.calrono.rutmath.R
import com.calrono.rutmath.data.AppDatabase
import com.calrono.rutmath.data.model.ExerciseRate
import com.calrono.rutmath.data.model.ExerciseType
import com.calrono.rutmath.data.model.Operation
import com.calrono.rutmath.data.model.Player
import com.calrono.rutmath.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import io.reactivex.schedulers.Schedulers
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UnitsGameTest {

    // Each kind's units from the smallest, with their size in the smallest one.
    private val kinds = listOf(
        listOf("s" to 1L, "min" to 60L, "h" to 3600L, "day" to 86400L),
        listOf("mm" to 1L, "cm" to 10L, "dm" to 100L, "m" to 1000L, "km" to 1000000L),
        listOf("g" to 1L, "dag" to 10L, "kg" to 1000L, "t" to 1000000L),
        listOf("mm²" to 1L, "cm²" to 100L, "dm²" to 10000L, "m²" to 1000000L,
            "a" to 100000000L, "ha" to 10000000000L, "km²" to 1000000000000L)
    )
    /**
     * Shared by the navigation arguments and by the database lookup of rates by nick.
     */
    private val player = Player("ann")
    /**
     * Length exercise at difficulty 5. The same value is expected back in the units list
     * arguments.
     */
    private val exerciseType = ExerciseType(Operation.UNITS_LENGTH, 5, true, 0)

    @After
    fun tearDown() = stopKoin()

    private fun startGame(): Pair<MainActivity, NavController> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)
        // Opens the game directly with both arguments the game screen reads.
        navController.navigate(R.id.unitsGameFragment, bundleOf("exerciseType" to exerciseType, "player" to player))
        shadowOf(Looper.getMainLooper()).idle()
        return activity to navController
    }

    @Test
    fun tenConversionsWithTwoWrongReturnRateFourToTheUnitsList() {
        val (activity, navController) = startGame()
        // The length help dialog must show its title and a km to m line. It is closed before
        // answering starts.
        activity.findViewById<View>(R.id.helpButton).performClick()
        val help = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Length", help.findViewById<TextView>(R.id.textTitle).text.toString())
        assertTrue(help.findViewById<TextView>(R.id.helpText).text.contains("1 km = 1000 m"))
        help.findViewById<View>(R.id.okButton).performClick()

        val keys = listOf(R.id.button0, R.id.button1, R.id.button2, R.id.button3, R.id.button4,
            R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9)
        val units = kinds[1].toMap()
        repeat(10) { question ->
            val (value, from) = activity.findViewById<TextView>(R.id.equation_p1).text.removeSuffix(" =").split(" ")
            val to = activity.findViewById<TextView>(R.id.equation_p2).text.toString()
            // For "3 km" to "m": 3 × 1000000 / 1000 = 3000. The first two questions get one extra,
            // so 8 of 10 are right, which is expected to give res 4.
            val answer = value.toLong() * units.getValue(from) / units.getValue(to) + if (question < 2) 1 else 0
            answer.toString().forEach { activity.findViewById<View>(keys[it - '0']).performClick() }
            activity.findViewById<View>(R.id.accept).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        }
        // After the tenth answer, the game returns to the units list with the exercise, the player
        // and the rate as arguments.
        assertEquals(R.id.unitsListFragment, navController.currentDestination?.id)
        val arguments = navController.currentBackStackEntry!!.arguments!!
        assertEquals(exerciseType, arguments.getSerializable("exerciseType"))
        assertEquals(player, arguments.getSerializable("player"))
        assertEquals(4, arguments.getInt("res"))
        // The list stores the rate for the player.
        val rates = GlobalContext.get().get<AppDatabase>().playerDao().getRates(player.nick).subscribeOn(Schedulers.io())
        // Polls up to 100 times, idling 50 ms of looper time while the rate is still missing. Each
        // blockingGet runs the query again.
        repeat(100) { if (rates.blockingGet().isEmpty()) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        assertEquals(listOf(ExerciseRate(player.nick, Operation.UNITS_LENGTH, 5, 4)), rates.blockingGet())
    }

    @Test
    fun backKeyReturnsToTheListWithNoExerciseAndRateZero() {
        val (activity, navController) = startGame()
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // Backing out passes no exercise and a rate of 0 to the list, with the player kept.
        assertEquals(R.id.unitsListFragment, navController.currentDestination?.id)
        val arguments = navController.currentBackStackEntry!!.arguments!!
        assertEquals(null, arguments.getSerializable("exerciseType"))
        assertEquals(player, arguments.getSerializable("player"))
        assertEquals(0, arguments.getInt("res"))
    }

    @Test
    fun conversionsAreWholeWithinOneKindAndSpanMoreUnitsAsDifficultyGrows() {
        Operation.values().filter { it.name.startsWith("UNITS") }.forEach { operation ->
            (1..10).forEach { difficulty ->
                val level = if (difficulty == 10) 4 else (difficulty - 1) % 3 + 1
                val viewModel = UnitsGameViewModel()
                val seen = mutableListOf<UnitsGameViewModel.Conversion>()
                viewModel.currentQuestion.observeForever { seen.add(it) }
                viewModel.start(UnitsGameFragmentArgs(ExerciseType(operation, difficulty, true, 0), player))
                repeat(9) { viewModel.showNextQuestion() }
                // The first question plus nine more must give ten different conversions.
                assertEquals(10, seen.distinct().size)
                seen.forEach { c ->
                    val kind = kinds.single { k -> k.any { it.first == c.from } }.map { it.first }
                    // For a single-kind operation, the kind must be the list at the operation's
                    // offset from UNITS_TIME. The UNITS operations are therefore expected in the
                    // same order as kinds, while UNITS_ALL may use any kind.
                    if (operation != Operation.UNITS_ALL) assertEquals(kinds[operation.ordinal - Operation.UNITS_TIME.ordinal].map { it.first }, kind)
                    val units = kinds.flatten().toMap()
                    val span = kind.indexOf(c.from) - kind.indexOf(c.to)
                    // Both sides must match when measured in the smallest unit, so the result is
                    // whole: 2 m = 200 cm holds because 2 × 1000 = 200 × 10.
                    assertEquals("$operation $difficulty $c", c.value * units.getValue(c.from), c.result * units.getValue(c.to))
                    // Span is the source index minus the target index, positive when converting to
                    // a smaller unit. It must be nonzero and at most 1, 1, 2 or 6 steps for levels
                    // 1 to 4. Level 1 only goes one step down, e.g. m to dm.
                    assertTrue("$operation $difficulty $c", span != 0 && Math.abs(span) <= listOf(1, 1, 2, 6)[level - 1])
                    if (level == 1) assertEquals(1, span)
                }
            }
        }
    }
}
