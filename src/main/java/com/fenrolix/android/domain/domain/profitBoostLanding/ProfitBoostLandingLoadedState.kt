/*
 * Holds the loaded landing data: a duration and the instruments it lists.
 */
package com.fenrolix.android.domain.domain.profitBoostLanding

import com.fenrolix.android.entities.instrument.InstrumentVO
import kotlin.time.Duration

data class ProfitBoostLandingLoadedState(
  val duration: Duration,
  val availableSymbols: List<InstrumentVO>
): ProfitBoostLandingState()
