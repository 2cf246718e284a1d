/*
 * Wraps a push to the assets page as a plain callback that dispatches a PageNavigateAction through
 * the given processor each time it is invoked.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.core.navigation.Page

/**
 * Implementing () -> Unit lets an instance be passed wherever a no-argument callback is expected.
 */
internal class NavigateToAssetsPage(private val processor: GlobalActionProcessor) : () -> Unit {
    override fun invoke() {
        navigateToAssetsPage()
    }

    /**
     * singleTop is explicitly false for this navigation.
     */
    private fun navigateToAssetsPage() {
        // Uses the processor's inherited dispatcher, so the action enters the same store pipeline
        // as other dispatched actions.
        processor.dispatcher.dispatch(
            action = PageNavigateAction(
                page = Page.AssetsPage,
                singleTop = false,
            )
        )
    }
}
