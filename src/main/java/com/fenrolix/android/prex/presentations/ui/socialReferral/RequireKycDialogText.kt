package com.fenrolix.android.prex.presentations.ui.socialReferral

import androidx.compose.runtime.Composable

import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

// Body text of the identity verification dialog.
internal val RequireKycDialogText: @Composable () -> Unit = {
    PrexText(text = "Required to participate in this event.", style = PrexTheme.typeScale.m3bodyMedium, color = PrexTheme.color.m3sysDarkOnSurfaceVariant)
}
