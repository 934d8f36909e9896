/*
 * Base for the three exercise-list screens; subclasses supply the view model, the game action and
 * a tile holder. When the view is created, it labels the player and lays the tiles in a two-column
 * grid fed by the view model's exercises. It then asks the view model to load for the navigation
 * arguments, and shows the rate dialog when a game has returned. Tapping an open tile navigates to
 * the game with that tile and the same player.
 */
package com.calrono.rutmath.ui.fragment.exerciseList

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calrono.rutmath.R
import com.calrono.rutmath.data.model.ExerciseType
import com.calrono.rutmath.databinding.FragmentExerciseListBinding
import com.calrono.rutmath.databinding.NormalRateDialogBinding
import com.calrono.rutmath.ui.view.GridSpacingItemDecoration
import com.calrono.rutmath.util.base.BaseFragment

/**
 * One exercise list: the player's tiles with their stars. Coming back from a game it stores the
 * rate and shows it.
 */
abstract class ExerciseListFragment : BaseFragment() {

    override fun getLayoutId() = R.layout.fragment_exercise_list
    private var binding: FragmentExerciseListBinding? = null
    /**
     * Throws NullPointerException if the view is used before onCreateView or after onDestroy
     * clears binding.
     */
    private val b get() = binding!!
    private val args: ExerciseListFragmentArgs by navArgs()
    protected abstract val viewModel: ExerciseListViewModel

    /**
     * The action that opens this list's game.
     */
    protected abstract val gameActionId: Int

    protected abstract fun createHolder(
        inflater: LayoutInflater, parent: ViewGroup, onClick: (ExerciseType) -> Unit
    ): RecyclerView.ViewHolder

    /**
     * Lazy and tied to the fragment: one adapter survives re-creation of the view, and each holder
     * gets startGame as its click.
     */
    private val exerciseAdapter by lazy {
        ExerciseAdapter { createHolder(LayoutInflater.from(it.context), it, ::startGame) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentExerciseListBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        b.playerNameText.text = args.player.nick
        b.exerciseList.layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT)
        b.exerciseList.addItemDecoration(
            GridSpacingItemDecoration(SPAN_COUNT, (4 * resources.displayMetrics.density).toInt(), true)
        )
        b.exerciseList.adapter = exerciseAdapter
        // Observed with the view's lifecycle, so the observer goes away with the view and each new
        // view registers again.
        viewModel.getExercises().observe(viewLifecycleOwner) { exerciseAdapter.replaceExercises(it) }
        viewModel.load(args)
        // Only a game sends its exercise back; the mode screen and a game's back key send none.
        if (args.exerciseType != null) showRateDialog(args.res)
    }

    private fun startGame(exerciseType: ExerciseType) {
        // The player from this screen's arguments goes to the game unchanged.
        findNavController().navigate(ToGame(gameActionId, exerciseType, args.player))
    }

    private fun showRateDialog(rate: Int) {
        val dialogBinding = NormalRateDialogBinding.inflate(layoutInflater)
        // rate 4 colours the first four stars; take needs a rate that is not negative.
        arrayOf(dialogBinding.star1, dialogBinding.star2, dialogBinding.star3, dialogBinding.star4, dialogBinding.star5)
            .take(rate)
            .forEach { it.setImageResource(R.drawable.ic_star_yellow_24dp) }
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.rate_title)
            .setView(dialogBinding.root)
            .show()
        // Needed because the dialog has no buttons of its own; the layout's ok button closes it.
        dialogBinding.okButton.setOnClickListener { dialog.dismiss() }
    }

    companion object {
        private const val SPAN_COUNT = 2
    }
}
