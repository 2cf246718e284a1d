/*
 * Stores a view model, an index and a count, and invoke passes them with the composer and changed
 * flags to insightPageHeader.
 */
package com.fenrolix.android.prex.presentations.ui.insight

import androidx.compose.runtime.Composer

class InsightPageLambda5(
    private val viewModel: InsightViewModel,
    private val index: Int,
    private val count: Int,
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        insightPageHeader(viewModel, index, count, composer, changed)
    }
}
