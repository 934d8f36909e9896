/*
 * Room queries for players and their exercise rates. All of them are deferred: nothing touches the
 * database until the returned Single or Completable is subscribed. A rate insert replaces any row
 * with the same nick, operation and difficulty.
 */
package com.calrono.rutmath.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calrono.rutmath.data.model.ExerciseRate
import com.calrono.rutmath.data.model.Player
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface PlayerDao {
    @Query("SELECT * FROM Player")
    fun getAll(): Single<List<Player>>

    @Insert
    fun insert(player: Player): Completable

    @Query("SELECT * FROM ExerciseRate WHERE nick = :nick")
    fun getRates(nick: String): Single<List<ExerciseRate>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRate(rate: ExerciseRate): Completable
}
