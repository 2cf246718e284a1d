/*
 * Defines one top-level composable lambda that draws the label "Enable" as text-only button
 * content.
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
import com.fenrolix.library.fds.parts.button.ButtonScope
import com.fenrolix.library.fds.parts.button.TextOnlyContent

/**
 * The lambda needs a ButtonScope receiver, so it can only be invoked where one is in scope.
 */
internal val enableButtonContent: @Composable() (ButtonScope.() -> Unit) = { TextOnlyContent(text = "Enable") }
