/*
 * Sends a divisibility game back to its exercise list through action_to_result, with the exercise,
 * the player and the rate that the list's load may store.
 */
package com.calrono.rutmath.ui.fragment.game.divisibility

import androidx.navigation.NavDirections
import com.calrono.rutmath.R
import com.calrono.rutmath.data.model.ExerciseType
import com.calrono.rutmath.data.model.Player
import com.calrono.rutmath.ui.fragment.chooseMode.ToExerciseList

class DivisibilityGameFragmentDirections private constructor() {
    companion object {
        fun actionToResult(exerciseType: ExerciseType?, player: Player, res: Int): NavDirections =
            ToExerciseList(R.id.action_to_result, exerciseType, player, res)
    }
}
