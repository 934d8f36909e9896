package com.calrono.rutmath.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One player's result in one battle.
 */
@Entity
data class Score(
    val nick: String,
    val score: Int,
    @PrimaryKey(autoGenerate = true) val id: Long = 0
)
