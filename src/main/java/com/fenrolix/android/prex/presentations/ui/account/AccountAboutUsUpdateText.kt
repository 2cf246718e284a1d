/*
 * Shows the fixed word "Update" in black with the small textXXS style.
 */
package com.fenrolix.android.prex.presentations.ui.account

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

@Composable
internal fun RowScope.AccountAboutUsUpdateText() {
    PrexText(
        text = "Update",
        color = PrexTheme.color.black,
        style = PrexTheme.typeScale.textXXS
    )
}
