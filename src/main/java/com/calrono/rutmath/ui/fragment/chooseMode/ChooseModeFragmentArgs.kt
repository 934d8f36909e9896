/*
 * Carries ChooseModeFragment's navigation arguments and rebuilds them from a Bundle, where player
 * is required and non-null, while res is optional and falls back to -1.
 */
package com.calrono.rutmath.ui.fragment.chooseMode

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.calrono.rutmath.data.model.Player
import java.io.Serializable

data class ChooseModeFragmentArgs(
    val player: Player,
    val res: Int = -1
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChooseModeFragmentArgs {
            // Setting the app's class loader lets the bundle unmarshal Player, an app class, when
            // it is read.
            bundle.classLoader = ChooseModeFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("player")) {
                throw IllegalArgumentException("Required argument \"player\" is missing and does not have an android:defaultValue")
            }
            // The check looks at Player's type, not the value, so a Player class that is neither
            // Parcelable nor Serializable fails every call with UnsupportedOperationException.
            val player = when {
                Parcelable::class.java.isAssignableFrom(Player::class.java) ||
                        Serializable::class.java.isAssignableFrom(Player::class.java) -> bundle.get("player") as Player?
                else -> throw UnsupportedOperationException(
                    Player::class.java.name + " must implement Parcelable " +
                            "or Serializable or must be an Enum."
                )
            }
                ?: throw IllegalArgumentException("Argument \"player\" is marked as non-null but was passed a null value.")
            // A bundle holding only player yields res = -1.
            return ChooseModeFragmentArgs(
                player, if (bundle.containsKey("res")) bundle.getInt("res") else -1
            )
        }
    }
}
