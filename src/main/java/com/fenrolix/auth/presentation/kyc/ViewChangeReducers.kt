/*
 * Builds the next KycPageVO from the current one for each kind of incoming change. Each reducer
 * narrows `change` with `as`, so calling one with an object of another class throws
 * ClassCastException. changeReducers keys each reducer by the class it accepts. A KYC load
 * rebuilds both the banner and the status. A verification result or a login state updates only
 * userKycStatusVO.
 */
package com.fenrolix.auth.presentation.kyc

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.domain.domain.auth.LoggedInState
import com.fenrolix.android.entities.auth.kyc.applySumsubResult
import com.fenrolix.android.kotlinUtils.datetime.getFormattedDateTime
import com.fenrolix.android.kotlinUtils.datetime.getZonedDateTime
import com.fenrolix.auth.entities.KycBannerVO
import com.fenrolix.auth.entities.KycPageVO
import com.fenrolix.auth.kyc.KycLoadedState
import com.fenrolix.core.base.ResourceProvider
import java.time.ZoneId
import kotlin.reflect.KClass

object ViewChangeReducers {
    private val kycLoaded: suspend (Any, KycPageVO) -> KycPageVO = { change: Any, vo: KycPageVO ->
        val changedValue = change as KycLoadedState
        val userKycStatusVO = changedValue.userKycStatusVO
        val banner = when {
            // The grace-period check comes first, so this banner is used even when kycBannerUrl is
            // empty. The finish time is always shown in UTC with the pattern yy.MM.dd, HH:mm,
            // whatever the device zone is.
            userKycStatusVO.isGracePeriod -> KycBannerVO(
                enable = true,
                message = ResourceProvider.getString(
                    R.string.Kyc_r250311_Grace_period_faq_text,
                    userKycStatusVO.gracePeriod.finishAt.getZonedDateTime().getFormattedDateTime(
                        "yy.MM.dd, HH:mm",
                        zone = ZoneId.of("UTC")
                    )
                ),
                buttonText = ResourceProvider.getString(
                    R.string.Kyc_r250311_Faq
                ),
                url = changedValue.kycBannerUrl,
                isGracePeriod = true
            )

            // Without a grace period, a non-empty url gives the default FAQ banner, and
            // isGracePeriod keeps its default. With neither, the banner is KycBannerVO.empty.
            changedValue.kycBannerUrl.isNotEmpty() -> KycBannerVO(
                enable = true,
                message = ResourceProvider.getString(R.string.Kyc_r250311_Default_faq_text),
                buttonText = ResourceProvider.getString(R.string.Kyc_r250311_Faq),
                url = changedValue.kycBannerUrl
            )

            else -> KycBannerVO.empty
        }
        vo.copy(
            kycBannerVO = banner,
            userKycStatusVO = changedValue.userKycStatusVO
        )
    }

    /**
     * Merges the result into the existing status with applySumsubResult instead of replacing it.
     */
    private val kycVerified: suspend (Any, KycPageVO) -> KycPageVO = { change: Any, vo: KycPageVO ->
        val changedValue = change as ViewChange.KycVerified
        vo.copy(
            userKycStatusVO = vo.userKycStatusVO.applySumsubResult(
                level = changedValue.level,
                status = changedValue.status
            )
        )
    }

    /**
     * Replaces the status wholesale with the logged-in state's userKycStatus and leaves the banner
     * unchanged.
     */
    private val kycUpdated: suspend (Any, KycPageVO) -> KycPageVO = { change: Any, vo: KycPageVO ->
        val changedValue = change as LoggedInState
        vo.copy(userKycStatusVO = changedValue.userKycStatus)
    }

    val changeReducers: Map<KClass<*>, suspend (Any, KycPageVO) -> KycPageVO> = mapOf(
        KycLoadedState::class to kycLoaded,
        ViewChange.KycVerified::class to kycVerified,
        LoggedInState::class to kycUpdated,
    )
}
