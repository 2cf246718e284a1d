/*
 * Keeps an index so that invoke renders insightPageFooter with the supplied composer and changed
 * flags.
 */
package com.fenrolix.android.prex.presentations.ui.insight

import androidx.compose.runtime.Composer

class InsightPageLambda8(private val index: Int) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        insightPageFooter(index, composer, changed)
    }
}
