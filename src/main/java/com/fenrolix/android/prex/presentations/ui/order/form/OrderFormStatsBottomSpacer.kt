/*
 * Adds a 56 dp empty vertical gap as one lazy list item, taller than the 32 dp gaps of the other
 * spacers.
 */
package com.fenrolix.android.prex.presentations.ui.order.form

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object OrderFormStatsBottomSpacer {
    @Composable
    fun LazyItemScope.Content() {
        Spacer(
            modifier = Modifier
                .height(56.dp)
        )
    }
}
