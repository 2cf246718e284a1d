/*
 * Builds an OpenUserAction for one airdrop by wrapping the receiver: store access is delegated to
 * this StoreProvider, while vo and the two helpers are fixed at creation; the JvmName pins the
 * Java facade class name.
 */
@file:JvmName("OpenUserActionKt")

package com.fenrolix.challenge.presentation.launchAirdrop.card.open

import com.fenrolix.android.entities.challenge.LaunchAirdropsVO
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.DeviceHelper

internal fun StoreProvider<AppState>.openUserAction(
  vo: LaunchAirdropsVO.LaunchAirdropVO,
  analyticsHelper: AnalyticsHelper,
  deviceHelper: DeviceHelper
): OpenUserAction {
  return object: OpenUserAction, StoreProvider<AppState> by this {
    override val vo = vo
    override val analyticsHelper = analyticsHelper
    override val deviceHelper = deviceHelper
  }
}
