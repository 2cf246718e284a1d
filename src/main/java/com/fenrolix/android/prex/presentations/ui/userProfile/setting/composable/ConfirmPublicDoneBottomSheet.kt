/*
 * Shows a confirmation bottom sheet with a close icon, a title, body text and one full-width
 * primary button, stacked inside CommonBottomSheetView with fixed spacing. The close icon
 * dismisses the sheet through the sheet controller taken from composition. The button only calls
 * onClickCTA, so any closing on confirm is left to that callback.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.setting.composable

import androidx.compose.foundation.layout.Spacer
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
import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.button.ButtonHierarchy
import com.fenrolix.library.fds.parts.button.Button
import com.fenrolix.library.fds.parts.button.ButtonSize
import com.fenrolix.library.fds.parts.button.TextOnlyContent

@Composable
fun ConfirmPublicDoneBottomSheet(
    title : String,
    body : String,
    ctaLabel : String,
    onClickCTA : () -> Unit
) {
	// Read from the composition local, so the sheet must be shown inside a provider of
	// LocalSheetController.
	val sheetController = LocalSheetController.current

	CommonBottomSheetView(
		modifier = Modifier
			.fillMaxWidth()
			.padding(top = 6.dp, bottom = 16.dp),
	) {
        // Keyed on the controller, so the close lambda keeps the same identity across
        // recompositions and is rebuilt only when a different controller is provided.
        val onClose = remember(sheetController) {
            return@remember {
                sheetController.closeSheet()
            }
        }
        // The 6dp padding comes before size and the click modifier, so the tappable area is the
        // 20dp icon itself, not its padding.
        PrexIcon(
            modifier = Modifier
                .padding(end = 10.dp)
                .align(Alignment.End)
                .padding(6.dp)
                .size(20.dp)
                .singleClickable(onClick = onClose),
            resId = R.drawable.ic_close
        )

        Spacer(modifier = Modifier.height(16.dp))

        // A maxLines of Int.MAX_VALUE lets long titles wrap fully instead of being cut off.
        PrexText(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            text = title,
            style = PrexTheme.typeScale.titleStrongS,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            maxLines = Int.MAX_VALUE,
        )

        Spacer(modifier = Modifier.height(16.dp))

        PrexText(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            text = body,
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.fdsColor.contentDefaultLevel3,
            maxLines = Int.MAX_VALUE,
        )

        Spacer(modifier = Modifier.height(32.dp))

        // Clicking does not close the sheet here; it only forwards to onClickCTA.
        Button(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            onClick = onClickCTA,
            hierarchy = ButtonHierarchy.Primary,
            size = ButtonSize.Large(false),
            content = {
                TextOnlyContent(text = ctaLabel)
            }
        )
	}
}
