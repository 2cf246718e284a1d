/*
 * Wraps the status of an airdrop join request; empty starts it at Initial before any request is
 * made.
 */
package com.fenrolix.android.entities.flashPositionAirdrop

import com.fenrolix.android.entities.common.http.ApiResponseStatus

data class FlashPositionAirdorpDescriptionBeforeJoinedVO(
	val requestJoinStatus: ApiResponseStatus,
) {
	companion object {
		val empty = FlashPositionAirdorpDescriptionBeforeJoinedVO(
			requestJoinStatus = ApiResponseStatus.Initial,
		)
	}
}
