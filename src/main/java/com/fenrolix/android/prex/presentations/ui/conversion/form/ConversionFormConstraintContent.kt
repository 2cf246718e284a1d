/*
 * Builds the conversion form's constraint-layout content: a scrolling input column above a
 * bottom-anchored button column, whose preview action shows a sheet that confirms or re-quotes.
 * Each composition first writes the content tracker and promotes an unknown composition source to
 * Content. It then resets the scope and creates both references again before declaring
 * constraints. After composition, a SideEffect copies the scope's constraints. The first copy
 * fills both the start and end sets, and later copies are offered to the channel. All of this
 * state is passed in by the caller and written here.
 */
package com.fenrolix.android.prex.presentations.ui.conversion.form

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet

import com.fenrolix.android.entities.conversion.isLoadedAndTimerExpired
import com.fenrolix.android.entities.conversion.isLoadedAndTimerRunning
import com.fenrolix.android.prex.presentations.ui.conversion.ConversionViewModel
import com.fenrolix.core.overlay.SheetController
import com.fenrolix.core.theme.PrexTheme

import kotlinx.coroutines.channels.Channel

internal class ConversionFormConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val startSet: MutableState<RawConstraintSet?>,
    private val endSet: MutableState<RawConstraintSet?>,
    private val ro: ConversionFormRO,
    private val viewModel: ConversionViewModel,
    private val sheetController: SheetController,
) {
    @Composable
    operator fun invoke() {
        // Only the write matters here, since Unit carries no data.
        contentTracker.value = Unit
        // Only an Unknown source becomes Content, so a source that is already set is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clearing the scope first means the two references are created again from a clean scope
        // on every composition.
        scope.reset()
        val inputColumn = scope.createRef()
        val buttonColumn = scope.createRef()
        ConversionFormInputColumn(
            modifier = with(scope) {
                Modifier.constrainAs(inputColumn) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                    // Linking the bottom to the button column's top and filling the constraints
                    // makes the input column take whatever height the buttons leave, and it
                    // scrolls within that height.
                    bottom.linkTo(buttonColumn.top)
                    height = Dimension.fillToConstraints
                }
            }.verticalScroll(rememberScrollState()),
            ro = ro,
            action = viewModel,
        )
        // IME bottom inset in pixels at the current density; zero or less means there is no
        // keyboard inset.
        val bottom = WindowInsets.ime.getBottom(LocalDensity.current)
        // The 16dp bottom padding applies only while the IME inset is zero or less, and it is
        // dropped when a keyboard inset is present.
        ConversionFormButtonColumn(
            modifier = with(scope) {
                Modifier.constrainAs(buttonColumn) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    this.bottom.linkTo(parent.bottom)
                }
            }
                .fillMaxWidth()
                .padding(bottom = if (bottom <= 0) 16.dp else 0.dp)
                .background(PrexTheme.color.neutral6),
            selectedPercent = ro.selectedPercent,
            previewButtonEnabled = ro.previewButtonEnabled,
            action = viewModel,
        ) {
            // The status is read when the sheet content composes, and the confirm lambda tests
            // this captured value.
            val status = ro.conversionInitiateStatus
            ConversionPreviewSheet(
                ro = ro,
                action = viewModel,
                onClose = {
                    sheetController.closeSheet()
                    viewModel.onPreviewDismissed()
                },
                onConfirm = {
                    when {
                        // A running timer confirms the conversion and an expired one asks for a
                        // new quote; any other status makes confirm do nothing.
                        status.isLoadedAndTimerRunning -> {
                            viewModel.onConfirmButtonClicked()
                        }

                        status.isLoadedAndTimerExpired -> viewModel.onGetYourQuoteAgainButtonClicked()
                    }
                },
            )
        }
        // Runs after each composition is applied, when the scope holds every constraint declared
        // above.
        SideEffect {
            // Cloning keeps the copy from changing when the scope is reset on the next
            // composition.
            val constraintSet = RawConstraintSet(scope.containerObject.clone())
            // Once both sets exist, new copies go through trySend, which never suspends and fails
            // without delivering when the channel cannot accept the set.
            if (startSet.value != null && endSet.value != null) {
                channel.trySend(constraintSet)
            } else {
                // On the first pass both sets refer to the same copy, so start and end begin
                // identical.
                startSet.value = constraintSet
                endSet.value = startSet.value
            }
        }
    }
}
