package com.fenrolix.android.prex.presentations.ui.challenge

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Pins the element to the top, end and bottom of its parent.
 */
internal object ChallengePageConstrainEnd : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        // Linking both top and bottom centres the element vertically within its parent.
        scope.top.linkTo(scope.parent.top)
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
