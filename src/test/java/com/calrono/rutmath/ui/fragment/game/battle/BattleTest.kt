/*
 * Drives the two-player battle through Robolectric. Each test starts MainActivity, stores a max
 * number in the first unlock row, and opens the names screen and then the battle. State is read
 * back from views, the navigation controller and the Koin-provided database. Database reads run on
 * the io scheduler and are blocked on, while waitFor and next advance the main looper so that
 * posted UI work runs. The last test calls the question generator directly, with no UI.
 */
package com.calrono.rutmath.ui.fragment.game.battle

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.calrono.rutmath.R
import com.calrono.rutmath.data.AppDatabase
import com.calrono.rutmath.data.model.Operation
import com.calrono.rutmath.ui.MainActivity
import com.calrono.rutmath.ui.view.PlayerBattlePanel
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BattleTest {

    /**
     * Set by openNames. Every view lookup below reads it, so openNames must run before anything
     * else in a test.
     */
    private lateinit var activity: MainActivity
    /**
     * Looked up on each access, so it always uses the current activity's nav host.
     */
    private val nav: NavController get() = Navigation.findNavController(activity, R.id.nav_host_fragment)
    private val db get() = GlobalContext.get().get<AppDatabase>()
    private val p1 get() = activity.findViewById<PlayerBattlePanel>(R.id.player1)
    private val p2 get() = activity.findViewById<PlayerBattlePanel>(R.id.player2)

    @After
    fun tearDown() = stopKoin()

    /**
     * Polls the condition every 10 ms for up to 5 seconds, idling the main looper after each sleep
     * so that results posted there can change the condition. When time runs out, check throws
     * IllegalStateException with "timed out".
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
    }

    private fun openNames(maxNumber: Int = 20) {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The unlock table may still be empty right after setup, so this waits for a first row
        // before reading it.
        waitFor { db.unlockDao().getAll().subscribeOn(Schedulers.io()).blockingGet().isNotEmpty() }
        val settings = db.unlockDao().getAll().subscribeOn(Schedulers.io()).blockingGet()[0]
        // Stores the chosen max number in that row. Later questions are asserted to stay within
        // it, as in the bar test with 6.
        db.unlockDao().update(settings.copy(maxNumber = maxNumber)).subscribeOn(Schedulers.io()).blockingAwait()
        // Opens the player names screen. The wait below ends once the first nickname field has
        // been filled in.
        activity.findViewById<View>(R.id.ll_pass1).performClick()
        waitFor { activity.findViewById<TextView>(R.id.player1NicknameEditText)?.text?.isNotEmpty() == true }
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun start(nick1: String, nick2: String) {
        activity.findViewById<EditText>(R.id.player1NicknameEditText).setText(nick1)
        activity.findViewById<EditText>(R.id.player2NicknameEditText).setText(nick2)
        activity.findViewById<Button>(R.id.startBattleButton).performClick()
    }

    private fun openBattle(maxNumber: Int = 20) {
        openNames(maxNumber)
        start("Ann", "Bob")
        // Returns only when the battle screen is shown and player 1's panel accepts an answer, so
        // answer can be called at once.
        waitFor { nav.currentDestination?.id == R.id.battleGameFragment && p1.canAnswer }
    }

    private fun buttons(panel: PlayerBattlePanel) =
        listOf(R.id.answer1, R.id.answer2, R.id.answer3, R.id.answer4).map { panel.findViewById<Button>(it) }

    /** Clicks the right answer or a wrong one, worked out from the equation shown. */
    private fun answer(panel: PlayerBattlePanel, right: Boolean) {
        // Expects "a sign b" with single spaces, e.g. "7 - 3" gives 4. Any sign other than "+" is
        // treated as subtraction.
        val (a, sign, b) = panel.findViewById<TextView>(R.id.equation).text.split(" ")
        val result = if (sign == "+") a.toInt() + b.toInt() else a.toInt() - b.toInt()
        // Picks the first button whose value equals the result when right is true, or differs from
        // it when false. first throws if no button matches.
        buttons(panel).first { (it.text.toString().toInt() == result) == right }.performClick()
    }

    /**
     * Moves the main looper's clock on by 800 ms so that work delayed after an answer, such as the
     * next equation, runs.
     */
    private fun next() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))

    @Test
    fun namesArePrefilledRefusedWhenEmptyStoredAndOpenTheBattle() {
        openNames()
        assertEquals(activity.getString(R.string.player1), text(R.id.player1NicknameEditText))
        assertEquals(activity.getString(R.string.player2), text(R.id.player2NicknameEditText))
        val layout1 = activity.findViewById<TextInputLayout>(R.id.player1NicknameInputLayout)
        val layout2 = activity.findViewById<TextInputLayout>(R.id.player2NicknameInputLayout)
        // Each empty nickname sets the error on its own input layout, and the screen stays on the
        // names destination.
        start("", "Bob")
        assertEquals(activity.getString(R.string.nick_empty), layout1.error)
        start("Ann", "")
        assertEquals(activity.getString(R.string.nick_empty), layout2.error)
        assertEquals(R.id.playersNamesFragment, nav.currentDestination?.id)

        // two quick taps on start: the second one before the battle opens must not crash
        val crashes = mutableListOf<Throwable>()
        // Rx errors with no subscriber go to this list instead of the default handler, so the
        // assertion below can see them. reset restores the default handler.
        RxJavaPlugins.setErrorHandler { crashes += it }
        activity.findViewById<EditText>(R.id.player2NicknameEditText).setText("Bob")
        val startButton = activity.findViewById<Button>(R.id.startBattleButton)
        repeat(2) {
            // Raw down and up events go through the view's touch handling. Running one main looper
            // task between the taps lets the second tap land while the first start is still in
            // progress.
            startButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
            startButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
            shadowOf(Looper.getMainLooper()).runOneTask()
        }
        waitFor { nav.currentDestination?.id == R.id.battleGameFragment }
        ShadowLooper.idleMainLooper()
        RxJavaPlugins.reset()
        assertEquals(listOf<Throwable>(), crashes)
        val settings = db.unlockDao().getAll().subscribeOn(Schedulers.io()).blockingGet()[0]
        // The nicknames typed last are saved in the first unlock row and also passed as navigation
        // arguments.
        assertEquals("Ann" to "Bob", settings.player1Nick to settings.player2Nick)
        assertEquals(BattleGameFragmentArgs("Ann", "Bob"),
            BattleGameFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!))
    }

    @Test
    fun fullBarEndsTheBattleStoresBothScoresAndRanksThem() {
        openBattle(maxNumber = 6)
        // Only player 1 answers, and always rightly. The loop ends when the battle leaves its
        // screen or player 1 can no longer answer.
        while (nav.currentDestination?.id == R.id.battleGameFragment && p1.canAnswer) {
            // Both panels show the same four answers, all within the max number 6.
            assertEquals(buttons(p1).map { it.text }, buttons(p2).map { it.text })
            assertTrue(buttons(p1).all { it.text.toString().toInt() in 0..6 })
            answer(p1, right = true)
            next()
        }
        waitFor { nav.currentDestination?.id == R.id.scoreboardFragment }
        val scores = db.scoreDao().getAll().subscribeOn(Schedulers.io()).blockingGet().map { it.nick to it.score }
        // ten right answers in a row: progress 10 plus the combo of 9 before the last one
        assertEquals(setOf("Ann" to 19, "Bob" to 0), scores.toSet())
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Rows appear only after the data loads, so this wait comes before the ranking check,
        // where the higher score is listed first.
        waitFor { list.childCount == 2 }
        assertEquals("1. Ann", list.getChildAt(0).findViewById<TextView>(R.id.nick).text.toString())
        assertEquals("2. Bob", list.getChildAt(1).findViewById<TextView>(R.id.nick).text.toString())
    }

    @Test
    fun comboBonusRightAnswerOfTheOtherAndWrongAnswers() {
        openBattle()
        answer(p1, right = true); next()
        answer(p1, right = true); next()
        // Two right answers in a row give progress 2 plus a combo bonus of 1.
        assertEquals(2 + 1, p1.result)
        answer(p2, right = true); next()
        // player 2's right answer ended player 1's combo
        answer(p1, right = true); next()
        // Progress is now 3 and the combo bonus is gone, so the result stays 3.
        assertEquals(3, p1.result)

        answer(p1, right = false); next()
        // A wrong answer takes one off progress, from 3 to 2. With no combo, the result equals
        // progress.
        assertEquals(2, p1.result)
        assertEquals(2, p1.getProgressBar().progress)
        // the equation stays until player 2 has answered too
        assertFalse(p1.canAnswer)
        assertTrue(p2.canAnswer)
        answer(p2, right = false); next()
        // Player 2 had progress 1 from one right answer. The wrong answer takes it to 0, after
        // which player 1 may answer again.
        assertEquals(0, p2.getProgressBar().progress)
        assertTrue(p1.canAnswer)
    }

    @Test
    fun answersHoldOneRightValueWithinTheMaxNumber() {
        // Repeated 500 times so that many generated questions with max number 5 are checked.
        repeat(500) {
            val (equation, answers) = BattleFragmentViewModel.generateQuestion(5)
            val sum = if (equation.operation == Operation.PLUS) equation.a + equation.b else equation.a - equation.b
            assertEquals(sum, equation.result)
            // The operands as well as the four answers lie in 0..5. The answers are distinct, and
            // exactly one of them equals the result.
            assertTrue((answers + equation.a + equation.b).all { it in 0..5 })
            assertEquals(4, answers.distinct().size)
            assertEquals(1, answers.count { it == equation.result })
        }
    }
}
