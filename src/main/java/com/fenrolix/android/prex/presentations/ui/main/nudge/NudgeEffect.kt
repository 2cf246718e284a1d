/*
 * Shows one bottom sheet for the current nudge state, about a second after that state arrives. The
 * subtype of NudgeRO chooses the sheet. The main view model and the sheet controller come from
 * composition locals. Every sheet's onDismiss reports back through model.userAction.closeNudge
 * with its own NudgeType, and its buttons call other userAction methods. Subtypes not listed open
 * nothing.
 */
package com.fenrolix.android.prex.presentations.ui.main.nudge

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.fenrolix.android.domain.domain.nudge.NudgeType
import com.fenrolix.android.prex.presentations.ui.LocalMainViewModel
import com.fenrolix.android.prex.presentations.ui.nudge.BackOfficeConfiguredBottomNudgeSheet
import com.fenrolix.android.prex.presentations.ui.nudge.KycRequiredNudgeBottomSheet
import com.fenrolix.android.prex.presentations.ui.nudge.NudgeRO
import com.fenrolix.android.prex.presentations.ui.nudge.PanamaTransitionTermsAndAgreeNudgeBottomSheet
import com.fenrolix.android.prex.presentations.ui.nudge.PassKeyErrorSheet
import com.fenrolix.android.prex.presentations.ui.nudge.RegisterPassKeyNudge
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.overlay.LocalSheetController
import kotlinx.coroutines.delay

@Composable
internal fun NudgeEffect(
  ro: NudgeRO
) {
  val model = LocalMainViewModel.current
  val controller = LocalSheetController.current
  // Keyed on ro, so recomposing with an equal ro does not reopen the sheet. A different ro cancels
  // this coroutine and starts a new one.
  LaunchedEffect(ro) {
    // If ro changes within this second, the coroutine is cancelled here and the earlier state
    // never opens a sheet.
    delay(1_000)

    when (ro) {
      is NudgeRO.BackOfficeBottomSheetNudgeRO -> {
        // This subtype opens a sheet only when isAlertShowing is true. Otherwise the branch does
        // nothing.
        if (ro.isAlertShowing) {
          controller.openSheet(
            CommonBottomSheet,
            onDismiss = {
              model.userAction.closeNudge(NudgeType.BackOfficeConfiguredNudge)
            },
          ) {
            // The close button closes the sheet itself and then records the close for
            // BackOfficeConfiguredNudge. The main click only hands the chosen destination to
            // navigateNudgeDest.
            BackOfficeConfiguredBottomNudgeSheet(
              ro.imageUrl,
              ro.buttonText,
              onCloseClick = {
                controller.closeSheet()
                model.userAction.closeNudge(NudgeType.BackOfficeConfiguredNudge)
              },
              onClick = { navDest ->
                model.userAction.navigateNudgeDest(navDest)
              },
            )
          }
        }
      }

      is NudgeRO.RegisterPassKeyNudgeRO -> {
        controller.openSheet(
          CommonBottomSheet,
          onDismiss = {
            model.userAction.closeNudge(NudgeType.RegisterPassKey)
          },
        ) {
          // Only the setup action is wired here. Dismissing the sheet is what reports
          // RegisterPassKey as closed.
          RegisterPassKeyNudge(
            function = {
              model.userAction.clickSetupPassKey()
            }
          )
        }
      }

      is NudgeRO.ShowPassKeyErrorSheetRO -> {
        // Dismissing this passkey error sheet closes the RegisterTOTPORSMSNudge type.
        controller.openSheet(
          CommonBottomSheet,
          onDismiss = {
            model.userAction.closeNudge(NudgeType.RegisterTOTPORSMSNudge)
          },
        ) {
          // Confirm closes the sheet and then calls clickMfaRegisterConfirm without calling
          // closeNudge. Close does both steps.
          PassKeyErrorSheet(
            title = ro.title,
            description = ro.description,
            bottomButtonText = ro.bottomButtonText,
            onClickClose = {
              controller.closeSheet()
              model.userAction.closeNudge(NudgeType.RegisterTOTPORSMSNudge)
            },
            onClickConfirm = {
              controller.closeSheet()
              model.userAction
                .clickMfaRegisterConfirm()
            }
          )
        }
      }

      is NudgeRO.KycRequiredNudgeRO -> {
        controller.openSheet(
          CommonBottomSheet,
          onDismiss = {
            model.userAction.closeNudge(NudgeType.KycRequiredNudge)
          },
        ) {
          // The whole ro is passed in, so the sheet takes its content from the state object rather
          // than from single fields.
          KycRequiredNudgeBottomSheet(
            ro = ro,
            onClickKycVerification = {
              model.userAction.clickKycVerifyNow()
            },
          )
        }
      }

      is NudgeRO.PanamaTransitionTermsAndAgreeBottomSheetNudgeRO -> {
        controller.openSheet(
          CommonBottomSheet,
          onDismiss = {
            model.userAction.closeNudge(NudgeType.PanamaTransitionTermsAndAgree)
          },
        ) {
          // onShow reports that the popup was displayed. The terms, cancel and agree actions each
          // pass PanamaTransitionTermsAndAgree, and the terms action also passes
          // ro.navigateDestUrl.
          PanamaTransitionTermsAndAgreeNudgeBottomSheet(
            ro = ro,
            onShow = {
              model.userAction.onShowPanamaTransitionPopup()
            },
            onTermsClick = {
              model.userAction.clickTermsAndPolicyNotice(
                url = ro.navigateDestUrl,
                nudgeType = NudgeType.PanamaTransitionTermsAndAgree,
              )
            },
            onCancel = {
              model.userAction.clickDisagreePanamaTransition(nudgeType = NudgeType.PanamaTransitionTermsAndAgree)
            },
            onAgree = {
              model.userAction.clickAgreePanamaTransition(nudgeType = NudgeType.PanamaTransitionTermsAndAgree)
            },
          )
        }
      }
      else -> Unit
    }
  }
}
