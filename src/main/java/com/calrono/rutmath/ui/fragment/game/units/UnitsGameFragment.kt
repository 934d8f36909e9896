/*
 * Plays a round of unit conversions. Each question from the view model shows a value with its
 * unit, an input and the target unit. Typed answers go to checkAnswer, and answer events drive the
 * shared colour feedback. A posted score returns to the units list with the exercise and its rate,
 * while the back key returns with no exercise and a zero rate. A help button explains the
 * conversions of this exercise's kind.
 */
package com.calrono.rutmath.ui.fragment.game.units

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.calrono.rutmath.R
import com.calrono.rutmath.data.model.Operation
import com.calrono.rutmath.databinding.FragmentUnitsGameBinding
import com.calrono.rutmath.databinding.UnitsHelpDialogBinding
import com.calrono.rutmath.util.base.QuestionRoundViewModel.AnswerEvent
import com.calrono.rutmath.ui.fragment.game.units.UnitsGameViewModel.Conversion
import com.calrono.rutmath.ui.view.KeyboardAnswer
import com.calrono.rutmath.ui.fragment.game.setTextColor
import com.calrono.rutmath.ui.fragment.game.showAnswer
import com.calrono.rutmath.util.base.BaseFragment
import org.koin.android.ext.android.inject

class UnitsGameFragment : BaseFragment() {

  private var binding: FragmentUnitsGameBinding? = null
  override fun getLayoutId() = R.layout.fragment_units_game
  private val args: UnitsGameFragmentArgs by navArgs()
  private val viewModel: UnitsGameViewModel by inject()
  private lateinit var answer: KeyboardAnswer

  private val b get() = binding!!

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Leaving the game goes back to the units list with a zero rate
    requireActivity().onBackPressedDispatcher.addCallback(this) {
      findNavController().navigate(UnitsGameFragmentDirections.actionUnitsToList(null, args.player, 0))
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentUnitsGameBinding.inflate(inflater, container, false)
    return b.root
  }

  override fun onDestroy() {
    super.onDestroy()
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    answer = KeyboardAnswer(b.inputView, 9) { viewModel.checkAnswer(it) }
    b.keyboardView.setListener(answer)
    b.helpButton.setOnClickListener { showHelpDialog() }
    // Progress rises by one per valid answer only.
    b.progressBar.max = 10
    b.progressBar.progress = 0
    observeViewModel()
  }

  private fun observeViewModel() {
    // Captured once so the observer lambdas use the binding of this view.
    val binding = b
    viewModel.currentQuestion.observe(viewLifecycleOwner) { conversion ->
      renderQuestion(binding, conversion)
    }
    // The score becomes the rate the units list may store for this exercise.
    viewModel.score.observe(viewLifecycleOwner) { score ->
      findNavController().navigate(
        UnitsGameFragmentDirections.actionUnitsToList(args.exerciseType, args.player, score)
      )
    }
    // Wrong answers are marked incorrect before the next question, and right ones raise the bar
    // toward 10.
    viewModel.answerEvent.observe(viewLifecycleOwner) { answerEvent ->
      showAnswer(answerEvent == AnswerEvent.VALID, questionViews(), binding.progressBar,
        viewModel::markCurrentIncorrect, viewModel::showNextQuestion)
    }
    viewModel.start(args)
  }

  private fun renderQuestion(binding: FragmentUnitsGameBinding, conversion: Conversion) {
    setTextColor(questionViews(), R.color.accent)
    // equationPart1View holds the value, the source unit and the equals sign; equationPart2View
    // holds only the target unit.
    binding.equationPart1View.text = "${conversion.value} ${conversion.from} ="
    answer.reset()
    binding.equationPart2View.text = conversion.to
  }

  /**
   * Lists how the units of this exercise's kind convert, titled with the kind.
   */
  private fun showHelpDialog() {
    // The title names time, length, weight or surface and falls back to units_all for any other
    // operation; the text comes from helpText for the same operation.
    val operation = args.exerciseType.operation
    val dialogBinding = UnitsHelpDialogBinding.inflate(layoutInflater)
    dialogBinding.textTitle.setText(when (operation) {
      Operation.UNITS_TIME -> R.string.units_time
      Operation.UNITS_LENGTH -> R.string.units_length
      Operation.UNITS_WEIGHT -> R.string.units_weight
      Operation.UNITS_SURFACE -> R.string.units_surface
      else -> R.string.units_all
    })
    dialogBinding.helpText.text = UnitsGameViewModel.helpText(operation)
    val dialog = AlertDialog.Builder(requireContext()).setView(dialogBinding.root).create()
    dialogBinding.okButton.setOnClickListener { dialog.dismiss() }
    dialog.show()
  }

  /**
   * All three views take the green, red or accent colour together.
   */
  private fun questionViews() = listOf(b.equationPart1View, b.inputView, b.equationPart2View)
}
