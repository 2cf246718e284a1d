/*
 * Turns a mission description into a DetailRO and shows it in a bottom sheet with a fixed
 * "Mission" label, the title, an SVG image, the content text and a "Continue" button. The sheet
 * reads only title, image and content from the DetailRO. Pressing the button closes the sheet
 * through LocalSheetController before onClick runs.
 */
package com.fenrolix.challenge.presentation.mission.season

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.challenge.MissionItemVO
import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.component.PrexAsyncSvgImage
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme

/**
 * Only content and image come from the receiver; the caller supplies id and title.
 */
internal fun MissionItemVO.DescriptionVO.detailRO(id: Int, title: String): DetailRO {
    return DetailRO(
        id = id,
        title = title,
        content = content,
        image = image,
    )
}

@Composable
internal fun MissionDetailSheet(
    modifier: Modifier = Modifier,
    ro: DetailRO,
    onClick: () -> Unit,
) {
    // Read during composition so that the button handler can close the sheet that hosts this
    // content.
    val sheetController = LocalSheetController.current
    CommonBottomSheetView(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp),
    ) {
        Spacer(modifier = Modifier.height(12.dp))
        Anchor()
        Spacer(modifier = Modifier.height(20.dp))
        PrexText(
            text = "Mission",
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.textStrongL,
        )
        Spacer(modifier = Modifier.height(4.dp))
        PrexText(
            text = ro.title,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.titleStrongM,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Width fills the sheet and height follows the 2.2 ratio, so 328 dp wide gives about 149
        // dp tall; Fit keeps the whole image inside that box.
        PrexAsyncSvgImage(
            model = ro.image, modifier = Modifier.fillMaxWidth().aspectRatio(2.2f),
            scale = ContentScale.Fit,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // maxLines of Int.MAX_VALUE lets long content wrap without being cut off, and heightIn
        // keeps at least 100 dp even for short or empty text.
        PrexText(
            text = ro.content,
            modifier = Modifier.fillMaxWidth().heightIn(min = 100.dp),
            color = PrexTheme.fdsColor.contentDefaultLevel3,
            style = PrexTheme.typeScale.textRegularL,
            maxLines = Int.MAX_VALUE,
        )

        Spacer(modifier = Modifier.height(32.dp))

        // remember is keyed on sheetController and onClick, so the handler is rebuilt only when
        // one of them changes; it closes the sheet first and then calls onClick.
        Button(
            onClick = singleClickable(remember(sheetController, onClick) {
                {
                    sheetController.closeSheet()
                    onClick()
                }
            }),
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(4.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = PrexTheme.fdsColor.bgAccentPrimary,
                disabledContainerColor = PrexTheme.fdsColor.bgAccentPrimary,
            ),
        ) {
            Text(text = "Continue")
        }
        Spacer(modifier = Modifier.height(30.dp))
    }
}
