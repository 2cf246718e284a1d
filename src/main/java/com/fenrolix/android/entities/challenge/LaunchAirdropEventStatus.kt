/*
 * Enumerates airdrop event states, each with one equality predicate.
 */
package com.fenrolix.android.entities.challenge

enum class LaunchAirdropEventStatus {
    /**
     * Declaration order sets the ordinals, so reordering changes any comparison based on them.
     */
    Open, Ongoing, Pending, Closed, None;

    fun isOpen(): Boolean = this == Open
    fun isOngoing(): Boolean = this == Ongoing
    fun isPending(): Boolean = this == Pending
    fun isClosed(): Boolean = this == Closed
    fun isNone(): Boolean = this == None
}
