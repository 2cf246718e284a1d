/*
 * Holds the arguments of one statusBarRestart call, including index, title and display status, and
 * passes them on together with the composer and integer supplied at each invocation.
 */
package com.fenrolix.core.widget

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class StatusBarRestartLambda(
  private val modifier: Modifier,
  private val index: Int,
  private val title: String,
  private val status: TradingCompetitionCardRO.EventDisplayStatus,
  private val changed: Int,
  private val default: Int,
) : Function2<Composer?, Int, Unit> {
  override fun invoke(composer: Composer?, i: Int) {
    statusBarRestart(
      modifier,
      index,
      title,
      status,
      changed,
      default,
      composer,
      i,
    )
  }
}
