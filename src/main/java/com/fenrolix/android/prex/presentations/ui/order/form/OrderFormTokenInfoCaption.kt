/*
 * Displays the token info caption as a lazy list item that stretches to the full item width, with
 * a 16 dp inset on each side.
 */
package com.fenrolix.android.prex.presentations.ui.order.form

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.order.presentation.form.TokenInfoCaption

internal object OrderFormTokenInfoCaption {
    @Composable
    fun LazyItemScope.Content() {
        TokenInfoCaption(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
        )
    }
}
