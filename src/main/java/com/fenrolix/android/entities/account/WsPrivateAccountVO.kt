/*
 * Bundles an account id, its position mode and its daily net deposit in USDT, with a factory that
 * builds a placeholder account.
 */
package com.fenrolix.android.entities.account

import com.fenrolix.android.entities.tradeMode.PositionModeVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class WsPrivateAccountVO(
    val accountId: String,
    val positionModeVO: PositionModeVO,
    val dailyNetDepositInUsdt: PrexNumber,
) {
    companion object {
        /**
         * Fills each field with a sentinel value: PositionModeVO.Invalid for the mode and
         * PrexNumber.NAN for the deposit.
         */
        fun empty(): WsPrivateAccountVO = WsPrivateAccountVO(
            accountId = "",
            positionModeVO = PositionModeVO.Invalid,
            dailyNetDepositInUsdt = PrexNumber.NAN,
        )
    }
}
