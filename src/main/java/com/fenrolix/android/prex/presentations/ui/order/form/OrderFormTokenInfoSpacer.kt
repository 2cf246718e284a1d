/*
 * Emits a blank gap 16 dp tall as a single lazy list item.
 */
package com.fenrolix.android.prex.presentations.ui.order.form

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object OrderFormTokenInfoSpacer {
    @Composable
    fun LazyItemScope.Content() {
        Spacer(
            modifier = Modifier.height(16.dp)
        )
    }
}
