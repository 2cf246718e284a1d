/*
 * Holds the arguments of one learnMoreRestart call and, each time it is invoked, passes them on
 * together with the given composer and integer.
 */
package com.fenrolix.core.widget

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class LearnMoreRestartLambda(
  private val modifier: Modifier,
  private val text: String,
  private val index: Int,
  private val changed: Int,
) : Function2<Composer?, Int, Unit> {
  override fun invoke(composer: Composer?, i: Int) {
    learnMoreRestart(
      modifier,
      text,
      index,
      changed,
      composer,
      i,
    )
  }
}
