/*
 * Builds the step from the names screen to a battle, carrying both nicknames as strings under
 * player1nick and player2nick, the names the battle's args expose.
 */
package com.calrono.rutmath.ui.fragment.game.battle

import android.os.Bundle
import androidx.navigation.NavDirections
import com.calrono.rutmath.R

class PlayersNamesFragmentDirections private constructor() {
    private data class ActionPlayersNamesToBattle(
        val player1nick: String,
        val player2nick: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_players_names_to_battle

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("player1nick", player1nick)
            result.putString("player2nick", player2nick)
            return result
        }
    }

    companion object {
        /**
         * This is the only way to get the direction, since both the class and its data class are
         * private.
         */
        fun actionPlayersNamesToBattle(player1nick: String, player2nick: String): NavDirections =
            ActionPlayersNamesToBattle(player1nick, player2nick)
    }
}
