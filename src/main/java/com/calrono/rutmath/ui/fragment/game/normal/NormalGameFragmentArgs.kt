/*
 * Holds the exercise and player a normal game starts with and rebuilds them from the bundle; both
 * are required, and a missing or null one throws IllegalArgumentException naming its key.
 */
package com.calrono.rutmath.ui.fragment.game.normal

import android.os.Bundle
import androidx.navigation.NavArgs
import com.calrono.rutmath.data.model.ExerciseType
import com.calrono.rutmath.data.model.Player

data class NormalGameFragmentArgs(
    val exerciseType: ExerciseType,
    val player: Player
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NormalGameFragmentArgs {
            // The bundle needs this class's loader to read back the serializable ExerciseType and
            // Player.
            bundle.classLoader = NormalGameFragmentArgs::class.java.classLoader
            val exerciseType = bundle.get("exerciseType") as ExerciseType?
                ?: throw IllegalArgumentException("Required argument \"exerciseType\" is missing or null")
            val player = bundle.get("player") as Player?
                ?: throw IllegalArgumentException("Required argument \"player\" is missing or null")
            return NormalGameFragmentArgs(exerciseType, player)
        }
    }
}
