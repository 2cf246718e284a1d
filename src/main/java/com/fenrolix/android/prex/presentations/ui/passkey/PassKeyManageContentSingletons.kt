/*
 * Defines one top-level composable lambda that draws a button label as text-only content.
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
 * As a top-level val, this lambda is created once and the same instance is shared by every caller;
 * it runs with a ButtonScope receiver.
 */
internal val addPasskeyButtonContent: @Composable() (ButtonScope.() -> Unit) = { TextOnlyContent(text = "Add passkey") }
