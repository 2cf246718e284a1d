/*
 * Shows the placeholder string given at construction, in the level-2 default content colour and
 * the regular M text style.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.formV2

import androidx.compose.runtime.Composable

import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

/**
 * The text is fixed per instance, so every call renders the same string.
 */
internal class AddressPlaceholderText(private val placeHolderWorld: String) {
    @Composable
    operator fun invoke() {
        PrexText(
            text = placeHolderWorld,
            color = PrexTheme.fdsColor.contentDefaultLevel2,
            style = PrexTheme.typeScale.textRegularM
        )
    }
}
