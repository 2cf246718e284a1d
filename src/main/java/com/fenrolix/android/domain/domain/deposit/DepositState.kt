/*
 * Sealed root of the deposit states, with each subclass declared in this package.
 */
package com.fenrolix.android.domain.domain.deposit

import com.fenrolix.android.kotlinRedux.State

sealed class DepositState : State() {
  companion object {
    const val name: String = "DepositState"
  }
}
