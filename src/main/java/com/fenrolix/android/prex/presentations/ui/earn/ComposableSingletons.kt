package com.fenrolix.android.prex.presentations.ui.earn

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Bottom spacer item of the Earn page list
internal val lambda1: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(72.dp))
}
