/*
 * Bundles one user-action handler for each card state (ongoing, open, pending, closed). Because it
 * is also a StoreProvider, the same object gives callers access to the AppState store.
 */
package com.fenrolix.challenge.presentation.launchAirdrop.card

import com.fenrolix.challenge.presentation.launchAirdrop.card.closed.ClosedUserAction
import com.fenrolix.challenge.presentation.launchAirdrop.card.ongoing.OngoingUserAction
import com.fenrolix.challenge.presentation.launchAirdrop.card.open.OpenUserAction
import com.fenrolix.challenge.presentation.launchAirdrop.card.pending.PendingUserAction
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.domain.AppState

interface CardUserAction : StoreProvider<AppState> {
  val ongoingUserAction: OngoingUserAction
  val openUserAction: OpenUserAction
  val pendingUserAction: PendingUserAction
  val closedUserAction: ClosedUserAction
}
