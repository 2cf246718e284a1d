/*
 * Draws a weekly earnings card: a right-aligned currency heading above a horizontally scrollable
 * row of bars, one column per entry in state.base. Each column stacks caller-supplied amount
 * content, a StickChart bar and caller-supplied day content, all pushed to the bottom of a fixed
 * 176dp slot. StickChart sizes its bar from state.calculateY, so CumulativeChart and StickChart
 * must agree on that 176dp height and the spacing inside it.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnOverview

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.common.utils.toUsdtAmountString
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.prex.utils.pxToDp
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.VerticalBarColors
import com.fenrolix.core.ext.toPx
import com.fenrolix.core.theme.PrexTheme

@Composable
internal fun CumulativeChart(
  isLoading: Boolean,
  state: EarnHistoryChartState,
  amountContent: @Composable (ColumnScope.(value: String, dayOfWeek: String, isLast: Boolean) -> Unit),
  dayContent: @Composable (ColumnScope.(value: String, dayOfWeek: String, isLast: Boolean) -> Unit),
) {
  // prexPlaceholder receives isLoading, so the whole card, including the bars, carries the
  // placeholder while data loads.
  Column(
    modifier = Modifier
      .fillMaxSize()
      .prexPlaceholder(isLoading)
      .background(
        color = PrexTheme.color.neutral6,
        shape = RoundedCornerShape(8.dp),
      )
      .border(
        width = 1.dp,
        color = PrexTheme.color.neutral4,
        shape = RoundedCornerShape(8.dp),
      )
      .padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 20.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    PrexText(
      text = stringResource(id = R.string.earn_usdt_weekly, state.currency),
      modifier = Modifier.align(Alignment.End),
      style = PrexTheme.typeScale.textRegularM,
      color = PrexTheme.color.neutral3,
    )

    Spacer(modifier = Modifier.height(24.dp))

    // Charts Area
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .horizontalScroll(rememberScrollState()),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.Top
    ) {
      // Each entry gets one column. The row scrolls horizontally, so columns that do not fit are
      // reached by scrolling.
      state.base.forEachIndexed { index, it ->

        Column(
          modifier = Modifier
            .wrapContentWidth()
            .height(176.dp),
          verticalArrangement = Arrangement.Bottom,
          horizontalAlignment = Alignment.CenterHorizontally
        ) {
          // Only index 6, the seventh entry, counts as last. With fewer than seven entries, no
          // column is highlighted; with more, only the seventh is.
          val lastIndex = 6
          val isLast = index == lastIndex

          // Cumulative Value
          // Spacer to push content to bottom
          Spacer(modifier = Modifier.weight(1f))

          // The same isLast flag goes to amountContent, StickChart and dayContent, so a column's
          // label, bar and day are styled together.
          amountContent(it.earnings.toUsdtAmountString(), it.dayOfWeekFull, isLast)

          Spacer(modifier = Modifier.height(4.dp))

          // Bar
          StickChart(
            state,
            it.earnings,
            isLast
          )

          Spacer(modifier = Modifier.height(8.dp))

          // Day
          dayContent(it.dayOfWeek, it.dayOfWeekFull, isLast)
        }
      }
    }
  }
}


@Composable
internal fun StickChart(
  state: EarnHistoryChartState,
  number: PrexNumber,
  isHighlighted: Boolean,
) {
  // Of the 176dp column, the 4dp and 8dp match the spacers around the bar, and the two 17dp terms
  // leave room for the amount and day content. That leaves 176 − 46 = 130dp for the bar.
  val willChartHg = 176.dp - (17.dp + 4.dp + 8.dp + 17.dp)

  // The 130dp is scaled in pixels by calculateY and converted back to dp. For example, a factor of
  // 0.5 gives a 65dp bar.
  val barHeight = if (number != PrexNumber.ZERO) {
    willChartHg.toPx().times(state.calculateY(number)).pxToDp()
  } else {
    2.dp
  }

  Box(
    modifier = Modifier
      .size(
        width = 20.dp,
        height = barHeight
      )
      .background(
        brush = when (isHighlighted) {
          // The highlighted bar uses the purple gradient, and every other bar uses the gray one.
          true -> VerticalBarColors.PurpleGradient
          false -> VerticalBarColors.GrayGradient
        },
        shape = RoundedCornerShape(4.dp)
      )
  )
}
