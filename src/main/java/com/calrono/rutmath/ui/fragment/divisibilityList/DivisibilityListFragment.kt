/*
 * Fills in the shared exercise list for divisibility. It supplies a view model from Koin, the
 * action that opens the divisibility game, and holders built on the divisibility item layout,
 * which shows the difficulty number.
 */
package com.calrono.rutmath.ui.fragment.divisibilityList

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calrono.rutmath.R
import com.calrono.rutmath.data.model.ExerciseType
import com.calrono.rutmath.databinding.DivisibilityExerciseItemBinding
import com.calrono.rutmath.ui.fragment.exerciseList.ExerciseListFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class DivisibilityListFragment : ExerciseListFragment() {
    override val viewModel: DivisibilityListViewModel by viewModel()
    override val gameActionId = R.id.action_divisibility_to_game

    override fun createHolder(inflater: LayoutInflater, parent: ViewGroup, onClick: (ExerciseType) -> Unit) =
        DivisibilityViewHolder(DivisibilityExerciseItemBinding.inflate(inflater, parent, false), onClick)
}
