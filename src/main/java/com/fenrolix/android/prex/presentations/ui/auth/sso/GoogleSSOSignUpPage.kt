/*
 * Renders a sign-up form that collects an optional referral code and a policy agreement, then
 * hands both to a view model. The public entry point gets a Hilt view model, passes it the
 * incoming pair, reports when the page starts and leaves, and delegates to a private overload.
 * That overload reads the view model's state and turns it into plain flags for the body. The body
 * keeps the typed code and the checkbox as local state and sends them to `viewModel.signup` only
 * when Confirm is pressed. Errors and progress come back only through `uiState`.
 */
package com.fenrolix.android.prex.presentations.ui.auth.sso

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fenrolix.android.prex.presentations.ui.component.LifeCycleEffect
import com.fenrolix.android.prex.presentations.ui.component.PrexBasicTextField
import com.fenrolix.android.prex.presentations.ui.component.PrexClickableTextCheckBox
import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexAppBarNavigation
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.noRippleClickable
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.helpers.AnnotatedStringHelper
import com.fenrolix.helpers.ClickableString
import kotlin.text.trim

@Composable
fun GoogleSSOSignUpPage(modifier: Modifier = Modifier, pair: Pair<String, String>) {
    val viewModel: GoogleSSOSignUpViewModel = hiltViewModel<GoogleSSOSignUpViewModel>()
    LifeCycleEffect(viewModel, LocalLifecycleOwner.current)

    // This runs during composition, so it is called again each time this composable recomposes,
    // not only once.
    viewModel.setGoogleSSOSignUpInfo(pair)

    // With a constant key, this effect starts once, when the page first enters composition, and
    // does not restart on recomposition.
    LaunchedEffect(true) { viewModel.onPageStarted() }
    // `onPageFinished` runs when this composable leaves composition. This pairs it with the single
    // `onPageStarted` call above.
    DisposableEffect(true) { onDispose { viewModel.onPageFinished() } }

    // `fillMaxSize` is applied first and the caller's modifier is chained after it, so the caller
    // can add to the full-size layout but not replace it.
    GoogleSSOSignUpPage(viewModel = viewModel, modifier = Modifier.fillMaxSize().then(modifier))
}

@Composable
private fun GoogleSSOSignUpPage(viewModel: GoogleSSOSignUpViewModel, modifier: Modifier = Modifier) {
    // The collection pauses while the lifecycle is below started, so the flags below follow the
    // latest state only while the page is visible.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    PrexScaffold(
        modifier = modifier,
        topBar = { PrexAppBar(navigation = PrexAppBarNavigation.Back(onClick = { viewModel.onClosePressed() })) },
        content = { paddingValues ->
            val showPolicyError = (uiState as? GoogleSSOSignUpUiState.ErrorState)?.showPolicyError ?: false
            val showReferralCodeError = (uiState as? GoogleSSOSignUpUiState.ErrorState)?.showReferralCodeErrorFromNetwork ?: false
            val isSignUpProgress = uiState is GoogleSSOSignUpUiState.SignUpProgressState
            val socialReferralCode = viewModel.socialReferralCode
            GoogleSSOSignUpPageBody(
                showPolicyError = showPolicyError,
                showReferralCodeError = showReferralCodeError,
                isSignUpProgress = isSignUpProgress,
                socialReferralCode = socialReferralCode,
                onClickExecuteSignUp = { referralCode: String, isAgreePolicy: Boolean -> viewModel.signup(referralCode, isAgreePolicy) },
                onClickTermsOfUse = { viewModel.openTermsOfUse() },
                onClickPrivacyPolicy = { viewModel.openPrivacyPolicy() },
                onClickOnBackPressed = { viewModel.onClosePressed() },
            )
        }
    )
}

/**
 * The body depends only on its parameters and callbacks, not on the view model. All view model
 * access stays in the private overload above.
 */
@Composable
fun GoogleSSOSignUpPageBody(
    showPolicyError: Boolean,
    showReferralCodeError: Boolean,
    isSignUpProgress: Boolean,
    socialReferralCode: String,
    onClickExecuteSignUp: (String, Boolean) -> Unit,
    onClickTermsOfUse: () -> Unit,
    onClickPrivacyPolicy: () -> Unit,
    onClickOnBackPressed: () -> Unit,
) {
    // The initial text is taken from `socialReferralCode` only on the first composition. A later
    // change to that parameter does not overwrite what the user has typed.
    var referralCode by remember { mutableStateOf(socialReferralCode) }
    var agreePolicy by remember { mutableStateOf(false) }
    // The system back gesture goes to the same close handler as the app bar's back arrow.
    BackHandler(onBack = onClickOnBackPressed)
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // `imePadding` comes before `verticalScroll`, so the scrollable area shrinks above the
        // keyboard and the lower fields can still be scrolled into view.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
                .imePadding()
                .verticalScroll(rememberScrollState())
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top
            ) {
                PrexText(
                    text = "Create account",
                    color = PrexTheme.color.white,
                    style = PrexTheme.typeScale.titleStrongM
                )
                Spacer(Modifier.height(32.dp))
                ReferralCodeInputBox(
                    showReferralCodeError = showReferralCodeError,
                    referralCode = referralCode,
                    onValueChange = { referralCode = it }
                )
                AgreementBox(
                    showPolicyError = showPolicyError,
                    agreePolicy = agreePolicy,
                    onClickTermsOfUse = onClickTermsOfUse,
                    onClickPrivacyPolicy = onClickPrivacyPolicy,
                    setAgreePolicy = { agreePolicy = it }
                )
            }
            Spacer(Modifier.height(32.dp))
            ConfirmButton(
                agreePolicy = agreePolicy,
                referralCode = referralCode,
                onClickExecuteSignUp = onClickExecuteSignUp
            )

            Spacer(Modifier.height(24.dp))
            AnnouncementBox()
        }

        // The overlay is the last child of the Box, so it is drawn full-size above the form while
        // a sign-up is in progress.
        if (isSignUpProgress) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .noRippleClickable(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(40.dp),
                    color = PrexTheme.color.primaryBlue,
                    strokeWidth = 3.dp
                )
            }
        }
    }
}

@Composable
private fun ReferralCodeInputBox(
    showReferralCodeError: Boolean,
    referralCode: String,
    onValueChange: (String) -> Unit
) {
    PrexText(
        text = "Referral code (Optional)",
        color = PrexTheme.color.neutral2,
        style = PrexTheme.typeScale.textRegularM
    )
    Spacer(Modifier.height(8.dp))
    PrexBasicTextField(
        modifier = Modifier.fillMaxWidth(),
        value = referralCode,
        onValueChange = { onValueChange(it.trim()) },
        placeholder = { Text("Enter referral code") }
    )
    // This flag comes only from `ErrorState`. Editing the code does not hide the message; it stays
    // until the view model moves to another state.
    if (showReferralCodeError) {
        Spacer(Modifier.height(8.dp))
        PrexText(
            text = "This referral code is invalid. Please check that the referral code is correct and try again.",
            modifier = Modifier.fillMaxWidth(),
            color = PrexTheme.color.productSellRed,
            textAlign = TextAlign.Start,
            style = PrexTheme.typeScale.textRegularS,
            maxLines = Int.MAX_VALUE,
        )
    }
}

@Composable
private fun AgreementBox(
    showPolicyError: Boolean,
    onClickTermsOfUse: () -> Unit,
    onClickPrivacyPolicy: () -> Unit,
    agreePolicy: Boolean,
    setAgreePolicy: (Boolean) -> Unit
) {
    // The text turns red only while a policy error is shown and the box is still unchecked.
    // Checking the box restores `neutral2` at once, even though the state still reports the error.
    val agreementTextColor = if (showPolicyError && !agreePolicy) PrexTheme.color.productSellRed else PrexTheme.color.neutral2
    // The helper returns a pair: `first` is the styled text and `second` is the click map. Both go
    // to the checkbox below, so the two links stay matched to their text spans.
    val termsOfUseString = AnnotatedStringHelper.makeClickableStringAndClickMap(
        *arrayOf(
            ClickableString(
                text = "I agree to Tradevia’s ",
                color = agreementTextColor,
                style = PrexTheme.typeScale.textRegularM,
            ),
            ClickableString(
                text = "Terms of use",
                color = PrexTheme.color.primaryBlue,
                style = PrexTheme.typeScale.textRegularM,
                clickEvent = onClickTermsOfUse
            ),
            ClickableString(
                text = " and ",
                color = agreementTextColor,
                style = PrexTheme.typeScale.textRegularS,
            ),
            ClickableString(
                text = "Privacy Notice",
                color = PrexTheme.color.primaryBlue,
                style = PrexTheme.typeScale.textRegularM,
                clickEvent = onClickPrivacyPolicy
            )
        )
    )
    Spacer(Modifier.height(32.dp))
    // Ticking or unticking calls `setAgreePolicy`, which updates `agreePolicy` in the body. That
    // same value then drives this checkbox, the text colour above and the Confirm button.
    PrexClickableTextCheckBox(
        modifier = Modifier.fillMaxWidth(),
        text = termsOfUseString.first,
        checked = agreePolicy,
        onCheckedChange = setAgreePolicy,
        enabled = true,
        colors = CheckboxDefaults.colors(
            checkedColor = PrexTheme.color.primaryBlue,
            uncheckedColor = PrexTheme.color.neutral3,
            checkmarkColor = PrexTheme.color.neutral6,
            disabledColor = PrexTheme.color.neutral3,
        ),
        clickMap = termsOfUseString.second
    )
}

@Composable
private fun ConfirmButton(
    agreePolicy: Boolean,
    referralCode: String,
    onClickExecuteSignUp: (String, Boolean) -> Unit
) {
    // The lambda captures the values from the current composition. Each recomposition after an
    // edit builds a new one, so a press sends the latest code and checkbox value.
    val onClickConfirmButton = { onClickExecuteSignUp(referralCode, agreePolicy) }
    // The button stays clickable when the box is unchecked. The false flag is passed to the
    // handler, and the colours below only show whether agreement was given.
    OutlinedButton(
        onClick = onClickConfirmButton.singleClickable(),
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp),
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = if (agreePolicy) PrexTheme.color.primaryBlue else PrexTheme.color.neutral4
        )
    ) {
        PrexText(
            text = "Confirm",
            color = if (agreePolicy) PrexTheme.color.white else PrexTheme.color.neutral3,
            style = PrexTheme.typeScale.textStrongM
        )
    }
}

/**
 * This notice has fixed text and takes no parameters or state.
 */
@Composable
private fun AnnouncementBox() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = PrexTheme.color.neutral4,
                shape = RoundedCornerShape(size = 8.dp)
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        PrexText(
            text = "Announcement",
            color = PrexTheme.color.neutral3,
            textAlign = TextAlign.Start,
            style = PrexTheme.typeScale.textStrongS,
            maxLines = 1,
        )
        Spacer(Modifier.height(8.dp))
        // `Int.MAX_VALUE` lets the bullet text wrap to as many lines as the width needs.
        PrexText(
            text = "• Accounts created with a hidden email address will not be linked to another account on Tradevia.",
            color = PrexTheme.color.neutral3,
            textAlign = TextAlign.Start,
            style = PrexTheme.typeScale.textRegularS,
            maxLines = Int.MAX_VALUE,
        )
    }
}
