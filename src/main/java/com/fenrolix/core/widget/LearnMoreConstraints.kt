/*
 * Constraint block that pins an element to the parent's start and stacks it above either the
 * learn-more link or the register button, picked by whether the link text is empty.
 */
package com.fenrolix.core.widget

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class LearnMoreConstraints(
    private val learnMoreText: String,
    private val learnMoreRef: ConstrainedLayoutReference,
    private val registerButtonRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        // Anchor above the "learn more" link when it is shown, otherwise above the register button
        val toRef = if (learnMoreText.isNotEmpty()) learnMoreRef else registerButtonRef
        // Example: empty text gives a 24.dp gap above the button; any text gives 8.dp above the
        // link.
        val toMargin = if (learnMoreText.isNotEmpty()) 8.dp else 24.dp
        scope.bottom.linkTo(toRef.top, margin = toMargin)
    }
}
