/*
 * Builds the one navigation request out of player choice. It carries the chosen player and a rate
 * of -1 unless the caller gives another.
 */
package com.calrono.rutmath.ui.fragment.choosePlayer

import android.os.Bundle
import androidx.navigation.NavDirections
import com.calrono.rutmath.R
import com.calrono.rutmath.data.model.Player

class ChoosePlayerFragmentDirections private constructor() {
    private data class ActionPlayerChosen(val player: Player, val res: Int = -1) : NavDirections {
        override fun getActionId(): Int = R.id.action_player_chosen

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putSerializable("player", player)
            // res always goes into the Bundle, so the receiver never finds the key missing.
            result.putInt("res", res)
            return result
        }
    }

    companion object {
        fun actionPlayerChosen(player: Player, res: Int = -1): NavDirections =
            ActionPlayerChosen(player, res)
    }
}
