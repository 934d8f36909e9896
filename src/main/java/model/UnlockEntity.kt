package model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The settings row: language, the battle's largest number and the battle's two nicknames.
 */
@Entity
data class UnlockEntity(
    @PrimaryKey val uid: Int,
    var language: String,
    var maxNumber: Int = 20,
    val player1Nick: String,
    val player2Nick: String
)
