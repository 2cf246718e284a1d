/*
 * Builds a bottom sheet about loss protection from a render object whose protected amount is
 * formatted from a LossProtectionVO. The sheet shows a title, a description, a card of four
 * bulleted steps and a button that closes the hosting sheet through LocalSheetController. Inside
 * the card, the first and last rows write their positions into four float states during layout,
 * and Line reads those states to draw a vertical connector between the two bullets on a Canvas.
 * Positions are only known after layout, so the first frame draws a zero-length line and the real
 * one appears on the recomposition that follows.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import android.annotation.SuppressLint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.my.lossProtection.LossProtectionVO
import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.toPx
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme

/**
 * Only the protected amount is carried over; toString(0) on protectedUsdt produces the text that
 * is later substituted into the last step's string.
 */
internal fun LossProtectionVO.lossProtectionSheetRO(): LossProtectionSheetRO {
    return LossProtectionSheetRO(
        protectedAmount = protectedUsdt.toString(0),
    )
}

@SuppressLint("ComposeUnstableReceiver")
@Composable
internal fun LossProtectionSheet(
    ro: LossProtectionSheetRO,
) {
    // Read here, during composition, so the button's click handler can close the same sheet that
    // hosts this content.
    val sheetController = LocalSheetController.current
    CommonBottomSheetView(
        modifier = Modifier
            .fillMaxWidth()
            .background(PrexTheme.color.neutral5)
            .padding(horizontal = 16.dp, vertical = 24.dp),
    ) {
        Title(stringResource(id = R.string.Assets_r250401_Loss_protected))
        Spacer(modifier = Modifier.height(16.dp))
        Message(
            text = stringResource(id = R.string.Assets_r250401_Loss_protected_description),
            color = PrexTheme.fdsColor.contentDefaultLevel3
        )
        Spacer(Modifier.height(24.dp))
        // IntrinsicSize.Min limits the card's height to what its rows need, so the fillMaxSize
        // Canvas inside Line takes that height instead of an unbounded one.
        PrexCard(
            modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
            backgroundColor = PrexTheme.fdsColor.bgDefaultLevel2,
            shape = RoundedCornerShape(8.dp),
            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 16.dp),
        ) {
            // Positions of the first and last rows, used to draw the line connecting their bullets
            var startX by remember { mutableFloatStateOf(0f) }
            var startY by remember { mutableFloatStateOf(0f) }
            var endX by remember { mutableFloatStateOf(0f) }
            var endY by remember { mutableFloatStateOf(0f) }
            // All four states start at 0f, so before the first layout both ends are the same point
            // and the line has zero length; the writes from onGloballyPositioned then trigger a
            // recomposition with the real endpoints.
            Line(color = PrexTheme.fdsColor.borderDefaultLevel3, start = Offset(startX, startY), end = Offset(endX, endY))
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // Only this row and the last one report positions; the two middle rows are simply
                // spanned by the line. positionInParent is relative to the Column, so the line
                // lands on the bullets only while the Canvas and the Column share an origin in the
                // card.
                Row (
                    modifier = Modifier.onGloballyPositioned {
                        startX = it.positionInParent().x
                        startY = it.positionInParent().y
                    },
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    Bullet(PrexTheme.fdsColor.contentDefaultLevel3)
                    PrexText(
                        text = stringResource(id = R.string.Assets_r250401_Verify_your_identity),
                        maxLines = Int.MAX_VALUE,
                        color = PrexTheme.fdsColor.contentDefaultLevel3,
                        style = PrexTheme.typeScale.textRegularL
                    )
                }
                Row (
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top

                ) {
                    Bullet(PrexTheme.fdsColor.contentDefaultLevel3)
                    PrexText(
                        text = stringResource(id = R.string.Assets_r250401_Deposit_100_usdt_within_24_hours),
                        maxLines = Int.MAX_VALUE,
                        color = PrexTheme.fdsColor.contentDefaultLevel3,
                        style = PrexTheme.typeScale.textRegularL
                    )
                }
                Row (
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top

                ) {
                    Bullet(PrexTheme.fdsColor.contentDefaultLevel3)
                    PrexText(
                        text = stringResource(id = R.string.Assets_r250401_Maintain_a_net_deposit_of_at_least_100_usdt_in_your_account_description),
                        maxLines = Int.MAX_VALUE,
                        color = PrexTheme.fdsColor.contentDefaultLevel3,
                        style = PrexTheme.typeScale.textRegularL
                    )
                }
                // The row's top, not its bottom, is recorded; with Alignment.Top the bullet stays
                // at the row's top, so the line ends at this bullet's centre even when the text
                // wraps to several lines.
                Row (
                    modifier = Modifier.onGloballyPositioned {
                        endX = it.positionInParent().x
                        endY = it.positionInParent().y
                    },
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    Bullet(PrexTheme.fdsColor.contentDefaultLevel3)
                    PrexText(
                        text = stringResource(id = R.string.Assets_r250401_You_will_receive_back_up_to_amout_usdt_description, ro.protectedAmount),
                        maxLines = Int.MAX_VALUE,
                        color = PrexTheme.fdsColor.contentDefaultLevel3,
                        style = PrexTheme.typeScale.textRegularL
                    )
                }
            }
        }
        Spacer(Modifier.height(32.dp))
        Button(
            modifier = Modifier.fillMaxWidth(),
            onClick = with(sheetController) { singleClickable { closeSheet() } },
            shape = RoundedCornerShape(4.dp),
            colors = ButtonDefaults.buttonColors(containerColor = PrexTheme.fdsColor.bgAccentPrimary),
            contentPadding = PaddingValues(vertical = 12.dp),
        ) {
            PrexText(
                modifier = Modifier.padding(vertical = 12.dp),
                text = "Got it",
            )
        }
    }
}

/**
 * Draws one straight connector between two points in the Column's coordinates, shifting each end
 * so it lands on a bullet's centre.
 */
@Composable
private fun Line(
    color: Color,
    start: Offset,
    end: Offset,
) {
    // Shift to the centre of the 22.dp bullet box
    val centerOffset = 11.dp.toPx()
    // 11.dp is converted with the current density; at density 3 it is 33 px, so a row at (0, 120)
    // gives a start point of (33, 153). Each offset is recomputed only when its key, start or end,
    // changes.
    val startOffset by remember(start) { derivedStateOf { Offset(start.x + centerOffset, start.y + centerOffset) } }
    val endOffset by remember(end) { derivedStateOf { Offset(end.x + centerOffset, end.y + centerOffset) } }
    Canvas(modifier = Modifier.fillMaxSize()) {

        // strokeWidth is in pixels rather than dp, so the line's thickness does not scale with
        // screen density.
        drawLine(
            color = color,
            start = startOffset,
            end = endOffset,
            strokeWidth = 2f
        )
    }
}

@Composable
private fun Bullet(color: Color) {
    // The 22.dp box minus 8.dp of padding on each side leaves 22 − 16 = 6.dp, exactly the dot's
    // size, and its centre sits 11.dp from the top-left corner, matching centerOffset in Line;
    // changing either number moves the dot off the connector.
    Box(
        modifier = Modifier
            .size(22.dp)
            .padding(8.dp),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .background(color, CircleShape)
                .size(6.dp)
        )
    }
}
