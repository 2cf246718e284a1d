package com.fenrolix.library.fds.parts.tab

/**
 * Receiver for tab content and indicator lambdas, exposing the row's selection, size and colors.
 */
interface TabRowScope {
    val selectedItemIndex: Int
    val tabItemSize: TabItemSize
    val tabItemColors: TabItemColors
}
