/*
 * Models the nudges a page can show as one serializable sealed hierarchy, so callers can branch on
 * the concrete subclass with an exhaustive when. Each data class holds the values its nudge needs,
 * and most offer a companion empty value built from zeros, blank strings or false flags.
 * AlmostVIPNudgeVO also derives type-specific views from its paired volume and balance fields.
 */
package com.fenrolix.android.entities.auth.page

import com.fenrolix.android.entities.auth.kyc.KYCLevel
import com.fenrolix.android.entities.auth.kyc.KYCLevelStatus
import com.fenrolix.android.entities.navigation.RoutingType
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

@Serializable
sealed class NudgeVO {

    @Serializable
    data class AlmostVIPNudgeVO(
        val type: Type,

        val lastVolume: PrexNumber,
        val thresholdVolume: PrexNumber,

        val lastUsdtBalance: PrexNumber,
        val thresholdUsdtBalance: PrexNumber,

        val remainVolume: PrexNumber,
        val remainUsdtBalance: PrexNumber,

        val achievedVolumeRate: Float,
        val achievedUsdtBalanceRate: Float,

        val isShow: Boolean,

        ) : NudgeVO() {

        /**
         * Selects which pair of fields the lazy properties below read: Trade reads the volume
         * fields, Deposit reads the USDT balance fields, and None yields zero.
         */
        enum class Type {
            Trade,
            Deposit,
            None,

            ;

            fun isTrade(): Boolean = this == Trade
            fun isDeposit(): Boolean = this == Deposit
        }

        /**
         * Computed once on first access from the immutable type. For example, a Deposit nudge with
         * thresholdUsdtBalance 1000 returns 1000 here whatever thresholdVolume holds. Delegated
         * properties are not constructor parameters, so they take no part in equals, copy or
         * serialization.
         */
        val threshold by lazy {
            when (type) {
                Type.Trade -> thresholdVolume
                Type.Deposit -> thresholdUsdtBalance
                Type.None -> PrexNumber.ZERO
            }
        }

        val achieved by lazy {
            when (type) {
                Type.Trade -> lastVolume
                Type.Deposit -> lastUsdtBalance
                Type.None -> PrexNumber.ZERO
            }
        }

        /**
         * Returns the stored rate for the chosen type as given; it is not recomputed from achieved
         * and threshold.
         */
        val achievementRate by lazy {
            when (type) {
                Type.Trade -> achievedVolumeRate
                Type.Deposit -> achievedUsdtBalanceRate
                Type.None -> 0f
            }
        }

        val remain by lazy {
            when (type) {
                Type.Trade -> remainVolume
                Type.Deposit -> remainUsdtBalance
                Type.None -> PrexNumber.ZERO
            }
        }

        companion object {
            /**
             * Builds a Type.None instance with every amount at zero and isShow false, so all the
             * derived properties read zero as well.
             */
            fun empty() = AlmostVIPNudgeVO(
                type = Type.None,

                lastVolume = PrexNumber.ZERO,
                thresholdVolume = PrexNumber.ZERO,

                lastUsdtBalance = PrexNumber.ZERO,
                thresholdUsdtBalance = PrexNumber.ZERO,

                remainVolume = PrexNumber.ZERO,
                remainUsdtBalance = PrexNumber.ZERO,

                achievedVolumeRate = 0f,
                achievedUsdtBalanceRate = 0f,

                isShow = false,
            )
        }
    }

    @Serializable
    data class ReceivedVIPBenefitsNudgeVO(
        val amount: PrexNumber = PrexNumber.ZERO,
    ) : NudgeVO() {
        companion object {
            /**
             * One shared instance built from the default amount of zero; as a data class it
             * compares equal to any other zero-amount instance.
             */
            val empty = ReceivedVIPBenefitsNudgeVO()
        }
    }

    @Serializable
    data class MissedVIPBenefitsNudgeVO(
        val amount: PrexNumber = PrexNumber.ZERO,
        val isShow: Boolean = false,
    ) : NudgeVO() {
        companion object {
            val empty = MissedVIPBenefitsNudgeVO()
        }
    }

    @Serializable
    data class KycRequiredNudgeVO(
        val status: KYCLevelStatus = KYCLevelStatus.NONE,
        val level: KYCLevel = KYCLevel.LEVEL_0,
        val finishAt: Instant = Instant.DISTANT_PAST,
    ) : NudgeVO() {
        companion object {
            val empty = KycRequiredNudgeVO()
        }
    }

    @Serializable
    data class BackOfficeConfiguredNudgeVO(
        val name: String,
        val buttonText: String,
        val imageUrl: String,
        val navigateDestUrl: String,
        val startDate: Long,
        val endDate: Long,
        val routingType: RoutingType,
    ) : NudgeVO() {
        companion object {
            /**
             * These constructor fields have no defaults, so the empty value is spelled out here;
             * both dates are -1L and routing is InApp.
             */
            fun empty() = BackOfficeConfiguredNudgeVO(
                name = "",
                buttonText = "",
                imageUrl = "",
                navigateDestUrl = "",
                startDate = -1L,
                endDate = -1L,
                routingType = RoutingType.InApp
            )
        }
    }

    @Serializable
    data class PanamaTransitionTermsAndAgreeNudgeVO(
        val needAgree: Boolean,
        val title: String,
        val contents: String,
        val navigateDestUrl: String,
    ) : NudgeVO() {
        companion object {
            fun empty() = PanamaTransitionTermsAndAgreeNudgeVO(
                needAgree = false,
                title = "",
                contents = "",
                navigateDestUrl = "",
            )
        }
    }

    @Serializable
    data object RegisterPassKeyNudgeVO : NudgeVO()

    /**
     * As a data object, every reference is the same instance, and its toString prints just its
     * name.
     */
    data object Empty : NudgeVO()

    @Serializable
    data class ShowPassKeyErrorSheetVO(
        val title: String,
        val description: String,
        val bottomButtonText: String?
    ) : NudgeVO()
}
