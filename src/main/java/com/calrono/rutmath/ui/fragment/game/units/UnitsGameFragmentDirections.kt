/*
 * Builds the navigation from the units game back to its exercise list, carrying the exercise type,
 * the player and res under action_units_to_list.
 */
package com.calrono.rutmath.ui.fragment.game.units

import androidx.navigation.NavDirections
import com.calrono.rutmath.R
import com.calrono.rutmath.data.model.ExerciseType
import com.calrono.rutmath.data.model.Player
import com.calrono.rutmath.ui.fragment.chooseMode.ToExerciseList

class UnitsGameFragmentDirections private constructor() {
    companion object {
        fun actionUnitsToList(exerciseType: ExerciseType?, player: Player, res: Int): NavDirections =
            ToExerciseList(R.id.action_units_to_list, exerciseType, player, res)
    }
}
