/*
 * Wallet dialog action carrying the ConversionTransactionVO returned by the conversion initiate
 * step.
 */
package com.fenrolix.android.domain.domain.wallet.dialog

import com.fenrolix.android.entities.conversion.ConversionTransactionVO

data class RequestWalletConversionInitSuccessAction(
    val conversion: ConversionTransactionVO,
) : WalletDialogAction()
