/*
 * Turns one airdrop into card content chosen by its event status. ro() picks the builder for
 * externalStatus and passes in the current time and the cached upsert item where that state needs
 * them. It returns null for None. The two displayStatus() helpers map the entity's event and
 * position enums one-to-one onto the presentation enums.
 */
package com.fenrolix.challenge.presentation.launchAirdrop.card

import com.fenrolix.android.entities.challenge.LaunchAirdropCacheItemVO
import com.fenrolix.android.entities.challenge.LaunchAirdropEventStatus
import com.fenrolix.android.entities.challenge.LaunchAirdropPositionStatus
import com.fenrolix.android.entities.challenge.LaunchAirdropsVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.challenge.presentation.launchAirdrop.card.closed.notParticipatedContentRO
import com.fenrolix.challenge.presentation.launchAirdrop.card.closed.participatedContentRO
import com.fenrolix.challenge.presentation.launchAirdrop.card.ongoing.ongoingRO
import com.fenrolix.challenge.presentation.launchAirdrop.card.open.openContentRO
import com.fenrolix.challenge.presentation.launchAirdrop.card.pending.pendingContentRO

fun LaunchAirdropsVO.LaunchAirdropVO.ro(
  nowInstant: PrexNumber,
  upsert: LaunchAirdropCacheItemVO?,
): LaunchAirdropRO? {
  return when (externalStatus) {

    LaunchAirdropEventStatus.None -> null
    LaunchAirdropEventStatus.Open -> {
      openContentRO(nowInstant)
    }

    LaunchAirdropEventStatus.Ongoing -> {
      ongoingRO(nowInstant, upsert) // allow null
    }

    LaunchAirdropEventStatus.Pending -> {
      // With no upsert, Pending gets an empty cache item built from this airdrop's symbol instead.
      pendingContentRO(upsert ?: LaunchAirdropCacheItemVO.empty(symbol))
    }

    LaunchAirdropEventStatus.Closed -> {
      // A closed airdrop whose position id is non-empty gets participated content; any other
      // closed airdrop gets the not-participated content.
      if (isClosedAndParticipated()) {
        participatedContentRO()
      } else {
        notParticipatedContentRO()
      }
    }
  }
}

/**
 * Check Participation
 * - Closed and the position has a non-empty id
 */
private fun LaunchAirdropsVO.LaunchAirdropVO.isClosedAndParticipated(): Boolean {
  // A null position or null id makes the chain null, and comparing it with true turns that into
  // false.
  return externalStatus.isClosed() && ((this.position?.id?.any()) == true)
}

/**
 * The when has no else branch, so adding a LaunchAirdropEventStatus value forces a matching branch
 * here.
 */
fun LaunchAirdropEventStatus.displayStatus(): DisplayStatus =
  when (this) {
    LaunchAirdropEventStatus.Open -> DisplayStatus.Open
    LaunchAirdropEventStatus.Ongoing -> DisplayStatus.Ongoing
    LaunchAirdropEventStatus.Pending -> DisplayStatus.Pending
    LaunchAirdropEventStatus.Closed -> DisplayStatus.Closed
    LaunchAirdropEventStatus.None -> DisplayStatus.None
  }

fun LaunchAirdropPositionStatus.displayStatus(): AirdropPositionStatus =
  when (this) {
    LaunchAirdropPositionStatus.Open -> AirdropPositionStatus.Open
    LaunchAirdropPositionStatus.Closed -> AirdropPositionStatus.Closed
    LaunchAirdropPositionStatus.Liquidated -> AirdropPositionStatus.Liquidated
    LaunchAirdropPositionStatus.None -> AirdropPositionStatus.None
  }
