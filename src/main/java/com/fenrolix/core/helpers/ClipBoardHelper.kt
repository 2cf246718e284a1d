/*
 * Copies a text string to the clipboard under a label chosen by the caller.
 */
package com.fenrolix.core.helpers

interface ClipBoardHelper {
    fun copyString(label: String, text: String)
}
