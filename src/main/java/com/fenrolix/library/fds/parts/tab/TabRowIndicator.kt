/*
 * Forwards the selected index and tab positions unchanged to the scope's AnimateIndicator.
 */
package com.fenrolix.library.fds.parts.tab

import androidx.compose.runtime.Composable

@Composable
internal fun TabRowIndicator(
    tabRowScope: TabRowScope,
    selectedTabIndex: Int,
    tabPositions: List<TabPosition>,
) {
    tabRowScope.AnimateIndicator(selectedTabIndex, tabPositions)
}
