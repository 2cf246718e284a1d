/*
 * Converts a nullable multiplier record into MultiplierItemVO and maps its type string onto the
 * enum.
 */
package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.entities.addStake.MultiplierItemVO

data class MultiplierItemDTO(
    val multiplier: Int?,
    val text: String?,
    val multiplierType: String?
) {
    fun toVO(): MultiplierItemVO {
        // A null multiplier becomes 0 and null text becomes an empty string, so the resulting VO
        // holds no null.
        return MultiplierItemVO(
            type = when (multiplierType) {
                "MULTIPLIER_TYPE_DEFAULT" -> MultiplierItemVO.MultiplierType.MULTIPLIER_TYPE_DEFAULT
                "MULTIPLIER_TYPE_FIRST_DEPOSIT" -> MultiplierItemVO.MultiplierType.MULTIPLIER_TYPE_FIRST_DEPOSIT
                "MULTIPLIER_TYPE_CONVERSION_VOLUME" -> MultiplierItemVO.MultiplierType.MULTIPLIER_TYPE_CONVERSION_VOLUME
                "MULTIPLIER_TYPE_TRADING_VOLUME" -> MultiplierItemVO.MultiplierType.MULTIPLIER_TYPE_TRADING_VOLUME
                "MULTIPLIER_TYPE_VIP" -> MultiplierItemVO.MultiplierType.MULTIPLIER_TYPE_VIP
                else -> {
                    // Matching is exact and case-sensitive, so a null type, an unlisted string or
                    // a differently cased one such as "multiplier_type_vip" ends here.
                    MultiplierItemVO.MultiplierType.UNKNOWN
                }
            },
            multiplier = multiplier ?: 0,
            text = text ?: ""
        )
    }
}
