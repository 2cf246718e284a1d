/*
 * Turns a stream of Redux actions into follow-up actions for the notification-center settings
 * screen. Three transformers each filter for one action type and handle every matching action in
 * its own inner flow through flatMapMerge, so several requests can run at once. The init block
 * merges their outputs into the processor's actionProcessor. The refresh and group-switch flows
 * emit a fetch-started action before their work and a fetch-finished action from the
 * catchHttpError block, while the device-settings flow emits nothing. Any other exception is
 * printed and ends that action's flow without output.
 */
package com.fenrolix.android.domain.domain.notificationcenter.settings

import com.fenrolix.android.domain.data.repositories.NotificationCenterRepository
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.helpers.DeviceHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn

/**
 * Implements HttpErrorHandler by delegating to the injected handler, which makes catchHttpError
 * callable on the flows below.
 */
class NotificationCenterSettingsActionProcessor(
    notificationCenterRepository: NotificationCenterRepository,
    deviceHelper: DeviceHelper,
    private val httpErrorHandler: HttpErrorHandler
) : ActionProcessor<AppState>(), HttpErrorHandler by httpErrorHandler {
    private val refresh: (Flow<Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<NotificationCenterSettingsRefreshAction>()
            .flatMapMerge { action ->
                flow<NotificationCenterSettingsAction> {
                    // The permission flag is read before the repository call, so one success
                    // action carries both values; if getNotificationGroups throws, no success
                    // action is emitted.
                    val isAppNotificationAllowed = deviceHelper.isAppNotificationAllowed
                    val groups = notificationCenterRepository.getNotificationGroups()
                    emit(
                        NotificationCenterSettingsRefreshSuccessAction(
                            isAppNotificationAllowed = isAppNotificationAllowed,
                            notificationGroupList = groups
                        )
                    )
                }.onStart {
                    // onStart emits before the upstream flow runs, so fetch-started always comes
                    // before the success action.
                    emit(NotificationCenterSettingsFetchStartedAction)
                }.catchHttpError(isShowDetailErrorPopup = true) {
                    emit(NotificationCenterSettingsFetchFinishedAction)
                }.catch { e ->
                    println("[Redux] Uncaught exception: $e while processing $action")
                }
            }
    }

    private val clickAllowAppNotification: (Flow<Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<NotificationCenterSettingsClickAllowAppNotificationAction>()
            .flatMapMerge { action ->
                flow<NotificationCenterSettingsAction> {
                    // This only opens the system settings screen and emits no action, so nothing
                    // in this class reports the user's choice back.
                    deviceHelper.openAppNotificationSettings()
                }.catch {}
                    .catch { e ->
                        println("[Redux] Uncaught exception: $e while processing $action")
                    }
            }
    }

    private val clickGroupSwitch: (Flow<Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<NotificationCenterSettingsClickGroupSwitchAction>()
            .flatMapMerge { action ->
                flow<NotificationCenterSettingsAction> {
                    // The repository gets included as the negation of action.isOn, for example
                    // isOn true sends included false; the changed action is emitted only after
                    // this call returns.
                    notificationCenterRepository.setNotificationGroup(
                        aboutType = action.groupCode,
                        included = !action.isOn
                    )
                    emit(
                        NotificationCenterSettingsGroupSwitchChangedAction(
                            isOn = action.isOn,
                            groupCode = action.groupCode
                        )
                    )
                }.onStart {
                    emit(NotificationCenterSettingsFetchStartedAction)
                }.catchHttpError(isShowDetailErrorPopup = true) {
                    emit(NotificationCenterSettingsFetchFinishedAction)
                }.catch { e ->
                    println("[Redux] Uncaught exception: $e while processing $action")
                }
            }
    }

    init {
        // Each transformer gets the same actions flow, and merge interleaves their emissions in
        // the order they are produced.
        CoroutineScope(PrexDispatchers.default).let { coroutineScope ->
            actionProcessor = { actions ->
                // Starts eager sharing; the transformers below collect the incoming flow directly.
                actions.shareIn(coroutineScope, SharingStarted.Eagerly)
                listOf(
                    refresh,
                    clickAllowAppNotification,
                    clickGroupSwitch,
                ).map { it(actions) }.merge()
            }
        }
    }
}
