/*
 * Defines the feed page's app bar title as a stored composable lambda. The lambda ignores its
 * PrexAppBarStyle argument.
 */
package com.fenrolix.android.prex.presentations.ui.tradingIdea

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.fenrolix.core.component.PrexAppBarStyle
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

// App bar title of the feed page: "Market news" centered in a full-width box.
internal val marketNewsAppBarTitle: @Composable RowScope.(PrexAppBarStyle) -> Unit = {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // Color and type scale are read from PrexTheme at composition time, so the title takes on
        // whichever theme encloses the app bar.
        PrexText(
            text = "Market news",
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.textStrongL,
        )
    }
}
