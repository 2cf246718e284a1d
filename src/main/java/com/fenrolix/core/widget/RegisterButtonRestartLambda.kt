/*
 * Holds the arguments of one registerButtonRestart call, including the click callback and two
 * integer flags, and passes them on with the composer and integer it receives.
 */
package com.fenrolix.core.widget

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class RegisterButtonRestartLambda(
  private val modifier: Modifier,
  private val status: TradingCompetitionCardRO.EventDisplayStatus,
  private val onClick: Function0<Unit>,
  private val changed: Int,
  private val default: Int,
) : Function2<Composer?, Int, Unit> {
  override fun invoke(composer: Composer?, i: Int) {
    registerButtonRestart(
      modifier,
      status,
      onClick,
      changed,
      default,
      composer,
      i,
    )
  }
}
