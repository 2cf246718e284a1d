/*
 * Immutable ConversionState whose only content is the single WalletVO in fromWallet.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.entities.wallet.WalletVO

data class ConversionFromWalletUpdatedState(val fromWallet: WalletVO) : ConversionState()
