/*
 * Fetches the deposit wallet address for the action's currency and blockchain name; unlike the
 * warning fetch, repository exceptions are not caught and reach the caller.
 */
package com.fenrolix.android.domain.domain.deposit

import com.fenrolix.android.entities.TransferType
import com.fenrolix.android.entities.wallet.WalletAddressVO

internal class WalletAddressDeferred(
    private val processor: DepositActionProcessor,
    private val action: RequestDepositAddressAction,
) {
	suspend operator fun invoke(): WalletAddressVO = processor.walletRepository.getWalletAddress(
		action.currency,
		action.blockchainName,
		TransferType.USER_TRANSFER_TYPE_DEPOSIT,
	)
}
