package com.fenrolix.core.component

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.android.fenrolix.core.presentation.R

/**
 * The app's symbol at the given size, as the user status chips show it beside the tier name.
 */
@Composable
fun PrexLogo(size: Dp) {
    PrexIcon(
        modifier = Modifier.size(size),
        resId = R.drawable.ic_flipster_symbol_86,
    )
}
