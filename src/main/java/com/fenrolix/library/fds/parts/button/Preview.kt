/*
 * Builds an interactive Compose preview screen for the design system's Button. Each pager page
 * shows a grid of color sets, sizes and states for one hierarchy. A single PagerState is shared by
 * the tab row and the pager, so tapping a tab animates the pager and swiping moves the tab
 * highlight. Each page stacks sections built by MultiTypeButtonPreview, LoadingPreview,
 * SizePreview and DisabledPreview, each of which receives the page's hierarchy. The typed sections
 * also receive a composable lambda that draws one button for a given color set, size and state.
 * The extension properties at the end of the file supply the per-size widths and the per-color-set
 * labels and icons that those lambdas read.
 */
package com.fenrolix.library.fds.parts.button

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.fenrolix.library.fds.R
import com.fenrolix.library.fds.foundation.theme.FdsTheme
import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl
import kotlinx.coroutines.launch

/**
 * Root preview composable. Page index i always shows buttonHierarchies[i]. The Text-only, Icon and
 * Loading sections appear on every page, while the Size and Disabled sections appear only on page
 * 0.
 */
@Composable
internal fun ButtonPreview() {
    // The remembered list fixes the order that maps tab and page indices to hierarchies: index 0
    // is Primary and index 1 is Secondary.
    val buttonHierarchies = remember { listOf(ButtonHierarchy.Primary, ButtonHierarchy.Secondary) }
    // The page count lambda reads the list size, so adding a hierarchy to the list adds both a tab
    // and a page with no other change.
    val pagerState: PagerState = rememberPagerState { buttonHierarchies.size }
    // A scope tied to this composition is needed because animateScrollToPage is a suspend
    // function, while the tab's onClick is a plain callback.
    val coroutineScope = rememberCoroutineScope()

    FdsTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(FdsThemeImpl.fdsColor.bgDefaultLevel0),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // selectedTabIndex reads pagerState.currentPage, so the indicator follows swipes as
            // well as taps.
            TabRow(
                selectedTabIndex = pagerState.currentPage,
                modifier = Modifier.fillMaxWidth(),
                containerColor = FdsThemeImpl.fdsColor.bgDefaultLevel0,
                contentColor = FdsThemeImpl.fdsColor.contentDefaultLevel4
            ) {
                // The tab title is the hierarchy's toString(). Selected and unselected content
                // colors are identical, so selection is shown only by the TabRow indicator.
                buttonHierarchies.forEachIndexed { index, type ->
                    Tab(
                        selected = pagerState.currentPage == index,
                        text = { Text(text = type.toString()) },
                        selectedContentColor = FdsThemeImpl.fdsColor.contentDefaultLevel4,
                        unselectedContentColor = FdsThemeImpl.fdsColor.contentDefaultLevel4,
                        onClick = {
                            coroutineScope.launch {
                                // launch returns at once, so the click handler does not wait for
                                // the animation to finish.
                                pagerState.animateScrollToPage(index)
                            }
                        }
                    )
                }
            }
            // weight(1f) is available because the pager sits in the outer Column's scope. It gives
            // the pager all the height left under the tab row, with 16dp padding around pages and
            // 16dp between them.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.weight(1f),
                contentPadding = PaddingValues(16.dp),
                pageSpacing = 16.dp
            ) { page ->
                val textOnlyButton: @Composable ColumnScope.(ButtonHierarchy, ButtonColorSet, ButtonSize, ButtonState) -> Unit =
                    { buttonHierarchy, colorSet, size, state ->
                        Button(
                            modifier = Modifier.width(size.textOnlyPreviewWidth),
                            onClick = {},
                            hierarchy = buttonHierarchy,
                            colorSet = colorSet,
                            state = state,
                            size = size
                        ) {
                            // The text-only variant gets a fixed width per size from
                            // textOnlyPreviewWidth (120, 80 or 60 dp), so labels of different
                            // lengths render at the same width within one size.
                            Text(colorSet.textOnly)
                        }
                    }
                // The icon comes before the text. Widths come from iconPreviewWidth: Medium and
                // Small get 100 and 84 dp instead of 80 and 60, while Large stays at 120.
                val iconAndTextButton: @Composable ColumnScope.(ButtonHierarchy, ButtonColorSet, ButtonSize, ButtonState) -> Unit =
                    { buttonHierarchy, colorSet, size, state ->
                        Button(
                            modifier = Modifier.width(size.iconPreviewWidth),
                            onClick = {},
                            hierarchy = buttonHierarchy,
                            colorSet = colorSet,
                            state = state,
                            size = size
                        ) {
                            Icon(painter = painterResource(colorSet.icon), contentDescription = null)
                            Text(colorSet.iconText)
                        }
                    }
                // This uses the same widths and children as iconAndTextButton in reverse order, so
                // the pair compares a leading icon with a trailing icon.
                val textAndIconButton: @Composable ColumnScope.(ButtonHierarchy, ButtonColorSet, ButtonSize, ButtonState) -> Unit =
                    { buttonHierarchy, colorSet, size, state ->
                        Button(
                            modifier = Modifier.width(size.iconPreviewWidth),
                            onClick = {},
                            hierarchy = buttonHierarchy,
                            colorSet = colorSet,
                            state = state,
                            size = size
                        ) {
                            Text(colorSet.iconText)
                            Icon(painter = painterResource(colorSet.icon), contentDescription = null)
                        }
                    }
                // Its receiver is RowScope because DisabledPreview invokes it inside a Row. With
                // no width modifier, the button's width comes from its content and ButtonSize
                // alone.
                val disabledTextAndIconButton: @Composable RowScope.(ButtonHierarchy, ButtonColorSet, ButtonSize, ButtonState) -> Unit =
                    { buttonHierarchy, colorSet, size, state ->
                        Button(
                            onClick = {},
                            hierarchy = buttonHierarchy,
                            colorSet = colorSet,
                            state = state,
                            size = size
                        ) {
                            Text(colorSet.iconText)
                            Icon(painter = painterResource(colorSet.icon), contentDescription = null)
                        }
                    }
                // Two Text children, a label followed by a sub-label, are passed as the button
                // content. DisabledPreview uses this lambda with hasIcon set to false.
                val disabledTextAndLabelButton: @Composable RowScope.(ButtonHierarchy, ButtonColorSet, ButtonSize, ButtonState) -> Unit =
                    { buttonHierarchy, colorSet, size, state ->
                        Button(
                            onClick = {},
                            hierarchy = buttonHierarchy,
                            colorSet = colorSet,
                            state = state,
                            size = size
                        ) {
                            Text(colorSet.labelText)
                            Text(colorSet.subLabelText)
                        }
                    }

                // The page content scrolls vertically, and each section is separated from the next
                // by 24dp.
                Column(
                    modifier = Modifier.verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(24.dp)
                ) {
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = "Text Only",
                            style = FdsThemeImpl.typeScale.textStrongL,
                            color = FdsThemeImpl.fdsColor.contentDefaultLevel4
                        )
                        // Each call renders one size across four color sets in two states. The
                        // three sizes therefore give 3 × 4 × 2 = 24 text-only buttons.
                        MultiTypeButtonPreview(buttonHierarchies[page], ButtonSize.Large(false), textOnlyButton)
                        MultiTypeButtonPreview(buttonHierarchies[page], ButtonSize.Medium(false), textOnlyButton)
                        MultiTypeButtonPreview(buttonHierarchies[page], ButtonSize.Small(false), textOnlyButton)
                    }
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            "Icon", color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
                            style = FdsThemeImpl.typeScale.textStrongL,
                        )
                        // The first three calls show icon-leading buttons and the next three show
                        // icon-trailing ones, 24 buttons each.
                        MultiTypeButtonPreview(buttonHierarchies[page], ButtonSize.Large(false), iconAndTextButton)
                        MultiTypeButtonPreview(buttonHierarchies[page], ButtonSize.Medium(false), iconAndTextButton)
                        MultiTypeButtonPreview(buttonHierarchies[page], ButtonSize.Small(false), iconAndTextButton)

                        MultiTypeButtonPreview(buttonHierarchies[page], ButtonSize.Large(false), textAndIconButton)
                        MultiTypeButtonPreview(buttonHierarchies[page], ButtonSize.Medium(false), textAndIconButton)
                        MultiTypeButtonPreview(buttonHierarchies[page], ButtonSize.Small(false), textAndIconButton)
                    }
                    // The loading section depends only on the hierarchy, so it is shown on every
                    // page.
                    LoadingPreview(buttonHierarchies[page])

                    // Only page 0 shows these sections; by the list order above, page 0 is
                    // Primary.
                    if (page == 0) {
                        SizePreview(buttonHierarchies[page])
                        // The Boolean is forwarded into each ButtonSize constructor in
                        // DisabledPreview. The first call passes true with the icon-and-text
                        // lambda, and the second passes false with the label and sub-label lambda.
                        DisabledPreview(buttonHierarchies[page], true, disabledTextAndIconButton)
                        DisabledPreview(buttonHierarchies[page], false, disabledTextAndLabelButton)
                    }
                }
            }
        }
    }
}

/**
 * Renders a size heading followed by two side-by-side columns of buttons, one column per state.
 * The lambda is invoked inside each inner Column, whose ColumnScope becomes its receiver; this is
 * why its type carries a ColumnScope receiver.
 */
@Composable
private fun MultiTypeButtonPreview(
    hierarchy: ButtonHierarchy,
    size: ButtonSize,
    function: (@Composable ColumnScope.(
        hierarchy: ButtonHierarchy,
        colorSet: ButtonColorSet,
        size: ButtonSize,
        state: ButtonState
    ) -> Unit)
) {
    // The fixed order Accent, Neutral, Buy, Sell is used by both columns, so each row lines up as
    // the same color set in two states.
    val colorSets =
        remember {
            listOf(
                DefaultButtonColorSet.Accent,
                DefaultButtonColorSet.Neutral,
                DefaultButtonColorSet.Buy,
                DefaultButtonColorSet.Sell
            )
        }
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The heading is the size's toString(), so its wording depends on how ButtonSize renders
        // itself.
        Text(
            size.toString(),
            color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
            style = FdsThemeImpl.typeScale.textStrongM
        )
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(24.dp),
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    "Enabled",
                    color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
                    style = FdsThemeImpl.typeScale.textRegularXS
                )
                // The call runs within this Column's lambda, so the implicit ColumnScope receiver
                // is passed to the lambda.
                colorSets.forEach { colorSet ->
                    function(hierarchy, colorSet, size, ButtonState.Enabled)
                }
            }

            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    "Pressed",
                    color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
                    style = FdsThemeImpl.typeScale.textRegularXS
                )
                // The right column renders the same four color sets with ButtonState.Hovered,
                // pairing each row with its Enabled counterpart on the left.
                colorSets.forEach { colorSet ->
                    function(hierarchy, colorSet, size, ButtonState.Hovered)
                }
            }
        }
    }
}

/**
 * Shows one horizontally scrolling row of Accent buttons in ButtonState.Disabled, one per size.
 * The row scrolls because these buttons have no fixed width, and three of them may be wider than
 * the screen.
 */
@Composable
private fun DisabledPreview(
    hierarchy: ButtonHierarchy,
    hasIcon: Boolean,
    function: (@Composable RowScope.(
        hierarchy: ButtonHierarchy,
        colorSet: ButtonColorSet,
        size: ButtonSize,
        state: ButtonState
    ) -> Unit)
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            "Disabled (The same style is applied across all types.)",
            color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
            style = FdsThemeImpl.typeScale.textStrongL,
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The three calls differ only in the size variant. hasIcon is passed into each
            // ButtonSize constructor.
            function(
                hierarchy,
                DefaultButtonColorSet.Accent,
                ButtonSize.Large(hasIcon),
                ButtonState.Disabled
            )
            function(
                hierarchy,
                DefaultButtonColorSet.Accent,
                ButtonSize.Medium(hasIcon),
                ButtonState.Disabled
            )
            function(
                hierarchy,
                DefaultButtonColorSet.Accent,
                ButtonSize.Small(hasIcon),
                ButtonState.Disabled
            )
        }
    }
}

/**
 * The heading Text and the Column are both emitted into the caller's layout. Inside ButtonPreview
 * that layout is the page Column with 24dp spacing, so this heading sits 24dp above its content
 * rather than 16dp.
 */
@Composable
internal fun SizePreview(
    hierarchy: ButtonHierarchy
) {
    Text(
        "Max/Min width & Overflow", color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
        style = FdsThemeImpl.typeScale.textStrongL,
    )
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Each size is paired with a different color set. The remembered list is reused by all
        // three loops below, so each row of the section keeps the same pairing.
        val buttonAndColorSets = remember {
            listOf(
                ButtonSize.Large(false) to DefaultButtonColorSet.Accent,
                ButtonSize.Medium(false) to DefaultButtonColorSet.Neutral,
                ButtonSize.Small(false) to DefaultButtonColorSet.Buy
            )
        }
        // Full-width buttons with maxLines = 2 allow the label to wrap to a second line before it
        // ellipsizes on narrow screens.
        buttonAndColorSets.forEach { (size, colorSet) ->
            Button(
                modifier = Modifier.fillMaxWidth(),
                onClick = {},
                hierarchy = hierarchy,
                colorSet = colorSet,
                state = ButtonState.Enabled,
                size = size
            ) {
                Text(
                    "One line and two line",
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
        }

        // The two columns differ only in the isFullWidth flag on the copied size. Any visible
        // difference between them comes from how Button and minWidth treat that flag.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(24.dp),
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                buttonAndColorSets.forEach { (size, colorSet) ->
                    val copiedSize = size.copy(isFullWidth = false)
                    // The width is pinned to the copy's minWidth, and maxLines = 1 makes the label
                    // ellipsize at that width.
                    Button(
                        modifier = Modifier.width(copiedSize.minWidth),
                        onClick = {},
                        hierarchy = hierarchy,
                        colorSet = colorSet,
                        state = ButtonState.Enabled,
                        size = copiedSize
                    ) {
                        Text(
                            "One line and two line",
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                }
            }
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                buttonAndColorSets.forEach { (size, colorSet) ->
                    val copiedSize = size.copy(isFullWidth = true)
                    // This is the same as the left column except that the copy has isFullWidth =
                    // true.
                    Button(
                        modifier = Modifier.width(copiedSize.minWidth),
                        onClick = {},
                        hierarchy = hierarchy,
                        colorSet = colorSet,
                        state = ButtonState.Enabled,
                        size = copiedSize
                    ) {
                        Text(
                            "One line and two line",
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows four columns, one per color set, each stacking three Enabled buttons from Large to Small.
 * The buttons get an empty content lambda, so what they draw is decided entirely by Button.
 */
@Composable
internal fun LoadingPreview(
    hierarchy: ButtonHierarchy
) {
    val colorSets =
        remember {
            listOf(
                DefaultButtonColorSet.Accent,
                DefaultButtonColorSet.Neutral,
                DefaultButtonColorSet.Buy,
                DefaultButtonColorSet.Sell
            )
        }
    // This uses the same three sizes as the text-only and icon sections.
    val sizes =
        remember {
            listOf(
                ButtonSize.Large(false),
                ButtonSize.Medium(false),
                ButtonSize.Small(false)
            )
        }
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            "Loading Animation", color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
            style = FdsThemeImpl.typeScale.textStrongM,
        )
        // The row scrolls horizontally because four columns of buttons side by side can exceed the
        // screen width.
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            colorSets.forEach { colorSet ->
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    sizes.forEach { size ->
                        Button(
                            onClick = {},
                            hierarchy = hierarchy,
                            colorSet = colorSet,
                            state = ButtonState.Enabled,
                            size = size
                        ) {}
                    }
                }
            }
        }

    }
}

/**
 * Fixed preview widths are Large 120dp, Medium 80dp and Small 60dp. The when has no else branch,
 * so adding a ButtonSize variant stops this from compiling until a width is added here and in
 * iconPreviewWidth.
 */
internal val ButtonSize.textOnlyPreviewWidth: Dp
    get() = when (this) {
        is ButtonSize.Large -> 120.dp
        is ButtonSize.Medium -> 80.dp
        is ButtonSize.Small -> 60.dp
    }

// Copies the concrete size variant with the given flag.
private fun ButtonSize.copy(isFullWidth: Boolean): ButtonSize {
    // This when must also cover every ButtonSize variant, since it has no else branch.
    return when (this) {
        is ButtonSize.Large -> copy(isFullWidth)
        is ButtonSize.Medium -> copy(isFullWidth)
        is ButtonSize.Small -> copy(isFullWidth)
    }
}

/**
 * Only the four default color sets get a label; any other ButtonColorSet falls to the else branch
 * and gets an empty label.
 */
internal val ButtonColorSet.textOnly: String
    get() = when (this) {
        DefaultButtonColorSet.Accent -> "Trade"
        DefaultButtonColorSet.Neutral -> "Verify"
        DefaultButtonColorSet.Buy -> "Buy"
        DefaultButtonColorSet.Sell -> "Sell"
        else -> ""
    }

/**
 * Icon buttons are wider than text-only buttons for Medium and Small (100 vs 80 dp and 84 vs 60
 * dp), presumably to fit the icon, while Large matches at 120dp.
 */
internal val ButtonSize.iconPreviewWidth: Dp
    get() = when (this) {
        is ButtonSize.Large -> 120.dp
        is ButtonSize.Medium -> 100.dp
        is ButtonSize.Small -> 84.dp
    }

/**
 * Maps each default color set to a drawable resource id, which painterResource loads in the icon
 * lambdas. Any other color set falls to the else branch.
 */
internal val ButtonColorSet.icon: Int
    get() = when (this) {
        DefaultButtonColorSet.Accent -> R.drawable.arrow_path_icon
        DefaultButtonColorSet.Neutral -> R.drawable.share_icon
        DefaultButtonColorSet.Buy -> R.drawable.arrow_trending_up_icon
        DefaultButtonColorSet.Sell -> R.drawable.arrow_trending_down_icon
        else -> 0
    }

/**
 * This text is shared by the icon-leading, icon-trailing and disabled icon buttons. Accent reuses
 * "Trade" from textOnly, while the other three differ from their text-only labels.
 */
internal val ButtonColorSet.iconText: String
    get() = when (this) {
        DefaultButtonColorSet.Accent -> "Trade"
        DefaultButtonColorSet.Neutral -> "Share"
        DefaultButtonColorSet.Buy -> "Long"
        DefaultButtonColorSet.Sell -> "Short"
        else -> ""
    }

/**
 * labelText is read only by disabledTextAndLabelButton, together with subLabelText as its second
 * line.
 */
internal val ButtonColorSet.labelText: String
    get() = when (this) {
        DefaultButtonColorSet.Accent -> "Button"
        DefaultButtonColorSet.Neutral -> "Button"
        DefaultButtonColorSet.Buy -> "Buy-Long"
        DefaultButtonColorSet.Sell -> "Sell-Short"
        else -> ""
    }

/**
 * Buy and Sell return the same string, and Accent and Neutral also share one string, so in the
 * disabled label preview the sub-label differs only between those two groups.
 */
internal val ButtonColorSet.subLabelText: String
    get() = when (this) {
        DefaultButtonColorSet.Accent -> "Sub Label"
        DefaultButtonColorSet.Neutral -> "Sub Label"
        DefaultButtonColorSet.Buy -> "17,313.8"
        DefaultButtonColorSet.Sell -> "17,313.8"
        else -> ""
    }
