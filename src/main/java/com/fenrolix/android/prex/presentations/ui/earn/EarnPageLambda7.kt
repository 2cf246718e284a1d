package com.fenrolix.android.prex.presentations.ui.earn

import android.os.Bundle
import androidx.compose.runtime.Composer

/** Recomposition entry that re-runs the earn page top bar with the captured state. */
internal class EarnPageLambda7(
    private val bundle: Bundle,
    private val earnUserAction: EarnUserAction,
    private val changed: Int,
) : Function2<Composer, Int, Any> {
    /**
     * The bundle is only passed on, never read here. changed becomes type and flags becomes
     * changed1.
     */
    operator override fun invoke(composer: Composer, flags: Int): Any = earnPageTopBar(
          bundle = bundle,
          earnUserAction = earnUserAction,
          type = changed,
          composer = composer,
          changed1 = flags,
      )
}
