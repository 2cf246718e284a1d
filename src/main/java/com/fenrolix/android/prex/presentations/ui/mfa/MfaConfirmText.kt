/*
 * Shows the fixed label "Confirm" in the theme's strong medium style; the RowScope receiver means
 * it can only be called inside a Row.
 */
package com.fenrolix.android.prex.presentations.ui.mfa

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

@Composable
internal fun RowScope.MfaConfirmText() {
    PrexText(
        text = "Confirm",
        style = PrexTheme.typeScale.textStrongM
    )
}
