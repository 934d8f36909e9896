/*
 * Holds the player a table game starts for and rebuilds it from the bundle, throwing
 * IllegalArgumentException when the player is missing or null.
 */
package com.calrono.rutmath.ui.fragment.game.table

import android.os.Bundle
import androidx.navigation.NavArgs
import com.calrono.rutmath.data.model.Player

data class TableGameFragmentArgs(
    val player: Player
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TableGameFragmentArgs {
            bundle.classLoader = TableGameFragmentArgs::class.java.classLoader
            val player = bundle.get("player") as Player?
                ?: throw IllegalArgumentException("Required argument \"player\" is missing or null")
            return TableGameFragmentArgs(player)
        }
    }
}
