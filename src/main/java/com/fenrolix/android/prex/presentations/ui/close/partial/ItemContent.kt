/*
 * Holds item values and two Int callbacks, and forwards them in their declared order to
 * PartialCloseItem when invoked in a composition.
 */
package com.fenrolix.android.prex.presentations.ui.close.partial

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class ItemContent(
    private val title: String,
    private val count: Int,
    private val onSelect: (Int) -> Unit,
    private val onToggle: (Int) -> Unit,
    private val label: String,
    private val modifier: Modifier
) {
    @Composable
    public operator fun invoke() {
        // onSelect and onToggle share one type, so swapping them still compiles but changes
        // behavior.
        PartialCloseItem(this@ItemContent.title, this@ItemContent.count, this@ItemContent.onSelect, this@ItemContent.onToggle, this@ItemContent.label, this@ItemContent.modifier)
    }
}
