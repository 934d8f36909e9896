/*
 * Carries the arguments an exercise list opens with and rebuilds them from the navigation bundle:
 * player is required, while exerciseType may be null and res may be absent.
 */
package com.calrono.rutmath.ui.fragment.exerciseList

import android.os.Bundle
import androidx.navigation.NavArgs
import com.calrono.rutmath.data.model.ExerciseType
import com.calrono.rutmath.data.model.Player

/**
 * The arguments of every exercise list: the exercise a game played (null from the mode screen or
 * a game's back key), the player, and res, the rate that game earned.
 */
data class ExerciseListFragmentArgs(
    val exerciseType: ExerciseType?,
    val player: Player,
    val res: Int = -1
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExerciseListFragmentArgs {
            // The bundle gets this class's loader so it can read back the serializable Player and
            // ExerciseType it holds.
            bundle.classLoader = ExerciseListFragmentArgs::class.java.classLoader
            // A missing or null player fails at once with IllegalArgumentException; a missing res
            // falls back to -1, the same default the constructor uses.
            val player = bundle.get("player") as Player?
                ?: throw IllegalArgumentException("Required argument \"player\" is missing or null")
            return ExerciseListFragmentArgs(
                bundle.get("exerciseType") as ExerciseType?,
                player,
                if (bundle.containsKey("res")) bundle.getInt("res") else -1
            )
        }
    }
}
