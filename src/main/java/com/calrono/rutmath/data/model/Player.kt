/*
 * A player is only its nick, which is the primary key; Serializable lets it travel in Bundles.
 */
package com.calrono.rutmath.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity
data class Player(@PrimaryKey val nick: String) : Serializable
