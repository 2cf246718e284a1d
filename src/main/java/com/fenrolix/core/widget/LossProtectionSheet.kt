package com.fenrolix.core.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.Canvas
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
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import com.fenrolix.android.entities.my.lossProtection.LossProtectionVO
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.toPx
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme
import androidx.compose.ui.layout.positionInParent

fun LossProtectionVO.lossProtectionSheetRO(): LossProtectionSheetRO {
    // The sheet shows protectedAmount as-is inside the message sentence, with " USDT" appended.
    return LossProtectionSheetRO(
        protectedAmount = protectedUsdt.toString(0),
    )
}

@Composable
fun LossProtectionSheet(
    ro: LossProtectionSheetRO
) {
    val sheetController = LocalSheetController.current
    com.fenrolix.core.component.CommonBottomSheetView(
        modifier = Modifier
            .fillMaxWidth()
            .background(PrexTheme.color.neutral5)
            .padding(horizontal = 16.dp, vertical = 24.dp)
    ) {
        Title("Loss protected")
        Spacer(Modifier.height(16.dp))
        Message(
            "Your risk is protected for three days after identity verification.",
            color = PrexTheme.fdsColor.contentDefaultLevel3,
        )
        Spacer(Modifier.height(24.dp))
        PrexCard(
            Modifier.fillMaxWidth().height(IntrinsicSize.Min),
            backgroundColor = PrexTheme.fdsColor.bgDefaultLevel2,
            shape = RoundedCornerShape(8.dp),
            contentPadding = PaddingValues(
                horizontal = 12.dp,
                vertical = 16.dp
            )
        ) {
            // The four offsets start at 0, so on the first frame both line ends sit at the same
            // point and nothing visible is drawn. The line appears after the rows report their
            // positions and the change in state redraws it.
            val withDepositOffset = remember { mutableFloatStateOf(0f) }
            val withDepositOffsetY = remember { mutableFloatStateOf(0f) }
            val nonZeroDepositOffset = remember { mutableFloatStateOf(0f) }
            val nonZeroDepositOffsetY = remember { mutableFloatStateOf(0f) }
            // Only the first and last rows are measured. The middle bullets fall on the line
            // because every row starts with a Bullet and is top-aligned at the same x.
            Line(
                PrexTheme.fdsColor.borderDefaultLevel3,
                Offset(withDepositOffset.floatValue, withDepositOffsetY.floatValue),
                Offset(nonZeroDepositOffset.floatValue, nonZeroDepositOffsetY.floatValue),
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier.onGloballyPositioned {
                        // This is the position of the Row inside the Column. The Canvas uses it
                        // directly as its own coordinate, so the line only lines up while the
                        // Canvas and the Column share an origin.
                        withDepositOffset.floatValue = it.positionInParent().x
                        withDepositOffsetY.floatValue = it.positionInParent().y
                    },
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    Bullet(color = PrexTheme.fdsColor.contentDefaultLevel3)
                    PrexText(
                        "Verify your identity",
                        color = PrexTheme.fdsColor.contentDefaultLevel3,
                        maxLines = Int.MAX_VALUE,
                        style = PrexTheme.typeScale.textRegularL
                    )
                }
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    Bullet(color = PrexTheme.fdsColor.contentDefaultLevel3)
                    PrexText(
                        "Deposit 100 USDT within 24 hours.",
                        color = PrexTheme.fdsColor.contentDefaultLevel3,
                        maxLines = Int.MAX_VALUE,
                        style = PrexTheme.typeScale.textRegularL
                    )
                }
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    Bullet(color = PrexTheme.fdsColor.contentDefaultLevel3)
                    PrexText(
                        "Maintain a net deposit of at least 100 USDT in your account during the protection period",
                        color = PrexTheme.fdsColor.contentDefaultLevel3,
                        maxLines = Int.MAX_VALUE,
                        style = PrexTheme.typeScale.textRegularL
                    )
                }
                // If this row's text wraps, its y moves down and the line stretches to the new
                // bullet on the next pass.
                Row(
                    modifier = Modifier.onGloballyPositioned {
                        nonZeroDepositOffset.floatValue = it.positionInParent().x
                        nonZeroDepositOffsetY.floatValue = it.positionInParent().y
                    },
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    Bullet(color = PrexTheme.fdsColor.contentDefaultLevel3)
                    PrexText(
                        message(ro),
                        color = PrexTheme.fdsColor.contentDefaultLevel3,
                        maxLines = Int.MAX_VALUE,
                        style = PrexTheme.typeScale.textRegularL
                    )
                }
            }
        }
        Spacer(Modifier.height(32.dp))
        // The lambda is remembered per sheetController, so singleClickable wraps the same callback
        // across recompositions.
        Button(
            onClick = singleClickable(remember(sheetController) {
                { sheetController.closeSheet() }
            }),
            Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(4.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = PrexTheme.fdsColor.bgAccentPrimary,
            ),
            contentPadding = PaddingValues(vertical = 12.dp)
        ) {
            PrexText(
                "Got it",
                style = PrexTheme.typeScale.textButtonStrongM,
            )
        }
    }
}

@Composable
private fun Line(
    color: Color,
    start: Offset,
    end: Offset,
) {
    // Half of the bullet's 22.dp box, so the line runs through the bullet centers
    val halfCircle = 11.dp.toPx()
    // start is a plain value, not state, so the remember key is what recomputes the offset. For
    // example, a row at (0, 200) px with halfCircle 22 px, which is 11.dp at density 2, gives (22,
    // 222).
    val startOffset by remember(start) {
        derivedStateOf {
            Offset(
                start.x + halfCircle,
                start.y + halfCircle,
            )
        }
    }
    val endOffset by remember(end) {
        derivedStateOf {
            Offset(
                end.x + halfCircle,
                end.y + halfCircle,
            )
        }
    }
    Canvas(
        modifier = Modifier.fillMaxSize()
    ) {
        drawLine(
            color,
            start = startOffset,
            end = endOffset,
            strokeWidth = 2f,
        )
    }
}

@Composable
private fun Bullet(
    modifier: Modifier = Modifier,
    color: Color
) = Box(
    modifier = modifier
        .size(22.dp)
        .padding(8.dp),
    contentAlignment = Alignment.Center,
) {
    Box(
        Modifier
            .background(
                color,
                CircleShape,
            )
            .size(6.dp)
    )
}

@Composable
private fun message(ro: LossProtectionSheetRO): String {
    val str = ro.protectedAmount
    // Keyed on the amount string, so the sentence is rebuilt only when the protected amount
    // changes.
    return remember(str) {
        "You will receive back up to " +
            "${ro.protectedAmount} USDT" +
            " for your net losses once your loss protection period ends."
    }
}
