/*
 * Renders a screen for writing or editing a feed post, with an optional trading position card
 * attached. The public composable gets CreatePostViewModel through Hilt, collects its CreatePostRO
 * and hands the state and callbacks to a private stateless overload. That overload keeps a local
 * TextFieldValue mirror of the model's content and selection, and reports every edit back up. It
 * measures the outer column, the text field and the suggestion bar to work out how much height is
 * visible above the keyboard, then scrolls the editor so its growing or shrinking bottom edge
 * stays in view. Under the text it shows an optional error, a counter against 280 and at most one
 * position card chosen by the card's subtype.
 */
package com.fenrolix.android.prex.presentations.ui.feed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PlatformImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable.CommentSuggestions
import com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable.CreateFeedClosePositionCard
import com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable.CreateFeedHoldCard
import com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable.CreateFeedOpenPositionCard
import com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable.SocialFeedRO
import com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable.LocalFeedSlotProvider
import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexAppBarNavigation
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.PrexTextField
import com.fenrolix.core.component.PrexTextFieldColors
import com.fenrolix.core.component.PrexTextFieldKeyboard
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.button.Button
import com.fenrolix.library.fds.parts.button.ButtonHierarchy
import com.fenrolix.library.fds.parts.button.ButtonSize
import com.fenrolix.library.fds.parts.button.ButtonState
import com.fenrolix.library.fds.parts.button.LoadingContent
import com.fenrolix.library.fds.parts.button.TextOnlyContent

import java.text.NumberFormat
import java.util.Locale

import kotlinx.coroutines.launch

@Composable
fun CreatePostPage() {
    // hiltViewModel returns the instance held by the nearest ViewModelStoreOwner, so recomposition
    // and configuration changes reuse the same model and its state.
    val viewModel = hiltViewModel<CreatePostViewModel>()
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, and each
    // new CreatePostRO recomposes the stateless page below.
    val createPostRO by viewModel.createPostRO.collectAsStateWithLifecycle()
    // Most actions go through viewModel.userAction, but suggestion clicks and back navigation call
    // methods on the view model directly.
    CreatePostPage(
        ro = createPostRO,
        onContentChanged = { text, start, end -> viewModel.userAction.onTextValueChanged(text, start, end) },
        onSubmit = { viewModel.userAction.onSubmit() },
        onClickLatestTrade = { viewModel.userAction.onClickLatestTrade() },
        onClickSuggestion = { viewModel.onClickSuggestion(it) },
        onClickRemovePositionCard = { viewModel.userAction.onClickRemovePositionCard() },
        onNavigateBack = { viewModel.onBackPressed() },
    )
}

/**
 * Holds no model reference, and every callback defaults to a no-op, so it can be composed with
 * only a CreatePostRO.
 */
@Composable
private fun CreatePostPage(
    ro: CreatePostRO,
    onContentChanged: (String, Int, Int) -> Unit = { _, _, _ -> },
    onSubmit: () -> Unit = {},
    onClickLatestTrade: () -> Unit = {},
    onClickSuggestion: (String) -> Unit = {},
    onClickRemovePositionCard: () -> Unit = {},
    onNavigateBack: () -> Unit = {},
) {
    // remember has no keys, so this is built once from the first ro. Later content changes reach
    // it only through the LaunchedEffect below. Keeping the value locally lets typing, selection
    // and IME composition update at once, without waiting for the model to echo them back.
    val textFieldValue = remember {
        mutableStateOf(
            TextFieldValue(
                ro.content,
                selection = androidx.compose.ui.text.TextRange(ro.selectionStart, ro.selectionEnd)
            )
        )
    }
    // Sync textFieldValue with ro when the content changes outside the text field
    LaunchedEffect(ro.content, ro.selectionStart, ro.selectionEnd) {
        // Only the text is compared. When the model echoes the user's own edit (local "ab", ro
        // "ab"), nothing is replaced and the live selection and composition are kept. When the
        // model changes the text itself, for example after a suggestion is inserted, the field
        // takes ro's text and selection.
        if (textFieldValue.value.text != ro.content) {
            // A fresh TextFieldValue carries no composition range, so any in-progress IME
            // composition is dropped when the model overrides the text.
            textFieldValue.value = TextFieldValue(
                text = ro.content,
                selection = androidx.compose.ui.text.TextRange(ro.selectionStart, ro.selectionEnd)
            )
        }
    }
    val scrollState = rememberScrollState(0)
    val focusRequester = remember { FocusRequester() }
    val density = LocalDensity.current
    val windowInsets = WindowInsets.ime
    // The comparison is strict: a visualTextLength of 280 keeps the default colour and 281
    // switches to the sell accent. The count comes from the model, not from the local text's
    // length.
    val textLengthColor = if (ro.visualTextLength > 280) {
        PrexTheme.fdsColor.contentAccentSell
    } else {
        PrexTheme.fdsColor.contentDefaultLevel2
    }
    // Written from the suggestion bar's onSizeChanged and read by availableHeight.
    val suggestionsHeight = remember {
        mutableIntStateOf(0)
    }
    // Last measured height of the text field, in pixels. It starts at 0, so the first measurement
    // counts as growth.
    val textFieldHeight = remember {
        mutableIntStateOf(0)
    }
    // Height of the outer column in pixels, written from its onSizeChanged.
    val mainColumnHeight = remember {
        mutableIntStateOf(0)
    }
    // derivedStateOf re-reads the keyboard's bottom inset in pixels whenever the inset state it
    // reads changes, so availableHeight follows the keyboard opening and closing.
    val bottomInsetValue = remember { derivedStateOf { windowInsets.getBottom(density) } }
    // Pixel height left for the editor. Example: a 2000 px column with an 800 px keyboard and a
    // 150 px suggestion bar leaves 1050 px.
    val availableHeight = remember {
        derivedStateOf {
            mainColumnHeight.intValue - bottomInsetValue.value - suggestionsHeight.intValue
        }
    }
    // onSizeChanged callbacks are not coroutines, so this composition-scoped scope launches the
    // scroll animations and cancels them when the page leaves composition.
    val coroutineScope = rememberCoroutineScope()
    PrexScaffold(
        topBar = {
            PrexAppBar(
                modifier = Modifier.fillMaxWidth(),
                navigation = PrexAppBarNavigation.Back(onClick = onNavigateBack),
                actions = {
                    Button(
                        modifier = Modifier.padding(end = 12.dp),
                        onClick = onSubmit,
                        hierarchy = ButtonHierarchy.Primary,
                        size = ButtonSize.Small(false),
                        state = if (ro.isValid && ro.postLoading.not()) {
                            // Enabled only when the model reports the post valid and no submit is
                            // in flight, so the button is disabled while a post is loading.
                            ButtonState.Enabled
                        } else {
                            ButtonState.Disabled
                        },
                        content = {
                            if (ro.postLoading) {
                                LoadingContent()
                            } else {
                                // While a post is loading, a spinner replaces this label.
                                TextOnlyContent(text = if (ro.isEditMode) "Update" else "Post")
                            }
                        }
                    )
                }
            )
        }
    ) { paddingValue ->
        // Keyed on Unit, so focus is requested only on first composition. This raises the keyboard
        // when the page opens. It sits in the scaffold's content, which is composed when the scaffold
        // is measured, so the text field holding focusRequester is there when it runs.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
        // Fills the scaffold content. Its measured height is the total from which the keyboard and
        // suggestion heights are subtracted.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .onSizeChanged { height ->
                    mainColumnHeight.intValue = height.height
                },
        ) {
            // weight(1f) gives the scrolling area whatever height the suggestion bar leaves.
            // Because that bar carries imePadding, this area shrinks as the keyboard opens.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(scrollState)
            ) {
                // onValueChange updates the local mirror first, then reports text and selection to
                // the model. The private IME options request no clipboard suggestions, no
                // personalised learning and no accessory bar.
                PrexTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                        .focusRequester(focusRequester = focusRequester)
                        .onSizeChanged {
                            // Acts only on a real height change. isSmaller must be computed before
                            // the stored height is overwritten.
                            if (textFieldHeight.intValue != it.height) {
                                val isSmaller = it.height < textFieldHeight.intValue
                                textFieldHeight.intValue = it.height
                                // scrollTo is the scroll offset at which the field's bottom edge
                                // meets the bottom of the visible area. Example: a 1300 px field
                                // with 1050 px available gives 250. A value of 0 or less means the
                                // field fits, so no scroll happens.
                                val scrollTo = textFieldHeight.intValue - availableHeight.value
                                coroutineScope.launch {
                                    // When the field shrinks, the view scrolls back only if it is
                                    // past the new target. Example: shrinking to 1200 px gives
                                    // scrollTo 150, so a scroll position of 250 animates to 150
                                    // and leaves no blank space.
                                    if (isSmaller) {
                                        if (scrollState.value > scrollTo && scrollTo > 0) {
                                            scrollState.animateScrollTo(scrollTo)
                                        }
                                    } else {
                                        // When the field grows, the view scrolls forward only if
                                        // it is short of the target. Example: a scroll position of
                                        // 100 moves to 250 so the new line is visible, while 300
                                        // is left alone.
                                        if (scrollState.value < scrollTo && scrollTo > 0) {
                                            scrollState.animateScrollTo(scrollTo)
                                        }
                                    }
                                }
                            }
                        },
                    textStyle = PrexTheme.typeScale.textStrongL.copy(
                        fontWeight = FontWeight.Normal
                    ),
                    value = textFieldValue.value,
                    onValueChange = {
                        textFieldValue.value = it
                        onContentChanged(it.text, it.selection.start, it.selection.end)
                    },
                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                    keyboard = PrexTextFieldKeyboard(
                        options = KeyboardOptions.Default.copy(
                            keyboardType = KeyboardType.Text,
                            autoCorrectEnabled = false,
                            platformImeOptions = PlatformImeOptions(
                                privateImeOptions = "disableClipboardSuggestion;noPersonalizedLearning;no-accessory-bar",
                            )
                        )
                    ),
                    isError = false,
                    decorationBox = { Default(placeholder = {
                    }) },
                    colors = PrexTextFieldColors.default(
                        cursorColor = PrexTheme.fdsColor.bgAccentPrimary,
                        backgroundColor = Color.Unspecified,
                    )
                )
                // Copying the property into a local val lets the null check smart-cast it to a
                // non-null String.
                val error = ro.error
                if (error != null) {
                    Spacer(Modifier.height(8.dp))
                    PrexText(
                        modifier = Modifier
                            .padding(horizontal = 16.dp),
                        text = error,
                        style = PrexTheme.typeScale.textRegularM,
                        color = PrexTheme.fdsColor.contentStateNegative,
                    )
                }
                // Full width with end alignment places the counter at the right edge, under the
                // text and any error.
                val textLengthModifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                // Locale.US fixes the grouping separator regardless of device locale: 1234 renders
                // as "1,234 / 280".
                PrexText(
                    modifier = textLengthModifier,
                    text = "${
                        NumberFormat.getNumberInstance(Locale.US).format(ro.visualTextLength)
                    } / ${
                        NumberFormat.getNumberInstance(Locale.US)
                            .format(280)
                    }",
                    style = PrexTheme.typeScale.textRegularM,
                    textAlign = TextAlign.End,
                    color = textLengthColor,
                )
                val slotType = 1
                // Each card below reads slotType through LocalFeedSlotProvider rather than as a
                // parameter.
                CompositionLocalProvider(
                    LocalFeedSlotProvider provides slotType,
                ) {
                    // The local val lets each branch smart-cast to its PositionCard subtype. Every
                    // card gets the same remove callback.
                    val data = ro.positionCard
                    when (data) {
                        is SocialFeedRO.PositionCard.Closed -> {
                            // A closed position shows its PnL percentage and status, close price
                            // and closing time.
                            CreateFeedClosePositionCard(
                                quantity = data.quantity,
                                displayShortName = data.displayShortName,
                                positionSide = data.positionSide,
                                leverage = data.leverage,
                                displayPnlPct = data.displayPnlPct,
                                pnlStatus = data.pnlStatus,
                                closePrice = data.closePrice,
                                closedAt = data.closedAt,
                                onClickRemove = onClickRemovePositionCard,
                            )
                        }

                        is SocialFeedRO.PositionCard.Open -> {
                            // An open position shows entry price and opening time but no PnL.
                            CreateFeedOpenPositionCard(
                                quantity = data.quantity,
                                displayShortName = data.displayShortName,
                                positionSide = data.positionSide,
                                leverage = data.leverage,
                                entryPrice = data.entryPrice,
                                openedAt = data.openedAt,
                                onClickRemove = onClickRemovePositionCard,
                            )
                        }

                        is SocialFeedRO.PositionCard.Hold -> {
                            // A hold card takes order-based fields: order quantity and side,
                            // initial leverage, average price and a snapshot time.
                            CreateFeedHoldCard(
                                orderQty = data.orderQty,
                                displayShortName = data.displayShortName,
                                orderSide = data.orderSide,
                                initLeverage = data.initLeverage,
                                displayPnlPct = data.displayPnlPct,
                                pnlStatus = data.pnlStatus,
                                avgPrice = data.avgPrice,
                                holdSnapshotAt = data.holdSnapshotAt,
                                onClickRemove = onClickRemovePositionCard,
                            )
                        }

                        null -> {
                            // No position card
                        }
                    }
                }

            }
            // It sits outside the scrolling column, so it stays pinned above the keyboard. It is
            // enabled only outside edit mode, with no card attached and no latest-trade request
            // loading, and it shows loading during that request.
            CommentSuggestions(
                modifier = Modifier
                    .navigationBarsPadding()
                    .imePadding()
                    .onSizeChanged {
                        // onSizeChanged comes after both padding modifiers, so it reports the
                        // bar's own height. availableHeight subtracts the keyboard inset
                        // separately.
                        suggestionsHeight.intValue = it.height
                    },
                isEnabled = ro.isEditMode.not()
                        && ro.positionCard == null
                        && ro.lastTradeLoading.not(),
                isLoading = ro.lastTradeLoading,
                onLatestTradeClick = onClickLatestTrade,
                onSuggestionClick = onClickSuggestion,
            )
        }
    }
}
