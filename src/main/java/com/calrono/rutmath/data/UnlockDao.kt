/*
 * Room access to the UnlockEntity rows: read all of them, insert a batch, and update one row
 * matched by its uid.
 */
package com.calrono.rutmath.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Completable
import io.reactivex.Single
import model.UnlockEntity

@Dao
interface UnlockDao {
    @Query("SELECT * FROM UnlockEntity")
    fun getAll(): Single<List<UnlockEntity>>

    @Insert
    fun insertAll(entities: List<UnlockEntity>): Completable

    @Update
    fun update(entity: UnlockEntity): Completable
}
