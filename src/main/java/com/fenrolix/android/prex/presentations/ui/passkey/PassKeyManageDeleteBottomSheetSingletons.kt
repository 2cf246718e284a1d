/*
 * Defines two top-level composable text lambdas for cancel and confirm labels, both styled with
 * the theme's textStrongL type scale.
 */
@file:Suppress(
	"ForbiddenComment",
	"KDocMissingDocumentation",
	"MaxLineLength",
	"TopLevelPropertyNaming",
	"UndocumentedPublicProperty",
)

package com.fenrolix.android.prex.presentations.ui.passkey

import androidx.compose.runtime.Composable
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

/**
 * Theme colour and style are read only when the lambda is invoked during composition, not when the
 * property is initialized.
 */
internal val cancelButtonText: @Composable() (() -> Unit) = { PrexText(text = "Cancel", color = PrexTheme.color.neutral2, style = PrexTheme.typeScale.textStrongL) }
/**
 * Differs from cancelButtonText only in its text and its white colour.
 */
internal val confirmButtonText: @Composable() (() -> Unit) = { PrexText(text = "Confirm", color = PrexTheme.color.white, style = PrexTheme.typeScale.textStrongL) }
