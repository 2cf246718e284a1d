package com.fenrolix.library.fds.parts.radioButton

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

/**
 * A set of default container composables for radio buttons.
 */
object RadioButtonContainers {
    /**
     * Returns a container that arranges its radio buttons vertically.
     *
     * @param verticalArrangement The vertical arrangement of the buttons in the container when
     * there's extra space.
     */
    fun vertical(
        verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(8.dp),
    ): @Composable (content: @Composable () -> Unit) -> Unit {
        // The arrangement is captured when the container is created, not per composition; the
        // default spacedBy(8.dp) puts 8dp only between buttons, none before the first or after the
        // last.
        return { content ->
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = verticalArrangement,
                content = { content() },
            )
        }
    }

    /**
     * Returns a container that arranges its radio buttons horizontally.
     *
     * @param horizontalArrangement The horizontal arrangement of the buttons in the container when
     * there's extra space.
     */
    fun horizontal(
        horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(8.dp),
    ): @Composable (content: @Composable () -> Unit) -> Unit {
        // Top alignment keeps buttons lined up at their top edge when labels wrap to different
        // heights.
        return { content ->
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = horizontalArrangement,
            ) {
                content()
            }
        }
    }
}
