package com.fenrolix.android.prex.presentations.ui.challenge

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Pins the element to the top, start and bottom of its parent.
 */
internal object ChallengePageConstrainTop : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        // Linking both top and bottom centres the element vertically within its parent.
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
