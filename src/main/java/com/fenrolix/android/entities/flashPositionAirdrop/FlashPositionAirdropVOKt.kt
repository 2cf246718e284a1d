/*
 * Adds a live check on the event's end time and a way to mark eligibility as checked.
 */
package com.fenrolix.android.entities.flashPositionAirdrop

import com.fenrolix.android.kotlinUtils.datetime.currentDateTime

/**
 * Unlike the enum's isActivated, this also requires that the end time is still ahead.
 */
val FlashPositionAirdropVO.isActivated: Boolean
	get() = when (status) {
		FlashPositionAirdropEventStatus.Open,
		FlashPositionAirdropEventStatus.Joined -> (eventEndAt - currentDateTime()).isPositive()
		FlashPositionAirdropEventStatus.Pending,
		FlashPositionAirdropEventStatus.Closed,
		FlashPositionAirdropEventStatus.Unknown -> false
	}

/**
 * Returns a changed copy and leaves the receiver untouched.
 */
fun FlashPositionAirdropVO.eligibleChecked(): FlashPositionAirdropVO {
	return copy(isEligibleChecked = true)
}
