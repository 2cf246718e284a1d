/*
 * Draws a fixed-height top bar with three slots: leading, center and trailing. TopAppBar only
 * renames its parameters and passes them to AppBarContainer, turning titleCenter into the inverse
 * weightedLayout flag. AppBarContainer paints the themed background, then places the three slot
 * containers either in a weighted Row or as independently aligned children of a Box. The leading
 * and trailing containers check the runtime type of the primary content to decide whether the
 * secondary content is drawn at all.
 */
package com.fenrolix.library.fds.unit.topAppBar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl

/**
 * Fixed bar height; every slot fills it and centers its items vertically inside it.
 */
private val AppBarHeight = 44.dp
private val AppBarHorizontalSidePadding = PaddingValues(start = 12.dp, end = 12.dp)
/**
 * Passing all-zero insets to windowInsetsPadding adds no padding on any side, so the bar does not
 * move for system bars.
 */
private val ZeroInsets = WindowInsets(0.dp)
private val AppBarSideContentsPadding = 4.dp
/**
 * Gap between the primary and secondary items inside the leading or trailing row.
 */
private val AppBarSideContentsItemsSpace = 8.dp

/**
 * Top App Bar
 *
 * Layout:
 * The leading, center and trailing contents sit inside 12dp left and right padding,
 * separated from each other by 4dp padding.
 * With weightedLayout the three parts are placed in a row and the center takes the remaining width;
 * otherwise they are aligned to the start, center and end of a box.
 */
@Composable
public fun TopAppBar(
    leadingContent24dp: TopAppBarContentsType = TopAppBarEmptyContent.empty,
    leadingSecondary: TopAppBarContentsType = TopAppBarEmptyContent.empty,
    title: @Composable RowScope.() -> Unit = {},
    titleCenter: Boolean = true,
    trailingIcons24dp: TopAppBarContentsType = TopAppBarEmptyContent.empty,
    trailingIcon24dp: TopAppBarContentsType = TopAppBarEmptyContent.empty,
) {
    // With titleCenter true, weightedLayout is false and the Box branch centers the title across
    // the whole bar. With it false, the title starts right after the leading content.
    AppBarContainer(
        leading = leadingContent24dp,
        leadingSecondary = leadingSecondary,
        centerContent = title,
        weightedLayout = !titleCenter,
        trailing = trailingIcons24dp,
        trailingSecondary = trailingIcon24dp,
    )
}

@Composable
fun AppBarContainer(
    leading: TopAppBarContentsType,
    leadingSecondary: TopAppBarContentsType,
    centerContent: @Composable RowScope.() -> Unit,
    weightedLayout: Boolean,
    trailing: TopAppBarContentsType,
    trailingSecondary: TopAppBarContentsType
) {
    val bgColor = FdsThemeImpl.fdsColor.bgDefaultLevel0
    val modifier = remember {
        Modifier.fillMaxWidth()
            .height(AppBarHeight)
            .windowInsetsPadding(ZeroInsets)
            .background(color = bgColor)
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The Row measures the unweighted side containers first and gives the center what is left.
        // On a 360dp bar, 24dp of side padding leaves 336dp; with a 56dp leading and an 80dp
        // trailing container (their 4dp paddings included), the center gets 200dp, or 192dp after
        // its own padding.
        if (weightedLayout) {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(AppBarHorizontalSidePadding),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                LeadingContainer(
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(end = AppBarSideContentsPadding),
                    leading = leading,
                    leadingSecondary = leadingSecondary,
                )

                CenteredContainer(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .padding(horizontal = AppBarSideContentsPadding),
                    centerContent = centerContent,
                )

                TrailingContainer(
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(start = AppBarSideContentsPadding),
                    trailing = trailing,
                    trailingSecondary = trailingSecondary,
                )
            }
        } else {
            // All three containers overlap in the same Box. The center is aligned to the middle of
            // the bar whatever the side widths are, so nothing stops a wide title from running
            // under the leading or trailing items.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(AppBarHorizontalSidePadding),
                contentAlignment = Alignment.TopStart
            ) {
                LeadingContainer(
                    modifier = Modifier.fillMaxHeight().padding(end = AppBarSideContentsPadding).align(Alignment.CenterStart),
                    leading = leading,
                    leadingSecondary = leadingSecondary,
                )

                CenteredContainer(
                    modifier = Modifier.fillMaxHeight().padding(horizontal = AppBarSideContentsPadding).align(Alignment.Center),
                    centerContent = centerContent,
                )

                TrailingContainer(
                    modifier = Modifier.fillMaxHeight().padding(start = AppBarSideContentsPadding).align(Alignment.CenterEnd),
                    trailing = trailing,
                    trailingSecondary = trailingSecondary,
                )
            }
        }
    }
}

@Composable
fun LeadingContainer(
    modifier: Modifier,
    leading: TopAppBarContentsType,
    leadingSecondary: TopAppBarContentsType,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(AppBarSideContentsItemsSpace),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The secondary item is drawn only when the primary is 24Dp content, after the primary.
        // With 72Dp content the secondary is dropped, and any other type, such as the empty
        // default, draws nothing.
        if (leading is TopAppBar24DpContent) {
            leading.contents(this)
            leadingSecondary.contents(this)
        } else if (leading is TopAppBar72DpContent) {
            leading.contents(this)
        }
    }
}

@Composable
fun CenteredContainer(
    modifier: Modifier,
    centerContent: @Composable RowScope.() -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // In the weighted branch this centers the title within the leftover width rather than the
        // whole bar.
        centerContent()
    }
}

@Composable
fun TrailingContainer(
    modifier: Modifier,
    trailing: TopAppBarContentsType,
    trailingSecondary: TopAppBarContentsType,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(AppBarSideContentsItemsSpace),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (trailing is TopAppBar24DpContent) {
            // The secondary item is emitted first, so the primary trailing item ends up nearest
            // the bar's end edge. The same type rules as the leading side apply.
            trailingSecondary.contents(this)
            trailing.contents(this)
        } else if (trailing is TopAppBar72DpContent) {
            trailing.contents(this)
        }
    }
}
