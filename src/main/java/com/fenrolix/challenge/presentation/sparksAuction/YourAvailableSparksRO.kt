/*
 * Holds the sparks text for the row, with a ready-made empty-string instance.
 */
package com.fenrolix.challenge.presentation.sparksAuction

data class YourAvailableSparksRO(
    val availableSparks: String
) {
    companion object {
        val empty = YourAvailableSparksRO(
            availableSparks = ""
        )
    }
}
