/*
 * Groups socket change payloads, where ChangeWalletVO carries one new wallet.
 */
package com.fenrolix.android.prex.presentations.ui.recurring.add

import com.fenrolix.android.entities.wallet.WalletVO

object AddRecurringWSChange {

    data class ChangeWalletVO(val walletVO: WalletVO)
}
