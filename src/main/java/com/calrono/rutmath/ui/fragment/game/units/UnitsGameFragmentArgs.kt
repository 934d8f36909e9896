/*
 * Holds the two navigation arguments for the units game and rebuilds them from a Bundle.
 * fromBundle reads exerciseType and then player with the same checks, so a missing or null value
 * fails with IllegalArgumentException before the object is built.
 */
package com.calrono.rutmath.ui.fragment.game.units

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.calrono.rutmath.data.model.ExerciseType
import com.calrono.rutmath.data.model.Player
import java.io.Serializable

data class UnitsGameFragmentArgs(
    val exerciseType: ExerciseType,
    val player: Player
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UnitsGameFragmentArgs {
            // Points the bundle at this class's class loader so custom Parcelable or Serializable
            // values can be read back.
            bundle.setClassLoader(UnitsGameFragmentArgs::class.java.classLoader)
            val __exerciseType : ExerciseType?
            if (bundle.containsKey("exerciseType")) {
                // Enums pass this check because they are Serializable; a type that is neither
                // throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(ExerciseType::class.java) || Serializable::class.java.isAssignableFrom(ExerciseType::class.java)) {
                    __exerciseType = bundle.get("exerciseType") as ExerciseType?
                } else {
                    throw UnsupportedOperationException(ExerciseType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, since the constructor takes
                // only non-null values.
                if (__exerciseType == null) {
                    throw IllegalArgumentException("Argument \"exerciseType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"exerciseType\" is missing and does not have an android:defaultValue")
            }
            val __player : Player?
            if (bundle.containsKey("player")) {
                // The same type and null checks as for exerciseType, applied to player.
                if (Parcelable::class.java.isAssignableFrom(Player::class.java) || Serializable::class.java.isAssignableFrom(Player::class.java)) {
                    __player = bundle.get("player") as Player?
                } else {
                    throw UnsupportedOperationException(Player::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__player == null) {
                    throw IllegalArgumentException("Argument \"player\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"player\" is missing and does not have an android:defaultValue")
            }
            return UnitsGameFragmentArgs(__exerciseType, __player)
        }
    }
}
