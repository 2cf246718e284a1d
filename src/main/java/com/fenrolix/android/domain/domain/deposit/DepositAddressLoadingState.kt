/*
 * Singleton deposit state marking that the address is still loading.
 */
package com.fenrolix.android.domain.domain.deposit

object DepositAddressLoadingState : DepositState()
