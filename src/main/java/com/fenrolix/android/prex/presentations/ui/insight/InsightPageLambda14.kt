/*
 * Captures the modifier, page state, list state, index and count. invoke forwards all of them,
 * with the composer and changed flags, to insightPageWithState.
 */
package com.fenrolix.android.prex.presentations.ui.insight

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class InsightPageLambda14(
    private val modifier: Modifier,
    private val ro: InsightPageRO,
    private val state: LazyListState,
    private val index: Int,
    private val count: Int,
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        insightPageWithState(modifier, ro, state, index, count, composer, changed)
    }
}
