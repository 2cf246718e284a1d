/*
 * Holds the user's airdrop position in display-ready form, with margin and value as preformatted
 * strings. The @Immutable annotation tells Compose that instances never change, so composables
 * reading it can skip recomposition when they get an equal instance.
 */
package com.fenrolix.challenge.presentation.launchAirdrop.card.closed

import androidx.compose.runtime.Immutable
import com.fenrolix.challenge.presentation.launchAirdrop.card.AirdropPositionStatus
import com.fenrolix.core.ext.PositionDisplaySide

@Immutable
data class PositionInfoRO(
    val id: String,
    val icon: String,
    val side: PositionDisplaySide,
    val leverage: Int,
    val initialMargin: String,
    val positionValue: String,
    val status: AirdropPositionStatus,
    val displayName: String,
    val displayShortName: String,
) {
    companion object {
        /**
         * A placeholder in which every field is blank, zero or None, used where there is no
         * position to show.
         */
        val empty = PositionInfoRO(
            id = "",
            icon = "",
            side = PositionDisplaySide.None,
            leverage = 0,
            initialMargin = "",
            positionValue = "",
            status = AirdropPositionStatus.None,
            displayName = "",
            displayShortName = "",
        )
    }
}
