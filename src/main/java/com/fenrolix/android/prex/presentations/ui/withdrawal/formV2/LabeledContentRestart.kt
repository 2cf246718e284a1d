/*
 * Captures a label, its composable content and a flags value so the labeled block can be redrawn
 * later.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.formV2

import androidx.compose.runtime.Composer

// Recomposes the labeled content with the captured arguments.
class LabeledContentRestart(
    private val label: String,
    private val content: Function2<Composer, Int, Unit>,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Only the composer and its flags change between calls.
        return restartLabeledContent(label, content, changed, composer, changedFlags)
    }
}
