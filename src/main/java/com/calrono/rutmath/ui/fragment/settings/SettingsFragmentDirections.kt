/*
 * Gives the settings screen one argument-free navigation step, the action_back action, as
 * NavDirections.
 */
package com.calrono.rutmath.ui.fragment.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calrono.rutmath.R

class SettingsFragmentDirections private constructor() {
    companion object {
        fun actionBack(): NavDirections = ActionOnlyNavDirections(R.id.action_back)
    }
}
