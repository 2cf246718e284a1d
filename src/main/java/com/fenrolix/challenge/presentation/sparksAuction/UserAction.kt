/*
 * Builds a SparksAuctionUserAction that shares the receiver's store and reads its auction, points
 * and user through the given lambdas.
 */
package com.fenrolix.challenge.presentation.sparksAuction

import com.fenrolix.android.entities.auth.UserPointVO
import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.android.entities.challenge.AuctionVO
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.DeviceHelper

fun StoreProvider<AppState>.sparksAuctionUserAction(
    analyticsHelper: AnalyticsHelper,
    deviceHelper: DeviceHelper,
    voProvider: () -> AuctionVO,
    userPointProvider: () -> UserPointVO,
    userProvider: () -> UserVO,
): SparksAuctionUserAction = object : SparksAuctionUserAction, StoreProvider<AppState> by this {
    // These getters call their provider on each access, so every handler sees the latest values;
    // the two helpers are fixed at creation.
    override val vo: AuctionVO
        get() = voProvider()
    override val userPoint: UserPointVO
        get() = userPointProvider()
    override val user: UserVO
        get() = userProvider()
    override val analyticsHelper: AnalyticsHelper = analyticsHelper
    override val deviceHelper: DeviceHelper = deviceHelper
}
