/*
 * Supplies the label content for the sign-in text fields. lambda1 and lambda3 draw the "Email" and
 * "Password" labels with the same 4dp start padding, neutral4 color and textRegularL style.
 * lambda2 wraps lambda1 in the decoration box's Outlined variant.
 */
package com.fenrolix.auth.presentation.signIn.email

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.core.component.PrexBasicDecorBoxScope
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

// Shared composable lambdas used by the sign-in input fields.
object ComposableSingletonsInput {
    internal val lambda1 = @Composable {
        PrexText("Email", modifier = Modifier.padding(start = 4.dp), color = PrexTheme.color.neutral4, style = PrexTheme.typeScale.textRegularL)
    }

    // Outlined decoration box that shows the "Email" label.
    internal val lambda2 = @Composable { it: PrexBasicDecorBoxScope ->
        it.Outlined(lambda1)
    }
    /**
     * Password label with the same styling as lambda1; no outlined wrapper for it is defined here.
     */
    internal val lambda3 = @Composable {
        PrexText("Password", modifier = Modifier.padding(start = 4.dp), color = PrexTheme.color.neutral4, style = PrexTheme.typeScale.textRegularL)
    }
}
