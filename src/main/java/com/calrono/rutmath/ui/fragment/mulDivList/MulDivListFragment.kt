/*
 * Gives ExerciseListFragment the multiplication and division view model, the action id into the
 * game and its rows, which reuse AddSubViewHolder over a NormalExerciseItemBinding inflated
 * unattached, with onClick passed on.
 */
package com.calrono.rutmath.ui.fragment.mulDivList

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calrono.rutmath.R
import com.calrono.rutmath.data.model.ExerciseType
import com.calrono.rutmath.databinding.NormalExerciseItemBinding
import com.calrono.rutmath.ui.fragment.addSubList.AddSubViewHolder
import com.calrono.rutmath.ui.fragment.exerciseList.ExerciseListFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class MulDivListFragment : ExerciseListFragment() {
    override val viewModel: MulDivListViewModel by viewModel()
    override val gameActionId = R.id.action_mul_div_to_game

    override fun createHolder(inflater: LayoutInflater, parent: ViewGroup, onClick: (ExerciseType) -> Unit) =
        AddSubViewHolder(NormalExerciseItemBinding.inflate(inflater, parent, false), onClick)
}
