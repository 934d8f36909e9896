/*
 * Runs a two-player battle on one screen. Both panels show the same equation and answers from the
 * view model, and each panel reports to a listener that also holds the opponent's panel. A right
 * answer scores and blocks the opponent. When a player reaches POINTS_TO_WIN, the view model saves
 * both scores, and the saved signal navigates to the scoreboard.
 */
package com.calrono.rutmath.ui.fragment.game.battle

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.calrono.rutmath.R
import com.calrono.rutmath.data.model.Operation
import com.calrono.rutmath.data.model.Score
import com.calrono.rutmath.databinding.FragmentBattleGameBinding
import com.calrono.rutmath.ui.view.PlayerBattlePanel
import com.calrono.rutmath.util.base.BaseFragment
import org.koin.android.ext.android.inject

class BattleGameFragment : BaseFragment() {

  private var binding: FragmentBattleGameBinding? = null
  override fun getLayoutId() = R.layout.fragment_battle_game
  private val args: BattleGameFragmentArgs by navArgs()
  private val viewModel: BattleFragmentViewModel by inject()

  /**
   * Valid only between onCreateView and onDestroy, which set and clear binding.
   */
  private val b get() = binding!!

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentBattleGameBinding.inflate(inflater, container, false)
    return b.root
  }

  override fun onDestroy() {
    super.onDestroy()
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val panels = listOf(b.player1Panel, b.player2Panel)
    // Each listener takes its own panel first and the opponent second, so a right answer can reset
    // and block the opponent.
    b.player1Panel.setListener(AnswerListener(b.player1Panel, b.player2Panel))
    b.player2Panel.setListener(AnswerListener(b.player2Panel, b.player1Panel))
    panels.forEach { it.setProgressBar(0, POINTS_TO_WIN) }
    // Both players get the same equation and answers
    viewModel.question.observe(viewLifecycleOwner) { (equation, answers) ->
      val sign = if (equation.operation == Operation.PLUS) "+" else "-"
      panels.forEach {
        it.setEquation("${equation.a} $sign ${equation.b} = ?")
        it.setAnswers(answers)
      }
    }
    viewModel.scoresSaved.observe(viewLifecycleOwner) {
      findNavController().navigate(R.id.action_battle_to_scoreboard)
    }
    // start reads the settings asynchronously, so the first question reaches the panels later
    // through the observer above.
    viewModel.start()
  }

  /**
   * The first right answer scores and ends the equation for both players; a wrong one costs, and
   * the equation stays for the other player until both have answered.
   */
  private inner class AnswerListener(
    private val panel: PlayerBattlePanel,
    private val other: PlayerBattlePanel
  ) : PlayerBattlePanel.AnswerListener {
    override fun onAnswer(answer: Int) {
      // The opponent loses its combo and can no longer answer, so only the first right answer
      // scores for an equation.
      if (viewModel.isCorrect(answer)) {
        panel.onCorrectAnswer()
        other.resetCombo()
        other.canAnswer = false
        // Progress is read after onCorrectAnswer has handled the answer; at POINTS_TO_WIN the
        // battle ends instead of showing another equation.
        if (panel.getProgressBar().progress >= POINTS_TO_WIN) {
          endBattle()
        } else {
          showNextEquation()
        }
      } else {
        panel.onWrongAnswer()
        // A wrong answer moves on only when the opponent can no longer answer; otherwise the
        // equation stays for the opponent.
        if (!other.canAnswer) showNextEquation()
      }
    }
  }

  private fun showNextEquation() {
    // Leaves the green or red answer on screen for a moment
    Handler(Looper.getMainLooper()).postDelayed(
      { if (isVisible) viewModel.showNextEquation() },
      800L
    )
  }

  private fun endBattle() {
    viewModel.saveScores(
      listOf(
        Score(args.player1nick, b.player1Panel.result),
        Score(args.player2nick, b.player2Panel.result)
      )
    )
  }

  companion object {
    // Right answers a player needs to win
    private const val POINTS_TO_WIN = 10
  }
}
