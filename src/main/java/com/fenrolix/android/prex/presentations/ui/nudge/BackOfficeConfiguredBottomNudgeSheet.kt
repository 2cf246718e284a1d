/*
 * Shows a bottom nudge sheet with an optional remote image, a close icon over that image, and a
 * full-width action button. The image and the button both close the sheet through the controller
 * from the composition local, then call onClick with "image" or "button" so the caller can tell
 * which one was tapped. The close icon only calls onCloseClick and leaves closing to the caller.
 */
package com.fenrolix.android.prex.presentations.ui.nudge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexAsyncSvgImage
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme

@Composable
fun BackOfficeConfiguredBottomNudgeSheet(imageUrl: String, buttonText: String, onCloseClick: () -> Unit, onClick: (String) -> Unit){
    // The controller comes from the composition local, so closeSheet acts on whichever sheet
    // controller the enclosing tree provides.
    val sheetController = LocalSheetController.current
    // Width over height is about 1.905. With the image width capped at 480dp, its height is at
    // most 252dp. On a 360dp-wide screen the height is about 189dp.
    val aspectRatio = 480/252f

    Column(modifier = Modifier.fillMaxWidth()
        .wrapContentHeight()
        .background(PrexTheme.color.neutral5),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With an empty URL the whole box is skipped, close icon included, so the button is the
        // only control left.
        if (imageUrl.isNotEmpty()) {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                PrexAsyncSvgImage(
                    model = imageUrl,
                    modifier = Modifier
                        .widthIn(min = 0.dp, max = 480.dp)
                        .aspectRatio(aspectRatio)
                        .singleClickable {
                            // The sheet is closed before the tag is reported, so the callback runs
                            // with the dismissal already requested.
                            sheetController.closeSheet()
                            onClick("image")
                        }
                )
                // Aligned to the box's top end, so it overlays the image's corner.
                PrexIcon(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(16.dp)
                        .singleClickable {
                            onCloseClick()
                        }
                        .taid("x_icon"),
                    resId = R.drawable.ic_x,
                    tint = PrexTheme.color.white
                )
            }
        }

        Spacer(Modifier.height(16.dp))

        // The padding is horizontal only, so the 46dp height is kept. Zero content padding leaves
        // the text's own padding to set the inset.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .height(46.dp)
                .padding(horizontal = 16.dp, vertical = 0.dp),

            onClick = {
                sheetController.closeSheet()
                onClick("button")
            },
            contentPadding = PaddingValues(0.dp),
            colors = ButtonDefaults.buttonColors(PrexTheme.color.primaryBlue, contentColor = PrexTheme.color.white),
        ) {
            PrexText(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(horizontal = 24.dp, vertical = 16.dp),
                text = buttonText,
                style = PrexTheme.typeScale.textStrongM,
                color = PrexTheme.color.white
            )
        }

        Spacer(Modifier.height(32.dp))

    }
}
