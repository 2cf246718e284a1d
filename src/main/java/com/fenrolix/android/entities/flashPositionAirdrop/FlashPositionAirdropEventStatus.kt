/*
 * Lists the lifecycle states of an airdrop event and parses them from text, mapping unrecognised
 * values to Unknown.
 */
package com.fenrolix.android.entities.flashPositionAirdrop

enum class FlashPositionAirdropEventStatus {
	Pending,
	Open,
	Joined,
	Closed,
	Unknown,
	;

	val isPending: Boolean get() = this == Pending
	val isOpen: Boolean get() = this == Open
	val isJoined: Boolean get() = this == Joined
	val isClosed: Boolean get() = this == Closed
	val isUnknown: Boolean get() = this == Unknown
	/**
	 * Open and Joined count as activated, while Pending, Closed and Unknown do not.
	 */
	val isActivated: Boolean get() = isOpen || isJoined


	companion object {
		fun fromString(status: String): FlashPositionAirdropEventStatus {
			// Lowercasing first makes "OPEN" and "Open" both map to Open.
			return when (status.lowercase()) {
				"pending" -> Pending
				"open" -> Open
				"joined" -> Joined
				"closed" -> Closed
				else -> Unknown
			}
		}
	}
}
