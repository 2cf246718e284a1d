package com.fenrolix.android.prex.presentations.ui.tradingIdea.economicEvents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.fenrolix.core.component.PrexBadgeScope

// The badge content is invoked with the badge scope, not the row scope.
internal val eventTabLambda1: @Composable (PrexBadgeScope, @Composable (PrexBadgeScope) -> Unit) -> Unit = { tabMenus, it ->
    Row(
        modifier = Modifier.wrapContentSize(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
        content = {
            it(tabMenus)
        },
    )
}
