/*
 * Briefly highlights a position card's border after an instant flip. An item's flip response is
 * compared with its own position to set the display flag. cardBorderStroke reads that flag, turns
 * the highlight on, and turns it off 500 ms later, animating the border color both ways. The
 * action built from the collection model marks the item's config on start and dispatches
 * ClearDirectInstantFlipAction. On finish it clears the config flag and resets the flip response
 * to empty.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.fenrolix.android.domain.domain.adjustasset.ClearDirectInstantFlipAction
import com.fenrolix.android.entities.positionItem.PositionItemVO
import com.fenrolix.android.entities.trade.InstantFlipResponseVO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.PositionCardPreviewTheme
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.PositionCardCollectionModel
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.getPositionItemVO
import com.fenrolix.android.prex.presentations.ui.positionV2.list.LocalPositionCardItemIndex
import com.fenrolix.core.theme.PrexTheme
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

/**
 * The flag is true only when the flipped position's symbol, slot and position id all equal this
 * item's, so a match on symbol alone gives false.
 */
fun PositionItemVO.positionCardStrokeEffectRO(): PositionCardStrokeEffectRO {
    return PositionCardStrokeEffectRO(
        displayFlipEffect = (
                flipResponseVO.flippedPosition.symbol == positionVO.symbolName &&
                flipResponseVO.flippedPosition.slot == positionVO.slot &&
                flipResponseVO.flippedPosition.positionId == positionVO.positionId)
    )
}

@Composable
fun cardBorderStroke(ro: PositionCardStrokeEffectRO, action: PositionCardStrokeEffectUserAction): BorderStroke {
    var highlight by remember { mutableStateOf(false) }

    // Keyed on the flag and the action, so a change to either cancels any pending delay and
    // restarts the effect. When the flag is false the effect still waits 500 ms and then calls
    // onFlipEffectFinished.
    LaunchedEffect(ro.displayFlipEffect, action) {
        if (ro.displayFlipEffect) {
            highlight = true
            action.onFlipEffectStarted()
        }
        delay(500.milliseconds)
        highlight = false
        action.onFlipEffectFinished()
    }

    // Fades to the accent color over 500 ms when highlighted and back to the default border over
    // 800 ms, because the duration follows the new highlight value.
    val color by animateColorAsState(
        targetValue = borderColor(highlight),
        animationSpec = tween(if (highlight) 500 else 800),
        label = "normalBorderColor"
    )

    return BorderStroke(
        width = 1.dp,
        color = color,
    )
}

@Composable
private fun borderColor(highlight: Boolean): Color =
    if (highlight) PrexTheme.fdsColor.contentAccentInfo else PrexTheme.fdsColor.borderDefaultLevel1

@Composable
fun positionCardStrokeEffectUserAction(model: PositionCardCollectionModel): PositionCardStrokeEffectUserAction {
    // The index comes from a composition local, so this action only points at the right item
    // inside a list item that provides it.
    val index = LocalPositionCardItemIndex.current
    // Remembered per index and model so the action stays the same object across recompositions,
    // which keeps cardBorderStroke's LaunchedEffect from restarting its timer.
    return remember(index, model) {
        object : PositionCardStrokeEffectUserAction {
            override fun onFlipEffectStarted() {
                // With no item at this index, neither the config update nor the dispatch happens.
                val positionItemVO = model.getPositionItemVO(index) ?: return
                val updatedVO = positionItemVO.configVO.copy(displayFlipEffect = true)
                model.updateVO {
                    this.copy(
                        configVO = updatedVO
                    )
                }
                model.dispatcher.dispatch(ClearDirectInstantFlipAction)
            }

            override fun onFlipEffectFinished() {
                val positionItemVO = model.getPositionItemVO(index) ?: return
                val updatedVO = positionItemVO.configVO.copy(displayFlipEffect = false)
                // Besides clearing the flag, this replaces the flip response with the empty one.
                model.updateVO {
                    this.copy(
                        configVO = updatedVO,
                        flipResponseVO = InstantFlipResponseVO.empty
                    )
                }
            }

        }
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    PositionCardPreviewTheme {

    }
}
