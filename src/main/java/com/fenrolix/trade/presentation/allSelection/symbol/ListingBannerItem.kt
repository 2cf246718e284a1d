/*
 * Renders the listing banner as a full-width lazy-list item and sends its click, along with the
 * banner's includeRewards flag, to UserAction.
 */
package com.fenrolix.trade.presentation.allSelection.symbol

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.trade.presentation.component.listing.ListingBanner
import com.fenrolix.trade.presentation.component.listing.ListingBannerRO

internal class ListingBannerItem(
    private val listingBannerRO: ListingBannerRO,
    private val userAction: UserAction
) {
    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope
    ) {
        // Full width, with 16 dp of space above that separates the banner from the entry before it
        // in the list.
        val modifier = Modifier.fillMaxWidth().padding(top = 16.dp)
        ListingBanner(
            modifier = modifier,
            ro = listingBannerRO,
            onClick = { includeRewards ->
                userAction.onClickListingBanner(includeRewards)
            },
        )
    }
}
