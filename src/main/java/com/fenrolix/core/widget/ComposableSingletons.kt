/*
 * Defines composable content lambdas for sheet labels and buttons, each stored once as an object
 * property so callers reuse one instance instead of creating new lambdas.
 */
package com.fenrolix.core.widget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.button.ButtonScope
import com.fenrolix.library.fds.parts.button.TextOnlyContent
import com.fenrolix.library.fds.parts.checkBox.CheckBoxScope
import com.fenrolix.library.fds.parts.checkBox.ContentWithLabel

// Capture-free content lambdas used by the loss protection and profit-boosted position alert sheets.
internal object ComposableSingletons {
    /**
     * The RowScope receiver lets it sit as row content, styled with the strong M type scale and
     * level 5 content colour.
     */
    val lossProtectionConfirmLabel: @Composable (RowScope.() -> Unit) = @Composable {
        PrexText(text = "Confirm", color = PrexTheme.fdsColor.contentDefaultLevel5,
            style = PrexTheme.typeScale.textStrongM)
    }

    /**
     * The apostrophe is a typographic one, written as a unicode escape.
     */
    val dontShowWarningAgainLabel: @Composable (CheckBoxScope.() -> Unit) = @Composable {
        ContentWithLabel(label = "Don\u2019t show warning again",
            labelColor = PrexTheme.fdsColor.contentDefaultLevel2)
    }

    /**
     * ButtonScope receivers let these fill button content slots with text only.
     */
    val cancelButtonContent: @Composable (ButtonScope.() -> Unit) = @Composable {
        TextOnlyContent(text = "Cancel")
    }

    val confirmButtonContent: @Composable (ButtonScope.() -> Unit) = @Composable {
        TextOnlyContent(text = "Confirm")
    }
}
