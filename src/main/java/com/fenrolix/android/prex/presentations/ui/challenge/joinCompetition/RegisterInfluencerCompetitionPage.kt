/*
 * Renders a screen where the user types an invite code and taps a button to join a competition.
 * The page gets its view model through Hilt, collects the RO state, and hands both the state and
 * the view model's user action object to the private content composable. The content keeps the
 * typed code in local Compose state, passes each accepted edit to the action, and sends the
 * current code when Join is tapped. The button is enabled only for a non-blank code while nothing
 * is loading and no error is set. InviteCodeTextField is a themed outlined field that the caller
 * controls, with a clear icon that depends on focus and an error line below it.
 */
package com.fenrolix.android.prex.presentations.ui.challenge.joinCompetition

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexAppBarNavigation
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.bringIntoViewWhenFocused
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.core.widget.CustomOutlinedTextField
import com.fenrolix.library.fds.foundation.click.singleClickable
import com.fenrolix.library.fds.parts.button.Button
import com.fenrolix.library.fds.parts.button.ButtonHierarchy
import com.fenrolix.library.fds.parts.button.ButtonSize
import com.fenrolix.library.fds.parts.button.ButtonState
import com.fenrolix.library.fds.parts.button.LoadingContent
import com.fenrolix.library.fds.parts.button.TextOnlyContent

@Composable
fun RegisterInfluencerCompetitionPage() {
    // hiltViewModel resolves the instance from the current ViewModelStoreOwner, so the same view
    // model and its state survive recomposition and configuration changes.
    val viewModel: RegisterInfluencerCompetitionViewModel = hiltViewModel()
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. Each new
    // RO emission recomposes the page.
    val ro by viewModel.ro.collectAsStateWithLifecycle()

    // The back arrow in the top bar routes to the view model's navigateUp, and the content below
    // receives both the state and the action handlers.
    PrexScaffold(
        topBar = {
            PrexAppBar(
                navigation = PrexAppBarNavigation.Back(onClick = { viewModel.navigateUp() })
            )
        }
    ) { paddingValues ->
        RegisterInfluencerCompetitionContent(
            ro = ro,
            action = viewModel.userAction,
            onClickJoinCompetition = { code -> viewModel.userAction.onClickJoinCompetition(code) },
        )
    }
}

/**
 * Draws the title, an info banner, the invite-code field and a Join button pinned to the bottom.
 * All enablement and loading visuals come from ro, while the typed text lives here.
 */
@Composable
private fun RegisterInfluencerCompetitionContent(
    ro: RegisterInfluencerCompetitionRO,
    action: RegisterInfluencerCompetitionUserAction,
    onClickJoinCompetition: (inviteCode: String) -> Unit = {},
) {
    // remember has no key, so ro.invitationCode is read only at first composition. Later RO
    // emissions with a different code do not overwrite what the user typed, and this local value
    // is the one Join sends.
    var invitationCode by remember { mutableStateOf(ro.invitationCode) }

    // imePadding shrinks the Box from the bottom by the keyboard height, so the bottom-aligned
    // Join button stays above the soft keyboard while typing.
    Box(Modifier.fillMaxSize().imePadding()) {
        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(20.dp))

            PrexText(
                text = "Join with an invite code",
                modifier = Modifier.fillMaxWidth(),
                style = PrexTheme.typeScale.titleStrongS,
                color = PrexTheme.fdsColor.contentDefaultLevel4
            )

            Spacer(Modifier.height(16.dp))

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = PrexTheme.fdsColor.bgAccentPrimaryTint,
                        shape = RoundedCornerShape(8.dp)
                    )
                    .padding(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A 16dp icon tinted with the same info accent as the hint text beside it.
                PrexIcon(
                    modifier = Modifier.size(16.dp),
                    resId = 2131231296,
                    tint = PrexTheme.fdsColor.contentAccentInfo
                )

                Spacer(Modifier.width(8.dp))

                PrexText(
                    text = "Use the code shared by the host to join",
                    style = PrexTheme.typeScale.textRegularM,
                    color = PrexTheme.fdsColor.contentAccentInfo
                )
            }

            Spacer(Modifier.height(32.dp))

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                PrexText(
                    text = "Invite code",
                    style = PrexTheme.typeScale.textRegularM,
                    color = PrexTheme.fdsColor.contentDefaultLevel4
                )

                Spacer(Modifier.height(8.dp))

                // Every edit passes through the isCtaLoading guard, including the clear icon,
                // which calls onTextChanged(""). While a join request is loading, the text cannot
                // change underneath it.
                InviteCodeTextField(
                    value = invitationCode,
                    onTextChanged = {
                        if (!ro.isCtaLoading) {
                            // The local text is updated before the action is notified, so the
                            // field shows the new text even though the action handles the change
                            // separately.
                            invitationCode = it
                            action.onInvitationCodeChanged(it)
                        }
                    },
                    isError = ro.errorMessage != null,
                    errorMessage = ro.errorMessage
                )
            }
        }
        // The button is a sibling of the form Column inside the Box and is aligned to
        // BottomCenter. It overlays the screen bottom instead of following the form's height.
        Button(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            onClick = { onClickJoinCompetition(invitationCode) },
            hierarchy = ButtonHierarchy.Primary,
            state = if (invitationCode.isNotBlank() && !ro.isCtaLoading && ro.errorMessage == null) {
                // Worked cases: "ABC", not loading, no error gives Enabled. "   " fails isNotBlank
                // and gives Disabled. Any non-null errorMessage keeps it Disabled until ro clears
                // it.
                ButtonState.Enabled
            } else {
                ButtonState.Disabled
            },
            size = ButtonSize.Large(hasIcon = false)
        ) {
            // During loading the label becomes a spinner. The state expression above also yields
            // Disabled in that case, so the button cannot be tapped again mid-request.
            if (ro.isCtaLoading) {
                LoadingContent()
            } else {
                TextOnlyContent(text = "Join")
            }
        }
    }
}

/**
 * A controlled field: it shows only the value it is given and reports every change, including
 * clearing, through onTextChanged. The caller decides whether to accept the change.
 */
@Composable
fun InviteCodeTextField(
    modifier: Modifier = Modifier,
    value: String,
    onTextChanged: (String) -> Unit,
    isError: Boolean = false,
    errorMessage: String? = null,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // isFocused is local to the field and only drives the visibility of the clear icon. It is
        // set by the onFocusChanged modifier below.
        var isFocused by remember { mutableStateOf(false) }
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val singleLine = true
            // onFocusChanged runs whenever focus enters or leaves the field and copies that into
            // isFocused.
            val fieldModifier =
                Modifier
                    .fillMaxWidth()
                    .bringIntoViewWhenFocused()
                    .onFocusChanged { isFocused = it.isFocused }
            val textStyle = PrexTheme.typeScale.textStrongL.copy(
                fontWeight = FontWeight.Normal
            )
            val customShape = RoundedCornerShape(4.dp)
            // The text and cursor colors are the same in every state and the containers stay
            // transparent. Only the border signals state: level 2 when focused, level 3 when
            // unfocused or disabled, negative when isError is true.
            val customColors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = PrexTheme.fdsColor.contentDefaultLevel4,
                unfocusedTextColor = PrexTheme.fdsColor.contentDefaultLevel4,
                disabledTextColor = PrexTheme.fdsColor.contentDefaultLevel4,
                errorTextColor = PrexTheme.fdsColor.contentDefaultLevel4,
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                disabledContainerColor = Color.Transparent,
                errorContainerColor = Color.Transparent,
                cursorColor = PrexTheme.color.primaryBlue,
                errorCursorColor = PrexTheme.color.primaryBlue,
                selectionColors = null,
                focusedBorderColor = PrexTheme.fdsColor.contentDefaultLevel2,
                unfocusedBorderColor = PrexTheme.fdsColor.borderDefaultLevel3,
                disabledBorderColor = PrexTheme.fdsColor.borderDefaultLevel3,
                errorBorderColor = PrexTheme.fdsColor.borderStateNegative
            )
            // onValueChange forwards the raw text with no trimming, case change or length limit,
            // so any filtering rests with onTextChanged's owner.
            CustomOutlinedTextField(
                value = value,
                modifier = fieldModifier,
                textStyle = textStyle,
                onValueChange = { onTextChanged(it) },
                placeholder = {
                    PrexText(
                        text = "Enter invite code",
                        style = textStyle,
                        color = PrexTheme.fdsColor.contentDefaultLevel2
                    )
                },
                trailingIcon = {
                    // Clear button, shown only while the field is focused and not empty
                    AnimatedVisibility(
                        visible = isFocused && value.isNotEmpty(),
                        enter = fadeIn(),
                        exit = fadeOut()
                    ) {
                        // Clearing sends "" through onTextChanged, the same path as typing, so the
                        // caller's guards and its notification to the view model apply to it as
                        // well.
                        PrexIcon(
                            modifier = Modifier
                                .padding(8.dp)
                                .singleClickable { onTextChanged("") },
                            resId = R.drawable.ic_delete_16,
                            tint = PrexTheme.fdsColor.contentDefaultLevel1
                        )
                    }
                },
                isError = isError,
                singleLine = singleLine,
                shape = customShape,
                colors = customColors
            )

            // Both flags are needed to show the error text. isError alone only turns the border
            // negative. maxLines of Int.MAX_VALUE lets a long message wrap instead of being cut
            // off.
            if (isError && errorMessage != null) {
                PrexText(
                    modifier = Modifier.padding(top = 4.dp),
                    text = errorMessage,
                    style = PrexTheme.typeScale.textRegularS,
                    color = PrexTheme.fdsColor.contentStateNegative,
                    maxLines = Int.MAX_VALUE,
                )
            }
        }
    }
}
