/*
 * Renders a multi-factor verification screen from a view-model state object and sends user input
 * back through an action interface. The public MfaPage collects the state with lifecycle awareness
 * and passes it, together with the view model acting as MfaUserAction, to a private overload that
 * wires up back navigation and the scaffold. The body shows one code field for each method that is
 * the current type or is already verified. Verifier handles email and SMS codes with resend and
 * countdown, and TOTPVerifier handles authenticator codes. Each field keeps its typed text locally
 * and reports every change upward, while verification flags, errors and timer values arrive only
 * through the state.
 */
package com.fenrolix.android.prex.presentations.ui.mfa

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.fenrolix.android.entities.mfa.MfaVerifyType
import com.fenrolix.android.prex.R
import com.fenrolix.android.prex.presentations.ui.component.PrexBasicTextField
import com.fenrolix.android.prex.presentations.ui.component.prexBorderAndNoBackgroundColors
import com.fenrolix.core.component.PrexAppBarNavigation
import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.autofill.AutoFillHandler
import com.fenrolix.core.component.autofill.autoFill
import com.fenrolix.core.component.autofill.autoFillHandler
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.spinner.Spinner
import com.fenrolix.library.fds.parts.spinner.WhiteSpinnerColors

/**
 * Entry point that gets the view model through Hilt. The same model is passed as the action, so
 * every user event goes back into it.
 */
@Composable
fun MfaPage(model: MfaViewModel = hiltViewModel()) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. Reading
    // .value here makes this composable recompose on each new MfaRO.
    val mfaRO = model.mfaRO.collectAsStateWithLifecycle().value
    MfaPage(mfaRO = mfaRO, action = model)
}

/**
 * Stateless overload that depends only on the state and the action, so it can be driven by any
 * MfaRO and MfaUserAction implementation.
 */
@Composable
private fun MfaPage(mfaRO: MfaRO, action: MfaUserAction) {
    // System back and the app bar back arrow both call exitMfaPage, so both ways of leaving the
    // page behave the same.
    BackHandler {
        action.exitMfaPage()
    }

    PrexScaffold(
        scaffoldState = rememberScaffoldState(), topBar = {
            PrexAppBar(navigation = PrexAppBarNavigation.Back(onClick = {
                action.exitMfaPage()
            }))
        }, content = { _ ->
            MfaPageBody(mfaRO, action)
        })
}

@Composable
private fun MfaPageBody(ro: MfaRO, action: MfaUserAction) {
    // The controller can be null when no software keyboard controller is available, which is why
    // hide is called through a safe call.
    val controller = LocalSoftwareKeyboardController.current
    // Keyed on confirmEnable, so it runs on first composition and again each time the flag
    // changes. It hides the keyboard only when the flag is true, which uncovers the bottom-aligned
    // Confirm button.
    LaunchedEffect(key1 = ro.confirmEnable) {
        if (ro.confirmEnable) {
            controller?.hide()
        }
    }

    // imePadding keeps the content above the on-screen keyboard. Together with the weighted spacer
    // further down, this holds the Confirm button at the bottom of the visible area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(38.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            PrexText(
                text = "We need to make sure it's you",
                style = PrexTheme.typeScale.titleStrongS,
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
        PrexText(
            text = "We use 2-factor authentication to keep your account secure. Verify your identity via following.",
            color = PrexTheme.color.neutral2,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textRegularM,
        )
        Spacer(modifier = Modifier.height(24.dp))

        // Shown when email is the active method or has already been verified, so a completed
        // method stays on screen, locked, while another one is active. The fallback text is used
        // only in the hint when the address is empty.
        if (ro.currentMfaVerifyType == MfaVerifyType.EMAIL || ro.isEmailVerified) {
            Verifier(
                modifier = Modifier.wrapContentHeight(),
                type = "Email",
                address = ro.address.ifEmpty { "your email" },
                selected = ro.currentMfaVerifyType == MfaVerifyType.EMAIL,
                isVerified = ro.isEmailVerified,
                errorMsg = ro.emailErrorMsg,
                onEntered = { action.onEnteredEmail(it) },
                time = ro.emailTime,
                onResend = { action.sendEmail(it) },
            )

            Spacer(modifier = Modifier.height(24.dp))
        }

        // Same rule as email, applied to SMS. The Boolean forwarded to sendSms comes from
        // VerifiedIcon's Resend tap, which always passes true.
        if (ro.currentMfaVerifyType == MfaVerifyType.SMS || ro.isSmsVerified) {
            Verifier(
                modifier = Modifier.wrapContentHeight(),
                type = "SMS",
                address = ro.phoneNumber.ifEmpty { "your phone" },
                selected = ro.currentMfaVerifyType == MfaVerifyType.SMS,
                isVerified = ro.isSmsVerified,
                errorMsg = ro.smsErrorMsg,
                onEntered = { action.onEnteredSms(it) },
                time = ro.smsTime,
                onResend = { action.sendSms(it) },
            )

            Spacer(modifier = Modifier.height(24.dp))
        }

        if (ro.currentMfaVerifyType == MfaVerifyType.TOTP || ro.isTOTPVerified) {
            // selected is hard-coded to true, unlike email and SMS. This field is therefore
            // editable whenever it is unverified, and it requests focus on its first composition.
            TOTPVerifier(
                modifier = Modifier.wrapContentHeight(),
                type = "Google Authenticator",
                selected = true,
                isVerified = ro.isTOTPVerified,
                errorMsg = ro.totpErrorMsg,
                onEntered = { action.onEnteredTOTP(it) },
            )
        }

        if (ro.confirmEnable) {
            // weight(1f) takes the Column's leftover vertical space, which pushes the button and
            // its trailing spacer to the bottom.
            Spacer(modifier = Modifier.weight(1f))
            Button(
                onClick = { action.mfaConfirm() },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(46.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = PrexTheme.color.primaryBlue),
            ) {
                PrexText(
                    text = "Confirm",
                    textAlign = TextAlign.Center,
                    color = PrexTheme.color.white,
                    style = PrexTheme.typeScale.textStrongM,
                )
            }
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}

/**
 * Code-entry block for email or SMS. It has a label row with a progress indicator, a numeric field
 * with an autofill hook, and a hint or error line. The typed text is owned here and every change
 * is reported through onEntered; verification and error results come back only through the
 * parameters.
 */
@Composable
private fun Verifier(
    modifier: Modifier,
    type: String,
    address: String,
    selected: Boolean,
    isVerified: Boolean,
    errorMsg: String?,
    onEntered: (String) -> Unit,
    time: Long,
    onResend: (Boolean) -> Unit,
) {
    // Remembered without keys, so the text survives recomposition but is not cleared when selected
    // or isVerified change. The parent never writes it.
    val text = remember {
        mutableStateOf("")
    }
    val focusRequester = remember { FocusRequester() }
    // Requests focus when selected becomes true. LaunchedEffect runs after composition, by which
    // point the focusRequester modifier below has been attached.
    LaunchedEffect(key1 = selected) {
        if (selected) {
            focusRequester.requestFocus()
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Handles SMS one-time-code autofill. A filled value goes through the same path as typing:
        // it is stored locally, then reported through onEntered.
        val handler: AutoFillHandler = autoFillHandler(listOf(AutofillType.SmsOtpCode)) {
            text.value = it
            onEntered(it)
        }

        Row(
            modifier = Modifier, horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            PrexText(
                text = type, style = PrexTheme.typeScale.textRegularM
            )
            // Exactly six characters on an unverified field counts as waiting for a result. For
            // example, "12345" shows nothing, and "123456" shows the spinner until isVerified
            // turns true or the text changes.
            if (text.value.length == 6 && !isVerified) {
                Spacer(modifier = Modifier.width(8.dp))
                CircularProgressIndicator(
                    modifier = Modifier.size(16.dp),
                    color = PrexTheme.color.primaryBlue,
                    strokeWidth = 1.5.dp
                )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))

        // The suffix gets 12 dp of end padding only while the field is empty. Once any character
        // is typed the padding drops to 0.
        val verifiedIconPaddingRight = if (text.value.isEmpty()) 12f else 0f
        // The field is enabled only for the selected, unverified method. A verified code or an
        // inactive method cannot be edited.
        PrexBasicTextField(
            value = text.value,
            onValueChange = {
                text.value = it
                onEntered(it)
            },
            enabled = selected && !isVerified,
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester = focusRequester)
                .autoFill(handler = handler),
            prefix = {
                Image(
                    painter = painterResource(id = R.drawable.ic_icon_mail),
                    contentDescription = "",
                    modifier = Modifier
                        .size(16.dp)
                        .padding(end = 4.dp)
                )
            },
            suffix = {
                VerifiedIcon(
                    modifier = Modifier.padding(end = verifiedIconPaddingRight.dp),
                    isVerified = isVerified,
                    time = time,
                    onResend = onResend
                )
            },
            cornerRadius = 8.dp,
            isError = errorMsg != null,
            textStyle = PrexTheme.typeScale.textRegularL,
            colors = prexBorderAndNoBackgroundColors(PrexTheme.color.neutral3),
            keyboardOptions = KeyboardOptions(
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(onDone = null),
        )
        Spacer(modifier = Modifier.height(4.dp))

        // A non-null errorMsg replaces the hint text here, and the same null check drives isError
        // on the field above.
        if (errorMsg == null) {
            PrexText(
                text = "Enter the 6-digit code sent to $address. \nThe code is valid for 10 minutes.",
                color = PrexTheme.color.neutral3,
                maxLines = 5,
                style = PrexTheme.typeScale.textRegularS,
            )
        } else {
            PrexText(
                text = errorMsg,
                color = PrexTheme.color.productDarkSellRed,
                maxLines = 5,
                style = PrexTheme.typeScale.textRegularS,
            )
        }
    }
}

/**
 * Authenticator-code variant of Verifier. It has the same local text, focus and spinner rules, but
 * no autofill, resend or timer, and it uses a phone keypad.
 */
@Composable
private fun TOTPVerifier(
    modifier: Modifier,
    type: String,
    selected: Boolean,
    isVerified: Boolean,
    errorMsg: String?,
    onEntered: (String) -> Unit,
) {
    val text = remember {
        mutableStateOf("")
    }
    // Focus is requested whenever selected is true. Because the caller always passes true, this
    // happens on first composition.
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(key1 = selected) {
        if (selected) {
            focusRequester.requestFocus()
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier, horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            PrexText(
                text = type, style = PrexTheme.typeScale.textRegularM
            )
            if (text.value.length == 6 && !isVerified) {
                Spacer(modifier = Modifier.width(8.dp))
                CircularProgressIndicator(
                    modifier = Modifier.size(16.dp),
                    color = PrexTheme.color.primaryBlue,
                    strokeWidth = 1.5.dp
                )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))

        val verifiedIconPaddingRight = if (text.value.isEmpty()) 12f else 0f
        PrexBasicTextField(
            value = text.value,
            onValueChange = {
                text.value = it
                onEntered(it)
            },
            enabled = selected && !isVerified,
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester = focusRequester),
            prefix = {
                Image(
                    painter = painterResource(id = R.drawable.ic_google_authenticator),
                    contentDescription = "",
                    modifier = Modifier
                        .size(16.dp)
                        .padding(end = 4.dp)
                )
            },
            suffix = {
                VerifiedIcon(
                    modifier = Modifier.padding(end = verifiedIconPaddingRight.dp),
                    isVerified = isVerified,
                )
            },
            cornerRadius = 8.dp,
            isError = errorMsg != null,
            textStyle = PrexTheme.typeScale.textRegularL,
            colors = prexBorderAndNoBackgroundColors(PrexTheme.color.neutral3),
            keyboardOptions = KeyboardOptions.Default.copy(
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Phone,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(onDone = null),
        )
        Spacer(modifier = Modifier.height(4.dp))

        if (errorMsg == null) {
            PrexText(
                text = "Enter the code on your Google Authenticator",
                color = PrexTheme.color.neutral3,
                maxLines = 5,
                style = PrexTheme.typeScale.textRegularS,
            )
        } else {
            PrexText(
                text = errorMsg,
                color = PrexTheme.color.productDarkSellRed,
                maxLines = 5,
                style = PrexTheme.typeScale.textRegularS,
            )
        }
    }
}

/**
 * Suffix with three outcomes. A verified field shows the verify icon and text. An unverified field
 * with no time shows nothing. Otherwise a spinner (time 0) or a countdown (any other value) is
 * shown, followed by a Resend link.
 */
@Composable
private fun VerifiedIcon(
    modifier: Modifier = Modifier,
    isVerified: Boolean,
    time: Long? = null,
    onResend: ((Boolean) -> Unit)? = null,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (!isVerified) {
            if (time == null) {
                // return@Row ends the Row's content early, leaving an empty suffix. This is the
                // TOTP case, where time defaults to null.
                return@Row
            }
            // A time of exactly 0 shows a spinner instead of the countdown; any other value is
            // formatted by TimerText.
            if (time == 0L) {
                Spinner(
                    modifier = Modifier.size(16.dp),
                    colors = WhiteSpinnerColors
                )
            } else {
                TimerText(time = time)
            }

            Spacer(modifier = Modifier.width(8.dp))
            // singleClickable wraps the Resend tap. onResend is optional, so the safe call makes
            // the tap a no-op when no callback was given.
            PrexText(
                text = "Resend", modifier = Modifier.singleClickable(
                    onClick = { onResend?.invoke(true)
                    }), color = PrexTheme.color.primaryBlue,
                style = PrexTheme.typeScale.textStrongS,
            )

        } else {
            PrexIcon(resId = R.drawable.ic_icon_verify)
            PrexText(
                text = "Verified",
                color = PrexTheme.color.primaryBlue,
                style = PrexTheme.typeScale.textRegularS,
            )
        }
    }
}

/**
 * Formats milliseconds as "MM : SS" using integer division. For example, 125000 gives 125 seconds,
 * so minute 2 becomes "02" and sec 5 becomes "05", producing "02 : 05".
 */
@Composable
fun TimerText(time: Long) {
    val second = time / 1000L
    // Minutes are not wrapped into hours. 3600000 gives "60 : 00", and values of 100 minutes or
    // more print three digits.
    val minute = second / 60
    val minuteStr = if (minute < 10) {
        "0$minute"
    } else {
        "$minute"
    }
    // The remainder gives seconds within the minute. 59999 ms gives 59 seconds total, 0 minutes,
    // and sec 59, producing "00 : 59".
    val sec = second % 60
    val secStr = if (sec < 10) {
        "0$sec"
    } else {
        "$sec"
    }

    PrexText(
        text = "$minuteStr : $secStr",
        color = PrexTheme.color.neutral3,
        style = PrexTheme.typeScale.textStrongS,
    )
}
