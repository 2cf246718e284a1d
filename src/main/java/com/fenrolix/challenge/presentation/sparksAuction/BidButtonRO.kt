/*
 * Carries whether the user bid before; the empty instance shows "Place bid".
 */
package com.fenrolix.challenge.presentation.sparksAuction

data class BidButtonRO(
    val isBidBefore: Boolean
) {
    companion object {
        val empty = BidButtonRO(isBidBefore = false)
    }
}
