/*
 * Builds a CardUserAction for one airdrop. It creates all four state handlers from the same
 * airdrop value and helpers. The returned object forwards its StoreProvider members to the
 * receiver, so the receiver's store stays the one exposed. All four handlers are built as soon as
 * the object is created, whether or not the card's current state uses them.
 */
package com.fenrolix.challenge.presentation.launchAirdrop.card

import com.fenrolix.android.entities.challenge.LaunchAirdropsVO
import com.fenrolix.challenge.presentation.launchAirdrop.card.closed.ClosedUserAction
import com.fenrolix.challenge.presentation.launchAirdrop.card.closed.closedUserAction
import com.fenrolix.challenge.presentation.launchAirdrop.card.ongoing.OngoingUserAction
import com.fenrolix.challenge.presentation.launchAirdrop.card.ongoing.ongoingUserAction
import com.fenrolix.challenge.presentation.launchAirdrop.card.open.OpenUserAction
import com.fenrolix.challenge.presentation.launchAirdrop.card.open.openUserAction
import com.fenrolix.challenge.presentation.launchAirdrop.card.pending.PendingUserAction
import com.fenrolix.challenge.presentation.launchAirdrop.card.pending.pendingUserAction
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.DeviceHelper

fun StoreProvider<AppState>.cardUserAction(
  vo: LaunchAirdropsVO.LaunchAirdropVO,
  analyticsHelper: AnalyticsHelper,
  deviceHelper: DeviceHelper,
): CardUserAction = object : CardUserAction, StoreProvider<AppState> by this {
  override val ongoingUserAction: OngoingUserAction = ongoingUserAction(vo, analyticsHelper, deviceHelper)
  override val openUserAction: OpenUserAction = openUserAction(vo, analyticsHelper, deviceHelper)
  // Unlike the ongoing and open handlers, the pending and closed handlers are built without the
  // AnalyticsHelper.
  override val pendingUserAction: PendingUserAction = pendingUserAction(vo, deviceHelper)
  override val closedUserAction: ClosedUserAction = closedUserAction(vo, deviceHelper)
}
