/*
 * Shows a 16 dp cancel drawable tinted with the theme's white colour. The composable takes no
 * parameters, so size, tint and image are fixed for every caller.
 */
package com.fenrolix.android.prex.presentations.ui.instantFlip

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.theme.PrexTheme

@Composable
fun InstantFlipPageCloseIcon() {
    PrexIcon(
        modifier = Modifier.size(16.dp),
        resId = R.drawable.ic_icon_ic_btn_cancel,
        tint = PrexTheme.color.white,
    )
}
