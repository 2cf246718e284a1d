package com.fenrolix.android.prex.presentations.ui.earn

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Recomposition entry that re-runs the earn page app bar with the captured state. */
internal class EarnPageLambda6(
    private val modifier: Modifier,
    private val onClick: Function0<Unit>,
    private val changed: Int,
    private val changed1: Int,
) : Function2<Composer, Int, Any> {
    /**
     * onClick is forwarded as is and never invoked here. The two captured ints go to type and
     * type2 unchanged.
     */
    operator override fun invoke(composer: Composer, flags: Int): Any = earnPageAppBar(
          modifier = modifier,
          onClick = onClick,
          type = changed,
          type2 = changed1,
          composer = composer,
          changed1 = flags,
      )
}
