/*
 * Shows a passkey set-up prompt inside a sheet, made of a logo, a title, a description and two
 * buttons. The sheet controller comes from LocalSheetController, and both button handlers capture
 * it. The primary button runs the caller's action and then closes the sheet. The text button only
 * closes the sheet. Both handlers are wrapped by singleClickable.
 */
package com.fenrolix.android.prex.presentations.ui.nudge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme

/**
 * The function parameter is the confirm action. It runs only from the primary button and always
 * before the sheet is asked to close.
 */
@Composable
fun RegisterPassKeyNudge(
    function: () -> Unit
) {
    // This is read once during composition. Both click handlers close whichever sheet this
    // composition local supplies at this point in the tree.
    val sheetController = LocalSheetController.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(PrexTheme.fdsColor.bgDefaultLevel1)
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PrexIcon(
            resId = R.drawable.ic_passkey_logo
        )
        Spacer(modifier = Modifier.height(16.dp))
        // maxLines of Int.MAX_VALUE lets the title wrap onto as many lines as it needs instead of
        // being cut off, and the description does the same.
        PrexText(
            text = "Set up your passkey!",
            modifier = Modifier.fillMaxWidth(),
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            textAlign = TextAlign.Center,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.titleStrongS,
        )
        Spacer(modifier = Modifier.height(16.dp))
        PrexText(
            text = "Upgrade to a passkey for seamless yet robust account protection, ensuring both convenience and safety.",
            modifier = Modifier.fillMaxWidth(),
            color = PrexTheme.fdsColor.contentDefaultLevel3,
            textAlign = TextAlign.Center,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textRegularM,
        )
        // The larger 32 dp gap separates the text block from the buttons, while the elements above
        // use 16 dp.
        Spacer(modifier = Modifier.height(32.dp))
        Button(
            onClick = singleClickable {
                // The action runs first. If it throws, closeSheet on the next line is never
                // reached and the sheet stays open.
                function()
                sheetController.closeSheet()
            },
            modifier = Modifier
                .fillMaxWidth(),
            shape = RoundedCornerShape(4.dp),
            colors = ButtonDefaults.buttonColors(containerColor = PrexTheme.color.primaryBlue),
            contentPadding = PaddingValues(15.dp),
            content = ComposableSingletonsRegisterPassKeyNudge.`lambda-1`,
        )
        // This is the dismiss path. It closes the sheet without calling function, so the caller's
        // action is skipped entirely.
        TextButton(
            onClick = singleClickable {
                sheetController.closeSheet()
            },
            content = ComposableSingletonsRegisterPassKeyNudge.`lambda-2`,
        )
    }
}
