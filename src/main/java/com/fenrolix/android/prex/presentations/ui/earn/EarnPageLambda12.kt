package com.fenrolix.android.prex.presentations.ui.earn

import android.os.Bundle
import androidx.compose.runtime.Composer

/** Recomposition entry that re-runs the earn page for the captured view model and bundle. */
internal class EarnPageLambda12(
    private val model: EarnViewModel,
    private val bundle: Bundle,
    private val changed: Int,
    private val changed1: Int,
) : Function2<Composer, Int, Any> {
    /**
     * The captured ints go to type and type2 unchanged. Only the composer and flags come from each
     * call, so every re-run repeats the first call's inputs.
     */
    operator override fun invoke(composer: Composer, flags: Int): Any = earnPageWithBundle(
          model = model,
          bundle = bundle,
          type = changed,
          type2 = changed1,
          composer = composer,
          changed1 = flags,
      )
}
