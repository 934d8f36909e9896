/*
 * Draws one divisibility tile: the difficulty as its title and, for an open tile only, a click
 * that starts it and the open background.
 */
package com.calrono.rutmath.ui.fragment.divisibilityList

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.calrono.rutmath.R
import com.calrono.rutmath.data.model.ExerciseType
import com.calrono.rutmath.databinding.DivisibilityExerciseItemBinding

class DivisibilityViewHolder(
    private val binding: DivisibilityExerciseItemBinding,
    private val clickCallback: (ExerciseType) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(exerciseType: ExerciseType) = with(binding) {
        titleText.text = exerciseType.difficulty.toString()
        if (exerciseType.isUnlocked) {
            root.setOnClickListener { clickCallback.invoke(exerciseType) }
            root.background = ContextCompat.getDrawable(root.context, R.drawable.bg_in_tile_exercise)
        }
        // take keeps the first rate stars: rate 3 colours three, 0 colours none, and anything over
        // five colours all five.
        arrayOf(firstStar, secondStar, thirdStar, fourthStar, fifthStar)
            .take(exerciseType.rate)
            .forEach { it.setImageResource(R.drawable.ic_star_yellow_24dp) }
    }
}
