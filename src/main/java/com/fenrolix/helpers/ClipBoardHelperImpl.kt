/*
 * Copies plain text to the system clipboard through the clipboard service of the given context.
 */
package com.fenrolix.helpers

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.fenrolix.core.helpers.ClipBoardHelper

class ClipBoardHelperImpl(
    val context: Context
) : ClipBoardHelper {
    override fun copyString(label: String, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(label, text)
        // Setting the primary clip replaces whatever the clipboard held before.
        clipboard.setPrimaryClip(clip)
    }
}
