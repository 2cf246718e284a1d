/*
 * Handles a deposit tap for one currency on the earn page. It looks up the currency and its
 * deposit-capable blockchain, takes the KYC and block flags from the action, and hands them to
 * checkDepositBlock. Only when that check lets the tap through does the onAllowed lambda run,
 * navigating to the deposit form and sending an analytics event.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.asset.checkDepositBlock
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.auth.isDepositBlocked
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Dispatcher
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import kotlinx.coroutines.flow.FlowCollector

internal class EarnClickDepositButtonByCurrencyCollector(
    private val processor: EarnActionProcessor,
    private val action: EarnClickDepositButtonByCurrencyAction
) {
    suspend operator fun invoke(collector: FlowCollector<Action>) {
        val currency = processor.snapshotRepository.getCurrency(action.currency)
        val depositBlockChainInfo = processor.getDepositAvailableBlockChainInfo(currency)
        // Deposit counts as available only when a chain was found and it reports depositAvailable,
        // so a null chain passes true as the fourth flag below.
        val isDepositAvailable = depositBlockChainInfo != null && depositBlockChainInfo.depositAvailable
        val isShowDepositBeforeKyc = action.userKycStatus.isBeforeKyc
        val isShowDepositKycFailed = action.userKycStatus.isKycResubmissionRequired
        val isShowDepositBlocked = action.userBlockInfo.isDepositBlocked
        // Built as a lambda so that navigation and analytics wait until checkDepositBlock calls
        // onAllowed with a collector. If no chain was found, the lambda emits nothing.
        val buttonCollector: suspend (FlowCollector<Action>) -> Unit = {
            depositBlockChainInfo?.let { depositableChain ->
                val params = mapOf(
                    NavigationParamKey.Currency.key to currency.currency,
                    NavigationParamKey.BlockchainName.key to depositableChain.blockchainName,
                    NavigationParamKey.BlockchainAsset.key to depositableChain.blockchainAsset
                )
                it.emit(PageNavigateAction(page = Page.DepositFormPage, param = params))
                // Send analytics
                val availableCurrencyVO = action.earnOverviewVO.earnAvailableCurrencies.find { it.currency == action.currency }
                availableCurrencyVO?.let { currencyVO ->
                    processor.analyticsHelper.sendEvent(
                        event = AnalyticsEvent.EarnDepositClick,
                        mapOf(
                            AnalyticsEventParam.UsdtBalance to action.earnOverviewVO.balance,
                            AnalyticsEventParam.EstimatedEarnings to action.earnOverviewVO.estimatedEarnings,
                            AnalyticsEventParam.CumulativeEarnings to action.earnOverviewVO.cumulativeEarnings,
                            AnalyticsEventParam.BaseAPR to currencyVO.appliedApr,
                            AnalyticsEventParam.ExtraAPR to currencyVO.appliedExtraApr,
                            AnalyticsEventParam.ButtonText to "Deposit",
                            AnalyticsEventParam.APR to currencyVO.appliedApr,
                            AnalyticsEventParam.Currency to action.currency
                        )
                    )
                }
            }
        }
        // The four flags are passed by position, so their order must match checkDepositBlock's
        // parameters: before KYC, KYC resubmission required, deposit blocked, then deposit
        // unavailable.
        collector.checkDepositBlock(
            isShowDepositBeforeKyc,
            isShowDepositKycFailed,
            isShowDepositBlocked,
            !isDepositAvailable,
            dispatcher = object : Dispatcher {
                // Forwards every action to processor.dispatcher. Inside this method, action is the
                // parameter and shadows the class's action field.
                override fun dispatch(action: Action) {
                    processor.dispatcher.dispatch(action)
                }
            },
            resourceHelper = processor.resourceHelper,
            onAllowed = buttonCollector
        )
    }
}
