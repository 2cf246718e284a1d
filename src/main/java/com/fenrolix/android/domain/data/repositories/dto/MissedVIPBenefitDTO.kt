/*
 * Describes VIP benefits a user missed: a visibility flag, a total missed amount as a string, and
 * a per-program breakdown in BenefitsDTO.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class MissedVIPBenefitDTO(
    val visible: Boolean?,
    val totalMissedAmount: String?,
    val benefits: BenefitsDTO?
){
    /**
     * Each amount is a nullable string, one for each program.
     */
    data class BenefitsDTO(
        val referralTradingRebateAmount: String?,
        val referralDepositRebateAmount: String?,
        val vipDepositEarnPoolAmount: String?,
        val vipTradingEarnPoolAmount: String?,
        val depositEarnProgramAmount: String?,
        val launchpoolAmount: String?,
        val tradingRebateAmount: String?,
        val bonusConversionAvailableAmount: String?
    )
}
