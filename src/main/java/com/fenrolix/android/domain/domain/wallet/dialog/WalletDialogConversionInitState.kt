/*
 * Dialog state variant holding the conversion transaction for the conversion init step.
 */
package com.fenrolix.android.domain.domain.wallet.dialog

import com.fenrolix.android.entities.conversion.ConversionTransactionVO

data class WalletDialogConversionInitState(
    val conversion: ConversionTransactionVO,
) : WalletDialogState()
