/*
 * Holds the join-request status for the before-joined airdrop screen, with a factory that builds
 * it from the matching value object.
 */
package com.fenrolix.android.prex.presentations.ui.flashPositionAirdrop.before

import com.fenrolix.android.entities.common.http.ApiResponseStatus
import com.fenrolix.android.entities.flashPositionAirdrop.FlashPositionAirdorpDescriptionBeforeJoinedVO

data class FlashPositionAirdropDescriptionBeforeJoinedRO(
  val requestJoinStatus: ApiResponseStatus,
) {
  companion object {
    /**
     * Only requestJoinStatus is copied from the value object.
     */
    fun createRO(vo: FlashPositionAirdorpDescriptionBeforeJoinedVO): FlashPositionAirdropDescriptionBeforeJoinedRO {
      return FlashPositionAirdropDescriptionBeforeJoinedRO(
        requestJoinStatus = vo.requestJoinStatus,
      )
    }
  }
}
