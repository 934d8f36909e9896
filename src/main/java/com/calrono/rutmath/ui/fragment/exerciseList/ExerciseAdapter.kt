/*
 * Shows exercise tiles using holders supplied by the list screen, and binds each one according to
 * which of the three holder types it is. The screen replaces the whole list at once.
 */
package com.calrono.rutmath.ui.fragment.exerciseList

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calrono.rutmath.data.model.ExerciseType
import com.calrono.rutmath.ui.fragment.addSubList.AddSubViewHolder
import com.calrono.rutmath.ui.fragment.divisibilityList.DivisibilityViewHolder
import com.calrono.rutmath.ui.fragment.unitsList.UnitsViewHolder

class ExerciseAdapter(
    private val createHolder: (ViewGroup) -> RecyclerView.ViewHolder
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val exercises = ArrayList<ExerciseType>()

    override fun getItemCount(): Int = exercises.size

    /**
     * Each tile is a view type of its own, so a row is only ever rebound with its own tile: the
     * holders set only an open tile's click listener, background and yellow stars.
     */
    override fun getItemViewType(position: Int) = position

    /**
     * viewType is ignored: every holder comes from the same factory, so only the bound tile
     * differs.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = createHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder of any other type is left unbound.
        when (holder) {
            is AddSubViewHolder -> holder.bind(exercises[position])
            is DivisibilityViewHolder -> holder.bind(exercises[position])
            is UnitsViewHolder -> holder.bind(exercises[position])
        }
    }

    fun replaceExercises(list: List<ExerciseType>) {
        exercises.clear()
        exercises.addAll(list)
        // Full refresh: with no stable ids or diffing, every row rebinds.
        notifyDataSetChanged()
    }
}
