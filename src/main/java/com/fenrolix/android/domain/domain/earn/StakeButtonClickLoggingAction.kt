/*
 * EarnAction for logging a stake-button click, carrying the symbol and VIP status as strings and
 * five PrexNumber values: APR, VIP APR, reward, total and own quantity.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class StakeButtonClickLoggingAction(
    val apr: PrexNumber,
    val rewardAmount: PrexNumber,
    val symbol: String,
    val totalQuantity: PrexNumber,
    val myQuantity: PrexNumber,
    val vipStatus: String,
    val aprVIP: PrexNumber,
) : EarnAction()
