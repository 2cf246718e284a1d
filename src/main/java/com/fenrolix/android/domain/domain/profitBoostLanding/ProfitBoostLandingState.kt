/*
 * Sealed root for the landing states; the companion exposes a fixed name string.
 */
package com.fenrolix.android.domain.domain.profitBoostLanding

import com.fenrolix.android.kotlinRedux.State

sealed class ProfitBoostLandingState: State() {
  companion object {
    val name: String = "ProfitBoostLandingState"
  }
}
