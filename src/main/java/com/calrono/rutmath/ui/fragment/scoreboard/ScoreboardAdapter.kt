/*
 * Turns a list of scores, already in display order, into RecyclerView rows, each shown by a
 * ScoreboardViewHolder with its 1-based rank.
 */
package com.calrono.rutmath.ui.fragment.scoreboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calrono.rutmath.data.model.Score
import com.calrono.rutmath.databinding.ScoreRowBinding

class ScoreboardAdapter(
    private val scoresList: List<Score>
) : RecyclerView.Adapter<ScoreboardViewHolder>() {

	override fun onBindViewHolder(holder: ScoreboardViewHolder, position: Int) {
		// Ranks start at 1, so the item at position 0 is shown as rank 1 and position 4 as rank 5.
		holder.bindScore(position + 1, scoresList[position])
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScoreboardViewHolder {
		val binding = ScoreRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return ScoreboardViewHolder(binding)
	}

	override fun getItemCount(): Int = scoresList.size

}
