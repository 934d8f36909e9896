/*
 * Sends a normal game back to the add/sub or mul/div exercise list, carrying the exercise (null
 * from the back key), the player and the rate earned.
 */
package com.calrono.rutmath.ui.fragment.game.normal

import androidx.navigation.NavDirections
import com.calrono.rutmath.R
import com.calrono.rutmath.data.model.ExerciseType
import com.calrono.rutmath.data.model.Player
import com.calrono.rutmath.ui.fragment.chooseMode.ToExerciseList

class NormalGameFragmentDirections private constructor() {
    companion object {
        /**
         * Both actions use ToExerciseList and differ only in the action id.
         */
        fun actionNormalToAddSub(exerciseType: ExerciseType?, player: Player, res: Int): NavDirections =
            ToExerciseList(R.id.action_normal_to_add_sub, exerciseType, player, res)

        fun actionNormalToMulDiv(exerciseType: ExerciseType?, player: Player, res: Int): NavDirections =
            ToExerciseList(R.id.action_normal_to_mul_div, exerciseType, player, res)
    }
}
