/*
 * Shows players in a RecyclerView with rows numbered from one, and passes each row's click to the
 * listener given at construction. The backing list belongs to the adapter and is swapped as a
 * whole by replacePlayers, which redraws every row.
 */
package com.calrono.rutmath.ui.fragment.choosePlayer

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calrono.rutmath.data.model.Player
import com.calrono.rutmath.databinding.PlayerRowBinding

class ChoosePlayerAdapter(
    private val onItemClickedListener: (Player) -> Unit
) : RecyclerView.Adapter<PlayerViewHolder>() {

    private val playersList = ArrayList<Player>()

    override fun getItemCount(): Int = playersList.size

    override fun onBindViewHolder(holder: PlayerViewHolder, position: Int) {
        // Converts the zero-based index to a display number, so index 0 is shown as 1.
        holder.bind(position + 1, playersList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerViewHolder {
        val binding = PlayerRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PlayerViewHolder(binding, onItemClickedListener)
    }

    fun replacePlayers(list: List<Player>) {
        playersList.clear()
        playersList.addAll(list)

        // Refreshes every row, because the whole list was replaced and nothing tracks which items
        // changed.
        notifyDataSetChanged()
    }
}
