/*
 * Compose screen for editing a username and a list of social links, driven by the view model's
 * `ro` state and reporting user actions back to that same view model through
 * `EditUserProfileUserAction`. EditUserProfilePage collects `ro` with lifecycle awareness, hosts
 * the scaffold with back navigation, and watches for the public-confirmation flag so it can open a
 * sheet. EditProfileContent renders every input straight from `ro`, so typed text only appears
 * once the view model updates state. On save it branches on `showProfile` and on which fields
 * changed, and may route through a bottom sheet before calling `onClickSave`. SaveButton draws the
 * footer button and ignores taps while saving or showing placeholders.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.edit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.fenrolix.android.entities.profile.UserProfileVO
import com.fenrolix.android.entities.profile.UsernameValidationStatus
import com.fenrolix.android.prex.presentations.ui.userProfile.edit.composable.ConfirmUpdateSocialLinkInPrivateStatusBottomSheet
import com.fenrolix.android.prex.presentations.ui.userProfile.edit.composable.ConfirmUpdateSocialLinkWithUsernameInPrivateStatusBottomSheet
import com.fenrolix.android.prex.presentations.ui.userProfile.edit.composable.PublicSocialLinkNudge
import com.fenrolix.android.prex.presentations.ui.userProfile.edit.composable.SocialLinkInput
import com.fenrolix.android.prex.presentations.ui.userProfile.edit.composable.UserProfileInputText
import com.fenrolix.android.prex.presentations.ui.userProfile.setting.composable.ConfirmPublicDoneBottomSheet
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexAppBarNavigation
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.button.Button
import com.fenrolix.library.fds.parts.button.ButtonHierarchy
import com.fenrolix.library.fds.parts.button.ButtonSize
import com.fenrolix.library.fds.parts.button.ButtonState
import com.fenrolix.library.fds.parts.button.LoadingContent
import com.fenrolix.library.fds.parts.button.TextOnlyContent

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

@Composable
fun EditUserProfilePage(
    viewModel: EditUserProfileViewModel
) {
    val controller = LocalSheetController.current
    // Every recomposition reads the latest snapshot, so the lambdas below that read `ro` see the
    // state current at that composition.
    val ro by viewModel.ro.collectAsStateWithLifecycle()

    val showPlaceHolder = ro.showPlaceHolder
    val showConfirmPublicBottomSheet = ro.showConfirmPublicBottomSheet

    // The effect restarts whenever either key changes, and its body only starts collecting while
    // both the placeholder and the confirmation flag are false.
    LaunchedEffect(showPlaceHolder, showConfirmPublicBottomSheet) {
        if (!ro.showPlaceHolder && !ro.showConfirmPublicBottomSheet) {
            // `ro` is a delegated State, so reading it inside snapshotFlow makes the flow re-emit
            // when the view model publishes a new `ro`.
            snapshotFlow {
                ro.showConfirmPublicBottomSheet
            }
                .distinctUntilChanged()
                .filter {
                    // Together with distinctUntilChanged, only a false-to-true change of the flag
                    // passes; repeated true values or a drop to false never open the sheet.
                    it
                }
                .collectLatest {
                    // collectLatest cancels an unfinished handler if a newer emission arrives.
                    controller.openSheet(CommonBottomSheet) {
                        ConfirmPublicDoneBottomSheet(
                            title = "Your performance and trading activity are now public",
                            body = "Other users can now view your performance and trading activity.",
                            ctaLabel = "Done",
                            onClickCTA = {
                                controller.closeSheet()
                            }
                        )
                    }
                }
        }
    }

    PrexScaffold(
        topBar = {
            PrexAppBar(
                navigation = PrexAppBarNavigation.Back(
                    onClick = { viewModel.navigateUp() }
                ),
                title = { PrexText(text = "Edit profile") }
            )
        }
    ) {
        // The view model is passed as the action receiver, so every callback inside the content
        // goes to it.
        EditProfileContent(ro, viewModel)
    }
}

@Composable
private fun EditProfileContent(
    ro: EditUserProfileRO,
    action: EditUserProfileUserAction
) {
    val focusManager = LocalFocusManager.current
    // Only written here, by the username field's focus listener.
    var isUserFocused by remember {
        mutableStateOf(false)
    }
    // Holds the social type of the last focused link field, or null once the username field takes
    // focus.
    var socialLinkFocus by remember {
        mutableStateOf<UserProfileVO.SocialType?>(null)
    }

    val controller = LocalSheetController.current
    // Bottom IME inset in pixels, re-read on each recomposition; it is 0 while the keyboard is
    // hidden.
    val imeHeight = WindowInsets.ime.getBottom(LocalDensity.current)
    var isKeyboardVisible by remember {
        mutableStateOf(false)
    }

    // Recomputed only when the inset value changes, for example 0 gives false and 840 gives true.
    LaunchedEffect(imeHeight) {
        isKeyboardVisible = (imeHeight > 0)
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // imePadding on the outer column lifts both the scroll area and the Save button above the
        // keyboard.
        Column(
            Modifier
                .fillMaxSize()
                .imePadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives the scroll area all height left over after the Save button, which
            // keeps the button pinned at the bottom.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                ,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                PrexText(
                    text = "Username",
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 0.dp)
                        .taid("account_set_nick_title"),
                    style = PrexTheme.typeScale.textStrongL,
                    color = PrexTheme.fdsColor.contentDefaultLevel4
                )
                // The field is controlled: it shows `ro.originalUsername`, and typed input only
                // appears after the view model updates that value.
                UserProfileInputText(
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp, top = 12.dp, bottom = 0.dp)
                        .onFocusChanged {
                            // Focusing the username field clears any recorded social link focus,
                            // so at most one of the two is tracked as focused.
                            isUserFocused = it.isFocused
                            if (it.isFocused) {
                                socialLinkFocus = null
                            }
                        }
                    ,
                    helperText = "Min 3 characters, max 17 characters.\nUsername changes are limited to once every 30 days.",
                    enabled = !ro.isSaving,
                    text = ro.originalUsername,
                    isValid = ro.usernameValidationStatus == UsernameValidationStatus.Available ||
                        ro.usernameValidationStatus == UsernameValidationStatus.None,
                    errorMessage = ro.usernameDescription,
                    showPlaceholder = ro.showPlaceHolder,
                    onTextChanged = { input ->
                        action.onChangeUsername(ro.originalUsername, input)
                    },
                )
                Spacer(modifier = Modifier.height(40.dp))

                PrexText(
                    text = "Social links",
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 12.dp)
                        .taid("account_set_nick_title"),
                    style = PrexTheme.typeScale.textStrongL.copy(
                        fontWeight = FontWeight.SemiBold
                    ),
                    color = PrexTheme.fdsColor.contentDefaultLevel4
                )
                // The nudge is shown only when the state asks for it; tapping it calls
                // `onClickSwitchToPublic` on the view model.
                if (ro.showSwitchToPublicNow) {
                    PublicSocialLinkNudge(
                        onClick = action::onClickSwitchToPublic
                    )
                }

                Column(
                    Modifier,
                    verticalArrangement = Arrangement.spacedBy(24.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // One input is rendered per entry, in list order, and each entry's `type`
                    // identifies the field for focus tracking.
                    ro.socialInputDataList.forEach {
                        SocialLinkInput(
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .fillMaxWidth()
                                .onFocusChanged { focusState ->
                                    if (socialLinkFocus == it.type && !focusState.isFocused) {
                                        socialLinkFocus = it.type
                                    }
                                    // Gaining focus records this field's type, but losing focus
                                    // does not reset `socialLinkFocus`.
                                    if (socialLinkFocus != it.type && focusState.isFocused) {
                                        socialLinkFocus = it.type
                                    }
                                }
                            ,
                            socialType = it.type,
                            enabled = !ro.isSaving,
                            text = it.originalLink,
                            showPlaceholder = ro.showPlaceHolder,
                            isValid = it.isCandidateLinkValid(),
                            onTextChanged = { input ->
                                action.onChangeSocialLink(it, input)
                            }
                        )
                    }
                }
                Spacer(Modifier.height(80.dp))
            }

            // Save may finish straight away or first ask for confirmation, depending on visibility
            // and which fields changed.
            SaveButton(
                enabled = ro.enableSaveButton,
                showPlaceHolder = ro.showPlaceHolder,
                loading = ro.isSaving,
                onClick = {
                    focusManager.clearFocus()
                    if (ro.showProfile.not()) {
                        // Private profile with both username and links changed: the sheet offers
                        // to save without going public, or to go public instead.
                        if (ro.hasUsernameChanged && ro.hasSocialLinkChanged) {
                            controller.openSheet(CommonBottomSheet) {
                                ConfirmUpdateSocialLinkWithUsernameInPrivateStatusBottomSheet(
                                    onClickUpdateUsernameOnly = {
                                        controller.closeSheet()
                                        action.onClickSave(
                                            updateUserProfile = true,
                                            makePublic = false
                                        )
                                    },
                                    onClickMakePublicProfile = {
                                        controller.closeSheet()
                                        action.onClickSave(
                                            updateUserProfile = false,
                                            makePublic = true
                                        )
                                    }
                                )
                            }
                        } else if (ro.hasSocialLinkChanged) {
                            // Private profile with only links changed: the sheet's single choice
                            // saves with `updateUserProfile = true`, then asks the view model to
                            // make the profile public.
                            controller.openSheet(CommonBottomSheet) {
                                ConfirmUpdateSocialLinkInPrivateStatusBottomSheet(
                                    onClickMakePublicProfile = {
                                        controller.closeSheet()
                                        action.onClickSave(
                                            updateUserProfile = true,
                                            makePublic = false
                                        )
                                        action.onClickMakePublicProfile()
                                    })
                            }
                            // Reported right after the sheet is opened, before the user has chosen
                            // anything.
                            action.onViewSwitchPublicBottomSheetView()
                        } else {
                            // Private profile where links did not change: saves at once with both
                            // flags false, with no sheet.
                            action.onClickSave(
                                updateUserProfile = false,
                                makePublic = false
                            )
                        }
                    } else {
                        // Public profile: every save goes straight through with both flags false.
                        action.onClickSave(
                            updateUserProfile = false,
                            makePublic = false
                        )
                    }
                }
            )
        }
    }
}

/**
 * Full-width primary footer button whose label switches to a spinner while saving.
 */
@Composable
private fun SaveButton(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    showPlaceHolder: Boolean,
    loading: Boolean,
    onClick: () -> Unit
) {
    // `enabled` only picks the visual state, while the click guard below separately blocks taps
    // during loading or placeholder display.
    Button(
        modifier = modifier
            .fillMaxWidth()
            .background(PrexTheme.color.neutral6)
            .taid("account_set_nick_confirm")
            .padding(16.dp)
            .prexPlaceholder(showPlaceHolder)
        ,
        onClick = {
            if (!loading && !showPlaceHolder) {
                // For example, with loading true or showPlaceHolder true a tap is dropped, even if
                // the button looks enabled.
                onClick()
            }
        },
        hierarchy = ButtonHierarchy.Primary,
        state = if (enabled) ButtonState.Enabled else ButtonState.Disabled,
        size = ButtonSize.Large(false),
    ) {
        // The spinner replaces the "Save" label for as long as `ro.isSaving` is true.
        if (loading) {
            LoadingContent()
        } else {
            TextOnlyContent(text = "Save")
        }
    }
}
