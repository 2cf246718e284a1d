package com.fenrolix.android.prex.presentations.ui.component.webview

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.runtime.Composable
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

/**
 * Reload label in strong white text, typed on RowScope so it fits a row-based content slot.
 */
private val reloadSimplifiedContent: @Composable RowScope.() -> Unit =
    {
        PrexText(
            text = "Reload",
            style = PrexTheme.typeScale.textStrongM,
            color = PrexTheme.color.white,
        )
    }

/**
 * Refresh icon tinted primary blue; its null content description marks it decorative for
 * accessibility services.
 */
private val reloadSimplifiedIcon =
    @Composable {
        Icon(
            imageVector = Icons.Outlined.Refresh,
            contentDescription = null,
            tint = PrexTheme.color.primaryBlue,
        )
    }
