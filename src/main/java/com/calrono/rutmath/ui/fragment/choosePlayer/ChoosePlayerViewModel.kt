/*
 * Holds the player list for the player-choice screen and creates new players. loadPlayers reads
 * Player off the main thread and stores the result before signalling playersUpdated; the view then
 * reads getPlayers. createPlayer checks a nick against that loaded list, so a load must come first
 * for duplicates to be caught.
 */
package com.calrono.rutmath.ui.fragment.choosePlayer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calrono.rutmath.data.AppDatabase
import com.calrono.rutmath.data.model.Player
import com.calrono.rutmath.util.base.DisposableViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ChoosePlayerViewModel(private val database: AppDatabase) : DisposableViewModel() {

    enum class PlayerCreationEvent { SUCCESS, NICKNAME_EXISTS, NICKNAME_EMPTY }

    private var players: List<Player> = listOf()
    private val playersUpdated = MutableLiveData<Boolean>()
    private val playerCreationEvent = MutableLiveData<PlayerCreationEvent>()

    fun getPlayersUpdated(): LiveData<Boolean> = playersUpdated

    fun getPlayerCreationEvent(): LiveData<PlayerCreationEvent> = playerCreationEvent

    fun getPlayers(): List<Player> = players

    fun loadPlayers() = addDisposable {
        database.playerDao().getAll()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { list ->
                players = list
                // Always true: the signal is the set itself, since LiveData notifies observers on
                // every set, even of an equal value.
                playersUpdated.value = true
            }
    }

    /**
     * The view gets each event once: it is cleared at once, so a view made later, on coming back
     * to the screen, does not get it again.
     */
    private fun sendCreationEvent(event: PlayerCreationEvent) {
        // Both sets go through setValue, which must run on the main thread; that is why the insert
        // result is observed there.
        playerCreationEvent.value = event
        playerCreationEvent.value = null
    }

    /**
     * An empty nickname or one already loaded is refused with its event; any other is stored.
     */
    fun createPlayer(nick: String) = when {
        nick.isEmpty() -> sendCreationEvent(PlayerCreationEvent.NICKNAME_EMPTY)
        // The match is exact and case-sensitive: "Cat" and "cat" are different nicks, and a nick
        // made only of spaces passes the empty check.
        players.any { it.nick == nick } -> sendCreationEvent(PlayerCreationEvent.NICKNAME_EXISTS)
        else -> addDisposable {
            database.playerDao().insert(Player(nick))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { sendCreationEvent(PlayerCreationEvent.SUCCESS) }
        }
    }
}
