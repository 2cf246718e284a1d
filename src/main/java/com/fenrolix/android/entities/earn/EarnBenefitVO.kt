/*
 * Wraps APR banners; isEmpty() compares structurally against the all-default instance.
 */
package com.fenrolix.android.entities.earn

data class EarnBenefitVO(
    val earnAprBannersVO: EarnAprBannersVO = EarnAprBannersVO.empty,
) {
    fun isEmpty(): Boolean {
        return this == empty
    }

    companion object {
        val empty = EarnBenefitVO()
    }
}
