/*
 * Room access to battle scores: read all rows, or insert a batch in one transaction.
 */
package com.calrono.rutmath.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.calrono.rutmath.data.model.Score
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface ScoreDao {
    @Query("SELECT * FROM Score")
    fun getAll(): Single<List<Score>>

    @Insert
    fun insertAll(scores: List<Score>): Completable
}
