/*
 * Keeps composable lambdas for a stroke-effect preview: two 300 by 180 dp cards stacked and
 * centred in a full-size column. The first card draws its border from the fixed preview state. On
 * the second, a button click turns the flip effect on, and the border's finish callback turns it
 * off again, so each click drives one flip cycle. lambda1 is the first card's empty content and
 * lambda2 is the button's label.
 */
@file:Suppress("FunctionName")

package com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.previewPositionCardCollectionModel
import com.fenrolix.core.component.PrexCard
import com.fenrolix.library.fds.parts.button.Button
import com.fenrolix.library.fds.parts.button.ButtonScope
import com.fenrolix.library.fds.parts.button.TextOnlyContent

internal object ComposableSingletonsStrokeEffectKt {
  internal val lambda1: @Composable BoxScope.() -> Unit = {}

  internal val lambda2: @Composable ButtonScope.() -> Unit =
    {
        TextOnlyContent(text = "Flip Effect")
      }

  internal val lambda3: @Composable () -> Unit =
    @Composable {
        Column(
          modifier = Modifier.Companion.fillMaxSize(),
          verticalArrangement = Arrangement.spacedBy(24.`dp`, Alignment.Companion.CenterVertically),
          horizontalAlignment = Alignment.Companion.CenterHorizontally
        ) {
          PrexCard(
            modifier = Modifier.Companion.size(300.`dp`, 180.`dp`),
            border = cardBorderStroke(
              ro = PositionCardStrokeEffectRO.Companion.preview,
              action = positionCardStrokeEffectUserAction(previewPositionCardCollectionModel)
            ),
            shape = RoundedCornerShape(8.`dp`),
            content = lambda1
          )
          // This local flag drives the second card's border and starts false, so the effect plays
          // only after a click.
          val displayFlipEffect = remember { mutableStateOf(false) }
          // Keyed on the flag's value, so a new action object is built each time the flag changes;
          // the object only writes the flag back to false.
          val userAction = remember(
            key1 = displayFlipEffect.value,
            calculation = {
              object : PositionCardStrokeEffectUserAction {
                override fun onFlipEffectFinished() {
                  displayFlipEffect.value = false
                }

                override fun onFlipEffectStarted() {
                }
              }
            })
          PrexCard(
            modifier = Modifier.Companion.size(300.`dp`, 180.`dp`),
            border = cardBorderStroke(
              ro = PositionCardStrokeEffectRO.Companion.preview.copy(displayFlipEffect.value),
              action = userAction
            ),
            shape = RoundedCornerShape(8.`dp`),
            contentAlignment = Alignment.Companion.Center
          ) {
            Button(
              modifier = Modifier.Companion.size(100.`dp`, 40.`dp`),
              onClick = { displayFlipEffect.value = true },
              content = lambda2
            )
          }
        }
      }
}
