/*
 * Fills one score row: the nick text carries the rank and the nick through a format string, and
 * the score is shown as plain text.
 */
package com.calrono.rutmath.ui.fragment.scoreboard

import androidx.recyclerview.widget.RecyclerView
import com.calrono.rutmath.R
import com.calrono.rutmath.data.model.Score
import com.calrono.rutmath.databinding.ScoreRowBinding

class ScoreboardViewHolder(
    private val binding: ScoreRowBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindScore(position: Int, score: Score) {
        // position is already the 1-based rank from ScoreboardAdapter.
        binding.nick.text = binding.root.context.getString(
            R.string.scoreboard_format,
            position,
			score.nick
        )
        binding.score.text = score.score.toString()
    }

}
