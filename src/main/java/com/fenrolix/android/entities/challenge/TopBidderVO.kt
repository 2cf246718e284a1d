/*
 * Holds a top bidder's nickname and amount, which default to blank and zero.
 */
package com.fenrolix.android.entities.challenge

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class TopBidderVO(
    val nickname: String = "",
    val amount: PrexNumber = PrexNumber.ZERO,
){
    /**
     * Compares both fields with the empty instance through data-class equals.
     */
    val isEmpty: Boolean
        get() = this == empty

    companion object {
        val empty = TopBidderVO("", PrexNumber.ZERO)
    }
}
