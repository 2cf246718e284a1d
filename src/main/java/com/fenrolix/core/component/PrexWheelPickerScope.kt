/*
 * Splits a wheel picker's height into equal rows inside a Box and gives its content a snapping
 * modifier, a row wrapper and a centre indicator. Rows and indicator share itemHeight and the same
 * divider, row, divider stack, so the indicator spans one row's height.
 */
package com.fenrolix.core.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

import com.fenrolix.core.ext.toPx

/**
 * 按可见条目数把高度均分为条目高度，并据此计算上下留白
 * padding 内容 indicate 区域不能保证一致， 需要调优 padding
 */
internal class PrexWheelPickerScope(
    scope: BoxScope,
    height: Dp,
    visibleItemCount: Int,
) : BoxScope by scope {
    private val itemHeight by mutableStateOf(height / visibleItemCount)

    /**
     * Uses integer division: 5 visible rows of 50dp give 2 × 50 = 100dp, while 4 visible rows give
     * 1 × itemHeight.
     */
    val padding by derivedStateOf { itemHeight * ((visibleItemCount - 1) / 2) }

    /**
     * pickerItemSnapper(): 滚动停止后，根据首个可见条目的偏移量吸附到最近的条目
     * 已知条件：state.firstVisibleItemIndex, state.firstVisibleItemOffset, isScrollInProgress
     */
    fun Modifier.pickerItemSnapper(state: PrexWheelPickerState): Modifier = composed {
        val itemHeightPx = itemHeight.toPx()

        // Keyed on the scroll flag, so the effect restarts whenever scrolling starts or stops, and
        // it snaps only after scrolling has stopped.
        LaunchedEffect(state.isScrollInProgress ){
            if(!state.isScrollInProgress){
                val offset = state.firstVisibleItemOffset
                // Rounds to the nearest row: with 120px rows, an offset of 70px passes the 60px
                // midpoint, so the picker moves to the next index.
                if (offset > itemHeightPx / 2f) {
                    state.animateScrollToItem(state.firstVisibleItemIndex + 1)
                }else{
                    state.animateScrollToItem(state.firstVisibleItemIndex)
                }
            }
        }
        // Returns the receiver unchanged because the modifier only adds the snapping effect.
        this
    }

    @Composable
    fun WheelPickerItem(
        modifier: Modifier = Modifier,
        content: @Composable BoxScope.() -> Unit,
    ) {
        Column(modifier = modifier){
            // Transparent dividers keep each row as tall as the indicator's divider, row, divider
            // stack without drawing visible lines.
            PrexDivider(color = Color.Transparent)

            Box(
                modifier = Modifier.height(height = this@PrexWheelPickerScope.itemHeight),
                contentAlignment = Alignment.Center,
                content = content
            )

            PrexDivider(color = Color.Transparent)
        }

    }


    @Composable
    fun WillPickerIndicator(
        modifier: Modifier = Modifier,
    ){
        Column(modifier = modifier){
            PrexDivider()
            Spacer(modifier = Modifier.height( height = this@PrexWheelPickerScope.itemHeight))
            PrexDivider()

        }

    }
}
