/*
 * Turns the player's stored rates into the exercises one list shows, with each tile's lock state
 * and star count. load first records the rate a finished game brought back, on the io scheduler,
 * and then publishes the full list to exercises on the main thread. The companion's functions take
 * no database, so the tile order and the unlock rule can be computed alone.
 */
package com.calrono.rutmath.ui.fragment.exerciseList

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calrono.rutmath.data.AppDatabase
import com.calrono.rutmath.data.model.ExerciseRate
import com.calrono.rutmath.data.model.ExerciseType
import com.calrono.rutmath.data.model.Operation
import com.calrono.rutmath.util.base.DisposableViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The tiles of one exercise list, in the order shown, with the player's rates.
 */
open class ExerciseListViewModel(
    private val database: AppDatabase,
    private val tiles: List<Pair<Operation, Int>>
) : DisposableViewModel() {

    /**
     * Written only by load and exposed read-only through getExercises.
     */
    private val exercises = MutableLiveData<List<ExerciseType>>()

    fun getExercises(): LiveData<List<ExerciseType>> = exercises

    /**
     * Stores the rate a game brought back unless a better one is stored, then loads the tiles.
     */
    fun load(args: ExerciseListFragmentArgs) = addDisposable {
        val dao = database.playerDao()
        val played = args.exerciseType
        dao.getRates(args.player.nick)
            .flatMap { rates ->
                val stored = rates.find { it.operation == played?.operation && it.difficulty == played.difficulty }
                // No write is made when no game was played or when the stored rate is at least
                // res; otherwise the new rate is written and the rates are read again so the list
                // includes it. Example: stored 2 and res 3 stores 3; stored 3 and res 2 keeps 3.
                if (played == null || (stored != null && stored.rate >= args.res)) Single.just(rates)
                else dao.insertRate(ExerciseRate(args.player.nick, played.operation, played.difficulty, args.res))
                    .andThen(dao.getRates(args.player.nick))
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { rates -> exercises.value = exerciseTypes(tiles, rates) }
    }

    companion object {
        /**
         * Each operation with each of the difficulties, one operation after the other.
         */
        fun tiles(operations: List<Operation>, difficulties: IntRange) =
            operations.flatMap { operation -> difficulties.map { operation to it } }

        /**
         * The first difficulty of each operation is open; the next opens once the one before it
         * is passed, that is rated at least one star.
         */
        fun exerciseTypes(tiles: List<Pair<Operation, Int>>, rates: List<ExerciseRate>): List<ExerciseType> {
            fun rateOf(tile: Pair<Operation, Int>) =
                rates.find { it.operation == tile.first && it.difficulty == tile.second }?.rate ?: 0
            // A tile without a stored rate counts as 0. Example: tiles PLUS 1, 2 and 3 with only
            // PLUS 1 rated 2 leave PLUS 1 and PLUS 2 open and PLUS 3 locked, because PLUS 2 rates
            // 0.
            return tiles.map { tile ->
                val before = tiles.lastOrNull { it.first == tile.first && it.second < tile.second }
                ExerciseType(tile.first, tile.second, before == null || rateOf(before) > 0, rateOf(tile))
            }
        }
    }
}
