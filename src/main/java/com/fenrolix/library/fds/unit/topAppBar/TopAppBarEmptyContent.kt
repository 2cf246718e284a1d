/*
 * Shared no-op content, built once through the factory for reuse.
 */
package com.fenrolix.library.fds.unit.topAppBar

interface TopAppBarEmptyContent : TopAppBarContentsType {
    companion object {
        val empty: TopAppBarEmptyContent = TopAppBarEmptyContent {}
    }
}
