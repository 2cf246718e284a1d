/*
 * Sealed root type for all states the stake hedge reducer returns.
 */
package com.fenrolix.order.domain.stake.hedge

import com.fenrolix.android.kotlinRedux.State

sealed class StakeHedgeState : State() {
  companion object {
    const val name = "StakeHedgePreviewState"
  }
}
