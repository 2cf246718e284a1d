package com.fenrolix.android.prex.presentations.ui.socialReferral

import androidx.compose.runtime.Composable

import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

// Title of the identity verification dialog.
internal val RequireKycDialogTitle: @Composable () -> Unit = {
    PrexText(text = "Identity Verification", style = PrexTheme.typeScale.m3headlineSmall, color = PrexTheme.color.m3sysDarkOnSurface)
}
