package com.fenrolix.android.prex.presentations.ui.priceAlerts.list

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexIcon

// 24dp close icon
internal val closeIcon: @Composable () -> Unit = {
    PrexIcon(Modifier.size(24.dp), R.drawable.ic_close_white)
}
