/*
 * Maps a button hierarchy to the colors that hierarchy draws with.
 */
package com.fenrolix.library.fds.parts.button

interface ButtonColorSet {
    fun resolve(hierarchy: ButtonHierarchy): ButtonColors
}
