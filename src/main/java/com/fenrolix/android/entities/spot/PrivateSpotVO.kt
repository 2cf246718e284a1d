/*
 * Carries the buy and sell amounts still left under the daily limits, as PrexNumber values.
 */
package com.fenrolix.android.entities.spot

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class PrivateSpotVO(
    val buyRemainingDailyLimitAmount: PrexNumber,
    val sellRemainingDailyLimitAmount: PrexNumber,
) {
    companion object {
        /**
         * Both limits are set to Long.MAX_VALUE, not zero, so this default never starts as used
         * up.
         */
        val empty = PrivateSpotVO(
            buyRemainingDailyLimitAmount = PrexNumber.fromNumber(Long.MAX_VALUE),
            sellRemainingDailyLimitAmount = PrexNumber.fromNumber(Long.MAX_VALUE)
        )
    }
}
