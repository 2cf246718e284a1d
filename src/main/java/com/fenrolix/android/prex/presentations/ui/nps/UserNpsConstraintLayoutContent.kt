/*
 * Lays out the NPS page in a ConstraintLayout scope. A top bar holds a close icon, a scrolling
 * input list sits under it, and a bottom block holds an interview checkbox and the submit button.
 * The holder class carries two kinds of state: layout plumbing (tracker, composition source,
 * scope, channel, start and end sets) and page state (user actions, view model, rating, text). Its
 * invoke extension consumes all of it during composition. Each composition writes the tracker,
 * resets the scope and recreates refs and constraints, and only after the composition is applied
 * does a SideEffect pass the scope, the start and end sets and the channel to constrain.
 */
package com.fenrolix.android.prex.presentations.ui.nps

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imeNestedScroll
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension

import com.fenrolix.android.prex.R
import com.fenrolix.android.prex.presentations.ui.component.PrexTextCheckBox
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

import kotlinx.coroutines.channels.Channel

// State the ConstraintLayout content of the NPS page reads and writes.
internal class UserNpsConstraintLayoutContent(
    val contentTracker: MutableState<Unit>,
    val compositionSource: Ref<CompositionSource>,
    val scope: ConstraintLayoutScope,
    val channel: Channel<ConstraintSet>,
    val start: MutableState<ConstraintSet?>,
    val end: MutableState<ConstraintSet?>,
    val userAction: UserNpsUserAction,
    val ro: State<UserNpsRO>,
    val viewModel: UserNpsViewModel,
    val rating: MutableFloatState,
    val experienceContentText: MutableState<String>,
    val isSubmitButtonEnable: State<Boolean>,
)

/**
 * Calling a holder instance like a function runs this composable, so the holder's states are read
 * here and recomposition follows their changes.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal operator fun UserNpsConstraintLayoutContent.invoke() {
    /**
     * Assigning the tracker in every composition is a state write, so readers such as a measure
     * policy reading a tracker value can be invalidated whenever this content recomposes.
     */
    contentTracker.value = Unit
    /**
     * Only the first composition moves the source from Unknown to Content, and later compositions
     * leave any other value in place.
     */
    if (compositionSource.value == CompositionSource.Unknown) {
        compositionSource.value = CompositionSource.Content
    }
    /**
     * Clears refs and constraints recorded by the previous composition, so createRef and
     * constrainAs start fresh instead of adding to stale ones.
     */
    scope.reset()
    with(scope) {
        // All three refs exist before any constrainAs block runs, which lets the input area link
        // to the top bar and submit block declared after it.
        val topBar = createRef()
        val inputArea = createRef()
        val submitButton = createRef()

        // The input area spans from the top bar's bottom to the submit block's top. With
        // imePadding, an open keyboard shrinks its usable space, and imeNestedScroll ties its
        // scrolling to the keyboard.
        val inputModifier =
            Modifier
                .fillMaxWidth()
                .imePadding()
                .imeNestedScroll()
                .constrainAs(inputArea) {
                    start.linkTo(parent.start)
                    top.linkTo(topBar.bottom)
                    end.linkTo(parent.end)
                    bottom.linkTo(submitButton.top)
                    width = Dimension.fillToConstraints
                    // fillToConstraints makes the height whatever the links leave: in an 800 dp
                    // parent with a 48 dp bar and a 120 dp bottom block, the list gets 632 dp.
                    height = Dimension.fillToConstraints
                }
        // Header

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(topBar) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                },
            contentAlignment = Alignment.TopStart
        ) {
            // The close icon sits at the bar's end, and singleClickable routes taps to
            // viewModel.onClose.
            PrexIcon(
                modifier = Modifier
                    .taid(UserNpsAID.submitXIcon)
                    .wrapContentSize()
                    .align(Alignment.CenterEnd)
                    .singleClickable (
                        onClick = viewModel::onClose
                    ),
                resId = R.drawable.ic_btn_close,
            )
        }

        // The list items get the same rating and text state objects that the submit action later
        // reads.
        LazyColumn(
            modifier = inputModifier,
            horizontalAlignment = Alignment.CenterHorizontally,
            content = userNpsItems(userAction, rating, ro, experienceContentText)
        )

        // Submit button
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(submitButton) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(8.dp))
            // The checkbox keeps no checked state of its own: it shows
            // ro.value.interviewParticipants and reports taps through userAction, so it flips only
            // when ro changes.
            PrexTextCheckBox(
                modifier = Modifier.taid(UserNpsAID.tabCheckbox),
                text = "I’d like to participate in in-depth, paid interviews",
                checked = ro.value.interviewParticipants,
                onCheckedChange = { userAction.onInterviewParticipantsChange(it) },
                checkedColor = PrexTheme.color.neutral2,
                style = PrexTheme.typeScale.textRegularM,
                colors = CheckboxDefaults.colors(
                    checkedColor = PrexTheme.color.primaryBlue,
                    uncheckedColor = PrexTheme.color.neutral3,
                    checkmarkColor = PrexTheme.color.neutral6,
                    disabledColor = PrexTheme.color.neutral3
                ),
            )
            Spacer(modifier = Modifier.height(16.dp))
            Button(
                onClick = singleClickable {
                    // The states themselves, not their values, are passed, so onSubmit reads the
                    // rating, text and ro as they are at click time.
                    userAction.onSubmit(
                        state = ro,
                        rating = rating,
                        experienceUserInput = experienceContentText
                    )
                },
                modifier = Modifier
                    .taid(UserNpsAID.tabSubmit)
                    .fillMaxWidth()
                    .heightIn(max = 46.dp),
                enabled = isSubmitButtonEnable.value,
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = PrexTheme.color.primaryBlue,
                    contentColor = PrexTheme.color.white,
                    disabledBackgroundColor = PrexTheme.color.neutral4,
                    disabledContentColor = PrexTheme.color.neutral3
                ),
                contentPadding = PaddingValues(16.dp)
            ) {
                // The label also gets the enabled state and ro, not snapshots of them.
                UserNpsSubmitLabel(isSubmitButtonEnable, ro)
            }
        }

    }
    /**
     * SideEffect runs after the composition is applied, so constrain sees every constraint this
     * pass recorded and never a half-built scope.
     */
    SideEffect {
        constrain(scope, start, end, channel)
    }
}
