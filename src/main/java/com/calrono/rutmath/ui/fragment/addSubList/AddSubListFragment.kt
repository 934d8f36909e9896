/*
 * Fills in the shared exercise list for addition and subtraction. It supplies a Koin-provided view
 * model, the action to this list's game, and tiles drawn with the normal item layout.
 */
package com.calrono.rutmath.ui.fragment.addSubList

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calrono.rutmath.R
import com.calrono.rutmath.data.model.ExerciseType
import com.calrono.rutmath.databinding.NormalExerciseItemBinding
import com.calrono.rutmath.ui.fragment.exerciseList.ExerciseListFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddSubListFragment : ExerciseListFragment() {
    override val viewModel: AddSubListViewModel by viewModel()
    override val gameActionId = R.id.action_add_sub_to_game

    /**
     * Inflated without attaching, because the RecyclerView adds the item view itself.
     */
    override fun createHolder(inflater: LayoutInflater, parent: ViewGroup, onClick: (ExerciseType) -> Unit) =
        AddSubViewHolder(NormalExerciseItemBinding.inflate(inflater, parent, false), onClick)
}
