/*
 * Produces a 32 dp blank vertical gap as a single item within a lazy list.
 */
package com.fenrolix.android.prex.presentations.ui.order.form

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object OrderFormStatsIntroSpacer {
    @Composable
    fun LazyItemScope.Content() {
        Spacer(
            modifier = Modifier.height(32.dp)
        )
    }
}
