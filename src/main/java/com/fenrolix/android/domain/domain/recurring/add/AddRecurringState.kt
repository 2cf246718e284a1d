/*
 * Sealed root of the add-recurring states, with a constant name string.
 */
package com.fenrolix.android.domain.domain.recurring.add

import com.fenrolix.android.kotlinRedux.State

sealed class AddRecurringState: State() {
  companion object {
    const val name: String = "AddRecurringState"
  }
}
