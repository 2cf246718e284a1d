/*
 * Asks for a hideSmallBalance change; WalletReducer itself leaves state unchanged for it.
 */
package com.fenrolix.android.domain.domain.wallet

data class SetHideSmallBalanceAction(
    val hideSmallBalance: Boolean
) : WalletAction()
