/*
 * Lets a pending card's handlers dispatch store actions through default methods, so implementers
 * supply only the store, the airdrop and a device helper.
 */
package com.fenrolix.challenge.presentation.launchAirdrop.card.pending

import com.fenrolix.android.domain.domain.challenge.SaveClaimCompleteCheckedAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.challenge.LaunchAirdropsVO
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.navigation.Page

interface PendingUserAction : StoreProvider<AppState> {

    val vo: LaunchAirdropsVO.LaunchAirdropVO

    val deviceHelper: DeviceHelper

    /**
     * Reads the user from store state at call time and pairs it with this airdrop's symbol.
     */
    fun onClaimCompleteSheetVisible() {
        store.dispatch(
            SaveClaimCompleteCheckedAction(vo.symbol, store.state.user)
        )
    }

    /**
     * Opens the listing hub page whatever the airdrop is.
     */
    fun onNewListingLinkClicked() {
        store.dispatch(
            PageNavigateAction(Page.ListingHubPage)
        )
    }

}
