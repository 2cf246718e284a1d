/*
 * Turns NudgeVO values from the entity layer into display-ready NudgeRO values for the nudge UI.
 * The companion fromVO at the bottom picks a subtype by the VO's runtime type. Most subtypes then
 * build themselves through their own fromVO, formatting amounts and choosing fixed English
 * strings. Every subtype passes a visibility flag up to the sealed base as isShow, so callers can
 * decide whether to show a nudge without knowing its type. Subtypes that carry no payload are
 * singleton data objects.
 */
package com.fenrolix.android.prex.presentations.ui.nudge

import com.fenrolix.android.entities.auth.kyc.KYCLevelStatus
import com.fenrolix.android.entities.auth.page.NudgeVO
import com.fenrolix.android.entities.common.utils.toShortenV2
import com.fenrolix.android.entities.common.utils.toUsdtAmountString
import com.fenrolix.android.entities.common.utils.toUsdtAmountStringForReward
import kotlinx.datetime.Instant

/**
 * isShow is fixed at construction: some subtypes pass a constant, while others forward their own
 * alert flag.
 */
sealed class NudgeRO(
    val isShow: Boolean,
) {
    /**
     * A bottom sheet whose content comes from back-office configuration; its isAlertShowing is
     * also what the base reports as isShow.
     */
    data class BackOfficeBottomSheetNudgeRO(
        val isAlertShowing: Boolean,
        val buttonText: String,
        val imageUrl: String,
        val navigateDestUrl: String,
    ): NudgeRO(isAlertShowing) {

        companion object {
            /**
             * Hidden placeholder with all strings blank, for use before any VO has been received.
             */
            fun empty(): BackOfficeBottomSheetNudgeRO = BackOfficeBottomSheetNudgeRO(
                isAlertShowing = false,
                buttonText = "",
                imageUrl = "",
                navigateDestUrl = "",
            )
            /**
             * Visibility depends only on the image: an empty imageUrl gives isAlertShowing false
             * even when buttonText and navigateDestUrl are set.
             */
            fun fromVO(vo: NudgeVO.BackOfficeConfiguredNudgeVO): BackOfficeBottomSheetNudgeRO = BackOfficeBottomSheetNudgeRO(
                isAlertShowing = vo.imageUrl.isNotEmpty(),
                buttonText = vo.buttonText,
                imageUrl = vo.imageUrl,
                navigateDestUrl = vo.navigateDestUrl,
            )
        }
    }

    /**
     * Always reports isShow true, so whether the sheet appears depends on the caller choosing to
     * create it.
     */
    data class PanamaTransitionTermsAndAgreeBottomSheetNudgeRO(
        val title: String,
        val description: String,
        val navigateDestUrl: String,
    ): NudgeRO(true) {

        companion object {
            fun empty(): BackOfficeBottomSheetNudgeRO = BackOfficeBottomSheetNudgeRO(
                isAlertShowing = false,
                buttonText = "",
                imageUrl = "",
                navigateDestUrl = "",
            )

            /**
             * The VO's contents field becomes description here.
             */
            fun fromVO(vo: NudgeVO.PanamaTransitionTermsAndAgreeNudgeVO): PanamaTransitionTermsAndAgreeBottomSheetNudgeRO = PanamaTransitionTermsAndAgreeBottomSheetNudgeRO(
                title = vo.title,
                description = vo.contents,
                navigateDestUrl = vo.navigateDestUrl,
            )
        }
    }

    /**
     * Built inline in the base fromVO rather than through a companion; bottomButtonText may be
     * null.
     */
    data class ShowPassKeyErrorSheetRO(
        val title: String,
        val description: String,
        val bottomButtonText: String?,
    ): NudgeRO(true)

    /**
     * Carries no data, so a single shared instance serves every register prompt.
     */
    data object RegisterPassKeyNudgeRO: NudgeRO(true)

    /**
     * Progress nudge toward VIP status; the text fields are display-ready, and achievementRate is
     * passed through unchanged from the VO.
     */
    data class AlmostVIPNudgeRO(
        val isAlertShowing: Boolean,
        val buttonText: String,
        val achievementTypeTitle: String,
        val achievementBadgeText: String,
        val achievementPeriod: String,
        val threshold: String,
        val achieved: String,
        val remainingMessage: String,
        val achievementRate: Float,
    ): NudgeRO(isAlertShowing) {
        companion object {
            fun empty(): AlmostVIPNudgeRO = AlmostVIPNudgeRO(
                isAlertShowing = false,
                buttonText = "",
                achievementTypeTitle = "",
                achievementBadgeText = "",
                achievementPeriod = "",
                threshold = "",
                achieved = "",
                remainingMessage = "",
                achievementRate = 0.0f,
            )
            
            /**
             * Each label is chosen by vo.type. Type.None gives an empty string for every label and
             * message, while isAlertShowing still follows vo.isShow.
             */
            fun fromVO(vo: NudgeVO.AlmostVIPNudgeVO): AlmostVIPNudgeRO = AlmostVIPNudgeRO(
                isAlertShowing = vo.isShow,
                buttonText = when (vo.type) {
                    NudgeVO.AlmostVIPNudgeVO.Type.Trade -> "Trade now"
                    NudgeVO.AlmostVIPNudgeVO.Type.Deposit -> "Deposit now"
                    NudgeVO.AlmostVIPNudgeVO.Type.None -> ""
                },
                achievementTypeTitle = when (vo.type) {
                    NudgeVO.AlmostVIPNudgeVO.Type.Trade -> "Trade"
                    NudgeVO.AlmostVIPNudgeVO.Type.Deposit -> "USDT balance"
                    NudgeVO.AlmostVIPNudgeVO.Type.None -> ""
                },
                achievementBadgeText = when (vo.type) {
                    NudgeVO.AlmostVIPNudgeVO.Type.Trade -> "A"
                    NudgeVO.AlmostVIPNudgeVO.Type.Deposit -> "B"
                    NudgeVO.AlmostVIPNudgeVO.Type.None -> ""
                },
                achievementPeriod = when (vo.type){
                    NudgeVO.AlmostVIPNudgeVO.Type.Trade -> "(15 day total)"
                    NudgeVO.AlmostVIPNudgeVO.Type.Deposit -> "(24 hour average)"
                    NudgeVO.AlmostVIPNudgeVO.Type.None -> ""
                },
                threshold = StringBuilder(" / ")
                    .append(vo.threshold.toUsdtAmountString())
                    .append(" USDT")
                    .toString(),
                achieved = vo.achieved.toUsdtAmountString(),
                remainingMessage = when (vo.type){
                    // remain goes through toShortenV2 rather than the amount formatter used for
                    // threshold and achieved, so the message may show it in a different form.
                    NudgeVO.AlmostVIPNudgeVO.Type.Trade -> StringBuilder("Trade ")
                        .append(vo.remain.toShortenV2())
                        .append(" USDT more to become VIP")
                        .toString()
                    NudgeVO.AlmostVIPNudgeVO.Type.Deposit -> StringBuilder("Deposit ")
                        .append(vo.remain.toShortenV2())
                        .append(" USDT more to become VIP")
                        .toString()
                    NudgeVO.AlmostVIPNudgeVO.Type.None -> ""
                },
                achievementRate = vo.achievementRate,
            )
        }
    }

    /**
     * Shows the amount the user missed out on, formatted with the reward variant of the USDT
     * formatter plus a " USDT" suffix.
     */
    data class MissedVIPBenefitsNudgeRO(
        val isAlertShowing: Boolean,
        val missedBenefit: String,
    ): NudgeRO(isAlertShowing) {
        companion object {
            fun fromVO(vo: NudgeVO.MissedVIPBenefitsNudgeVO): MissedVIPBenefitsNudgeRO = MissedVIPBenefitsNudgeRO(
                isAlertShowing = vo.isShow,
                missedBenefit = StringBuilder().append(vo.amount.toUsdtAmountStringForReward()).append(" USDT").toString(),
            )
        }
    }

    /**
     * Always shown. level is converted to its presentString here, while status and finishAt pass
     * through unchanged for the UI to format.
     */
    data class KycRequiredNudgeRO(
        val status: KYCLevelStatus,
        val level: String,
        val finishAt: Instant,
    ): NudgeRO(true) {
        companion object {
            fun fromVO(vo: NudgeVO.KycRequiredNudgeVO): KycRequiredNudgeRO = KycRequiredNudgeRO(
                status = vo.status,
                level = vo.level.presentString,
                finishAt = vo.finishAt,
            )
        }
    }

    companion object {
        /**
         * The when has no else branch, so it compiles only while every NudgeVO subtype is listed;
         * any new subtype must be mapped here. ReceivedVIPBenefitsNudgeVO maps to Empty, so that
         * case produces the hidden nudge.
         */
        fun fromVO(vo: NudgeVO): NudgeRO = when (vo) {
            is NudgeVO.Empty -> Empty
            is NudgeVO.BackOfficeConfiguredNudgeVO -> BackOfficeBottomSheetNudgeRO.fromVO(vo)
            is NudgeVO.AlmostVIPNudgeVO -> AlmostVIPNudgeRO.fromVO(vo)
            is NudgeVO.MissedVIPBenefitsNudgeVO -> MissedVIPBenefitsNudgeRO.fromVO(vo)
            is NudgeVO.RegisterPassKeyNudgeVO -> RegisterPassKeyNudgeRO
            is NudgeVO.KycRequiredNudgeVO -> KycRequiredNudgeRO.fromVO(vo)
            is NudgeVO.ReceivedVIPBenefitsNudgeVO -> Empty
            is NudgeVO.PanamaTransitionTermsAndAgreeNudgeVO -> PanamaTransitionTermsAndAgreeBottomSheetNudgeRO.fromVO(vo)
            is NudgeVO.ShowPassKeyErrorSheetVO -> ShowPassKeyErrorSheetRO(
                title = vo.title,
                description = vo.description,
                bottomButtonText = vo.bottomButtonText,
            )
        }
    }

    /**
     * Hidden nudge with isShow false, returned for NudgeVO.Empty and for received-benefit VOs.
     */
    data object Empty: NudgeRO(false)
}
