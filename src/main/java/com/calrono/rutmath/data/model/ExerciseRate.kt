package com.calrono.rutmath.data.model

import androidx.room.Entity

/**
 * A player's best rate for one exercise.
 */
@Entity(primaryKeys = ["nick", "operation", "difficulty"])
data class ExerciseRate(
    val nick: String,
    val operation: Operation,
    val difficulty: Int,
    val rate: Int
)
