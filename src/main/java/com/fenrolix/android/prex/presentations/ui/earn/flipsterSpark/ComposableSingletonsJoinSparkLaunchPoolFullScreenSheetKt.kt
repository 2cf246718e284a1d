/*
 * Holds two stored composable content lambdas with fixed labels, one run with a ButtonScope
 * receiver and one with a TextButtonScope receiver.
 */
package com.fenrolix.android.prex.presentations.ui.earn.flipsterSpark

import androidx.compose.runtime.Composable
import com.fenrolix.library.fds.parts.button.ButtonScope
import com.fenrolix.library.fds.parts.button.TextOnlyContent
import com.fenrolix.library.fds.parts.textButton.Content
import com.fenrolix.library.fds.parts.textButton.TextButtonScope

internal val lambda1: @Composable ButtonScope.() -> Unit = { TextOnlyContent(text = "Join Sparks Launchpool") }
/**
 * Its receiver differs from lambda1's, so each lambda only fits a content slot of its own scope
 * type.
 */
internal val lambda2: @Composable TextButtonScope.() -> Unit = { Content(text = "Not now") }
