/*
 * Lists the three interaction states a tab item can be in; rememberTabItemState moves between them
 * as interactions arrive.
 */
package com.fenrolix.library.fds.parts.tab

sealed class TabItemState {
    data object Enabled: TabItemState() {
        override fun toString() : String = "Enabled"
    }
    data object Focused: TabItemState() {
        override fun toString() : String = "Focused"
    }
    data object Hovered: TabItemState() {
        override fun toString() : String = "Hovered"
    }
}
