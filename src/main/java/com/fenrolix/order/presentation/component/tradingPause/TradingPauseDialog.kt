/*
 * Shows a modal pause card over a dimmed full-screen scrim, with a seconds countdown and progress
 * bar running until pauseEndTime. While shown, the status bar is transparent; when the dialog
 * leaves composition it is set to the theme's neutral6 color. The countdown total is fixed once
 * per pauseEndTime, and each timer tick redraws the remaining-seconds text and the bar from that
 * total. When the timer reports it has finished, dismiss is called. The back gesture and the text
 * button both go to onClickGoBack.
 */
package com.fenrolix.order.presentation.component.tradingPause

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.fenrolix.core.component.PrexCountdownTimer
import com.fenrolix.core.component.PrexHorizontalProgressBar
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.ProgressBarColors
import com.fenrolix.core.ext.noRippleClickable
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * These are upper bounds only, so on a narrower or shorter window the card shrinks to fit inside
 * the scrim.
 */
private val maxDialogWidth = 328.dp
private val maxDialogHeight = 476.dp

/**
 * Full-screen dialog shown while trading is temporarily paused. Outside taps are ignored.
 * When the countdown to [pauseEndTime] finishes, the [dismiss] callback is invoked.
 */
@Composable
fun TradingPauseDialog(
  pauseEndTime: Instant,
  onClickLearnMore: () -> Unit,
  onClickGoBack: () -> Unit,
  dismiss: () -> Unit,
) {
  val systemUiController = rememberSystemUiController()
  // Because the effect below is keyed on Unit, onDispose uses the value read at first composition.
  // A later theme change while the dialog is open is not picked up when the color is reset.
  val originalStatusBarColor = PrexTheme.color.neutral6
  // Transparent status bar while shown; the original color is restored on dispose.
  DisposableEffect(Unit) {
    systemUiController.setStatusBarColor(
      color = Color.Transparent,
    )
    onDispose {
      systemUiController.setStatusBarColor(
        color = originalStatusBarColor,
      )
    }
  }
  // Back presses go to the go-back callback rather than dismiss, so the dialog stays until the
  // caller removes it or the countdown ends.
  BackHandler(enabled = true) { onClickGoBack() }
  // The scrim gets an empty click handler so taps outside the card do nothing rather than reaching
  // the screen underneath.
  BoxWithConstraints(
    modifier = Modifier
      .fillMaxSize()
      .background(PrexTheme.color.black.copy(0.7f))
      .noRippleClickable { /* ignore outside taps */ },
    contentAlignment = Alignment.Center,
  ) {
    // The card also gets its own ripple-free click modifier, so taps on blank parts of the card
    // are taken by the card rather than falling through to the scrim's handler.
    Box(
      modifier = Modifier
        .widthIn(
          max = maxDialogWidth,
        )
        .heightIn(
          max = maxDialogHeight,
        )
        .background(
          color = PrexTheme.color.neutral5,
          shape = RoundedCornerShape(
            size = 12.dp,
          ),
        )
        .noRippleClickable()
        .padding(all = 24.dp),
      contentAlignment = Alignment.TopStart,
    ) {
      Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        PrexIcon(
          modifier = Modifier.size(
            size = 40.dp,
          ),
          resId = R.drawable.ic_pause,
        )
        Spacer(
          modifier = Modifier.height(
            height = 12.dp,
          ),
        )
        PrexText(
          modifier = Modifier.taid(
            id = "trading_temp_pause_title_no1",
          ),
          text = stringResource(
            id = R.string.Assets_r250401_Trading_temporarily_paused,
          ),
          style = PrexTheme.typeScale.titleStrongM,
          color = PrexTheme.color.white,
          textAlign = TextAlign.Center,
          maxLines = 2,
        )
        Spacer(
          modifier = Modifier.height(
            height = 12.dp,
          ),
        )
        // Keying remember on pauseEndTime freezes the total at its first computation, so
        // recompositions during the countdown keep the same denominator. A new end time recomputes
        // it from the current clock.
        val duration = remember(pauseEndTime) {
          pauseEndTime.minus(Clock.System.now())
        }
        // The timer advances in one-second steps, and each step re-runs this content lambda with
        // the current isFinished and seconds values.
        PrexCountdownTimer(
          totalDuration = duration,
          tick = 1.toDuration(DurationUnit.SECONDS),
        ) {
          // On finish, no countdown text or bar is drawn, and dismiss is invoked from within the
          // timer's content.
          if (isFinished) {
            dismiss()
          } else {
            // Elapsed seconds are the fixed total minus the remaining seconds. For example, with a
            // 10-second total and seconds at 7, progress is 3.
            val currentProgress = (duration.inWholeSeconds - seconds).toFloat()
            // The label shows seconds + 1, so with seconds at 7 it reads 8. The last tick before
            // finishing therefore shows 1 rather than 0.
            PrexText(
              modifier = Modifier.taid(
                id = "trading_temp_pause_title_no2",
              ),
              text = stringResource(
                id = R.string.Assets_r250401_second_sec_remaining,
                formatArgs = *arrayOf(
                  (seconds + 1L).toString(),
                ),
              ),
              style = PrexTheme.typeScale.textRegularM,
              color = PrexTheme.color.secondaryYellow,
            )
            Spacer(
              modifier = Modifier.height(height = 12.dp),
            )
            // The fraction grows from 0 towards 1 as time runs out. Continuing the example, 3 / 10
            // fills the bar to 0.3.
            PrexHorizontalProgressBar(
              modifier = Modifier
                .fillMaxWidth()
                .height(height = 5.dp),
              progress = currentProgress / duration.inWholeSeconds,
              shape = RoundedCornerShape(
                percent = 50,
              ),
              progressBarColor = ProgressBarColors.Yellow,
              color = PrexTheme.color.neutral4,
            )
          }
        }
        Spacer(
          modifier = Modifier.height(
            height = 12.dp,
          ),
        )
        PrexText(
          modifier = Modifier.taid(
            id = "trading_temp_pause_description",
          ),
          text = stringResource(
            id = R.string.Assets_r250401_Trading_temporarily_paused_dialog_description,
          ),
          style = PrexTheme.typeScale.textRegularM,
          color = PrexTheme.color.neutral2,
          maxLines = Int.MAX_VALUE,
        )
        Spacer(
          modifier = Modifier.height(
            height = 16.dp,
          ),
        )
        // Learn-more and go-back callbacks go through singleClickable. Neither button calls
        // dismiss, so closing the dialog is left to the caller.
        OutlinedButton(
          onClick = singleClickable { onClickLearnMore() },
          modifier = Modifier
            .taid("trading_temp_pause_learn_more")
            .fillMaxWidth()
            .height(
              height = 46.dp,
            ),
          shape = RoundedCornerShape(
            size = 8.dp,
          ),
          border = BorderStroke(
            width = 1.dp,
            color = PrexTheme.color.primaryBlue,
          ),
          colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = PrexTheme.color.primaryBlue,
          ),
        ) {
          TradingPauseLearnMoreText()
        }
        // This button calls the same handler as the back press. The label is a literal string, not
        // a string resource.
        TextButton(
          onClick = singleClickable { onClickGoBack() },
          modifier = Modifier.taid("go_to_your_positions"),
        ) {
          PrexText(text = "Go to your positions")
        }
      }
    }
  }
}
