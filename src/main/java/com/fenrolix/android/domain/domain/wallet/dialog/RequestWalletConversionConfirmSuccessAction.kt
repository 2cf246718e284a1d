/*
 * Wallet dialog action carrying the ConversionTransactionVO produced when a conversion is
 * confirmed.
 */
package com.fenrolix.android.domain.domain.wallet.dialog

import com.fenrolix.android.entities.conversion.ConversionTransactionVO

data class RequestWalletConversionConfirmSuccessAction(
    val conversion: ConversionTransactionVO,
) : WalletDialogAction()
