/*
 * Fills one player row with the scoreboard_format string, built from the row number and nick, and
 * reports clicks on the row.
 */
package com.calrono.rutmath.ui.fragment.choosePlayer

import androidx.recyclerview.widget.RecyclerView

import com.calrono.rutmath.R
import com.calrono.rutmath.data.model.Player
import com.calrono.rutmath.databinding.PlayerRowBinding

class PlayerViewHolder(
    private val binding: PlayerRowBinding,
    private val onItemClickedListener: (Player) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(position: Int, player: Player) {

        // Set again on each bind, so a recycled holder reports the player it currently shows.
        binding.root.setOnClickListener { onItemClickedListener.invoke(player) }
        val text = binding.root.context.getString(R.string.scoreboard_format, position, player.nick)
        binding.nick.text = text
    }
}
