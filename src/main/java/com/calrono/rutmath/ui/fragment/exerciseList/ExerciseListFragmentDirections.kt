/*
 * Builds the step from any exercise list to its game; one data class takes the action id at
 * construction and packs the chosen exercise and the player into the bundle.
 */
package com.calrono.rutmath.ui.fragment.exerciseList

import android.os.Bundle
import androidx.navigation.NavDirections
import com.calrono.rutmath.data.model.ExerciseType
import com.calrono.rutmath.data.model.Player

/**
 * Opens the game of a list's tile (action_add_sub_to_game, action_mul_div_to_game,
 * action_divisibility_to_game, action_units_to_game).
 */
internal data class ToGame(
    private val actionId: Int,
    val exerciseType: ExerciseType,
    val player: Player
) : NavDirections {
    override fun getActionId(): Int = actionId

    /**
     * These keys, exerciseType and player, are the ones NormalGameFragmentArgs.fromBundle reads
     * back.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putSerializable("exerciseType", exerciseType)
        result.putSerializable("player", player)
        return result
    }
}
