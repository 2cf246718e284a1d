/*
 * Builds a ClosedUserAction that delegates StoreProvider to the receiver, so its handlers dispatch
 * to the caller's store.
 */
package com.fenrolix.challenge.presentation.launchAirdrop.card.closed

import com.fenrolix.android.entities.challenge.LaunchAirdropsVO.LaunchAirdropVO
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.DeviceHelper

/**
 * vo and deviceHelper are stored once at creation and never updated.
 */
fun StoreProvider<AppState>.closedUserAction(vo: LaunchAirdropVO, deviceHelper: DeviceHelper): ClosedUserAction = object :
  ClosedUserAction,
  StoreProvider<AppState> by this {
  override val vo: LaunchAirdropVO = vo
  override val deviceHelper: DeviceHelper = deviceHelper
}
