/*
 * Shows the white close drawable as a 24 dp square through the shared PrexIcon composable.
 */
package com.fenrolix.android.prex.presentations.ui.priceAlerts.setting

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexIcon

/**
 * Takes no parameters, so callers cannot change its size or image.
 */
@Composable
internal fun PriceAlertCloseIcon() {
    PrexIcon(Modifier.size(24.dp), R.drawable.ic_close_white)
}
