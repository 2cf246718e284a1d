/*
 * Function object that holds a modifier, an action handler, title-text and listing-banner render
 * objects, and two integers. On each call it passes these, along with the supplied Composer and
 * integer as i2, to exploreTabTitle.
 */
package com.fenrolix.trade.presentation.home.explore

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.fenrolix.trade.presentation.component.listing.ListingBannerRO

internal class ExploreTabKtExternalSyntheticLambda7(
    private val modifier: Modifier,
    private val action: UserAction,
    private val ro: TradeHomeTitleTextRO,
    private val ro1: ListingBannerRO,
    private val i: Int,
    private val i1: Int,
) : (Composer, Int) -> Any {
    override fun invoke(composer: Composer, integer: Int) = exploreTabTitle(
        modifier = modifier,
        action = action,
        ro = ro,
        ro1 = ro1,
        i = i,
        i1 = i1,
        composer = composer,
        i2 = integer,
    )
}
