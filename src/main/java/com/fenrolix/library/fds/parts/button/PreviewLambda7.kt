/*
 * Puts a single fixed text label, with no icon, into a button.
 */
package com.fenrolix.library.fds.parts.button

import androidx.compose.runtime.Composable

object PreviewLambda7 {
    @Composable
    operator fun invoke(buttonScope: ButtonScope) {
        buttonScope.TextOnlyContent(text = "Deposit Crypto")
    }
}
