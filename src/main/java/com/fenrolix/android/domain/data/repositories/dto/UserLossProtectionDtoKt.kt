/*
 * Turns the loss-protection response into a LossProtectionVO, or returns LossProtectionVO.empty
 * when the nested object is missing.
 */
package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.entities.my.lossProtection.LossProtectionVO
import com.fenrolix.android.kotlinUtils.number.toPrexNumber

fun UserLossProtectionResponseDto.toVO(): LossProtectionVO {
    return lossProtection?.let {
        // A null isEligible becomes false.
        LossProtectionVO(
            protectedUsdt = it.protectedUsdt.toPrexNumber(),
            isEligible = it.isEligible ?: false,
        )
    } ?: LossProtectionVO.empty
}
