/*
 * Plays the multiplication table game. Typed answers go to TableGameViewModel, whose answer events
 * drive the shared colour feedback and the progress bar, and each new equation clears the input.
 * When the view model posts a score, a dialog shows it as a percent with stars, and dismissing
 * that dialog pops the game off the back stack.
 */
package com.calrono.rutmath.ui.fragment.game.table

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.calrono.rutmath.R
import com.calrono.rutmath.databinding.FragmentTableGameBinding
import com.calrono.rutmath.databinding.TableRateDialogBinding
import com.calrono.rutmath.ui.fragment.game.setTextColor
import com.calrono.rutmath.ui.fragment.game.showAnswer
import com.calrono.rutmath.ui.fragment.game.table.TableGameViewModel.AnswerEvent
import com.calrono.rutmath.ui.view.KeyboardAnswer
import com.calrono.rutmath.util.base.BaseFragment
import model.Equation
import org.koin.android.ext.android.inject

class TableGameFragment : BaseFragment() {

  private var binding: FragmentTableGameBinding? = null
  override fun getLayoutId() = R.layout.fragment_table_game
  private val args: TableGameFragmentArgs by navArgs()
  private val viewModel: TableGameViewModel by inject()
  private lateinit var answer: KeyboardAnswer

  private val b get() = binding!!

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentTableGameBinding.inflate(inflater, container, false)
    return b.root
  }

  override fun onDestroy() {
    super.onDestroy()
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    answer = KeyboardAnswer(b.inputView, 3) { viewModel.checkAnswer(it) }
    b.keyboardView.setListener(answer)
    // Progress rises by one per valid answer only, so the bar is full after 20 of them.
    b.progressBar.max = 20
    b.progressBar.progress = 0
    observeViewModel()
  }

  private fun observeViewModel() {
    // Captured once so the observer lambdas use the binding of this view.
    val binding = b
    viewModel.getCurrentEquation().observe(viewLifecycleOwner) { equation ->
      renderQuestion(binding, equation)
    }
    viewModel.getScore().observe(viewLifecycleOwner) { score -> showRateDialog(score) }
    viewModel.getAnswerEvent().observe(viewLifecycleOwner) { answerEvent ->
      showAnswer(answerEvent == AnswerEvent.VALID, questionViews(), binding.progressBar,
        viewModel::markCurrentIncorrect, viewModel::nextQuestion)
    }
    viewModel.initialize(args)
  }

  private fun renderQuestion(binding: FragmentTableGameBinding, equation: Equation) {
    // The accent colour replaces the green or red left by the previous answer.
    setTextColor(questionViews(), R.color.accent)
    binding.equationView.text = "${equation.a} × ${equation.b} ="
    answer.reset()
  }

  /**
   * Shows the percent of right answers with one star per 20 percent; closing it leaves the game.
   */
  private fun showRateDialog(score: Int) {
    val dialogBinding = TableRateDialogBinding.inflate(layoutInflater)
    dialogBinding.scoreText.text = "$score %"
    // One star fills for each full 20 percent, rounding down. Example: 75 % fills 3 stars, 100 %
    // fills all 5, and below 20 % fills none.
    listOf(dialogBinding.star1, dialogBinding.star2, dialogBinding.star3, dialogBinding.star4,
      dialogBinding.star5).take(score / 20).forEach { it.setImageResource(R.drawable.ic_star_yellow_24dp) }
    val dialog = AlertDialog.Builder(requireContext()).setView(dialogBinding.root).create()
    dialogBinding.okButton.setOnClickListener { dialog.dismiss() }
    // Every dismissal passes through this listener, whether it comes from the OK button or not, so
    // the game is left once the dialog closes.
    dialog.setOnDismissListener { findNavController().popBackStack() }
    dialog.show()
  }

  private fun questionViews() = listOf(b.equationView, b.inputView)
}
