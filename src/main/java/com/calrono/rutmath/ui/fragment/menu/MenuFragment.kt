/*
 * Shows the main menu and routes each button through the navigation graph: passLayout to choosing
 * a player, passLayout1 to the players' names, passLayout2 to the scoreboard and settingsButton to
 * settings.
 */
package com.calrono.rutmath.ui.fragment.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.calrono.rutmath.R
import com.calrono.rutmath.databinding.FragmentMenuBinding
import com.calrono.rutmath.util.base.BaseFragment

class MenuFragment : BaseFragment() {

    override fun getLayoutId() = R.layout.fragment_menu

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false, since the fragment manager attaches the returned root
        // to container itself.
        val binding = FragmentMenuBinding.inflate(inflater, container, false)
        binding.passLayout.setOnClickListener { findNavController().navigate(R.id.action_menu_to_choose_player) }
        binding.passLayout1.setOnClickListener { findNavController().navigate(R.id.action_menu_to_players_names) }
        binding.passLayout2.setOnClickListener { findNavController().navigate(R.id.action_menu_to_scoreboard) }
        binding.settingsButton.setOnClickListener { findNavController().navigate(R.id.action_menu_to_settings) }
        return binding.root
    }
}
