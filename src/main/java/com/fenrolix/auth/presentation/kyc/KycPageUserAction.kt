/*
 * Handles the user's actions on the KYC page: it sends analytics events, opens browser links and
 * starts KYC verification. `store` comes from the delegated storeProvider, and `vo` is the current
 * page state. Verification is requested by dispatching RequestKycVerifyAction with a callback. The
 * callback turns each non-NONE result into ViewChange.KycVerified and emits it through
 * dataProvider. ViewChangeReducers registers a reducer for that change type.
 */
package com.fenrolix.auth.presentation.kyc

import com.android.fenrolix.core.presentation.R
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsKycLevel
import com.fenrolix.android.domain.domain.global.OpenBrowserAction
import com.fenrolix.android.domain.domain.message.ShowTwoBtnSimpleDialogAction
import com.fenrolix.android.entities.auth.kyc.KYCLevel
import com.fenrolix.android.entities.auth.kyc.KYCLevelStatus
import com.fenrolix.auth.entities.KycPageVO
import com.fenrolix.auth.kyc.RequestKycVerifyAction
import com.fenrolix.core.base.ResourceProvider
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.base.VOProvider
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.repository.RemoteConfigRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class KycPageUserAction(
    private val storeProvider: StoreProvider<AppState>,
    override val dataProvider: ViewModelDataProvider<KycPageVO, ViewModelDataProvider.EmptySocketFlowHolder>,
    private val analyticsHelper: AnalyticsHelper,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val scope: CoroutineScope,
) : StoreProvider<AppState> by storeProvider, VOProvider<KycPageVO> {
    /**
     * Logs the page view with the raw kycLevel.level, while onClickVerify maps the level through
     * analyticsKycLevel.
     */
    fun launched(kycLevel: KYCLevel) {
        analyticsHelper.sendEvent(
            AnalyticsEvent.AccountPageIdentityVerificationView,
            mapOf(AnalyticsEventParam.KycLevel to kycLevel.level)
        )
    }

    fun onClickBannerButton() {
        // The url comes from the banner that the kycLoaded reducer built, so it is the
        // KycLoadedState banner url.
        store.dispatch(OpenBrowserAction(vo.kycBannerVO.url))
    }

    /**
     * The analytics event is sent on every click, even when the grace-period dialog is later
     * cancelled.
     */
    fun onClickVerify(level: KYCLevel) {
        analyticsHelper.sendEvent(
            AnalyticsEvent.VerificationOpenButton,
            mapOf(AnalyticsEventParam.KycLevel to analyticsKycLevel(level))
        )
        // During a grace period the user must confirm first; Verify later does nothing, so the
        // request is sent only from Proceed.
        if (vo.userKycStatusVO.isGracePeriod) {
            store.dispatch(ShowTwoBtnSimpleDialogAction(
                title = ResourceProvider.getString(R.string.Kyc_r250311_Popup_grace_period_title),
                content = ResourceProvider.getString(R.string.Kyc_r250311_Popup_grace_period_description),
                okBtnText = ResourceProvider.getString(R.string.Kyc_r250311_Proceed),
                onClickOkBtn = { requestKycVerify(level) },
                cancelBtnText = ResourceProvider.getString(R.string.Kyc_r250311_Verify_later),
                onClickCancelBtn = {}
            ))
        } else {
            requestKycVerify(level)
        }
    }

    private fun requestKycVerify(level: KYCLevel) {
        // The callback receives the level and status that the dispatched action reports back, not
        // necessarily the level requested here.
        store.dispatch(RequestKycVerifyAction(level) { kycLevel, kycLevelStatus ->
            // A NONE status means no verification result to apply
            if (kycLevelStatus != KYCLevelStatus.NONE) {
                dataProvider.emitChange(ViewChange.KycVerified(kycLevel, kycLevelStatus))
            }
        })
    }

    /**
     * Opens the same banner url as onClickBannerButton.
     */
    fun onClickHelpButton() {
        store.dispatch(OpenBrowserAction(
            vo.kycBannerVO.url
        ))
    }

    fun onClickRestrictedCountry() {
        // The remote config url is read inside a coroutine on scope, so the browser action is
        // dispatched only after that read returns.
        scope.launch {
            store.dispatch(OpenBrowserAction(
                remoteConfigRepository.zendeskKYCCountryInfoUrl()
            ))
        }
    }
}
