/*
 * Loads everything the Earn tab page needs and reports it as one success action. It first stores
 * EARN as the selected stake tab, then starts several loaders with async and fetches the launch
 * pool directly while those loaders run. If the action came from login, it emits a tier-update
 * request. It then awaits every result and emits a single RequestEarnPrivateInfoSuccessAction.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.domain.domain.auth.RequestUpdateUserTier
import com.fenrolix.android.entities.earn.EarnStakeTab
import com.fenrolix.android.entities.etc.LocalizedBannersVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionFlowCollector
import com.fenrolix.core.repository.remoteConfig.RemoteConfigKey
import com.fenrolix.core.repository.websocket.usdRate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each instance serves one LoadEarnTabPageAction. The processor supplies the repositories,
 * preference helper and data source that the loaders read.
 */
class EarnTabPageLoader(
    private val processor: EarnActionProcessor, // Accessing internals
    private val action: LoadEarnTabPageAction,
    private val flowCollector: FlowCollector<Action>
) {

    suspend fun load(coroutineScope: CoroutineScope) {
        val collector = ActionFlowCollector(flowCollector, coroutineScope)
        // The tab choice is written synchronously before any loading starts, so it is stored even
        // if a later fetch throws.
        processor.sharedPreferenceHelper.saveSync(
            "PREFERENCE_KEY_EARN_STAKE_TAB_STRING",
            EarnStakeTab.EARN.name
        )

        with(collector) {
            // 1. Async Data Fetching
            val earnOverviewDeferred = async { EarnOverviewLoader(processor, action)(this) }
            val aprBannersDeferred = async { EarnAprBannersLoader(processor, action)(this) }
            val assetInstrumentsMapDeferred = async { InstrumentMapLoader(processor).load() }
            val currencyMapDeferred = async { EarnCurrencyMapLoader(processor)(this) }
            val estEarningsToolTipBottomSheetVODeferred =
                async { EstEarningsToolTipBottomSheetLoader(processor).load() }
            val winnersVODeferred = async { WinnersVOLoader(processor).load() }
            val earnTradingBonusBenefitDeferred =
                async { EarnTradingBonusBenefitLoader(processor, action).load() }
            // This call suspends load itself while the async loaders keep running. forceRefresh is
            // passed through unchanged.
            val launchPoolResponseVO = processor.earnRepository.getLaunchPool(
                action.forceRefresh
            )

            val walletMapFlow = processor.webSocketDataSource.table.usdRate()
            // This is emitted before the success action, and only when the load was triggered from
            // login.
            if (action.fetchFromLogin) collector.emit(RequestUpdateUserTier)
            // For example, a response with zero pools gives false, so the launch pool tab is not
            // shown.
            val showLaunchPoolTab = launchPoolResponseVO.pools.isNotEmpty()
            val earnLocalizedBanner: LocalizedBannersVO = LocalizedBannersVO.empty
            val userInputEarnBannerClosedBox: Boolean = false
            // Arguments are evaluated in order, so the awaits happen in the listed order. The emit
            // runs only after all of them finish. If any deferred fails, its await throws and no
            // success action is emitted.
            collector.emit(
                RequestEarnPrivateInfoSuccessAction(
                    processor.webSocketDataSource.table.walletMapFlow,
                    walletMapFlow,
                    assetInstrumentsMapDeferred.await(),
                    currencyMapDeferred.await(),
                    earnOverviewDeferred.await(),
                    processor.remoteConfigRepository.notificationCenterEnable(),
                    showLaunchPoolTab,
                    aprBannersDeferred.await().earnAprBannersVO,
                    estEarningsToolTipBottomSheetVODeferred.await(),
                    winnersVODeferred.await(),
                    processor.remoteConfigRepositoryV2.get(RemoteConfigKey.EarnPoolToolTipBottomSheet),
                    earnTradingBonusBenefitDeferred.await(),
                    action.fetchFromLogin,
                    userInputEarnBannerClosedBox,
                    earnLocalizedBanner
                )
            )
        }
    }
}
