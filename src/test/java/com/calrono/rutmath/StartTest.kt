/*
 * Starts MainActivity under Robolectric and checks the menu, the seeded settings row, the player
 * list with its add dialog, the settings form and the scoreboard. Database reads and writes go
 * through the io helpers, which block on the io scheduler. Screen changes are awaited with
 * waitUntil, which idles the main looper until a condition holds. start() returns only after the
 * settings row exists, so every test begins from that row.
 */
package com.calrono.rutmath

import android.app.AlertDialog
import android.os.Looper
import android.view.MotionEvent
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.calrono.rutmath.data.AppDatabase
import com.calrono.rutmath.data.model.Player
import com.calrono.rutmath.data.model.Score
import com.calrono.rutmath.ui.MainActivity
import com.calrono.rutmath.ui.fragment.chooseMode.ChooseModeFragmentArgs
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import model.UnlockEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Start, menu, players, settings and scoreboard of the Kotlin app. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    /**
     * A getter rather than a stored value: the database is looked up on each use, because stopKoin
     * and a new onCreate replace the Koin context during a test.
     */
    private val db get() = GlobalContext.get().get<AppDatabase>()

    @After
    fun tearDown() = stopKoin()

    /**
     * Fails after 5000 ms; the 10 ms sleeps let io-scheduler work finish and post its results to
     * the main looper.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    // The test runs on the main thread, where Room refuses queries.
    private fun <T> io(query: Single<T>): T = query.subscribeOn(Schedulers.io()).blockingGet()

    private fun io(update: Completable) = update.subscribeOn(Schedulers.io()).blockingAwait()

    private fun settings(): List<UnlockEntity> = io(db.unlockDao().getAll())

    private fun start(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { settings().isNotEmpty() }
        return activity
    }

    private fun MainActivity.click(id: Int) {
        findViewById<android.view.View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun MainActivity.nav() = Navigation.findNavController(this, R.id.nav_host_fragment)

    /**
     * Gives each row as its nick text and its score text joined by a space, for example "1. Bob
     * 12".
     */
    private fun MainActivity.rows(): List<String> {
        val list = findViewById<RecyclerView>(R.id.recyclerView)
        return (0 until list.childCount).map { i ->
            val row = list.getChildAt(i)
            row.findViewById<TextView>(R.id.nick).text.toString() + " " +
                row.findViewById<TextView>(R.id.score).text
        }
    }

    @Test
    fun launchShowsMenuAndSeedsSettingsOnce() {
        val activity = start()
        assertEquals(R.id.menuFragment, activity.nav().currentDestination!!.id)
        for (id in listOf(R.id.ll_pass, R.id.ll_pass1, R.id.ll_pass2, R.id.settingsButton)) {
            assertTrue(activity.findViewById<android.view.View>(id).isShown)
        }
        // There must be exactly one row. 100, "en" and the two default player names are fixed,
        // while maxNumber only has to lie in 5..200.
        val seeded = settings().single()
        assertEquals(UnlockEntity(100, "en", seeded.maxNumber, "Player 1", "Player 2"), seeded)
        assertTrue(seeded.maxNumber in 5..200)

        // A second start of the application finds the row and adds none.
        stopKoin()
        // onCreate reruns on the same application after stopKoin; the 300 ms sleep and the idle
        // give its seeding time to run before the rows are counted.
        RuntimeEnvironment.getApplication().onCreate()
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()
        assertEquals(1, settings().size)
    }

    @Test
    fun choosePlayerRefusesEmptyAndTakenNicksAndOpensModeForANewOne() {
        val activity = start()
        io(db.playerDao().insert(Player("Ann")))
        activity.click(R.id.ll_pass)
        waitUntil { activity.findViewById<RecyclerView>(R.id.recyclerView)?.childCount == 1 }
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals("1. Ann", (list.getChildAt(0).findViewById<TextView>(R.id.nick)).text.toString())

        // Types a nick into the add dialog, whose view is the EditText itself, and confirms; an
        // error appears as a new alert dialog.
        fun addPlayer(nick: String) {
            activity.click(R.id.addPlayer)
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            (shadowOf(dialog).view as EditText).setText(nick)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            ShadowLooper.idleMainLooper()
        }
        // An empty nick and an already stored one each give an error dialog and add nothing; Bob
        // is stored after Ann, in that order.
        addPlayer("")
        assertEquals("The nickname must not be empty", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        addPlayer("Bob")
        waitUntil { list.childCount == 2 }
        assertEquals(listOf(Player("Ann"), Player("Bob")), io(db.playerDao().getAll()))
        addPlayer("Ann")
        assertEquals("This nickname is already taken", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)

        // Row 1 is Bob, and clicking it hands Bob to the mode screen as its argument.
        list.getChildAt(1).performClick()
        ShadowLooper.idleMainLooper()
        val nav = activity.nav()
        assertEquals(R.id.chooseModeFragment, nav.currentDestination!!.id)
        assertEquals(Player("Bob"), ChooseModeFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!).player)

        // Coming back shows no earlier error again; one more taken nick shows one error dialog.
        val shown = ShadowDialog.getShownDialogs().size
        activity.onBackPressed()
        waitUntil { activity.findViewById<RecyclerView>(R.id.recyclerView)?.childCount == 2 }
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
        addPlayer("Ann")
        // That is two more dialogs: the add dialog itself and the taken-nick error.
        assertEquals(shown + 2, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun settingsShowStoredValuesRefuseOutOfRangeAndStoreAValidOne() {
        val activity = start()
        activity.click(R.id.settingsButton)
        val field = activity.findViewById<EditText>(R.id.maxBattleModeNumber)
        // The form fills in only after an asynchronous read, so the test waits for text first.
        waitUntil { field.text.isNotEmpty() }
        assertEquals(settings()[0].maxNumber.toString(), field.text.toString())
        assertTrue(activity.findViewById<android.widget.RadioButton>(R.id.rb_English).isChecked)

        val layout = activity.findViewById<TextInputLayout>(R.id.maxBattleModeNumberLayout)
        val save = activity.findViewById<android.view.View>(R.id.save)
        // Each rejected value shows its error on the layout and keeps the settings screen open; an
        // empty field is treated like a value below 5.
        for ((value, message) in listOf("201" to "The maximum is 200", "4" to "The minimum is 5", "" to "The minimum is 5")) {
            field.setText(value)
            save.performClick()
            Thread.sleep(200)
            ShadowLooper.idleMainLooper()
            assertEquals(message, layout.error.toString())
            assertEquals(R.id.settingsFragment, activity.nav().currentDestination!!.id)
        }
        assertEquals(20, settings()[0].maxNumber)

        // two quick taps on save: the second one before the menu is back must not crash
        val crashes = mutableListOf<Throwable>()
        // Rx errors that have nowhere to go reach this handler instead of being thrown, so the
        // list catches anything the second tap raises.
        RxJavaPlugins.setErrorHandler { crashes += it }
        field.setText("200")
        // Each tap is a raw down and up, with only one main-looper task run after it, so the
        // screen cannot change between the taps.
        repeat(2) {
            save.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
            save.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
            shadowOf(Looper.getMainLooper()).runOneTask()
        }
        waitUntil { activity.nav().currentDestination!!.id == R.id.menuFragment }
        ShadowLooper.idleMainLooper()
        // The handler is reset before the assertions, so a failure cannot leave it set for later
        // tests.
        RxJavaPlugins.reset()
        assertEquals(listOf<Throwable>(), crashes)
        assertEquals(200, settings()[0].maxNumber)
        assertEquals("en", settings()[0].language)
    }

    @Test
    fun scoreboardRanksTheHighestScoreFirst() {
        val activity = start()
        // With no scores stored, the empty-list instruction is shown.
        activity.click(R.id.ll_pass2)
        Thread.sleep(200)
        ShadowLooper.idleMainLooper()
        assertEquals(android.view.View.VISIBLE, activity.findViewById<android.view.View>(R.id.emptyListInstruction).visibility)

        // The scores are inserted unsorted. Reopening the board lists them by score, highest first
        // and each with its rank, and hides the instruction.
        io(db.scoreDao().insertAll(listOf(Score("Ann", 7), Score("Bob", 12), Score("Cid", 3))))
        activity.onBackPressed()
        ShadowLooper.idleMainLooper()
        activity.click(R.id.ll_pass2)
        waitUntil { activity.findViewById<RecyclerView>(R.id.recyclerView).childCount == 3 }
        assertEquals(listOf("1. Bob 12", "2. Ann 7", "3. Cid 3"), activity.rows())
        assertEquals(android.view.View.GONE, activity.findViewById<android.view.View>(R.id.emptyListInstruction).visibility)
    }
}
