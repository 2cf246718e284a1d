/*
 * Names three position kinds and gives each an analytics label; Launch and Manual share one.
 */
package com.fenrolix.android.entities.position

enum class PositionType {
    Normal,
    Launch,
    Manual;

    fun analyticsTitle(): String = when (this) {
        Normal -> "normal"
        Launch -> "Airdrop"
        Manual -> "Airdrop"
    }


    companion object {

        /**
         * Case-insensitive name match; any unknown string yields Normal.
         */
        fun fromString(s: String): PositionType =
            PositionType.entries
                .firstOrNull { s.lowercase() == it.name.lowercase() }
                ?: Normal
    }
}
