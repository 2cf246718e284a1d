/*
 * Shows app-wide snackbars driven by a UI state that the main view model exposes through
 * LocalMainViewModel. PrexSnackBarController watches that state and queues each non-empty one on a
 * SnackbarHostState. PrexUserAlertsSnackBar hosts the same SnackbarHostState and draws each
 * message with a layout picked from the current snackbar type, so both composables must be given
 * the same host state. Every layout sits inside a swipe-to-dismiss wrapper that calls data.dismiss
 * on a swipe, which completes the pending showSnackbar call and lets the controller dispatch its
 * follow-up actions.
 */
package com.fenrolix.android.prex.presentations.ui.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarDefaults
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import androidx.compose.material.Surface
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.fenrolix.android.domain.domain.message.SnackBarDismissedAction
import com.fenrolix.android.entities.userAlerts.SnackBarType
import com.fenrolix.android.prex.presentations.ui.LocalMainViewModel
import com.fenrolix.android.prex.presentations.ui.main.snackbar.SnackBarUiState
import com.fenrolix.android.prex.utils.rememberIsInPipMode
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme

@Composable
fun PrexUserAlertsSnackBar(
    modifier: Modifier = Modifier,
    messageModifier: Modifier = Modifier,
    state: SnackbarHostState
) {
    // The layout type comes from the latest collected view-model state, not from the SnackbarData
    // handed to the host, so the host draws whatever type is current at that moment.
    val snackBarUiState by LocalMainViewModel.current.snackBarUiState.collectAsStateWithLifecycle()

    SnackbarHost(
        hostState = state,
        snackbar = { data: SnackbarData ->
            when (snackBarUiState.snackBarType) {
                SnackBarType.BASIC -> PrexDefaultSnackBar(
                    modifier = modifier,
                    messageModifier = messageModifier,
                    data = data,
                    snackBarUiState = snackBarUiState
                )
                // Both flip-combo types share one layout, which picks its border and image from
                // the type. Any other type renders nothing, but the host still keeps the message
                // until its duration ends or it is dismissed.
                SnackBarType.FLIP_COMBO_SUCCESS, SnackBarType.FLIP_COMBO_FAIL -> FlipComboSnackBar(
                    modifier = modifier,
                    messageModifier = messageModifier,
                    data = data,
                    state = snackBarUiState
                )

                else -> {}
            }
        }
    )
}

@Composable
private fun PrexDefaultSnackBar(
    modifier: Modifier,
    messageModifier: Modifier,
    data: SnackbarData,
    snackBarUiState: SnackBarUiState
) {
    // The bottom padding adds the state's extra amount, so an extra of 48f gives 16 + 48 = 64 dp.
    // The IME insets are then added so the snackbar sits above an open keyboard.
    Box(
        modifier = modifier
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = 16.dp + snackBarUiState.bottomPaddingAdditionalInDp.dp
            )
            .padding(WindowInsets.ime.asPaddingValues())
            .singleClickable { }, contentAlignment = Alignment.TopStart
    ) {
        DismissibleSnackBar(data = data) {
            Snackbar(
                action = {
                    PrexDefaultSnackBarActionContent(data)()
                },
                backgroundColor = PrexTheme.color.white,
                contentColor = PrexTheme.color.neutral6,
                content = {
                    PrexDefaultSnackBarContent(snackBarUiState, data, messageModifier)
                }
            )
        }
    }
}

@Composable
private fun FlipComboSnackBar(
    modifier: Modifier,
    messageModifier: Modifier,
    data: SnackbarData,
    state: SnackBarUiState
) {
    // Only FLIP_COMBO_SUCCESS gets the primary blue border. The fail type and any other type fall
    // back to neutral4.
    val borderColor = when (state.snackBarType) {
        SnackBarType.FLIP_COMBO_SUCCESS -> PrexTheme.color.primaryBlue
        SnackBarType.FLIP_COMBO_FAIL -> PrexTheme.color.neutral4
        else -> PrexTheme.color.neutral4
    }
    // The content uses this flag to show the success image only for the success type.
    val visibleFlipComboSuccessImg = state.snackBarType == SnackBarType.FLIP_COMBO_SUCCESS
    // This box pads by the fixed and extra amounts only. Unlike the default layout, it adds no IME
    // insets.
    Box(
        modifier = modifier
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = 16.dp + state.bottomPaddingAdditionalInDp.dp
            ),
        contentAlignment = Alignment.TopStart
    ) {
        DismissibleSnackBar(data = data) {
            // The border and the surface use the same 40 dp corner radius, so the outline follows
            // the rounded shape. The height is fixed at 52 dp.
            PrexSnackbar(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp)
                    .border(
                        1.dp,
                        borderColor,
                        RoundedCornerShape(40.dp)
                    ),
                shape = RoundedCornerShape(40.dp),
                backgroundColor = PrexTheme.color.black,
                content = {
                    FlipComboSnackBarContent(visibleFlipComboSuccessImg, data, messageModifier)()
                }
            )
        }
    }
}

@Preview
@Composable
private fun FlipComboSnackBar_Preview() {


    // The stub data's performAction and dismiss do nothing, so the preview only renders the
    // success layout.
    FlipComboSnackBar(modifier = Modifier, messageModifier = Modifier, data = object : SnackbarData {
        override fun performAction() {}


        override val duration: SnackbarDuration = SnackbarDuration.Short
        override val message: String = "1000, combo streak with a P&L 123456.00"
        override val actionLabel: String? = null
        override fun dismiss() {}
    }, state = SnackBarUiState(message = "1000, combo streak with a P&L 123456.00",
        snackBarType = SnackBarType.FLIP_COMBO_SUCCESS, bottomPaddingAdditionalInDp = 0f)
    )
}

@Composable
fun PrexSnackBarController(
    state: SnackbarHostState
) {
    // This view model supplies the snackbar state and also receives the dismissal and navigation
    // actions.
    val model = LocalMainViewModel.current
    val snackBarUiState = model.snackBarUiState.collectAsStateWithLifecycle()
    val inPipMode = rememberIsInPipMode()
    // Returning early on the empty state takes the LaunchedEffect out of composition, which
    // cancels any snackbar it is still showing.
    if (snackBarUiState.value == SnackBarUiState.empty) return

    // A change to the host, the UI state or picture-in-picture mode restarts this effect and
    // cancels the showSnackbar call in flight.
    LaunchedEffect(state, snackBarUiState.value, inPipMode) {
        // Nothing is shown in picture-in-picture mode. Leaving that mode changes a key, so the
        // effect runs again for the same state.
        if (inPipMode) return@LaunchedEffect
        val result = state.showSnackbar(
            message = snackBarUiState.value.message,
            actionLabel = snackBarUiState.value.actionLabel
        )
        // The dismissal action is dispatched for both results, before any navigation action.
        model.dispatch(SnackBarDismissedAction)
        when (result) {
            SnackbarResult.Dismissed -> {}
            SnackbarResult.ActionPerformed -> {
                // If the action is performed but the state has no navigateAction, nothing more is
                // dispatched.
                val navigationAction = snackBarUiState.value.navigateAction ?: return@LaunchedEffect
                model.dispatch(navigationAction)
            }
        }
    }
}

/**
 * Wraps content in a Surface with the given shape, colours and elevation, and stacks it vertically
 * with no padding between children.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PrexSnackbar(
    modifier: Modifier = Modifier,
    shape: Shape = MaterialTheme.shapes.small,
    backgroundColor: Color = SnackbarDefaults.backgroundColor,
    contentColor: Color = MaterialTheme.colors.surface,
    elevation: Dp = 6.dp,
    content: @Composable () -> Unit
) {
    Surface(
        modifier = modifier,
        shape = shape,
        color = backgroundColor,
        contentColor = contentColor,
        elevation = elevation
    ) {
        // Setting ContentAlpha.high keeps content that reads LocalContentAlpha fully opaque,
        // whatever alpha the caller provides.
        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high) {
            PrexVerticalNoPaddingSnackbar(
                content = content
            )
        }
    }
}

@Suppress("unused")
@Composable
internal fun PrexVerticalNoPaddingSnackbar(
    content: @Composable () -> Unit
) {
    // Stacks the children vertically without any extra padding between them.
    val measurePolicy = remember {
        // Children are measured with a minimum width of 0, so each can be narrower than the
        // incoming minimum. The layout width is the widest child, but never less than
        // constraints.minWidth.
        MeasurePolicy { measurables, constraints ->
            val placeables = measurables.map { it.measure(constraints.copy(minWidth = 0)) }

            var width = constraints.minWidth
            // Height adds every child's height and is at least the minimum height. For a minimum
            // of 0 and children 20 and 30 px tall, the result is 50.
            var height = 0
            placeables.forEach {
                width = maxOf(width, it.width)
                height += it.height
            }

            layout(width, maxOf(height, constraints.minHeight)) {
                var yPosition = 0
                placeables.forEach {
                    // Every child is placed at x 0, directly below the previous one. Children 20
                    // and 30 px tall land at y 0 and y 20.
                    it.placeRelative(0, yPosition)
                    yPosition += it.height
                }
            }
        }
    }
    // The policy receives a single measurable: a Box that shifts the content 24 dp in from the
    // start edge.
    Layout(
        content = {
            Box(
                modifier = Modifier.padding(start = 24.dp),
                contentAlignment = Alignment.TopStart
            ) {
                content()
            }
        },
        modifier = Modifier,
        measurePolicy = measurePolicy
    )
}


/**
 * Lets the user dismiss the snackbar by swiping in either direction, with an empty background by
 * default.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun DismissibleSnackBar(
    data: SnackbarData,
    background: @Composable RowScope.() -> Unit = {},
    dismissContent: @Composable RowScope.() -> Unit
) {
    SwipeToDismiss(
        state = rememberDismissState(
            confirmStateChange = {
                when (it) {
                    // Returning false for Default leaves the swipe state unchanged.
                    DismissValue.Default -> false
                    DismissValue.DismissedToEnd, DismissValue.DismissedToStart -> {
                        // Dismissing the data first makes the host's showSnackbar return
                        // Dismissed. The swipe is then accepted.
                        data.dismiss()
                        true // dismiss by swipe gesture.
                    }
                }
            }
        ),
        background = background,
        dismissContent = dismissContent
    )
}
