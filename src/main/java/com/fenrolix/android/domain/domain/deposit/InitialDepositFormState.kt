/*
 * Empty starting deposit state, restored by DepositReducer whenever a DepositCloseAction arrives.
 */
package com.fenrolix.android.domain.domain.deposit

object InitialDepositFormState : DepositState()
