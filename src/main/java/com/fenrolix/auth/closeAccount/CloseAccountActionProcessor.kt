/*
 * Turns close-account actions into checks, dialogs and the account-closing call. The processor
 * hands each incoming action flow to two handlers. One reacts to RequestAccountCloseAction by
 * checking MFA setup and block state, then shows a dialog or opens the MFA page. The other reacts
 * to RunAccountCloseAction by closing the account with the action's MFA session token and then
 * terminating the app. Neither handler emits actions, and both show the same error message on
 * failure.
 */
package com.fenrolix.auth.closeAccount

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.entities.auth.isWithdrawalBlockDueToSecurityIssue
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import com.fenrolix.auth.mfa.repository.MFARepository
import com.fenrolix.auth.mfa.router.MFARouter
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.repository.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn

class CloseAccountActionProcessor(
  private val userRepository: UserRepository,
  private val mfaRepository: MFARepository,
  private val deviceHelper: DeviceHelper,
  private val mfaRouter: MFARouter,
  private val analyticsHelper: AnalyticsHelper,
): ActionProcessor<AppState>() {

  init {
    val scope = CoroutineScope(PrexDispatchers.default)
    // The lambda reads requestAccountClose and tfaConfirmed only when it runs; they are declared
    // below this block, so they are not yet initialized while the init block itself executes.
    actionProcessor = { incomingActions ->
      incomingActions.shareIn(scope, SharingStarted.Eagerly)
      listOf(
        requestAccountClose,
        tfaConfirmed,
      ).map {
        // Each handler receives the same incoming flow and filters it for its own action type;
        // merge joins their outputs into one flow.
        it.invoke(incomingActions)
      }.merge()
    }
  }

  private val requestAccountClose: (Flow<Action>) -> Flow<Action> = { action ->
    action.filterIsInstance<RequestAccountCloseAction>().flatMapMerge { action ->
      flow<Action> {
        analyticsHelper.sendEvent(
          AnalyticsEvent.CloseAccountClick,
          mapOf(
            AnalyticsEventParam.EventClassification to "Close Account Page",
          )
        )

        val mfaStatus = mfaRepository.mfaStatus()
        // Without TOTP or SMS set up, the user sees an authentication-required dialog whose
        // callback opens the account page, and no block check is made.
        if (!mfaStatus.hasTOTPOrSMS) {
          analyticsHelper.sendEvent(
            AnalyticsEvent.CloseAccountPopupView,
            mapOf(
              AnalyticsEventParam.EventClassification to "Close Account Page",
              AnalyticsEventParam.CloseAccountPopupType to "Action Required",
            )
          )
          mfaRouter.showAuthenticationRequiredDialog(
            {
              mfaRouter.navigateToAccountPage()
            },
          )
        } else {
          val blockInfo = userRepository.userBlockInfos()
          // The helper returns a pair: first decides whether this is a security-related withdrawal
          // block, and second is passed to the lock dialog.
          if (isWithdrawalBlockDueToSecurityIssue(blockInfo).first) {
            analyticsHelper.sendEvent(
              AnalyticsEvent.CloseAccountPopupView,
              mapOf(
                AnalyticsEventParam.EventClassification to "Close Account Page",
                AnalyticsEventParam.CloseAccountPopupType to "Error",
              )
            )
            mfaRouter.showGlobalWithdrawalLockDialog(
              isWithdrawalBlockDueToSecurityIssue(blockInfo).second,
            )
          } else {
            // Any remaining block entry stops the flow with the block status dialog; only an empty
            // block list reaches the MFA page.
            if (blockInfo.isNotEmpty()) {
              analyticsHelper.sendEvent(
                AnalyticsEvent.CloseAccountPopupView,
                mapOf(
                  AnalyticsEventParam.EventClassification to "Close Account Page",
                  AnalyticsEventParam.CloseAccountPopupType to "Error",
                )
              )
              mfaRouter.showBlockStatusDialog()
            } else {
              mfaRouter.navigateToMfaPage()
            }
          }
        }
      }
        .catchAndHandleError {
          // Failures handled here show a generic message; the later catch only logs what
          // catchAndHandleError lets through.
          mfaRouter.showError(
            null,
            "Your account could not be closed. Please contact customer support for details.",
          )
        }
        .catch {  cause ->
          println("[Redux] Uncaught exception: $cause while processing $action")
        }
    }
  }

  private val tfaConfirmed: (Flow<Action>) -> Flow<Action> = { action ->
    action.filterIsInstance<RunAccountCloseAction>().flatMapMerge { action ->
      flow<Action> {
        analyticsHelper.sendEvent(
          AnalyticsEvent.CloseAccountConfirmCLICK,
          mapOf(
            AnalyticsEventParam.EventClassification to "Close Account Page",
          )
        )
        // terminateApp runs only if closeAccount returns without throwing; a failure skips it and
        // shows the error dialog instead.
        userRepository.closeAccount(action.mfaSessionToken)
        deviceHelper.terminateApp()
      }
        .catchAndHandleError {
          mfaRouter.showError(
            null,
            "Your account could not be closed. Please contact customer support for details.",
          )
        }
        .catch {  cause ->
          println("[Redux] Uncaught exception: $cause while processing $action")
        }
    }
  }

  override fun toString(): String = "CloseAccountActionProcessor"
}
