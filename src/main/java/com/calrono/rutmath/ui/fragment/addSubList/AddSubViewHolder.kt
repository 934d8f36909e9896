/*
 * Fills one exercise tile from an ExerciseType. The title joins an operation symbol with the
 * difficulty. Unlocked exercises get the tile background and a click handler that passes the same
 * ExerciseType to clickCallback, and stars are filled according to the rate.
 */
package com.calrono.rutmath.ui.fragment.addSubList

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.calrono.rutmath.R
import com.calrono.rutmath.data.model.ExerciseType
import com.calrono.rutmath.data.model.Operation
import com.calrono.rutmath.databinding.NormalExerciseItemBinding

class AddSubViewHolder
    (private val binding: NormalExerciseItemBinding, private val clickCallback: (ExerciseType) -> Unit) :
    RecyclerView.ViewHolder(binding.root) {

    companion object

    fun bind(exerciseType: ExerciseType) {
        binding.let {
            // The mul/div list uses these tiles too; any other operation is rendered as "null".
            it.title.text =
                "${when (exerciseType.operation) {
                    Operation.PLUS -> "+"
                    Operation.MINUS -> "-"
                    Operation.PLUS_MINUS -> "+/-"
                    Operation.MULTIPLY -> "×"
                    Operation.DIVIDE -> "÷"
                    Operation.MULTIPLY_DIVIDE -> "×/÷"
                    else -> null
                }} ${exerciseType.difficulty}"

            // Only unlocked exercises get the listener and the background from this method; locked
            // ones get neither here.
            if (exerciseType.isUnlocked) {
                it.root.setOnClickListener {
                    clickCallback.invoke(exerciseType)
                }
                it.root.background = ContextCompat.getDrawable(it.root.context, R.drawable.bg_in_tile_exercise)
            }
            // The array order maps rate point i to stars[i - 1], so a rate of 3 fills star1 to
            // star3, and a rate of 0 gives an empty range and fills none.
            val stars = arrayOf(it.star1, it.star2, it.star3, it.star4, it.star5)
            // Fill one yellow star per rate point
            for (i in 1..exerciseType.rate) {
                stars[i - 1].setImageResource(R.drawable.ic_star_yellow_24dp)
            }
        }
    }
}
