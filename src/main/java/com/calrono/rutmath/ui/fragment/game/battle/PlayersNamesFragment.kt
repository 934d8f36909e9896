/*
 * Screen where two players enter nicknames before a battle: it prefills both fields from the first
 * row the unlock DAO returns, and on submit checks that neither is empty, writes both names back
 * into that row and only then navigates to the battle with them. Every database read and the
 * update are subscribed on the io scheduler and delivered on the main thread. All subscriptions
 * share one CompositeDisposable that is cleared in onDestroy. The binding exists from onCreateView
 * until onDestroy, and b must only be used in that window.
 */
package com.calrono.rutmath.ui.fragment.game.battle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.calrono.rutmath.R
import com.calrono.rutmath.data.AppDatabase
import com.calrono.rutmath.databinding.FragmentPlayersNamesBinding
import com.calrono.rutmath.util.base.BaseFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import model.UnlockEntity
import org.koin.android.ext.android.inject

class PlayersNamesFragment : BaseFragment() {

  private var binding: FragmentPlayersNamesBinding? = null
  override fun getLayoutId() = R.layout.fragment_players_names
  private val appDatabase: AppDatabase by inject()
  private val disposables = CompositeDisposable()

  /**
   * Asserts the binding is non-null, so any use before onCreateView or after onDestroy throws
   * NullPointerException.
   */
  private val b get() = binding!!

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentPlayersNamesBinding.inflate(inflater, container, false)
    return b.root
  }

  override fun onDestroy() {
    // Clearing comes before binding is nulled, so a pending database result cannot reach
    // bindPlayerNames through a cleared binding; clear also leaves the container usable for later
    // adds.
    disposables.clear()
    super.onDestroy()
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Only element 0 of the list from getAll is used, and its stored nicknames fill both fields.
    disposables.add(
      appDatabase.unlockDao().getAll()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .map { it[0] }
        .subscribe { unlock ->
          bindPlayerNames(unlock)
        }
    )
    b.startBattleButton.setOnClickListener { onSubmitClicked(it) }
  }

  private fun bindPlayerNames(unlock: UnlockEntity) {
    b.player1NicknameEditText.setText(unlock.player1Nick)
    b.player2NicknameEditText.setText(unlock.player2Nick)
  }

  private fun onSubmitClicked(view: View) {
    val player1Nick = b.player1NicknameEditText.text.toString()
    val player2Nick = b.player2NicknameEditText.text.toString()
    // Player 1 is checked first, so with both fields empty only player 1's error shows; e.g. ""
    // and "Bob" sets the error on field 1, returns and leaves the button enabled. Both errors are
    // cleared only once both names are non-empty.
    when {
      player1Nick.isEmpty() -> {
        b.player1NicknameInputLayout.error = getString(R.string.nick_empty)
        return
      }
      player2Nick.isEmpty() -> {
        b.player2NicknameInputLayout.error = getString(R.string.nick_empty)
        return
      }
      else -> {
        b.player1NicknameInputLayout.error = null
        b.player2NicknameInputLayout.error = null
      }
    }
    // A second tap would navigate once more, from the battle, so the button stays off until the
    // view is made anew.
    view.isEnabled = false
    // Store the nicknames so they are prefilled next time, then start the battle
    disposables.add(
      appDatabase.unlockDao().getAll()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .map { it[0] }
        .flatMapCompletable { unlock ->
          appDatabase.unlockDao().update(
            unlock.copy(player1Nick = player1Nick, player2Nick = player2Nick)
          )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
        }
        .subscribe {
          // This runs in the completion callback of the update, so navigation happens only after
          // the new nicknames are stored, on the main thread.
          findNavController().navigate(
            PlayersNamesFragmentDirections.actionPlayersNamesToBattle(
              player1Nick,
              player2Nick
            )
          )
        }
    )
  }
}
