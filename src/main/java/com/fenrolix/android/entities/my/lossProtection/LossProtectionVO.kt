/*
 * Holds a protected USDT amount together with an eligibility flag.
 */
package com.fenrolix.android.entities.my.lossProtection

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class LossProtectionVO(
    val protectedUsdt: PrexNumber,
    val isEligible: Boolean
) {
    companion object {
        /**
         * The empty value pairs a zero amount with ineligibility.
         */
        val empty = LossProtectionVO(
            protectedUsdt = PrexNumber.ZERO,
            isEligible = false
        )
    }
}
