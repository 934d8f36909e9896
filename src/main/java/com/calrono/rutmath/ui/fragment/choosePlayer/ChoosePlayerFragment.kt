/*
 * Shows the player list and lets the user add a player through a dialog. Once the view exists, the
 * fragment observes two view-model streams and then asks for players. Each players update reads
 * the current list and either shows the empty text or fills the adapter. A confirmed nickname goes
 * to createPlayer, and the resulting creation event either reloads players or shows an error
 * alert. Tapping a row navigates onward with that player.
 */
package com.calrono.rutmath.ui.fragment.choosePlayer

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.calrono.rutmath.R
import com.calrono.rutmath.databinding.FragmentChoosePlayerBinding
import com.calrono.rutmath.ui.fragment.choosePlayer.ChoosePlayerViewModel.PlayerCreationEvent
import com.calrono.rutmath.util.base.BaseFragment

import util.gone
import util.visible

import org.koin.androidx.viewmodel.ext.android.viewModel

class ChoosePlayerFragment : BaseFragment() {
    private var binding: FragmentChoosePlayerBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroy has cleared binding.
     */
    private val currentBinding get() = binding!!

    override fun getLayoutId() = R.layout.fragment_choose_player
    private val viewModel: ChoosePlayerViewModel by viewModel()
    /**
     * Lazy, so one adapter serves every view this fragment instance creates; a row click passes
     * the chosen player and -1 to the navigation action.
     */
    private val choosePlayerAdapter: ChoosePlayerAdapter by lazy {
        ChoosePlayerAdapter {
            findNavController().navigate(ChoosePlayerFragmentDirections.actionPlayerChosen(it, -1))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChoosePlayerBinding.inflate(inflater, container, false)
        return currentBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are set up before setupViews, but both only need the binding that onCreateView
        // already created.
        observeViewModel()
        setupViews()
    }

    private fun setupViews() = with(currentBinding) {
        playerList.layoutManager = LinearLayoutManager(playerList.context)
        playerList.adapter = choosePlayerAdapter
        addPlayerButton.setOnClickListener { onAddButtonClicked(it) }
    }

    private fun onAddButtonClicked(view: View) = showAddPlayerDialog()

    private fun observeViewModel() {
        // the observer keeps the binding that was current when it was registered
        val viewBinding = currentBinding
        with(viewModel) {
            // The emitted value is ignored; the list is always read again from getPlayers().
            getPlayersUpdated().observe(viewLifecycleOwner) { onPlayersChanged(viewBinding) }
            getPlayerCreationEvent().observe(viewLifecycleOwner, ::onCreationEvent)
            // Runs only after both observers are registered, so the load's results reach
            // onPlayersChanged and onCreationEvent.
            loadPlayers()
        }
    }

    private fun onPlayersChanged(viewBinding: FragmentChoosePlayerBinding) = with(viewBinding) {
        viewModel.getPlayers().let { players ->
            when (players.isEmpty()) {
                // An empty result only shows the text, and the adapter keeps whatever rows it last
                // received.
                true -> emptyListText.visible()
                else -> {
                    emptyListText.gone()
                    choosePlayerAdapter.replacePlayers(players)
                }
            }
        }
    }

    /**
     * A null event or any other value does nothing.
     */
    private fun onCreationEvent(event: PlayerCreationEvent?) = when (event) {
        PlayerCreationEvent.SUCCESS -> viewModel.loadPlayers()
        PlayerCreationEvent.NICKNAME_EXISTS -> showNicknameExistsError()
        PlayerCreationEvent.NICKNAME_EMPTY -> showNicknameEmptyError()
        else -> {}
    }

    private fun showNicknameExistsError() {
        showAlert(getString(R.string.error), getString(R.string.choose_player_nick_exist))
    }

    private fun showNicknameEmptyError() {
        showAlert(getString(R.string.error), getString(R.string.nick_empty))
    }

    /**
     * A new EditText is built for each dialog and handed to the confirm handler, which reads it
     * when OK is pressed.
     */
    private fun showAddPlayerDialog() = AlertDialog.Builder(requireContext()).apply {
        setTitle(getString(R.string.choose_player_input))
        val input = EditText(requireContext()).also { setView(it) }
        setPositiveButton(getString(R.string.ok)) { dialog, _ -> onNicknameConfirmed(input, dialog) }
        setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
    }.show()

    private fun onNicknameConfirmed(input: EditText, dialog: DialogInterface) {
        // Passes the text unchanged, even if empty; the view model judges it, and the outcome
        // arrives in onCreationEvent.
        viewModel.createPlayer(input.text.toString())
        dialog.dismiss()
    }
}
