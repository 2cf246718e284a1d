/*
 * Draws a horizontal divider line as a lazy list item, using the theme's second-level default
 * border color and a 16 dp inset on each side.
 */
package com.fenrolix.android.prex.presentations.ui.order.form

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.core.theme.PrexTheme

internal object OrderFormTokenInfoDivider {
    @Composable
    fun LazyItemScope.Content() {
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = PrexTheme.fdsColor.borderDefaultLevel2
        )
    }
}
