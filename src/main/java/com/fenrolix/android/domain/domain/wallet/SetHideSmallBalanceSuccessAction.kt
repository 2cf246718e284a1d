/*
 * WalletReducer applies this only when the state is already WalletLoadedState.
 */
package com.fenrolix.android.domain.domain.wallet

data class SetHideSmallBalanceSuccessAction(
    val hideSmallBalance: Boolean
) : WalletAction()
