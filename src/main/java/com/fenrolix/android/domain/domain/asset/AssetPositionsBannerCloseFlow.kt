/*
 * Turns a positions-banner close action into one request to mark that banner as read.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.domain.domain.pageResources.RequestPageBannerMarkAsRead
import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.assetPositionsBannerCloseFlow(action: AssetPositionsBannerCloseAction) {
    // The banner id and the authentication flag are copied from the close action, and this request
    // is the only action emitted.
    emit(
        RequestPageBannerMarkAsRead(
            bannerId = action.assetBanner.id,
            isAuthenticated = action.isAuthenticated,
        )
    )
}
