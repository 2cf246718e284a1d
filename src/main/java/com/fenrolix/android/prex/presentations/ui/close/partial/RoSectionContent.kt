/*
 * Bundles a PositionPartialCloseRO, a user action handler and a modifier, then renders
 * PartialCloseRoSection with them when invoked inside a composition.
 */
package com.fenrolix.android.prex.presentations.ui.close.partial

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class RoSectionContent(
    private val ro: PositionPartialCloseRO,
    private val action: PositionPartialCloseUserAction,
    private val modifier: Modifier
) {
    @Composable
    public operator fun invoke() {
        PartialCloseRoSection(this@RoSectionContent.ro, this@RoSectionContent.action, this@RoSectionContent.modifier)
    }
}
