/*
 * Holds the earned VIP benefit response as it arrives, keeping every amount, percentage and count
 * as a nullable String. The nested benefits object carries the per-source amounts that make up the
 * total. Nothing in this class parses these values or fills in defaults for them.
 */
package com.fenrolix.android.domain.data.repositories.dto

/**
 *  {
 *     "totalBenefitAmount": "717.23867438",
 *     "bonusConversionAvailableAmount": "0.23867438",
 *     "earnPoolAprPct": "10",
 *     "benefits": {
 *       "referralTradingRebateAmount": "0",
 *       "referralDepositRebateAmount": "0",
 *       "depositEarnProgramAmount": "0",
 *       "vipDepositEarnPoolAmount": "25.16745342",
 *       "vipTradingEarnPoolAmount": "108.90929628",
 *       "tradingRebateAmount": "0",
 *       "bonusConversionAmount": "0",
 *       "maxLaunchpoolMultiplierCount": "3"
 *     }
 *   }
 */
class EarnedVIPBenefitDTO(
    val totalBenefitAmount: String?,
    val bonusConversionAvailableAmount: String?,
    val earnPoolAprPct: String?,
    val benefits: BenefitDTO?,
) {

    /**
     * Per-source breakdown under "benefits". maxLaunchpoolMultiplierCount is a count rather than
     * an amount, but it is still kept as a String.
     */
    data class BenefitDTO(
        val referralTradingRebateAmount: String?,
        val referralDepositRebateAmount: String?,
        val depositEarnProgramAmount: String?,
        val vipDepositEarnPoolAmount: String?,
        val vipTradingEarnPoolAmount: String?,
        val tradingRebateAmount: String?,
        val bonusConversionAmount: String?,
        val maxLaunchpoolMultiplierCount: String?,
    )

}
