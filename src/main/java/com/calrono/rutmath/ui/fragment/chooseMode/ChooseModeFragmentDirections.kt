/*
 * Builds the navigation requests this screen can make. The four exercise-list actions share
 * ToExerciseList and differ only in their action id, while ToTable carries just the player. Each
 * request puts its values into a Bundle under fixed keys. Those keys must match the argument names
 * the destination declares in the navigation graph.
 */
package com.calrono.rutmath.ui.fragment.chooseMode

import android.os.Bundle
import androidx.navigation.NavDirections
import com.calrono.rutmath.R
import com.calrono.rutmath.data.model.ExerciseType
import com.calrono.rutmath.data.model.Player

/**
 * Opens an exercise list: from this screen with no exercise, from a game with the exercise it
 * played and the rate it earned in res.
 */
internal data class ToExerciseList(
    private val actionId: Int,
    val exerciseType: ExerciseType?,
    val player: Player,
    val res: Int
) : NavDirections {
    override fun getActionId(): Int = actionId

    /**
     * res is stored even when no exercise comes back; the list screen only shows it when
     * exerciseType is non-null.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putSerializable("exerciseType", exerciseType)
        result.putSerializable("player", player)
        result.putInt("res", res)
        return result
    }
}

/**
 * The private constructor leaves only the companion's factory functions for building requests.
 */
class ChooseModeFragmentDirections private constructor() {
    private data class ToTable(val player: Player) : NavDirections {
        override fun getActionId(): Int = R.id.to_table

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putSerializable("player", player)
            return result
        }
    }

    companion object {
        fun toAddSub(exerciseType: ExerciseType?, player: Player, res: Int): NavDirections =
            ToExerciseList(R.id.to_add_sub, exerciseType, player, res)

        fun toMultiplyDivide(exerciseType: ExerciseType?, player: Player, res: Int): NavDirections =
            ToExerciseList(R.id.to_multiply_divide, exerciseType, player, res)

        fun toDivisibility(exerciseType: ExerciseType?, player: Player, res: Int): NavDirections =
            ToExerciseList(R.id.to_divisibility, exerciseType, player, res)

        fun toUnits(exerciseType: ExerciseType?, player: Player, res: Int): NavDirections =
            ToExerciseList(R.id.to_units, exerciseType, player, res)

        fun toTable(player: Player): NavDirections = ToTable(player)
    }
}
