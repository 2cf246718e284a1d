/*
 * Singleton starting state; only RequestCurrencyListSuccessAction moves the reducer out of it.
 */
package com.fenrolix.android.domain.domain.wallet

object WalletInitState : WalletState()
