/*
 * Holds the airdrop banner's icon models and visibility flag, with an empty, hidden default.
 */
package com.fenrolix.trade.presentation.listingHub

import androidx.compose.runtime.Immutable

@Immutable
internal data class AirdropBannerRO(
    val icons: List<String?>,
    val visible: Boolean,
) {
    companion object {
        val empty = AirdropBannerRO(emptyList(), false)
    }
}
