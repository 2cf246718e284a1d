/*
 * Carries a single WalletVO for the source side of the conversion.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.entities.wallet.WalletVO

data class UpdateFromWalletAction(val fromWallet: WalletVO) : ConversionAction()
