/*
 * Drives MainActivity under Robolectric through the navigation graph. Each test instance builds
 * the activity, then takes the AppDatabase from the global Koin context to seed and read rates.
 * Every click is followed by idling the main looper, and database results are awaited by polling.
 * Game rounds advance by idling looper time after each answer. stopKoin after each test lets the
 * next activity start its own context.
 */
package com.calrono.rutmath

import android.app.AlertDialog
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.calrono.rutmath.data.AppDatabase
import com.calrono.rutmath.data.model.ExerciseRate
import com.calrono.rutmath.data.model.ExerciseType
import com.calrono.rutmath.data.model.Operation
import com.calrono.rutmath.data.model.Player
import com.calrono.rutmath.ui.MainActivity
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/**
 * The single player's exercises through the real screens: mode, lists, games and their rates.
 */
@RunWith(RobolectricTestRunner::class)
class ExercisesTest {

    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val nav: NavController = activity.findNavController(R.id.nav_host_fragment)
    private val db = GlobalContext.get().get<AppDatabase>()
    private val ann = Player("Ann")

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Polls for up to 5000 ms, idling the main looper between 10 ms sleeps so that results posted
     * from background threads arrive; otherwise it fails with "timed out".
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    private fun <T : View?> view(id: Int): T = activity.findViewById<View>(id) as T

    /**
     * Navigates with the three arguments that the list and game screens read. It then waits until
     * more than two tiles are laid out, so that later tile() calls find bound view holders.
     */
    private fun openList(destination: Int, exerciseType: ExerciseType? = null, res: Int = -1) {
        nav.navigate(destination, Bundle().apply {
            putSerializable("exerciseType", exerciseType)
            putSerializable("player", ann)
            putInt("res", res)
        })
        ShadowLooper.idleMainLooper()
        waitFor { (view<RecyclerView?>(R.id.recyclerView)?.childCount ?: 0) > 2 }
    }

    private fun tile(position: Int) =
        view<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(position)!!.itemView

    private fun rates() = db.playerDao().getRates(ann.nick).subscribeOn(Schedulers.io()).blockingGet()

    /**
     * Counts the dialog's five stars whose drawable was made from the yellow star resource, giving
     * 0 to 5.
     */
    private fun yellowStars(dialog: AlertDialog) = listOf(R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5)
        .count { shadowOf(dialog.findViewById<ImageView>(it).drawable).createdFromResId == R.drawable.ic_star_yellow_24dp }

    @Test
    fun modeTilesOpenTheListsOfThePlayerAndAResultShowsInfo() {
        // Ann must exist before the player list opens, so that her row, the parent of the nick
        // view, can be clicked to reach the mode screen.
        db.playerDao().insert(ann).subscribeOn(Schedulers.io()).blockingAwait()
        view<View>(R.id.ll_pass).performClick()
        waitFor { view<View?>(R.id.nick) != null }
        (view<View>(R.id.nick).parent as View).performClick()
        ShadowLooper.idleMainLooper()
        // Each mode tile must open its own list with Ann as the player, and back must return to
        // the mode screen for the next tile.
        listOf(
            R.id.addSubLayout to R.id.addSubListFragment,
            R.id.mulDivLayout to R.id.mulDivListFragment,
            R.id.divisibilityLayout to R.id.divisibilityListFragment,
            R.id.unitsLayout to R.id.unitsListFragment
        ).forEach { (tile, list) ->
            view<View>(tile).performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(list, nav.currentDestination!!.id)
            assertEquals("Ann", view<TextView>(R.id.player_name).text.toString())
            activity.onBackPressedDispatcher.onBackPressed()
            ShadowLooper.idleMainLooper()
        }
        // Without a res argument no result dialog appears; with res 3 the mode screen shows a
        // dialog whose message is that number.
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog())
        nav.navigate(R.id.chooseModeFragment, Bundle().apply { putSerializable("player", ann); putInt("res", 3) })
        ShadowLooper.idleMainLooper()
        assertEquals("3", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
    }

    /**
     * Plays a round on the first tile. An answer is right when yes matches a % b == 0, and the
     * first wrongAnswers answers are flipped; 12 ÷ 4 gets yes when right and no when wrong. 2000
     * ms of looper time after each answer moves the game on.
     */
    private fun playDivisibility(wrongAnswers: Int) {
        tile(0).performClick()
        ShadowLooper.idleMainLooper()
        var question = 0
        while (nav.currentDestination!!.id == R.id.divisibilityGameFragment) {
            val (a, b) = view<TextView>(R.id.equationNumbers).text.split(" ÷ ").map { it.toInt() }
            val wrong = question++ < wrongAnswers
            view<View>(if ((a % b == 0) != wrong) R.id.yesButton else R.id.noButton).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        }
        waitFor { view<RecyclerView?>(R.id.recyclerView)?.childCount == 10 }
    }

    @Test
    fun divisibilityGameStoresItsRateOpensTheNextDifficultyAndKeepsTheBest() {
        openList(R.id.divisibilityListFragment)
        // Difficulty 2 is still locked, so clicking it keeps the list.
        tile(1).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.divisibilityListFragment, nav.currentDestination!!.id)

        playDivisibility(0)
        assertEquals(listOf(ExerciseRate("Ann", Operation.DIVISIBILITY, 1, 5)), rates())
        assertEquals(5, yellowStars(ShadowAlertDialog.getLatestAlertDialog()))
        // Once the dialog closes, difficulty 2 opens its game; back leaves that game unplayed.
        ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.okButton).performClick()
        tile(1).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.divisibilityGameFragment, nav.currentDestination!!.id)
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { view<RecyclerView?>(R.id.recyclerView)?.childCount == 10 }

        // 27 of 30 right earns 4 stars; the 5 stored stay.
        playDivisibility(3)
        assertEquals(4, yellowStars(ShadowAlertDialog.getLatestAlertDialog()))
        assertEquals(listOf(ExerciseRate("Ann", Operation.DIVISIBILITY, 1, 5)), rates())
    }

    @Test
    fun normalGameIsAnsweredOnTheKeyboardAndBackStoresNothing() {
        // Each index equals its digit, so digits[c - '0'] presses the key for character c.
        val digits = listOf(R.id.button0, R.id.button1, R.id.button2, R.id.button3, R.id.button4,
            R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9)
        openList(R.id.addSubListFragment)
        assertEquals(listOf("+ 1", "+ 2"), (0..1).map { tile(it).findViewById<TextView>(R.id.title).text.toString() })
        tile(0).performClick()
        ShadowLooper.idleMainLooper()
        // one set of keys, all of them wired
        assertEquals(1, view<android.view.ViewGroup>(R.id.keyboardView).childCount)
        while (nav.currentDestination!!.id == R.id.normalGameFragment) {
            // Reads a and b from text shaped "a + b =". It checks that exactly a of the first ten
            // shapes are visible, then types the sum digit by digit, so 12 is typed as 1 then 2,
            // and accepts. 800 ms of looper time brings the next equation or the end of the round.
            val (a, b) = view<TextView>(R.id.equation).text.split(" + ", " =").take(2).map { it.toInt() }
            val shapes = view<View>(R.id.graphicRepresentationContainer)
            if (a > 0) assertEquals(a, (0 until 10).count { (shapes as android.view.ViewGroup).getChildAt(it).visibility == View.VISIBLE })
            "${a + b}".forEach { view<View>(digits[it - '0']).performClick() }
            view<View>(R.id.accept).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        }
        // A round answered entirely right is stored as 5 stars for plus at difficulty 1, and the
        // app returns to the list.
        waitFor { rates().isNotEmpty() }
        assertEquals(listOf(ExerciseRate("Ann", Operation.PLUS, 1, 5)), rates())
        assertEquals(R.id.addSubListFragment, nav.currentDestination!!.id)

        openList(R.id.mulDivListFragment)
        assertEquals("× 1", tile(0).findViewById<TextView>(R.id.title).text.toString())
        tile(0).performClick()
        ShadowLooper.idleMainLooper()
        // One answer and then back in the middle of the round: the list returns, and the single
        // earlier rate is still all that is stored.
        view<View>(R.id.button1).performClick()
        view<View>(R.id.accept).performClick()
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { view<RecyclerView?>(R.id.recyclerView)?.childCount ?: 0 > 2 }
        assertEquals(R.id.mulDivListFragment, nav.currentDestination!!.id)
        assertEquals(1, rates().size)
    }

    @Test
    fun unitsListOpensTheFirstLevelOfEachKind() {
        openList(R.id.unitsListFragment)
        // Ten tiles: three levels for each kind, then All at position 9. Only the first level of
        // each kind and All take clicks, which gives positions 0, 3, 6 and 9.
        val titles = (0..9).map { tile(it).findViewById<TextView>(R.id.title).text.toString() }
        assertEquals(listOf("Time 1", "Time 2", "Time 3", "Length 1"), titles.take(4))
        assertEquals("All", titles[9])
        assertEquals(listOf(0, 3, 6, 9), (0..9).filter { tile(it).hasOnClickListeners() })
        // Clicking a locked level stays on the list and opens nothing beyond it.
        tile(1).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.unitsListFragment, nav.currentDestination!!.id)
        assertFalse(tile(4).hasOnClickListeners())
    }

    @Test
    fun tilesScrolledIntoViewShowTheirOwnLockStarsAndGame() {
        // Only plus 1 has a rate. After scrolling ten screens down it lies off screen, so a reused
        // holder that kept its stars or click listener would fail the checks below.
        db.playerDao().insertRate(ExerciseRate("Ann", Operation.PLUS, 1, 5)).subscribeOn(Schedulers.io()).blockingAwait()
        openList(R.id.addSubListFragment)
        val list = view<RecyclerView>(R.id.recyclerView)
        list.scrollBy(0, 10 * list.height)
        ShadowLooper.idleMainLooper()
        // Of the tiles scrolled into view only +/- 1 is open, and none has a star.
        for (child in 0 until list.childCount) {
            val tile = list.getChildAt(child)
            assertEquals(list.getChildAdapterPosition(tile) == 10, tile.hasOnClickListeners())
            assertEquals(R.drawable.ic_star_grey_24dp,
                shadowOf(tile.findViewById<ImageView>(R.id.star1).drawable).createdFromResId)
        }
        tile(10).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(ExerciseType(Operation.PLUS_MINUS, 1, true, 0),
            nav.currentBackStackEntry!!.arguments!!.getSerializable("exerciseType"))
    }
}
