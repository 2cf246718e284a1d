/*
 * Renders a two-factor verification screen in Jetpack Compose from a TfaRO snapshot held by a
 * Hilt-provided TfaViewModel, and sends every user input to that same model through the
 * TfaUserAction interface it implements. The public TfaPage collects the model's state and hands
 * it to a private overload that takes no view model and wires back navigation and the scaffold.
 * TfaPageBody chooses which code fields to show: an SMS or TOTP field depending on tfaVerifyType,
 * an email field once that first factor is verified, and a Confirm button once confirmEnabled is
 * set. Verifier and TOTPVerifier each keep the typed text in local state and report every change
 * upward. VerifiedIcon and TimerText show either a countdown with a Resend link or a verified
 * badge.
 */
package com.fenrolix.android.prex.presentations.ui.tfa

import androidx.activity.compose.BackHandler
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
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fenrolix.android.entities.mfa.TfaVerifyType
import com.fenrolix.android.prex.R
import com.fenrolix.android.prex.presentations.ui.component.prexBorderAndNoBackgroundColors
import com.fenrolix.android.prex.presentations.ui.component.PrexBasicTextField
import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexAppBarNavigation
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.autofill.autoFillHandler
import com.fenrolix.core.component.autofill.autoFill
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme

@Composable
fun TfaPage(
    model: TfaViewModel = hiltViewModel()
) {
    // Collects tfaRO while the lifecycle is at least STARTED, so every new TfaRO emitted by the
    // model recomposes the page.
    val ro = model.tfaRO.collectAsStateWithLifecycle()
    // Passes the model as the action target, so the layout below depends only on the TfaRO and
    // TfaUserAction types and can be driven by any pair of them.
    TfaPage(
        ro = ro.value,
        action = model
    )
}

/**
 * Wires navigation and the scaffold around the body; all state comes in through ro and all events
 * go out through action.
 */
@Composable
private fun TfaPage(
    ro: TfaRO,
    action: TfaUserAction
) {
    // Intercepts system back so it calls the same exitTfaPage as the app bar arrow, giving both
    // exit paths one behaviour.
    BackHandler {
        action.exitTfaPage()
    }
    PrexScaffold(
        scaffoldState = rememberScaffoldState(),
        topBar = {
            PrexAppBar(
                navigation = PrexAppBarNavigation.Back(
                    onClick = {
                        action.exitTfaPage()
                    }
                )
            )
        },
    ) { paddingValues ->
        TfaPageBody(
            ro = ro,
            action = action
        )
    }
}

/**
 * Lays out the title, description, the code fields chosen from ro, and an optional Confirm button,
 * top to bottom.
 */
@Composable
private fun TfaPageBody(
    ro: TfaRO,
    action: TfaUserAction
) {
    // The controller can be null when no software keyboard controller is available, hence the safe
    // call below.
    val focusController = LocalSoftwareKeyboardController.current

    // Keyed on confirmEnabled, so the effect runs again only when the flag changes; it hides the
    // keyboard when confirmation becomes possible and does nothing when the flag turns false.
    LaunchedEffect(ro.confirmEnabled) {
        if (ro.confirmEnabled) {
            focusController?.hide()
        }
    }

    // imePadding adds bottom padding equal to the open keyboard's height, keeping the fields and
    // button above it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(38.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            PrexText(
                text = "We need to make sure it's you",
                style = PrexTheme.typeScale.titleStrongS
            )
        }
        Spacer(modifier = Modifier.height(24.dp))

        // maxLines is unbounded so the long description wraps fully; typeName names the first
        // factor in the sentence.
        PrexText(
            text = "We use 2-factor authentication to keep your account secure. Verify your identity via ${ro.tfaVerifyType.typeName} and email.",
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.color.neutral2,
            maxLines = Int.MAX_VALUE
        )
        Spacer(modifier = Modifier.height(24.dp))

        // The email field appears only after the SMS or TOTP code is verified and the state asks
        // for it. It stays disabled until mfaSessionToken is non-null.
        if ((ro.isSmsVerified || ro.isTOTPVerified) && ro.showEmailField) {
            Verifier(
                modifier = Modifier.wrapContentHeight(),
                label = "Email",
                destination = ro.address,
                enabled = ro.mfaSessionToken != null,
                isVerified = ro.isEmailVerified,
                errorMessage = ro.emailErrorMsg,
                onValueChange = action::onEnteredEmail,
                time = ro.emailTime,
                onResend = action::sendEmail,
            )
            Spacer(modifier = Modifier.height(24.dp))
        }

        // Any tfaVerifyType other than SMS or TOTP shows no first-factor field at all.
        if (ro.tfaVerifyType == TfaVerifyType.SMS) {
            Verifier(
                modifier = Modifier
                    .wrapContentHeight(),
                label = "SMS",
                destination = ro.phoneNumber,
                enabled = ro.mfaSessionToken != null,
                isVerified = ro.isSmsVerified,
                errorMessage = ro.smsErrorMsg,
                onValueChange = action::onEnteredSms,
                time = ro.smsTime,
                onResend = action::sendSms
            )
        } else if (ro.tfaVerifyType == TfaVerifyType.TOTP) {
            // Unlike SMS, the TOTP field is always enabled and gets no timer or resend callback,
            // because authenticator codes are generated on the device.
            TOTPVerifier(
                modifier = Modifier
                    .wrapContentHeight(),
                label = "Google Authenticator",
                enabled = true,
                isVerified = ro.isTOTPVerified,
                errorMessage = ro.totpErrorMsg,
                onValueChange = action::onEnteredTOTP,
            )
        }

        // The Confirm button exists only while confirmEnabled is true; tapping it calls tfaConfirm
        // with no argument, so the model must already hold the entered codes from the onEntered
        // callbacks.
        if (ro.confirmEnabled) {
            Spacer(modifier = Modifier.weight(1f, false))
            Button(
                onClick = action::tfaConfirm,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(46.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = PrexTheme.color.primaryBlue
                ),
            ) {
                PrexText(
                    text = "Confirm",
                    style = PrexTheme.typeScale.textStrongL
                )
            }
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}

/**
 * A single code field with a label, a pending spinner, a countdown with Resend, and helper or
 * error text. Used for both the email and SMS factors.
 */
@Composable
private fun Verifier(
    modifier: Modifier,
    label: String,
    destination: String,
    enabled: Boolean,
    isVerified: Boolean,
    errorMessage: String?,
    onValueChange: (String) -> Unit,
    time: Long,
    onResend: (Boolean) -> Unit
) {
    // The typed code lives only here, not in TfaRO; the model sees it only through onValueChange,
    // so state coming down from the model never overwrites what is shown.
    var value by remember { mutableStateOf("") }

    val focusRequest = remember { FocusRequester() }
    // Keyed on enabled: focus moves into this field each time it becomes enabled, for example when
    // mfaSessionToken arrives for the email field.
    LaunchedEffect(enabled) {
        if (enabled) {
            focusRequest.requestFocus()
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // An SMS one-time code filled in by autofill takes the same path as typing: it updates the
        // local text and notifies the model.
        val autoFillHandler = autoFillHandler(
            list = listOf(AutofillType.SmsOtpCode),
            onFill = { request ->
                value = request
                onValueChange(request)
            }
        )

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            PrexText(
                text = label,
                style = PrexTheme.typeScale.textRegularM
            )

            // A full 6-digit code is entered but not yet verified
            if (value.length == 6 && !isVerified) {
                Spacer(modifier = Modifier.width(8.dp))
                // The spinner marks a full code awaiting a result. For example, "12345" shows
                // none, "123456" shows it until isVerified turns true, and deleting a digit
                // removes it.
                CircularProgressIndicator(
                    modifier = Modifier.size(16.dp),
                    color = PrexTheme.color.primaryBlue,
                    strokeWidth = 1.5.dp
                )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        // Adds 12dp end padding to the trailing icon only while the field is empty; once any
        // character is typed the padding drops to 0dp.
        val innerVerifiedIconPadding = if (value.isEmpty()) 12.dp else 0.dp
        // The field locks once the code is verified, which freezes the accepted value. An error
        // message switches the field to its error styling.
        PrexBasicTextField(
            value = value,
            onValueChange = {
                value = it
                onValueChange(it)
            },
            placeholder = {},
            enabled = enabled && !isVerified,
            colors = prexBorderAndNoBackgroundColors(
                textColor = PrexTheme.color.neutral3
            ),
            isError = errorMessage != null,
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequest)
                .autoFill(autoFillHandler),
            keyboardOptions = KeyboardOptions(
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = null),
            borderRadius = 8.dp,
            trailingIcon = {
                VerifiedIcon(
                    modifier = Modifier.padding(end = innerVerifiedIconPadding),
                    isVerified = isVerified,
                    time = time,
                    onResend = onResend
                )
            },
            textStyle = PrexTheme.typeScale.textRegularL
        )

        Spacer(modifier = Modifier.height(4.dp))
        // Shows either the helper text with the destination or the model's error message, never
        // both; the helper text has a fixed 10-minute wording that does not depend on time.
        if (errorMessage == null) {
            PrexText(
                text = "Enter the 6-digit code sent to $destination. \nThe code is valid for 10 minutes.",
                maxLines = 5,
                style = PrexTheme.typeScale.textRegularS,
                color = PrexTheme.color.neutral3
            )
        } else {
            PrexText(
                text = errorMessage,
                maxLines = 5,
                style = PrexTheme.typeScale.textRegularS,
                color = PrexTheme.color.productDarkSellRed
            )
        }
    }
}

/**
 * Same layout as Verifier, but with no autofill, destination, timer or resend. It uses a
 * phone-style keyboard instead of the number keyboard.
 */
@Composable
private fun TOTPVerifier(
    modifier: Modifier,
    label: String,
    enabled: Boolean,
    isVerified: Boolean,
    errorMessage: String?,
    onValueChange: (String) -> Unit,
) {
    var value by remember { mutableStateOf("") }

    val focusRequest = remember { FocusRequester() }
    LaunchedEffect(enabled) {
        if (enabled) {
            focusRequest.requestFocus()
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            PrexText(
                text = label,
                style = PrexTheme.typeScale.textRegularM
            )

            // A full 6-digit code is entered but not yet verified
            if (value.length == 6 && !isVerified) {
                Spacer(modifier = Modifier.width(8.dp))
                CircularProgressIndicator(
                    modifier = Modifier.size(16.dp),
                    color = PrexTheme.color.primaryBlue,
                    strokeWidth = 1.5.dp
                )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        val innerVerifiedIconPadding = if (value.isEmpty()) 12.dp else 0.dp
        PrexBasicTextField(
            value = value,
            onValueChange = {
                value = it
                onValueChange(it)
            },
            placeholder = {},
            enabled = enabled && !isVerified,
            colors = prexBorderAndNoBackgroundColors(
                textColor = PrexTheme.color.neutral3
            ),
            isError = errorMessage != null,
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequest),
            keyboardOptions = KeyboardOptions.Default.copy(
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Phone,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = null),
            borderRadius = 8.dp,
            trailingIcon = {
                VerifiedIcon(
                    modifier = Modifier.padding(end = innerVerifiedIconPadding),
                    isVerified = isVerified
                )
            },
            textStyle = PrexTheme.typeScale.textRegularL
        )

        Spacer(modifier = Modifier.height(4.dp))
        if (errorMessage == null) {
            PrexText(
                text = "Enter the code on your Google Authenticator",
                maxLines = 5,
                style = PrexTheme.typeScale.textRegularS,
                color = PrexTheme.color.neutral3
            )
        } else {
            PrexText(
                text = errorMessage,
                maxLines = 5,
                style = PrexTheme.typeScale.textRegularS,
                color = PrexTheme.color.productDarkSellRed
            )
        }
    }
}

/**
 * Has three states. Verified shows the icon and "Verified". Unverified with a time shows the
 * countdown and Resend. Unverified with no time shows nothing, which is how TOTPVerifier renders
 * until verified.
 */
@Composable
private fun VerifiedIcon(
    modifier: Modifier,
    isVerified: Boolean,
    time: Long? = null,
    onResend: ((Boolean) -> Unit)? = null
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (!isVerified) {
            if (time != null) {
                // The countdown is shown only while unverified; once verified it gives way to the
                // badge.
                TimerText(time = time)
                Spacer(modifier = Modifier.width(8.dp))
                PrexText(
                    text = "Resend",
                    modifier = Modifier.singleClickable {
                        // Resend always passes true; if no callback was given, the tap does
                        // nothing.
                        onResend?.invoke(true)
                    },
                    style = PrexTheme.typeScale.textStrongS,
                    color = PrexTheme.color.primaryBlue
                )
            }
        } else {
            PrexIcon(resId = R.drawable.ic_icon_verify)
            PrexText(
                text = "Verified",
                style = PrexTheme.typeScale.textRegularS,
                color = PrexTheme.color.primaryBlue
            )
        }
    }
}

/**
 * Formats a millisecond count as "MM : SS". For example, 125000 ms is 125 s, giving minute 2 and
 * second 5, so it shows "02 : 05". Minutes are not wrapped, so 3600000 ms shows "60 : 00".
 */
@Composable
fun TimerText(
    time: Long
) {
    // Integer division truncates toward zero, so any part of a second is dropped before minutes
    // and seconds are split.
    val minuteLong = (time / (1000L)) / 60L
    // Adds a leading zero below ten; the result is a String or a Long, and both print the same in
    // the template.
    val minute = if (minuteLong < 10L) "0$minuteLong" else minuteLong
    val secondLong = (time / (1000L)) %60L
    val second = if (secondLong < 10L) "0$secondLong" else secondLong
    val text = "$minute : $second"

    PrexText(
        text = text,
        style = PrexTheme.typeScale.textStrongS,
        color = PrexTheme.color.neutral3
    )
}
