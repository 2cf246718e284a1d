package com.fenrolix.android.prex.presentations.ui.nps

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
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.fenrolix.android.prex.R
import com.fenrolix.android.prex.presentations.ui.component.PrexTextCheckBox
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

/**
 * ConstraintLayout content with a close icon pinned at the top, the scrolling survey list below it
 * and the checkbox and submit area pinned to the bottom.
 */
class UserNpsConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val userAction: UserNpsUserAction,
    private val ro: State<UserNpsUiState>,
    private val viewModel: UserNpsViewModel,
    private val rating: MutableFloatState,
    private val experienceContentText: MutableState<String>,
    private val isSubmitButtonEnable: State<Boolean>,
) {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke() {
        // Written on every run so anything observing this state sees that the content recomposed.
        contentTracker.value = Unit
        // Captured before reset so the helpers built below can be compared with the previous run.
        val helpersHashCode: Int = scope.helpersHashCode
        // Clears the refs from the last run so they are created fresh, in the same order, on every
        // composition.
        scope.reset()
        with(scope) {
            val closeRef = createRef()
            val contentRef = createRef()
            val bottomRef = createRef()

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(closeRef) {
                        top.linkTo(parent.top)
                    }
            ) {
                PrexIcon(
                    Modifier
                        .taid(UserNpsAID.submitXIcon)
                        .wrapContentSize()
                        .align(Alignment.CenterEnd)
                        .singleClickable { viewModel.onClickClose() },
                    R.drawable.ic_btn_close
                )
            }

            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .imePadding()
                    .imeNestedScroll()
                    .constrainAs(contentRef) {
                        top.linkTo(closeRef.bottom)
                    },
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Reading ro.value here makes UI state changes recompose the list items.
                userNpsItems(userAction, ro.value, rating, experienceContentText)
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(bottomRef) {
                        // Anchored only to the parent bottom, so its position does not depend on
                        // the list's height.
                        bottom.linkTo(parent.bottom)
                    }
            ) {
                Spacer(Modifier.height(8.dp))
                PrexTextCheckBox(
                    Modifier.taid(UserNpsAID.tabCheckbox),
                    "I\u2019d like to participate in in-depth, paid interviews",
                    ro.value.interviewParticipants,
                    { checked -> userAction.onCheckInterviewParticipants(checked) },
                    textColor = PrexTheme.color.neutral2,
                    style = PrexTheme.typeScale.textRegularM,
                    colors = CheckboxDefaults.colors(
                        checkedColor = PrexTheme.color.primaryBlue,
                        uncheckedColor = PrexTheme.color.neutral3,
                        checkmarkColor = PrexTheme.color.neutral6,
                        disabledColor = PrexTheme.color.neutral3,
                    ),
                )
                Spacer(Modifier.height(16.dp))
                Button(
                    onClick = singleClickable {
                        // These values are read at click time, so the latest rating, text and
                        // checkbox choice are submitted.
                        userAction.onClickSubmit(
                            rating.floatValue,
                            experienceContentText.value,
                            ro.value.interviewParticipants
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
                        disabledContentColor = PrexTheme.color.neutral3,
                    ),
                    contentPadding = PaddingValues(16.dp),
                ) {
                    Text(text = "Submit")
                }
            }
        }
        // Helpers changed during this composition: let the layout re-collect them
        if (scope.helpersHashCode != helpersHashCode) {
            // SideEffect defers the callback until the composition is applied, not partway through
            // it.
            SideEffect(onHelpersChanged)
        }
    }
}
