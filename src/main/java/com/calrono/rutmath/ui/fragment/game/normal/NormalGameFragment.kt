/*
 * Plays one round of the arithmetic game. Typed answers go from the keyboard to the view model,
 * whose answer events drive the shared colour feedback. Each new question redraws the equation and
 * its shapes. A posted score sends the player back to the add/sub or mul/div list with the
 * exercise and its rate.
 */
package com.calrono.rutmath.ui.fragment.game.normal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.calrono.rutmath.R
import com.calrono.rutmath.data.model.ExerciseType
import com.calrono.rutmath.data.model.Operation
import com.calrono.rutmath.databinding.FragmentNormalGameBinding
import com.calrono.rutmath.util.base.QuestionRoundViewModel.AnswerEvent
import com.calrono.rutmath.ui.view.KeyboardAnswer
import com.calrono.rutmath.ui.fragment.game.setTextColor
import com.calrono.rutmath.ui.fragment.game.showAnswer
import com.calrono.rutmath.util.base.BaseFragment
import model.Equation
import org.koin.android.ext.android.inject
import util.gone
import util.invisible
import util.visible

class NormalGameFragment : BaseFragment() {

    private var binding: FragmentNormalGameBinding? = null
    override fun getLayoutId() = R.layout.fragment_normal_game
    private val args: NormalGameFragmentArgs by navArgs()
    private val viewModel: NormalGameViewModel by inject()
    /**
     * Set in onViewCreated before the observers, because renderEquation resets it.
     */
    private lateinit var answer: KeyboardAnswer

    private val b get() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Leaving the game goes back to the list with a zero rate and no exercise, so nothing is stored
        requireActivity().onBackPressedDispatcher.addCallback(this) { navigateToList(null, 0) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNormalGameBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        answer = KeyboardAnswer(b.inputView, MAX_DIGITS) { viewModel.checkAnswer(it) }
        b.keyboardView.setListener(answer)
        // The bar counts right answers out of EQUATIONS; showAnswer raises it by one for each
        // right one.
        b.progressBar.max = NormalGameViewModel.EQUATIONS
        b.progressBar.progress = 0
        viewModel.currentQuestion.observe(viewLifecycleOwner) { renderEquation(it) }
        // Any score the view model posts goes to the list as the rate for this exercise.
        viewModel.score.observe(viewLifecycleOwner) { navigateToList(args.exerciseType, it) }
        viewModel.answerEvent.observe(viewLifecycleOwner) {
            // Right answers raise the bar and wrong ones are marked incorrect; both then ask for
            // the next question.
            showAnswer(it == AnswerEvent.VALID, questionViews(), b.progressBar,
                viewModel::markCurrentIncorrect, viewModel::showNextQuestion)
        }
        viewModel.start(args)
    }

    private fun renderEquation(equation: Equation) {
        answer.reset()
        setTextColor(questionViews(), R.color.accent)
        // PLUS_MINUS and MULTIPLY_DIVIDE never arrive here, because the generator replaces them
        // with one concrete operation; any operation other than the three named shows as division.
        val sign = when (equation.operation) {
            Operation.PLUS -> "+"
            Operation.MINUS -> "-"
            Operation.MULTIPLY -> "×"
            else -> "÷"
        }
        b.equationView.text = "${equation.a} $sign ${equation.b} ="
        // The first number as that many shapes while it fits the ten of them.
        val shapes = b.run {
            listOf(shape1Image, shape2Image, shape3Image, shape4Image, shape5Image,
                shape6Image, shape7Image, shape8Image, shape9Image, shape10Image)
        }
        // Example: an a of 7 shows the container with shapes one to seven visible and the other
        // three invisible but still taking space; an a of 0 or above 10 hides the whole container.
        if (equation.a in 1..shapes.size) b.graphicContainer.visible() else b.graphicContainer.gone()
        shapes.forEachIndexed { i, shape -> if (i < equation.a) shape.visible() else shape.invisible() }
    }

    private fun questionViews() = listOf(b.equationView, b.inputView)

    /**
     * The target list follows the game's own operation, not the exerciseType parameter, so the
     * back key's null still reaches the right list.
     */
    private fun navigateToList(exerciseType: ExerciseType?, rate: Int) {
        val operation = args.exerciseType.operation
        findNavController().navigate(
            if (operation == Operation.PLUS || operation == Operation.MINUS || operation == Operation.PLUS_MINUS)
                NormalGameFragmentDirections.actionNormalToAddSub(exerciseType, args.player, rate)
            else NormalGameFragmentDirections.actionNormalToMulDiv(exerciseType, args.player, rate)
        )
    }

    companion object {
        private const val MAX_DIGITS = 5
    }
}
