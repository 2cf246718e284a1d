/*
 * Stores an index and a change flag and forwards them, with the composer and integer, to
 * tradingCompetitionIndexRestart.
 */
package com.fenrolix.core.widget

import androidx.compose.runtime.Composer

class TradingCompetitionIndexRestartLambda(
  private val index: Int,
  private val changed: Int,
) : Function2<Composer?, Int, Unit> {
  override fun invoke(composer: Composer?, i: Int) {
    tradingCompetitionIndexRestart(
      index,
      changed,
      composer,
      i,
    )
  }
}
