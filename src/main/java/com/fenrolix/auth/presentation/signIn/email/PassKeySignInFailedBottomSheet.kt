/*
 * Renders the bottom sheet shown when passkey sign-in finds no registered passkey. The sheet is
 * full width on the neutral5 background, and its content is centered horizontally. From top to
 * bottom it holds a close icon pinned to the end edge, a passkey illustration, a title and an
 * instruction line, separated by fixed spacers. The sheet controller comes from the
 * LocalSheetController composition local. The close icon is the only interactive element, and it
 * calls the controller's closeSheet function.
 */
@file:JvmName("PassKeySignInFailedBottomSheetKt")

package com.fenrolix.auth.presentation.signIn.email

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme

@Composable
public fun PassKeySignInFailedBottomSheet() {

    // Read from the composition local, so the sheet closes through whichever controller the
    // surrounding tree provides.
    val sheetController = LocalSheetController.current
    CommonBottomSheetView(
        Modifier
            .fillMaxWidth()
            .background(PrexTheme.color.neutral5),
        Alignment.CenterHorizontally
    ) {


        // Alignment.End overrides the centered alignment given to the sheet for this icon alone,
        // which places the close button at the end edge.
        PrexIcon(
            modifier = Modifier
                .align(Alignment.End)
                .padding(16.dp)
                .singleClickable(remember(sheetController) {
                    {
                        // The click lambda is remembered per sheetController, so recompositions
                        // reuse it and only a new controller instance rebuilds it; on tap it
                        // invokes the controller's closeSheet function.
                        sheetController.closeSheet.invoke()
                    }
                }),
            resId = R.drawable.ic_close_white,
        )

        PrexIcon(
            resId = R.drawable.ic_register_passkey,
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Both text blocks pass Int.MAX_VALUE as maxLines so their line count is not capped, and
        // they differ only in style and content colour level.
        PrexText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = "No passkey registered",
            textAlign = TextAlign.Center,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.titleStrongS,
            color = PrexTheme.fdsColor.contentDefaultLevel4
        )

        Spacer(modifier = Modifier.height(16.dp))
        PrexText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = "Log in with another method and then set up a passkey.",
            textAlign = TextAlign.Center,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.fdsColor.contentDefaultLevel3
        )

        // Closes the layout with 40dp of bottom space, after the 24dp gap below the illustration
        // and the 16dp gap between title and message.
        Spacer(modifier = Modifier.height(40.dp))
    }
}
