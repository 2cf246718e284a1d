/*
 * Invalidates a ConstraintLayout on each call by toggling a Compose state and marking the inline
 * constraint set dirty.
 */
package com.fenrolix.android.prex.presentations.ui.nps

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class RemeasureAction(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
): () -> Unit {
    /**
     * Both steps run on every call, so each call requests another measure pass.
     */
    override fun invoke() {
        // Flipping the requester state triggers a new measure pass
        remeasureRequesterState.value = !remeasureRequesterState.value
        // This flags the constraint set as changed along with the state flip.
        constraintSet.knownDirty = true
    }
}
