/*
 * Instant-flip state holding the response returned when a flip completes.
 */
package com.fenrolix.android.domain.domain.adjustasset

import com.fenrolix.android.entities.trade.InstantFlipResponseVO

public data class FlipCompletedState(val result: InstantFlipResponseVO): InstantFlipState()
