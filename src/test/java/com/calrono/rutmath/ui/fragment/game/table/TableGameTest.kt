/*
 * Checks the multiplication table game in two ways. Through the UI, it navigates from the mode
 * chooser into the game, types twenty answers on the on-screen keypad and reads the result dialog.
 * Directly on TableGameViewModel, it collects every equation the view model publishes. The UI path
 * relies on the main looper being idled after clicks, and for two seconds after each accept, so
 * the next equation is shown before it is read.
 */
package com.calrono.rutmath.ui.fragment.game.table

import android.app.AlertDialog
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import com.calrono.rutmath.R
import com.calrono.rutmath.data.model.Player
import com.calrono.rutmath.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TableGameTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun twentyAnswersWithThreeWrongGive85PercentAndFourStarsThenChooseMode() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)
        // Enters the chooser directly with a Player argument, skipping the screens before it.
        navController.navigate(R.id.chooseModeFragment, bundleOf("player" to Player("ann")))
        shadowOf(Looper.getMainLooper()).idle()
        // Clicking the table entry must land on the table game destination.
        activity.findViewById<android.view.View>(R.id.tableLayout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.tableGameFragment, navController.currentDestination?.id)

        val keys = listOf(R.id.button0, R.id.button1, R.id.button2, R.id.button3, R.id.button4,
            R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9)
        repeat(20) { question ->
            val (a, b) = activity.findViewById<TextView>(R.id.equation).text
                .removeSuffix(" =").split(" × ").map { it.toInt() }
            // Types a wrong digit first and erases it, then answers 1 too many for 3 questions.
            activity.findViewById<android.view.View>(R.id.button9).performClick()
            activity.findViewById<android.view.View>(R.id.backspace).performClick()
            // Questions 0 to 2 get the product plus one, so 17 of 20 answers are right: 17 / 20 =
            // 85 %.
            val answer = a * b + if (question < 3) 1 else 0
            // Each digit character maps to its key by its distance from '0', so '7' presses
            // button7.
            answer.toString().forEach { activity.findViewById<android.view.View>(keys[it - '0']).performClick() }
            // A second accept while the answer shows must not skip a question.
            repeat(2) { activity.findViewById<android.view.View>(R.id.accept).performClick() }
            // Two seconds of looper time let the shown answer give way to the next equation.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        }

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("85 %", dialog.findViewById<TextView>(R.id.scoreText).text.toString())
        val stars = listOf(R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5).map {
            shadowOf(dialog.findViewById<ImageView>(it).drawable).createdFromResId
        }
        // 85 % is expected to light four stars and leave the fifth grey.
        assertEquals(List(4) { R.drawable.ic_star_yellow_24dp } + R.drawable.ic_star_grey_24dp, stars)
        dialog.findViewById<android.view.View>(R.id.okButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.chooseModeFragment, navController.currentDestination?.id)
    }

    @Test
    fun twentyDistinctProductsOfTwoToTen() {
        val viewModel = TableGameViewModel()
        val seen = mutableListOf<model.Equation>()
        // observeForever records every equation published, including the first one set by
        // initialize.
        viewModel.getCurrentEquation().observeForever { seen.add(it) }
        viewModel.initialize(TableGameFragmentArgs(Player("ann")))
        // initialize gives the first equation and 19 more calls give twenty in all. All of them
        // must differ, with both factors in 2..10 and the result equal to their product.
        repeat(19) { viewModel.nextQuestion() }
        assertEquals(20, seen.distinct().size)
        assertTrue(seen.all { it.a in 2..10 && it.b in 2..10 && it.result == it.a * it.b })
    }
}
