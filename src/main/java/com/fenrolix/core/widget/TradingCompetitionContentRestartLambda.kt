/*
 * Holds the card index, data object, four click callbacks and a change flag, then forwards them
 * with the composer and integer to tradingCompetitionContentRestart.
 */
package com.fenrolix.core.widget

import androidx.compose.runtime.Composer

class TradingCompetitionContentRestartLambda(
  private val index: Int,
  private val ro: TradingCompetitionCardRO,
  private val onLearnMoreClicked: Function0<Unit>,
  private val onRegisterClicked: Function0<Unit>,
  private val onViewMyRankClicked: Function0<Unit>,
  private val onSeeResultsClicked: Function0<Unit>,
  private val changed: Int,
) : Function2<Composer?, Int, Unit> {
  override fun invoke(composer: Composer?, i: Int) {
    tradingCompetitionContentRestart(
      index,
      ro,
      onLearnMoreClicked,
      onRegisterClicked,
      onViewMyRankClicked,
      onSeeResultsClicked,
      changed,
      composer,
      i,
    )
  }
}
