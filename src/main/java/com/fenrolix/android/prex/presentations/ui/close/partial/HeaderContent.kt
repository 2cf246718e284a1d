/*
 * Holds six header values and, when invoked in a composition, passes them unchanged to
 * PartialCloseHeader in their declared order.
 */
package com.fenrolix.android.prex.presentations.ui.close.partial

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fenrolix.core.ext.PnlStatus

private class HeaderContent(
    private val title: String,
    private val status: PnlStatus,
    private val subtitle: String,
    private val value: String,
    private val unit: String,
    private val modifier: Modifier
) {
    @Composable
    public operator fun invoke() {
        // Arguments are positional, so reordering the String fields would silently swap the text
        // shown.
        PartialCloseHeader(this@HeaderContent.title, this@HeaderContent.status, this@HeaderContent.subtitle, this@HeaderContent.value, this@HeaderContent.unit, this@HeaderContent.modifier)
    }
}
