/*
 * Turns maintenance-related Redux actions into follow-up actions by running a server health check
 * and keeping a persisted maintenance-in-progress flag. The incoming action stream is given to
 * three handlers, and their outputs are merged back. The local check calls the server only when
 * the stored flag is set. The remote check always calls it. The restart handler stores the flag
 * and restarts the app. An Unavailable response shows or keeps the maintenance page. Other
 * failures finish maintenance.
 */
package com.fenrolix.android.domain.domain.maintenance

import com.fenrolix.android.domain.data.repositories.MaintenanceRepository
import com.fenrolix.android.domain.domain.navigation.BackNavigateToAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.common.http.HttpResponseStatus
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import com.fenrolix.core.Logger
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.core.repository.RemoteConfigRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn
import kotlinx.datetime.Clock

/**
 * Delegating HttpErrorHandler to the injected handler exposes its members on this processor
 * without forwarding code.
 */
class MaintenanceActionProcessor(
    private val maintenanceRepository: MaintenanceRepository,
    private val sharedPreferenceHelper: SharedPreferenceHelper,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val deviceHelper: DeviceHelper,
    private val httpErrorHandler: HttpErrorHandler
) : ActionProcessor<AppState>(), HttpErrorHandler by httpErrorHandler {
    override fun toString(): String = "MaintenanceActionProcessor"

    init {
        val scope = CoroutineScope(PrexDispatchers.default)
        // Each handler receives the same action flow and filters out its own action type. Merging
        // runs all three concurrently, so a slow health check for one action does not block the
        // others.
        actionProcessor = { actions ->
            // Starts collecting the upstream eagerly in the processor scope.
            actions.shareIn(scope, SharingStarted.Eagerly)
            listOf(
                checkMaintenanceStatusFromLocal,
                checkMaintenanceStatusFromRemote,
                restartAppDueToMaintenance
            ).map { it(actions) }.merge()
        }
    }

    /**
     * This is declared after the init block, so it is still unset while init runs. The lambda
     * assigned there reads it only when invoked, which must happen after construction.
     */
    private val checkMaintenanceStatusFromLocal: (Flow<Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<CheckMaintenanceStatusFromLocalAction>().flatMapMerge { action ->
            flow<FinishMaintenanceAction> {
                // The default of true means a missing flag, as on a first run, still triggers a
                // health check.
                if (sharedPreferenceHelper.load("APP_MAINTENANCE_IN_PROGRESS", true)) {
                    // A failing check throws here, so the flag below is not cleared and the catch
                    // handlers decide what to emit.
                    maintenanceRepository.serverHealthCheck()
                }

                // This is reached only when the check passed or was skipped. The flag is written
                // synchronously before finishing.
                sharedPreferenceHelper.saveSync("APP_MAINTENANCE_IN_PROGRESS", false)
                emit(
                    FinishMaintenanceAction(restartApp = false)
                )
            }.catchHttpError { error ->
                if (error.rawCode == HttpResponseStatus.Unavailable.code) {
                    Logger.d("Maintenance", "Health check failed. show maintenance page")
                    // The maintenance page URL comes from remote config and is passed as a
                    // navigation parameter.
                    emit(PageNavigateAction(
                        Page.MaintenancePage,
                        mapOf(
                            NavigationParamKey.Url.key to remoteConfigRepository.maintenancePage()
                        ))
                    )
                } else {
                    Logger.e("Maintenance", "Health check failed with other error code ${error.message}")
                    // The Finish action is emitted before navigating back to the market page.
                    emit(FinishMaintenanceAction(restartApp = false))
                    emit(BackNavigateToAction(Page.MarketPage))
                }
            }.catchAndHandleError { e: Throwable ->
                Logger.e("Maintenance", "Health check failed with other error")
                // Non-HTTP failures are treated like non-Unavailable HTTP errors, so the user is
                // not left on a blocked screen.
                emit(FinishMaintenanceAction(restartApp = false))
                emit(BackNavigateToAction(Page.MarketPage))
            }.catch { e ->
                println("[Redux] Uncaught exception: $e while processing $action")
            }
        }
    }

    private val checkMaintenanceStatusFromRemote: (Flow<Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<CheckMaintenanceStatusFromRemoteAction>().flatMapMerge { action ->
            flow<Action> {
                // Unlike the local check, this runs whatever the stored flag holds, and success
                // requests a restart.
                maintenanceRepository.serverHealthCheck()
                sharedPreferenceHelper.saveSync("APP_MAINTENANCE_IN_PROGRESS", false)
                emit(FinishMaintenanceAction(restartApp = true))
            }.catchHttpError { error ->
                if (error.rawCode == HttpResponseStatus.Unavailable.code) {
                    Logger.d("Maintenance", "Health check failed. keep showing maintenance page")
                    // The timestamp records when the failed check happened.
                    emit(InProgressMaintenanceAction(Clock.System.now()))
                } else {
                    Logger.e("Maintenance", "Health check failed with other error code ${error.message}")
                    // Any other HTTP error ends maintenance with a restart, the same as a success.
                    emit(FinishMaintenanceAction(restartApp = true))
                }
            }.catchAndHandleError { e: Throwable ->
                Logger.e("Maintenance", "Health check failed with other error")
                emit(FinishMaintenanceAction(restartApp = true))
            }.catch { e ->
                println("[Redux] Uncaught exception: $e while processing $action")
            }
        }
    }

    private val restartAppDueToMaintenance: (Flow<Action>) -> Flow<Action> = {
        it.filterIsInstance<RestartAppDueToMaintenanceAction>().flatMapMerge { action ->
            flow<Action> {
                Logger.i("Restart app due to refresh by maintenance status")
                // The flag is saved synchronously before restarting, so the next launch's local
                // check sees it. This handler emits no action.
                sharedPreferenceHelper.saveSync("APP_MAINTENANCE_IN_PROGRESS", action.isMaintenanceInProgress)
                deviceHelper.restartApp()
            }.catch { e ->
                println("[Redux] Uncaught exception: $e while processing $action")
            }
        }
    }
}
