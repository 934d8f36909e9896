/*
 * Rebuilds the divisibility game's navigation arguments from a Bundle, requiring both an
 * ExerciseType and a Player entry. Each key is checked in turn for presence, for a Parcelable or
 * Serializable type and for a non-null value, and any failed check throws, so a partly filled args
 * object is never returned.
 */
package com.calrono.rutmath.ui.fragment.game.divisibility

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.calrono.rutmath.data.model.ExerciseType
import com.calrono.rutmath.data.model.Player
import java.io.Serializable

data class DivisibilityGameFragmentArgs(
    val exerciseType: ExerciseType,
    val player: Player,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DivisibilityGameFragmentArgs {
            // The bundle is given this class's loader before any read so that custom Parcelable
            // values can be unmarshalled.
            bundle.classLoader = DivisibilityGameFragmentArgs::class.java.classLoader
            val __exerciseType : ExerciseType?
            if (bundle.containsKey("exerciseType")) {
                // The check is on the declared class, not on the stored value, so when the key is
                // present the result is the same for every bundle.
                if (Parcelable::class.java.isAssignableFrom(ExerciseType::class.java) ||
                        Serializable::class.java.isAssignableFrom(ExerciseType::class.java)) {
                    // The nullable cast lets a stored null through to the next check, but a
                    // non-null value of another type throws ClassCastException.
                    __exerciseType = bundle.get("exerciseType") as ExerciseType?
                } else {
                    throw UnsupportedOperationException(ExerciseType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected separately from a missing key,
                // giving a different message.
                if (__exerciseType == null) {
                    throw IllegalArgumentException("Argument \"exerciseType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"exerciseType\" is missing and does not have an android:defaultValue")
            }
            // Player goes through the same three checks; because exerciseType is read first, a
            // bundle missing both keys reports exerciseType.
            val __player : Player?
            if (bundle.containsKey("player")) {
                if (Parcelable::class.java.isAssignableFrom(Player::class.java) ||
                        Serializable::class.java.isAssignableFrom(Player::class.java)) {
                    __player = bundle.get("player") as Player?
                } else {
                    throw UnsupportedOperationException(Player::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__player == null) {
                    throw IllegalArgumentException("Argument \"player\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"player\" is missing and does not have an android:defaultValue")
            }
            return DivisibilityGameFragmentArgs(__exerciseType, __player)
        }
    }
}
