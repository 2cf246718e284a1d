/*
 * Builds the email sign-in screen in Compose. A mapping function turns the page VO into
 * EmailSignInRO, which is then shown either as a full page with a reward-hub action or as a dialog
 * with a back arrow. Both variants hand the body to the private Content. Content keeps the typed
 * email and password in saveable state and enables Log in only when the email matches
 * EMAIL_PATTERN_REG and the password is non-empty. It forwards each tap to UserAction, while the
 * RO flags drive the passkey-failure sheet and the progress overlay.
 */
package com.fenrolix.auth.presentation.signIn.email

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.common.Password
import com.fenrolix.android.entities.common.EMAIL_PATTERN_REG
import com.fenrolix.android.entities.i18n.RegulationType
import com.fenrolix.auth.entities.EmailSignInPageVO
import com.fenrolix.auth.presentation.component.PasswordSaver
import com.fenrolix.auth.presentation.signIn.SignInPageUserAction
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexAppBarNavigation
import com.fenrolix.core.component.PrexDivider
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.Progress
import com.fenrolix.core.component.bringIntoViewWhenFocused
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.button.Button
import com.fenrolix.library.fds.parts.button.ButtonColorSet
import com.fenrolix.library.fds.parts.button.ButtonHierarchy
import com.fenrolix.library.fds.parts.button.ButtonSize
import com.fenrolix.library.fds.parts.button.ButtonState
import com.fenrolix.library.fds.parts.button.DefaultButtonColorSet
import com.fenrolix.library.fds.parts.button.TextOnlyContent
import com.fenrolix.library.fds.parts.textButton.DefaultTextButtonColorSet
import com.fenrolix.library.fds.parts.textButton.TextButton
import com.fenrolix.library.fds.parts.textButton.Content
import com.fenrolix.library.fds.parts.textButton.TextButtonColorSet
import com.fenrolix.library.fds.parts.textButton.TextButtonHierarchy
import com.fenrolix.library.fds.parts.textButton.TextButtonSize

/**
 * Copies the VO fields across unchanged except the reward-hub flag, which is the negation of
 * isSpotOnlyRegulation. A spot-only regulation therefore hides the gift icon in both screen
 * variants, and any other regulation shows it.
 */
fun EmailSignInPageVO.ro(regulationType: RegulationType): EmailSignInRO {
	return EmailSignInRO(
		signInBonusImage = signInBonusImageUrl,
		forgotUrl = forgotUrl,
		hasNewAppVersion = hasNewAppVersion,
		isPasskeyEnabled = isPasskeyEnabled,
		isShowPassKeySignInFailedBottomSheet = isShowPassKeySignInFailedBottomSheet,
		isShowProgressBar = isShowProgressBar,
		showRewardHubIcon = regulationType.isSpotOnlyRegulation().not()
	)
}

/**
 * Page variant: the app bar has no navigation slot, only the optional gift icon. The body is the
 * same Content used by the dialog, fed with emailSignInUserAction.
 */
@Composable
fun EmailSignInPage(
	modifier: Modifier = Modifier,
	ro: EmailSignInRO,
	userAction: SignInPageUserAction
) {
	PrexScaffold(
		modifier = modifier,
		topBar = {
			PrexAppBar(
				modifier = Modifier.padding(
					horizontal = 12.dp
				),
				actions = {
					if (ro.showRewardHubIcon) {
						// The icon is composed only when showRewardHubIcon is true. A tap goes
						// through singleClickable to onClickRewardHub on the outer
						// SignInPageUserAction, not the email-specific action.
						PrexIcon(
							modifier = Modifier
								.size(24.dp)
								.taid("gift_icon")
								.singleClickable {
									userAction.onClickRewardHub()
								},
							resId = R.drawable.ic_reward_hub,
						)
					}
				}
			)
		}
	) { paddingValues ->
		Content(
			ro = ro,
			action = userAction.emailSignInUserAction
		)
	}
}

/**
 * Dialog variant: it differs from the page only by a Back navigation that calls navigateUp and by
 * tinting the gift icon neutral1. The end-only padding leaves the start edge to the back arrow.
 */
@Composable
fun EmailSignInDialog(
    modifier: Modifier = Modifier,
	ro: EmailSignInRO,
	userAction: SignInPageUserAction
) {
    PrexScaffold(
		modifier = modifier,
	    topBar = {
		    PrexAppBar(
			    modifier = Modifier.padding(
				    end = 12.dp,
			    ),
			    navigation = PrexAppBarNavigation.Back(
				    modifier = Modifier.taid("back_icon"),
				    onClick = {
					    userAction.navigateUp()
				    }
			    ),
			    actions = {
				    if (ro.showRewardHubIcon) {
					    PrexIcon(
						    modifier = Modifier
							    .size(24.dp)
							    .taid("gift_icon")
							    .singleClickable {
								    userAction.onClickRewardHub()
							    },
						    resId = R.drawable.ic_reward_hub,
						    tint = PrexTheme.color.neutral1,
					    )
				    }
			    }
		    )
	    }
    ) { paddingValue ->
		Content(
			ro = ro,
			action = userAction.emailSignInUserAction
		)
    }
}

@Composable
private fun Content(
	modifier: Modifier = Modifier,
	ro: EmailSignInRO,
	action: UserAction
) {
	// rememberSaveable keeps the typed email across configuration changes and process recreation.
	val email: MutableState<String> = rememberSaveable { mutableStateOf("") }
	// Password is a custom type, so it needs PasswordSaver to be written into saved state.
	val password: MutableState<Password> = rememberSaveable(stateSaver = PasswordSaver) { mutableStateOf(Password("")) }
	// derivedStateOf re-evaluates only when the email or password state changes, so validity is
	// not recomputed on every recomposition. Both parts must hold: an email that matches the
	// pattern with an empty password still gives false. matches() requires the whole string to fit
	// the pattern.
	val isValid = remember {
		derivedStateOf {
			EMAIL_PATTERN_REG.matcher(email.value).matches() && password.value.value.isNotEmpty()
		}
	}
	val controller = LocalSheetController.current
	// Keyed on the flag, so the effect runs again only when the flag changes. When it is true, the
	// sheet is opened. onShowPassKeySignInFailedBottomSheet is called inside the content block
	// given to openSheet, not after openSheet returns.
	LaunchedEffect(ro.isShowPassKeySignInFailedBottomSheet) {
		if (ro.isShowPassKeySignInFailedBottomSheet) {
			controller.openSheet(
				sheet = CommonBottomSheet
			) {
				PassKeySignInFailedBottomSheet()
				action.onShowPassKeySignInFailedBottomSheet()
			}
		}
	}
	// A constant key makes this run once each time Content enters composition, so recompositions
	// do not report extra page views.
	LaunchedEffect(key1 = true) {
		action.onPageView()
	}
	// The Box stacks the scrolling Column and the Progress overlay in the same full-size area.
	Box(
		modifier = modifier
			.fillMaxSize(),
		contentAlignment = Alignment.TopStart,
	) {
		// imePadding comes before verticalScroll, so the scroll area shrinks above the keyboard
		// and the lower fields can still be scrolled into view.
		Column(
			modifier = modifier
				.fillMaxSize()
				.padding(
					horizontal = 16.dp
				)
				.imePadding()
				.verticalScroll(rememberScrollState()),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start,
		) {
			PrexText(
				modifier = Modifier
					.taid("sign_in_main_title"),
				text = "Log in",
				style = PrexTheme.typeScale.titleStrongM,
				color = PrexTheme.fdsColor.contentDefaultLevel4,
			)
			Spacer(modifier = Modifier.height(28.dp))
			// The passkey button and its trailing 16dp spacer are both inside the condition, so
			// hiding the button also removes its gap.
			if (ro.isPasskeyEnabled) {
				androidx.compose.material3.Button(
					onClick = singleClickable { action.onPassKeySignInClicked() },
					modifier = Modifier
						.fillMaxWidth(),
					shape = RoundedCornerShape(6.dp),
					colors = ButtonDefaults.buttonColors(containerColor = PrexTheme.color.neutral5),
					contentPadding = PaddingValues(15.dp),
					content = {
						PrexIcon(
							resId = R.drawable.ic_passkey_sign_in,
							contentDescription = null,
							modifier = Modifier
								.size(20.dp)
						)
						Spacer(modifier = Modifier.width(8.dp))
						PrexText(
							text = "Log in with passkey",
							style = PrexTheme.typeScale.textStrongM,
							color = PrexTheme.fdsColor.contentDefaultLevel4,
						)
					}
				)
				Spacer(modifier = Modifier.height(16.dp))
			}
			// The Google button is always shown, whatever the passkey flag is.
			androidx.compose.material3.Button(
				onClick = singleClickable { action.onGoogleSignInClicked() },
				modifier = Modifier
					.fillMaxWidth(),
				shape = RoundedCornerShape(6.dp),
				colors = ButtonDefaults.buttonColors(containerColor = PrexTheme.fdsColor.bgDefaultLevel1),
				contentPadding = PaddingValues(15.dp),
				content = {
					PrexIcon(
						resId = R.drawable.ic_google_sign_in,
						contentDescription = null,
						modifier = Modifier
							.size(20.dp)
					)
					Spacer(modifier = Modifier.width(8.dp))
					PrexText(
						text = "Log in with google",
						style = PrexTheme.typeScale.textStrongM,
						color = PrexTheme.fdsColor.contentDefaultLevel4,
					)
				}
			)
			Spacer(modifier = Modifier.height(24.dp))
			// Both dividers have weight 1F, so they split the width left after the "OR" label
			// equally and centre the label.
			Row(
				modifier = Modifier
					.fillMaxWidth(),
				verticalAlignment = Alignment.CenterVertically
			) {
				PrexDivider(
					modifier = Modifier.weight(1F),
					color = PrexTheme.fdsColor.borderDefaultLevel1,
				)
				PrexText(
					text = "OR",
					color = PrexTheme.fdsColor.bgDefaultLevel4,
					modifier = Modifier
						.padding(
							horizontal = 8.dp
						),
					style = PrexTheme.typeScale.textStrongS,
				)
				PrexDivider(
					modifier = Modifier.weight(1F),
					color = PrexTheme.fdsColor.borderDefaultLevel1,
				)
			}
			Spacer(modifier = Modifier.height(24.dp))
			// isDone receives the current validity. onDone submits only when the form is valid, so
			// pressing the keyboard action with invalid input does nothing.
			EmailInput(
				modifier = Modifier
					.fillMaxWidth()
					.bringIntoViewWhenFocused()
					.taid("sign_in_text_field_no1"),
				value = email.value,
				isDone = isValid.value,
				onValueChange = {
					email.value = it
				},
				onDone = {
					if (isValid.value) {
						action.onSignInSubmitted(email.value, password.value)
					}
				}
			)
			Spacer(modifier = Modifier.height(16.dp))
			// Uses the same validity guard as the email field, so either field's done action can
			// submit a complete form.
			PasswordInput(
				modifier = Modifier
					.fillMaxWidth()
					.bringIntoViewWhenFocused()
					.taid("sign_in_text_field_no2"),
				password = password.value,
				onValueChange = {
					password.value = it
				},
				onDone = {
					if (isValid.value) {
						action.onSignInSubmitted(email.value, password.value)
					}
				}
			)
			Spacer(modifier = Modifier.height(8.dp))
			// ro.forgotUrl is read when the click happens, so it uses the RO from the latest
			// composition.
			TextButton(
				modifier = Modifier
					.taid("tab_forgot_your_password"),
				content = { Content(text = "Forgot your password?") },
				onClick = { action.onForgotPasswordClicked(ro.forgotUrl) },
				size = TextButtonSize.Small,
				hierarchy = TextButtonHierarchy.Secondary,
				colorSet = DefaultTextButtonColorSet.Default
			)
			Spacer(modifier = Modifier.height(20.dp))
			// Keyed on isValid.value, so the state is recomputed only when validity flips, for
			// example from Disabled to Enabled once the password gets its first character.
			val state: ButtonState = remember(isValid.value) {
				if (isValid.value) ButtonState.Enabled else ButtonState.Disabled
			}
			// The click reads email and password at tap time. Only the state value above ties this
			// button to validity.
			Button(
				modifier = Modifier
					.fillMaxWidth()
					.taid("tab_sign_in"),
				content = { TextOnlyContent(text = "Log in") },
				onClick = singleClickable{ action.onSignInSubmitted(email.value, password.value) },
				state = state,
				size = ButtonSize.Large(false),
				colorSet = DefaultButtonColorSet.Accent,
				hierarchy = ButtonHierarchy.Primary
			)
			Spacer(modifier = Modifier.height(32.dp))
			Row(
				modifier = Modifier
					.fillMaxWidth(),
				horizontalArrangement = Arrangement.Center,
				verticalAlignment = Alignment.CenterVertically
			) {
				PrexText(
					text = "Don't have an account?",
					style = PrexTheme.typeScale.textStrongM,
					color = PrexTheme.fdsColor.contentDefaultLevel4,
				)
				Spacer(modifier = Modifier.width(8.dp))
				// The method reference passes straight to onSignUpClicked with no extra arguments.
				TextButton(
					modifier = Modifier
						.taid("tab_get_started"),
					content = { Content(text = "Get started") },
					onClick = action::onSignUpClicked,
					size = TextButtonSize.Medium,
					hierarchy = TextButtonHierarchy.Primary,
					colorSet = DefaultTextButtonColorSet.Default
				)
			}
			Spacer(modifier = Modifier.height(40.dp))
			PrexDivider(
				modifier = Modifier
					.fillMaxWidth(),
				color = PrexTheme.fdsColor.borderDefaultLevel1,
			)
			// The padding and singleClickable are applied to the whole row, so taps anywhere
			// across the full width open support. They are not limited to the text or the chevron.
			Row(
				modifier = Modifier
					.fillMaxWidth()
					.padding(
						vertical = 12.dp,
					)
					.singleClickable(
						onClick = action::onSupportAndAboutUsClicked
					),
				horizontalArrangement = Arrangement.spacedBy(8.dp),
				verticalAlignment = Alignment.CenterVertically
			) {
				// Weight 1F makes the text take all the free width, which pushes the chevron to
				// the end of the row.
				PrexText(
					text = "Support & About Us",
					style = PrexTheme.typeScale.textStrongM,
					color = PrexTheme.fdsColor.contentDefaultLevel2,
					modifier = Modifier
						.weight(1F),
				)
				PrexIcon(
					modifier = Modifier
						.size(16.dp),
					resId = com.fenrolix.library.fds.R.drawable.chevron_right_icon,
					tint = PrexTheme.fdsColor.contentDefaultLevel2
				)
			}
		}
		// Drawn after the Column inside the Box, so when isShowProgressBar is true it covers the
		// whole form.
		Progress(
			modifier = Modifier
				.fillMaxSize(),
			visible = ro.isShowProgressBar
		)
	}
}
