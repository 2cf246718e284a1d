/*
 * Holds five prebuilt composable bodies for the email sign-in screen's buttons. Two are RowScope
 * rows made of a 16dp icon, an 8dp gap and a strong label. The other three pass a fixed label to
 * the Content or TextOnlyContent extension of their button scope. Because each is a val on an
 * object, every use gets the same lambda instance.
 */
package com.fenrolix.auth.presentation.signIn.email

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.R
import com.fenrolix.library.fds.parts.button.ButtonScope
import com.fenrolix.library.fds.parts.button.TextOnlyContent
import com.fenrolix.library.fds.parts.textButton.Content
import com.fenrolix.library.fds.parts.textButton.TextButtonScope

// Shared composable lambdas used by the email sign-in screen.
object ComposableSingletonsEmailSignIn {
    /**
     * Passkey button body: the icon and the text share the contentDefaultLevel4 color, so the row
     * reads as one tinted unit.
     */
    internal val lambda1 = @Composable { scope: RowScope ->
        PrexIcon(Modifier.size(16.dp), R.drawable.passkey_icon, tint = PrexTheme.fdsColor.contentDefaultLevel4)
        Spacer(Modifier.width(8.dp))
        PrexText("Continue with Passkey", style = PrexTheme.typeScale.textStrongM, color = PrexTheme.fdsColor.contentDefaultLevel4)
    }
    /**
     * Google button body: unlike lambda1, it passes no tint, so the logo uses PrexIcon's default
     * tinting. It takes its drawable from a different R class.
     */
    internal val lambda2 = @Composable { it: RowScope ->
        PrexIcon(
            Modifier.size(16.dp),
            com.android.fenrolix.core.presentation.R.drawable.ic_google_logo,
        )
        Spacer(Modifier.width(8.dp))
        PrexText("Continue with Google", style = PrexTheme.typeScale.textStrongM, color = PrexTheme.fdsColor.contentDefaultLevel4)
    }
    /**
     * Text-button label rendered through the Content extension on TextButtonScope.
     */
    internal val lambda3 = @Composable { it: TextButtonScope ->
        it.Content(text = "Forgot your password?")
    }
    /**
     * Full button label: uses ButtonScope's TextOnlyContent, so no icon slot is drawn.
     */
    internal val lambda4 = @Composable { it: ButtonScope ->
        it.TextOnlyContent(text = "Log in with Email")
    }

    internal val lambda5 = @Composable { it: TextButtonScope ->
        it.Content(text = "Get started")
    }

}
