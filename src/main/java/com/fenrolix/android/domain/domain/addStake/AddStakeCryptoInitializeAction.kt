/*
 * Requests crypto stake initialization for the currency named by currencyName.
 */
package com.fenrolix.android.domain.domain.addStake

data class AddStakeCryptoInitializeAction(val currencyName: String) : AddStakeAction()
