/*
 * Decides the deposit button outcome from the action's KYC and blocking flags and from whether any
 * currency allows deposits. Both are handed to checkDepositBlock on a local collector.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionFlowCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun CoroutineScope.checkDepositButton(
    processor: AssetActionProcessor,
    flow: FlowCollector<Action>,
    action: AssetClickDepositButtonAction,
) {
    val localFlow = ActionFlowCollector(flow, this@checkDepositButton)
    // The currency fetch runs as a child coroutine while the action's flags are read.
    val currenciesDeferred = localFlow.async { processor.fetchDepositCurrencies() }
    val isBeforeKyc = action.isBeforeKyc
    val isKycResubmissionRequired = action.isKycResubmissionRequired
    val isDepositBlocked = action.isDepositBlocked
    // Suspends until the map arrives and rethrows any fetch failure. For example, BTC without
    // deposits and ETH with deposits makes isAssetEmpty false.
    val currencies = currenciesDeferred.await()
    // True when no currency currently allows deposits
    val isAssetEmpty = currencies.toList().firstOrNull { it.second.depositAvailable } == null
    // Passes a dispatcher that forwards to the processor and a lambda that emits the deposit
    // select-asset navigation.
    localFlow.checkDepositBlock(
        isBeforeKyc,
        isKycResubmissionRequired,
        isDepositBlocked,
        isAssetEmpty,
        true,
        DepositButtonDispatcher(processor),
        processor.resourceHelper,
        { emitSelectAssetDepositPage() },
    )
}
