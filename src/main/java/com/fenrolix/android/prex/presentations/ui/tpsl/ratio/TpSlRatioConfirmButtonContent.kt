/*
 * Fills a button scope with a text-only Confirm label.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl.ratio

import androidx.compose.runtime.Composable
import com.fenrolix.library.fds.parts.button.ButtonScope
import com.fenrolix.library.fds.parts.button.TextOnlyContent

@Composable
fun TpSlRatioConfirmButtonContent(it: ButtonScope) {

    // it is the caller's ButtonScope, and TextOnlyContent is invoked on it as the receiver.
    it.TextOnlyContent(
        text = "Confirm",
    )
}
