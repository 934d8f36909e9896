package com.calrono.rutmath.data.model

import java.io.Serializable

/**
 * One tile of an exercise list: its operation and difficulty, whether the player may open it,
 * and the player's best rate in stars (0..5).
 */
data class ExerciseType(
    val operation: Operation,
    val difficulty: Int,
    val isUnlocked: Boolean,
    val rate: Int
) : Serializable
