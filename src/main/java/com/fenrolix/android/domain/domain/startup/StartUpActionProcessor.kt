/*
 * Runs the app's startup jobs as a chain driven by redux actions. A StartUpStartJobAction begins
 * the chain from a chosen or the first StartUpJob, but only after a timestamp check, a state check
 * or a force flag allows it. A StartUpRunNextJobAction moves on to the next job, but only while
 * the StartUpState is StartUpInProcessState. Each job runs through its StartUpProcess in the job
 * map, emitting into the same flow that handles the triggering action. Errors, and the lack of a
 * next job or of its process, end in StartUpFinishJobAction; the start timestamp in shared
 * preferences is shared across runs.
 */
package com.fenrolix.android.domain.domain.startup

import com.fenrolix.android.domain.data.repositories.AuthRepository
import com.fenrolix.android.domain.data.repositories.WebAuthnRepository
import com.fenrolix.android.domain.domain.startup.jobs.startUpJobAlmostVIP
import com.fenrolix.android.domain.domain.startup.jobs.startUpJobBackOfficeConfiguredNudge
import com.fenrolix.android.domain.domain.startup.jobs.startUpJobKycRequire
import com.fenrolix.android.domain.domain.startup.jobs.startUpJobMissedVIPBenefit
import com.fenrolix.android.domain.domain.startup.jobs.startUpJobPanamaTransitionTermsAndAgree
import com.fenrolix.android.domain.domain.startup.jobs.startUpJobPassKeyFirstRegistration
import com.fenrolix.android.domain.domain.startup.jobs.startUpJobReferrerPopUpOpen
import com.fenrolix.android.domain.domain.startup.jobs.startUpJobRewardHubAlert
import com.fenrolix.android.domain.domain.startup.jobs.startUpJobUserPasswordMustBeChanged
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.android.kotlinRedux.StateFinder
import com.fenrolix.android.kotlinUtils.datetime.currentEpochMilliseconds
import com.fenrolix.android.kotlinUtils.extension.minuteMillis
import com.fenrolix.auth.helpers.BiometricHelper
import com.fenrolix.core.Logger
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.repository.I18nRepository
import com.fenrolix.core.repository.RemoteConfigRepository
import com.fenrolix.core.repository.UserRepository
import com.fenrolix.core.repository.remoteConfig.RemoteConfigRepositoryV2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn
import kotlin.math.abs

/**
 * A suspend lambda with a FlowCollector receiver, so a job's process can call emit directly and
 * its actions go out through whichever handler flow invokes it.
 */
typealias StartUpProcess = suspend FlowCollector<Action>.() -> Unit

/**
 * The constructor dependencies are only captured by the job map lambdas built in init, apart from
 * stateFinder and sharedPreferenceHelper, which the two handlers also use for the state checks and
 * the start timestamp.
 */
class StartUpActionProcessor(
    stateFinder: StateFinder,
    deviceHelper: DeviceHelper,
    sharedPreferenceHelper: SharedPreferenceHelper,
    encryptedSharedPreferenceHelper: SharedPreferenceHelper,
    webAuthnRepository: WebAuthnRepository,
    biometricsHelper: BiometricHelper,
    authRepository: AuthRepository,
    remoteConfigRepository: RemoteConfigRepository,
    analyticsHelper: AnalyticsHelper,
    userRepository: UserRepository,
    i18nRepository: I18nRepository,
    remoteConfigRepositoryV2: RemoteConfigRepositoryV2,
) : ActionProcessor<AppState>() {

    /* Process
     * Starts only if no start was recorded within the last 5 minutes, the state is StartUpInitState
     * or the action forces the start. Others do nothing
     * StartUpFinishJobAction dispatch required on Exception
     */
    private val jobStart: (Flow<Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<StartUpStartJobAction>().flatMapMerge { action ->
            flow<Action> {
                // The default 0L means "never started" when nothing has been saved yet, which
                // makes the first condition below true.
                val lastDispatchTime: Long = sharedPreferenceHelper.load("PREFERENCE_KEY_LAST_STARTUP_START_TIME", 0L)
                // Example: a start saved 3 minutes ago gives a difference of 180000 ms, which is
                // under 5 minutes, so the job is skipped unless the state is StartUpInitState or
                // the action forces the start.
                val now = currentEpochMilliseconds()

                // The checks short-circuit in this order, so state is read only when the timing
                // checks fail. abs makes a saved time in the future count by its distance too.
                if (lastDispatchTime == 0L ||
                    abs(now - lastDispatchTime) >= 5.minuteMillis(
                    ) ||
                    stateFinder.findState(StartUpState::class) is StartUpInitState ||
                    action.isForceStart
                ) {
                    // Update the dispatch time
                    sharedPreferenceHelper.save("PREFERENCE_KEY_LAST_STARTUP_START_TIME", now)

                    // If action.initialStartUpJob is provided, use it; otherwise, fallback to the first job
                    val firstJobToHandle = action.initialStartUpJob ?: StartUpJob.entries.first()

                    // Dispatch the state change action with the determined first job to handle
                    emit(StartUpCurrentJobChangedAction(firstJobToHandle))

                    // Find and execute the process for the given job
                    startUpJobProcessMap?.get(firstJobToHandle)?.invoke(this)
                }
            }.catch {
                // The first catch turns any error from the check or the job process into
                // StartUpFinishJobAction. Because flatMapMerge is used, separate start actions run
                // concurrently, and an error ends only its own inner flow.
                Logger.i("StartUp", "Next job error ${it.message}")
                // finish startup job on error
                emit(StartUpFinishJobAction)
            }.catch {
                // This catch only sees exceptions thrown by the previous catch block, such as a
                // failing emit, and just prints them.
                println("[Redux] Uncaught exception: $it while processing $action")
            }
        }
    }

    /* Process
     * Start only State check(StartUpInProcessState), Others do nothing
     * StartUpFinishJobAction dispatch required on Exception or nextStartJob not available
     */
    private val nextJob: (Flow<Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<StartUpRunNextJobAction>().flatMapMerge { action ->
            flow<Action> {
                // The state is read once, so the choice of next job uses the state as it stands
                // when this action is handled.
                stateFinder.findState(StartUpState::class).let { state ->
                    if (state is StartUpInProcessState) {
                        // Use nextJob from the action; if it's null, then find the next job from the current state
                        val nextJob = action.nextJob ?: state.currentStartUpJob.nextJob

                        // If a next job is available and a corresponding process exists, run it.
                        if (nextJob != null) {
                            // Emitted before the process runs, so the job change goes downstream
                            // ahead of any action the process emits.
                            emit(StartUpCurrentJobChangedAction(nextJob))

                            // A job with no map entry falls through to the finish emit below.
                            startUpJobProcessMap?.get(nextJob)?.let {
                                // The process gets this flow's collector, so it emits into this
                                // same flow.
                                it.invoke(this)
                                // Returning here skips the finish emit, so after a process runs,
                                // this handler sends no StartUpFinishJobAction of its own.
                                return@flow
                            }
                        }
                    } else {
                        // Any state other than StartUpInProcessState ends the flow without
                        // emitting anything, not even a finish action.
                        return@flow
                    }
                }
                // Reached when there is no next job, for example when neither the action nor the
                // current job gives one, or when that job has no process in the map.
                emit(StartUpFinishJobAction) // Let's finish job in case no job or process is available.
            }.catch {
                // finish startup job on error
                emit(StartUpFinishJobAction)
            }.catch {
                // This catch only sees exceptions thrown by the previous catch block, and just
                // prints them.
                println("[Redux] Uncaught exception: $it while processing $action")
            }
        }
    }

    // StartUpProcess Map. one to one mapping
    private var startUpJobProcessMap: Map<StartUpJob, StartUpProcess>? = null

    /**
     * The handlers above read startUpJobProcessMap through a safe call and only when their flows
     * run, so they find this map once init has assigned it.
     */
    init {
        // Each value runs with the calling flow's collector as this. Some jobs get it as
        // flowCollector or collector, and some are called without it.
        startUpJobProcessMap = mapOf<StartUpJob, StartUpProcess>(
            StartUpJob.PassKeyFirstRegistration to {
                // The encrypted preferences helper is passed here as fido2PreferenceHelper, next
                // to the plain sharedPreferenceHelper.
                startUpJobPassKeyFirstRegistration(
                    flowCollector = this,
                    dispatcher = dispatcher,
                    stateFinder = stateFinder,
                    deviceHelper = deviceHelper,
                    sharedPreferenceHelper = sharedPreferenceHelper,
                    fido2PreferenceHelper = encryptedSharedPreferenceHelper,
                    webAuthNRepository = webAuthnRepository,
                    biometricHelper = biometricsHelper
                )
            },
            StartUpJob.UserPasswordMustBeChanged to {
                // This job gets dispatcher, authRepository and deviceHelper in addition to the
                // collector and state.
                startUpJobUserPasswordMustBeChanged(
                    flowCollector = this,
                    dispatcher = dispatcher,
                    stateFinder = stateFinder,
                    authRepository = authRepository,
                    deviceHelper = deviceHelper,
                )
            },
            StartUpJob.ReferrerPopUpOpen to {
                // This job is built from preferences, remote config and i18n, with no state
                // finder.
                startUpJobReferrerPopUpOpen(
                    flowCollector = this,
                    sharedPreferenceHelper = sharedPreferenceHelper,
                    remoteConfigRepository = remoteConfigRepository,
                    i18nRepository = i18nRepository,
                )
            },
            StartUpJob.PanamaTransitionTermsAndAgree to {
                // This job is called without the collector, so it receives no emit target from
                // this map.
                startUpJobPanamaTransitionTermsAndAgree(
                    stateFinder = stateFinder,
                    authRepository = authRepository,
                    sharedPreferenceHelper = sharedPreferenceHelper,
                    deviceHelper = deviceHelper,
                )
            },
            StartUpJob.KycRequire to {
                // This job receives the collector under the parameter name collector.
                startUpJobKycRequire(
                    collector = this,
                    stateFinder = stateFinder,
                    analyticsHelper = analyticsHelper,
                    sharedPreferenceHelper = sharedPreferenceHelper,
                    deviceHelper = deviceHelper,
                )
            },
            StartUpJob.BackOfficeConfiguredNudge to {
                // This job uses authRepository and analyticsHelper alongside preferences.
                startUpJobBackOfficeConfiguredNudge(
                    collector = this,
                    stateFinder = stateFinder,
                    authRepository = authRepository,
                    sharedPreferenceHelper = sharedPreferenceHelper,
                    analyticsHelper = analyticsHelper,
                )
            },
            StartUpJob.MissedVIPBenefit to {
                // This job gets userRepository and deviceHelper, and no collector.
                startUpJobMissedVIPBenefit(
                    stateFinder = stateFinder,
                    userRepository = userRepository,
                    sharedPreferenceHelper = sharedPreferenceHelper,
                    deviceHelper = deviceHelper,
                )
            },
            StartUpJob.AlmostVIP to {
                // The plain shared preferences helper is passed here under the name helper.
                startUpJobAlmostVIP(
                    stateFinder = stateFinder,
                    userRepository = userRepository,
                    helper = sharedPreferenceHelper,
                )
            },
            StartUpJob.RewardHubAlert to {
                // Here stateFinder goes in as store and analyticsHelper goes in as helper.
                startUpJobRewardHubAlert(
                    collector = this,
                    store = stateFinder,
                    authRepository = authRepository,
                    helper = analyticsHelper,
                    i18nRepository = i18nRepository,
                )
            },
        )
        // Scope in which the incoming actions are shared
        val sharedFlowRunScope = CoroutineScope(PrexDispatchers.default)
        // Both handlers receive the same action flow and filter for their own action type, and
        // their outputs are merged into one stream.
        actionProcessor = { actions ->
            actions.shareIn(
                sharedFlowRunScope,
                started = SharingStarted.Eagerly,
            )
            listOf(jobStart, nextJob).map { it(actions) }.merge()
        }
    }

    /**
     * Returns a fixed name instead of the default class name with hash.
     */
    override fun toString(): String {
        return "StartUpActionProcessor"
    }
}
