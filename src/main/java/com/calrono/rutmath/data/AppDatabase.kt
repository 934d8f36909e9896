/*
 * Room database, version 1, over four tables: the settings rows, battle scores, players and their
 * per-exercise rates. ExerciseRate has no DAO of its own, and PlayerDao reads and writes it.
 */
package com.calrono.rutmath.data

import androidx.room.Database
import androidx.room.RoomDatabase
import com.calrono.rutmath.data.model.ExerciseRate
import com.calrono.rutmath.data.model.Player
import com.calrono.rutmath.data.model.Score
import model.UnlockEntity

@Database(
    entities = [UnlockEntity::class, Score::class, Player::class, ExerciseRate::class],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    /** The settings rows. */
    abstract fun unlockDao(): UnlockDao

    /** The battles' scores. */
    abstract fun scoreDao(): ScoreDao

    /** The players and their rates. */
    abstract fun playerDao(): PlayerDao
}
