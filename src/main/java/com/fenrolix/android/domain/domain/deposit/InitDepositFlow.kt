/*
 * Loads everything the crypto deposit sheet needs and emits either one InitDepositSuccessAction or
 * a KYC notice action, or stops silently. KYC is checked first. The blockchain name and asset are
 * then settled, falling back to the currency's first deposit-enabled network when the action lacks
 * either one. Network states, wallet address and currency warning are fetched in parallel through
 * the collector. The analytics event and the remote config read come before the final emit.
 */
package com.fenrolix.android.domain.domain.deposit

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.entities.TransferType
import com.fenrolix.android.entities.asset.CurrencyWarningBottomSheetVO
import com.fenrolix.android.entities.auth.kyc.UserKycStatusVO
import com.fenrolix.android.entities.currency.BlockchainInfoVO
import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionFlowCollector
import com.fenrolix.core.Logger
import com.fenrolix.core.repository.remoteConfig.RemoteConfigKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun CoroutineScope.initDepositFlow(
    processor: DepositActionProcessor,
    flowCollector: FlowCollector<Action>,
    action: InitDepositAction,
) {
    // The async calls below are launched through this collector.
    val collector = ActionFlowCollector(flowCollector, this)
    
    val userKycStatus: UserKycStatusVO = processor.userRepository.getUserKycStatus()
    // When the KYC check returns an action, that action is emitted instead of any deposit data,
    // and the flow ends.
    processor.checkShowKycNoticeDialog(userKycStatus)?.let { errorStateAction ->
        collector.emit(errorStateAction)
        return
    }

    val blockchainName: String
    val blockchainAsset: String
    // The action's values are used only when both are non-empty, so a name without an asset still
    // triggers the currency lookup.
    if (action.blockchainName.isEmpty() || action.blockchainAsset.isEmpty()) {
        val currency: CurrencyVO = processor.snapshotRepository.getCurrency(action.currency)
        val availableBlockchain: BlockchainInfoVO? = currency.blockchainInfo.firstOrNull { it.depositAvailable }
        // With no deposit-enabled network, the action's own possibly empty values are kept, and
        // the check below then ends the flow.
        blockchainName = availableBlockchain?.blockchainName ?: action.blockchainName
        blockchainAsset = availableBlockchain?.blockchainAsset ?: action.blockchainAsset
    } else {
        blockchainName = action.blockchainName
        blockchainAsset = action.blockchainAsset
    }

    if (blockchainName.isEmpty() || blockchainAsset.isEmpty()) {
        Logger.i("Assets", "initDeposit failed: blockchainName or blockchainAsset is empty")
        // Nothing is emitted on this path.
        return
    }

    val currencyNetworkStatesDeferred = collector.async { processor.walletRepository.getCurrencyNetworks(action.currency) }
    val walletAddressDeferred = collector.async {
        processor.walletRepository.getWalletAddress(
            action.currency,
            blockchainName,
            TransferType.USER_TRANSFER_TYPE_DEPOSIT,
        )
    }
    val currencyWarningDeferred = collector.async {
        // Only warning failures fall back to empty; failures of the address or network fetch are
        // not caught here and reach await.
        runCatching {
            processor.walletRepository.getCurrencyWarning(
                CurrencyWarningBottomSheetVO.CurrencyWarningType.CURRENCY_WARNING_TYPE_DEPOSIT,
                action.currency,
                blockchainName,
            )
        }.getOrDefault(CurrencyWarningBottomSheetVO.empty)
    }

    val walletAddress = walletAddressDeferred.await()
    val currencyWarning = currencyWarningDeferred.await()

    // Analytics
    processor.analyticsHelper.sendEvent(AnalyticsEvent.DepositCryptoBottomSheetView, mapOf(
        AnalyticsEventParam.Currency to action.currency
    ))

    val isLossProtectionAvailable = processor.remoteConfigRepositoryV2.get(RemoteConfigKey.LossProtectionAvailable)

    collector.emit(
        InitDepositSuccessAction(
            processor.snapshotRepository.getCurrency(action.currency),
            blockchainName,
            blockchainAsset,
            walletAddress.address,
            walletAddress.destinationTag,
            walletAddress.memo,
            currencyWarning,
            currencyNetworkStatesDeferred.await(),
            isLossProtectionAvailable,
        )
    )
}
