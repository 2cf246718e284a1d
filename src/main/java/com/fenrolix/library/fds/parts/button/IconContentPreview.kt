/*
 * Renders the share drawable with the fixed label "Button" through the IconContent of a
 * ButtonScope the caller supplies.
 */
package com.fenrolix.library.fds.parts.button

import androidx.compose.runtime.Composable
import com.fenrolix.library.fds.R

object IconContentPreview {
    @Composable
    operator fun invoke(buttonScope: ButtonScope) {
        buttonScope.IconContent(icon = R.drawable.share_icon, text = "Button")
    }
}
