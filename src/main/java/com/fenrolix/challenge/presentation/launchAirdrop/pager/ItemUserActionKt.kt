/*
 * Builds an ItemUserAction from the receiving store provider and the given helpers. A local class
 * delegates store access to that receiver. The VO comes in as a lambda that is called again on
 * every read of vo, so each callback sees the current VO rather than the one present when the
 * object was built.
 */
@file:JvmName("ItemUserActionKt")

package com.fenrolix.challenge.presentation.launchAirdrop.pager

import com.fenrolix.android.entities.challenge.LaunchAirdropsVO
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.DeviceHelper

internal fun StoreProvider<AppState>.itemUserAction(
    analyticsHelper: AnalyticsHelper,
    deviceHelper: DeviceHelper,
    vo: () -> LaunchAirdropsVO,
): ItemUserAction {
    class ItemUserActionImpl(
        storeProvider: StoreProvider<AppState>,
        override val analyticsHelper: AnalyticsHelper,
        override val deviceHelper: DeviceHelper,
        private val voProvider: () -> LaunchAirdropsVO
    ): ItemUserAction, StoreProvider<AppState> by storeProvider {
        /**
         * Each read calls voProvider again, so the value is never cached.
         */
        override val vo: LaunchAirdropsVO
            get() = voProvider()
    }
    return ItemUserActionImpl(this, analyticsHelper, deviceHelper, vo)
}
