/*
 * Wraps a learn-more callback as a function object that forwards each call.
 */
package com.fenrolix.core.widget

class LearnMoreClickAction(
    private val onLearnMoreClicked: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onLearnMoreClicked.invoke()
    }
}
