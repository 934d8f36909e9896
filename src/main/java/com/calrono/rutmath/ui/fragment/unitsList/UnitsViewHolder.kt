/*
 * Binds one exercise type to a list row: the title is the operation's label plus a level number,
 * unlocked rows get a click callback and a tile background, and star images are filled up to the
 * rating. The five labels are read from resources once, when the holder is built, and reused on
 * every bind.
 */
package com.calrono.rutmath.ui.fragment.unitsList

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.calrono.rutmath.R
import com.calrono.rutmath.data.model.ExerciseType
import com.calrono.rutmath.data.model.Operation
import com.calrono.rutmath.databinding.UnitsExerciseItemBinding

/**ViewHolder to bind single element from data list.**/
class UnitsViewHolder(
    private val binding: UnitsExerciseItemBinding,
    private val clickCallback: (ExerciseType) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    private val timeLabel: String = binding.root.resources.getString(R.string.units_time)
    private val lengthLabel: String = binding.root.resources.getString(R.string.units_length)
    private val weightLabel: String = binding.root.resources.getString(R.string.units_weight)
    private val surfaceLabel: String = binding.root.resources.getString(R.string.units_surface)
    private val allLabel: String = binding.root.resources.getString(R.string.units_all)

    //set values to binding
    fun bind(exerciseType: ExerciseType) {

        // set title of item
        val exerciseTitle = when (exerciseType.operation) {
            Operation.UNITS_TIME -> timeLabel
            Operation.UNITS_LENGTH -> lengthLabel
            Operation.UNITS_WEIGHT -> weightLabel
            Operation.UNITS_SURFACE -> surfaceLabel
            Operation.UNITS_ALL -> allLabel
            else -> null
        } + ' ' + ((exerciseType.difficulty-1)%3 + 1)
        // The level number cycles through 1 to 3 as difficulty rises, for example difficulty 5
        // gives (5 - 1) % 3 + 1 = 2 and difficulty 7 gives 1.
        binding.title.text = exerciseTitle
        // Difficulty 10 would show level 1, so its title drops the level number instead.
        if (exerciseType.difficulty == 10) {
            binding.title.text = exerciseTitle.substringBeforeLast(' ')
        }

        // Locked rows get no click listener and no tile background from this method.
        if (exerciseType.isUnlocked) {
            // set click listener
            binding.root.setOnClickListener { clickCallback.invoke(exerciseType) }
            // set background
            binding.root.background = ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.bg_in_tile_exercise
            )
        }

        // set stars
        val rate = exerciseType.rate
        val stars = arrayOf(
            binding.star1,
            binding.star2,
            binding.star3,
            binding.star4,
            binding.star5
        )
        // Stars 1 to rate turn yellow, so rate 0 is an empty range and changes nothing, and rate
        // must be at most 5 to stay within the five stars.
        for (i in 1..rate) {
            stars[i - 1].setImageResource(R.drawable.ic_star_yellow_24dp)
        }
    }
}
