/*
 * Keeps every argument for symbolListTabContent0, so that it can be called again later as a
 * (Composer, Int) -> Unit function.
 */
package com.fenrolix.trade.presentation.allSelection.symbol

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.fenrolix.trade.presentation.component.listing.ListingBannerRO

class SymbolListTabLambda0(
    val modifier: Modifier,
    val ro: SymbolListTabRO,
    val listingBannerRO: ListingBannerRO,
    val userAction: UserAction,
    val changed: Int,
    val changedDefault: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        force: Int
    ) {
        // The composer from each call is passed through, and force goes in as changed1. changed
        // and changedDefault keep their values from construction.
        symbolListTabContent0(
            modifier = modifier,
            ro = ro,
            listingBannerRO = listingBannerRO,
            userAction = userAction,
            changed = changed,
            changedDefault = changedDefault,
            composer = composer,
            changed1 = force
        )
    }
}
