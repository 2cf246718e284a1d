/*
 * Handles a deposit request in two stages: a KYC status check that can divert into a notice
 * dialog, then an address lookup whose result is emitted as a success action. Repositories and the
 * dispatcher come from the processor, while the request action supplies the currency, the network
 * and display fields that are copied unchanged into the result.
 */
package com.fenrolix.android.domain.domain.wallet.dialog

import com.fenrolix.android.entities.TransferType
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class RequestWalletDepositCollector(
    processor: WalletDialogActionProcessor,
    requestAction: RequestWalletDepositAction,
) {
    private val processor = processor
    private val requestAction = requestAction

    suspend operator fun invoke(collector: FlowCollector<Action>) {
        val kycStatus = processor.userRepository.getUserKycStatus()
        val noticeAction = processor.checkShowKycNoticeDialog(kycStatus)
        // A non-null notice action means the KYC check stops the deposit; it is dispatched after
        // the stream, and nothing is emitted to the collector.
        if (noticeAction != null) {
            processor.run {
                dispatcher.dispatchAfterStream(noticeAction)
            }
            return
        }

        com.fenrolix.core.Logger.d("requstWalletDeposit in ActionProcessor currency = ${this.requestAction.currency}")
        // The lookup always asks for a deposit-type address for the requested currency and
        // network.
        val address =
            processor.walletRepository.getWalletAddress(
                currency = this.requestAction.currency,
                network = this.requestAction.network,
                transferType = TransferType.USER_TRANSFER_TYPE_DEPOSIT,
            )
        com.fenrolix.core.Logger.d("requstWalletDeposit in ActionProcessor address = $address")

        // A null destination tag is replaced by an empty string, so the success action always
        // receives a non-null tag.
        collector.emit(
            RequestWalletDepositSuccessAction(
                currency = this.requestAction.currency,
                address = address.address,
                tag = address.destinationTag ?: "",
                networkName = this.requestAction.networkName,
                blockchainIcon = this.requestAction.blockchainIcon,
                networks = this.requestAction.networks,
                forInitDepositDialog = this.requestAction.forInitDepositDialog,
            ).also {
                com.fenrolix.core.Logger.d("emit RequestWalletDepositSuccessAction")
                com.fenrolix.core.Logger.d("WalletDialogDepositState1")
            },
        )
    }
}
