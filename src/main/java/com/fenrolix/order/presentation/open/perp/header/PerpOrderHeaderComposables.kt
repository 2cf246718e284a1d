/*
 * Holds shared composable content for a text button that shows the localized positions label.
 */
package com.fenrolix.order.presentation.open.perp.header

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.ext.taid
import com.fenrolix.library.fds.parts.textButton.Content
import com.fenrolix.library.fds.parts.textButton.TextButtonScope

/**
 * This extension lambda only runs inside a TextButtonScope, which provides Content. Its modifier
 * passes the fixed string "tab_order_form_positions" to taid.
 */
internal val positionsTabContent: @Composable TextButtonScope.() -> Unit = {
    Content(
        Modifier.taid("tab_order_form_positions"),
        stringResource(R.string.Trade_r250401_Positions),
    )
}
