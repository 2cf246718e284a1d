package com.fenrolix.android.prex.presentations.ui.userProfile.setting

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.fenrolix.core.component.PrexAppBarStyle
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

// Centered title shown in the middle slot of the profile settings app bar.
private val AppBarTitle: @Composable RowScope.(PrexAppBarStyle) -> Unit = { _ ->
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // The PrexAppBarStyle argument is ignored here, so the title keeps this theme color and
        // type scale whatever style the app bar passes in.
        PrexText(
            text = "Profile settings",
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            typeScale = PrexTheme.typeScale.titleStrongXS
        )
    }
}
