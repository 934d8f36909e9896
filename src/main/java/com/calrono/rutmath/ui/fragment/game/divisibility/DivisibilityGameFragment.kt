/*
 * Runs a timed yes/no quiz: each question is built from two string parts and an equation's numbers
 * a and b, and the yes and no buttons send 1 or 0 to the view model. The fragment observes three
 * LiveData: currentEquation renders a question in the accent color, answerEvent turns it green or
 * red and then moves on after a delay, and score navigates to the result screen. observeViewModel
 * registers all observers and then calls viewModel.start(args). A 30-step progress bar advances
 * once per valid answer.
 */
package com.calrono.rutmath.ui.fragment.game.divisibility

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.calrono.rutmath.R
import com.calrono.rutmath.databinding.FragmentDivisibilityGameBinding
import com.calrono.rutmath.ui.fragment.game.divisibility.DivisibilityGameViewModel.AnswerEvent
import com.calrono.rutmath.util.base.BaseFragment
import model.Equation
import org.koin.android.ext.android.inject

class DivisibilityGameFragment : BaseFragment() {

  private var binding: FragmentDivisibilityGameBinding? = null
  override fun getLayoutId() = R.layout.fragment_divisibility_game
  private val args: DivisibilityGameFragmentArgs by navArgs()
  private val viewModel: DivisibilityGameViewModel by inject()
  /**
   * Filled in onAttach with the text placed before a and between a and b; renderQuestion reads
   * indexes 0 and 1, so it needs both entries.
   */
  private var questionParts: List<String> = listOf()

  private val b get() = binding!!

  override fun onAttach(context: Context) {
    super.onAttach(context)
    questionParts = listOf(
      resources.getString(R.string.divisibility_question_p1),
      resources.getString(R.string.divisibility_question_p2)
    )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Leaving the game goes to the result screen with a zero rate
    requireActivity().onBackPressedDispatcher.addCallback(this) {
      findNavController().navigate(
        DivisibilityGameFragmentDirections.actionToResult(
          null,
          args.player,
          0
        )
      )
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentDivisibilityGameBinding.inflate(inflater, container, false)
    return b.root
  }

  override fun onDestroy() {
    super.onDestroy()
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val binding = b
    bindClickListeners()
    // The bar starts empty at each view creation; only the delayed VALID callback increments it.
    binding.progressBar.max = 30
    binding.progressBar.progress = 0
    observeViewModel()
  }

  private fun bindClickListeners() {
    b.yesButton.setOnClickListener { onAnswerYesClicked(it) }
    b.noButton.setOnClickListener { onAnswerNoClicked(it) }
  }

  private fun onAnswerYesClicked(view: View?) {
    // Any exception thrown by checkAnswer is caught and dropped, so the tap then has no visible
    // effect; the no button does the same with 0.
    try {
      viewModel.checkAnswer(1)
    } catch (ignored: Exception) {
    }
  }

  private fun onAnswerNoClicked(view: View?) {
    try {
      viewModel.checkAnswer(0)
    } catch (ignored: Exception) {
    }
  }

  private fun observeViewModel() {
    val binding = b
    // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed while the
    // fragment itself may live on.
    viewModel.currentEquation.observe(viewLifecycleOwner) { equation ->
      renderQuestion(binding, equation)
    }
    viewModel.score.observe(viewLifecycleOwner) { score -> navigateToResult(score) }
    viewModel.answerEvent.observe(viewLifecycleOwner) { answerEvent ->
      handleAnswerEvent(binding, answerEvent)
    }
    viewModel.start(args)
  }

  private fun renderQuestion(binding: FragmentDivisibilityGameBinding, equation: Equation) {
    setAnswerColorAccent()
    // Example: for a = 12 and b = 3 this shows the first part, 12, the second part, 3 and a
    // question mark, and the numbers line reads "12 ÷ 3". setAnswerColorAccent above resets any
    // green or red left from the previous answer.
    binding.equationText.text =
      "${questionParts[0]} ${equation.a} ${questionParts[1]} ${equation.b}?"
    binding.equationNumbersText.text = "${equation.a} ÷ ${equation.b}"
  }

  private fun navigateToResult(score: Int) {
    // Unlike the back-press path, this passes the real exercise type from args along with the
    // score.
    findNavController().navigate(
      DivisibilityGameFragmentDirections.actionToResult(args.exerciseType, args.player, score)
    )
  }

  private fun handleAnswerEvent(binding: FragmentDivisibilityGameBinding, answerEvent: AnswerEvent?) {
    // A null event throws from inside the observer instead of being ignored.
    when (answerEvent ?: throw Exception("Error: AnswerEvent is null")) {
      AnswerEvent.VALID -> {
        setAnswerColorGreen()
        // After 800 ms, and only if the fragment is still visible, the bar grows by one and the
        // next equation is requested; the isVisible check skips this once the user has left.
        Handler(Looper.getMainLooper()).postDelayed(
          { if (isVisible) { binding.progressBar.progress += 1; viewModel.showNextEquation() } },
          800L
        )
      }
      AnswerEvent.INVALID -> {
        setAnswerColorRed()
        // A wrong answer stays red for 2000 ms, then is marked incorrect before the next equation;
        // the progress bar does not move.
        Handler(Looper.getMainLooper()).postDelayed(
          { if (isVisible) { viewModel.markCurrentIncorrect(); viewModel.showNextEquation() } },
          2000L
        )
      }
    }
  }

  private fun setAnswerColorRed() {
    b.run {
      equationText.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
      equationNumbersText.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
    }
  }

  private fun setAnswerColorGreen() {
    b.run {
      equationText.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
      equationNumbersText.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
    }
  }

  private fun setAnswerColorAccent() {
    b.run {
      equationText.setTextColor(ContextCompat.getColor(requireContext(), R.color.accent))
      equationNumbersText.setTextColor(ContextCompat.getColor(requireContext(), R.color.accent))
    }
  }
}
