/*
 * Shows the passkey management screen for when no passkey exists yet: a title, a lock
 * illustration, three benefit rows and an "Add Passkey" button fixed to the bottom. Each benefit
 * row is drawn by the private PassKeyManageEmptyItem. The only interaction is the button, which
 * logs the tap and then hands it to the supplied PassKeyManageUserAction.
 */
package com.fenrolix.android.prex.presentations.ui.passkey

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.button.Button
import com.fenrolix.library.fds.parts.button.ButtonHierarchy
import com.fenrolix.library.fds.parts.button.ButtonSize
import com.fenrolix.library.fds.parts.button.ButtonState
import com.fenrolix.library.fds.parts.button.DefaultButtonColorSet
import com.fenrolix.util.PrexLog

/**
 * The passed action receives the add-passkey tap; nothing else is read from it.
 */
@Composable
fun PassKeyManageEmpty(
    action: PassKeyManageUserAction,
) {
    // Aligns its children to the start by default; only the illustration overrides this to sit
    // centred.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(20.dp))
        PrexText(
            text = "Enable Passkey",
            style = PrexTheme.typeScale.titleStrongS,
            color = PrexTheme.fdsColor.contentDefaultLevel4
        )
        Spacer(modifier = Modifier.height(44.dp))
        PrexIcon(modifier = Modifier
            .size(80.dp)
            .align(Alignment.CenterHorizontally), resId = R.drawable.ic_passkey_lock_empty)

        Spacer(modifier = Modifier.height(40.dp))

        PassKeyManageEmptyItem(
            iconId = R.drawable.ic_passkey_fingerprint,
            title = "Seamless verification",
            description = "No password and authentication code.")
        Spacer(modifier = Modifier.height(32.dp))

        PassKeyManageEmptyItem(
            iconId = R.drawable.ic_passkey_shield,
            title = "Enhanced protection",
            description = "Heightened security, no phishing and leaks.")
        Spacer(modifier = Modifier.height(32.dp))

        PassKeyManageEmptyItem(
            iconId = R.drawable.ic_passkey_device,
            title = "Easy access",
            description = "Easy access from all devices.")

        // Keeps at least 16dp between the last benefit row and the button, even when the weighted
        // spacer below shrinks to nothing on short screens.
        Spacer(modifier = Modifier.height(16.dp))
        // Takes up all remaining height in the Column, which pushes the button to the bottom of
        // the screen.
        Spacer(modifier = Modifier.weight(1f))

        // Keyed on action, so the same lambda instance is reused across recompositions until a
        // different action object is passed in.
        val onClickAddPasskey = remember(action) { {
            PrexLog.d("MFA", "PassKeyManageEmpty : onClickAddPassKey")
            action.onClickAddPassKey()
        } }

        Button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            onClick = onClickAddPasskey,
            ButtonHierarchy.Primary,
            DefaultButtonColorSet.Accent,
            ButtonState.Enabled,
            ButtonSize.Large(false),
            content = { PrexText(text = "Add Passkey") }
        )

    }
}

/**
 * Draws one benefit row: a bold title and a lighter description stacked on the right, with the
 * icon on the left.
 */
@Composable
private fun PassKeyManageEmptyItem(
    iconId: Int,
    title: String,
    description: String,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // The 40dp start padding leaves a gutter on the left for the icon. Because the children
        // fill the width, the text wraps within the space to the right of that gutter.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(start = 40.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PrexText(
                modifier = Modifier.fillMaxWidth(),
                text = title,
                style = PrexTheme.typeScale.textStrongL,
                color = PrexTheme.fdsColor.contentDefaultLevel4
            )
            Spacer(modifier = Modifier.height(4.dp))
            PrexText(
                modifier = Modifier.fillMaxWidth(),
                text = description,
                style = PrexTheme.typeScale.textRegularM,
                color = PrexTheme.fdsColor.contentDefaultLevel1
            )
        }

        // Drawn after the text Column and centred vertically on the row, so the icon lines up with
        // the middle of the two-line text block.
        PrexIcon(modifier = Modifier.align(Alignment.CenterStart), resId = iconId)
    }
}
