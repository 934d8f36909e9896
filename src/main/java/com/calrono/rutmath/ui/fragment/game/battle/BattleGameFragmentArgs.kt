/*
 * Carries the two player nicknames into the battle screen as navigation arguments, and fromBundle
 * rebuilds them from a Bundle, throwing IllegalArgumentException when either key is missing or
 * holds null, with player1nick checked first.
 */
package com.calrono.rutmath.ui.fragment.game.battle

import android.os.Bundle
import androidx.navigation.NavArgs

data class BattleGameFragmentArgs(
  val player1nick: String,
  val player2nick: String
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BattleGameFragmentArgs {
      // The bundle's class loader is set to this class's loader before any value is read from it.
      bundle.classLoader = BattleGameFragmentArgs::class.java.classLoader
      val __player1nick : String?
      if (bundle.containsKey("player1nick")) {
        __player1nick = bundle.getString("player1nick")
        if (__player1nick == null) {
          throw IllegalArgumentException("Argument \"player1nick\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"player1nick\" is missing and does not have an android:defaultValue")
      }
      val __player2nick : String?
      if (bundle.containsKey("player2nick")) {
        __player2nick = bundle.getString("player2nick")
        if (__player2nick == null) {
          throw IllegalArgumentException("Argument \"player2nick\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"player2nick\" is missing and does not have an android:defaultValue")
      }
      // Both locals are known non-null here, since each null or missing case has already thrown.
      return BattleGameFragmentArgs(__player1nick, __player2nick)
    }
  }
}
