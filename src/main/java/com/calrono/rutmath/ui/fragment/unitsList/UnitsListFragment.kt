/*
 * Gives ExerciseListFragment the units view model, the action id into the units game and
 * UnitsViewHolder rows over UnitsExerciseItemBinding, inflated unattached, each handed onClick.
 */
package com.calrono.rutmath.ui.fragment.unitsList

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calrono.rutmath.R
import com.calrono.rutmath.data.model.ExerciseType
import com.calrono.rutmath.databinding.UnitsExerciseItemBinding
import com.calrono.rutmath.ui.fragment.exerciseList.ExerciseListFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class UnitsListFragment : ExerciseListFragment() {
    override val viewModel: UnitsListViewModel by viewModel()
    override val gameActionId = R.id.action_units_to_game

    override fun createHolder(inflater: LayoutInflater, parent: ViewGroup, onClick: (ExerciseType) -> Unit) =
        UnitsViewHolder(UnitsExerciseItemBinding.inflate(inflater, parent, false), onClick)
}
