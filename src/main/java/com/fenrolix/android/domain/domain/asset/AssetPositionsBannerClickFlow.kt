/*
 * Maps the clicked banner's redirect page and the authentication state through
 * navDestinationMapper, then emits the resulting navigation action to the collector.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun AssetActionProcessor.assetPositionsBannerClickFlow(collector: FlowCollector<Action>, bannerAction: AssetPositionsBannerClickAction) {
    val navigateAction = navDestinationMapper(bannerAction.assetBanner.redirectPage, bannerAction.isAuthenticated)
    collector.emit(navigateAction)
}
