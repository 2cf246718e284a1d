package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.domain.data.repositories.WebAuthnRepository
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.helpers.TimeHelper
import com.fenrolix.core.repository.UserRepository
import com.fenrolix.core.repository.websocket.WebSocketRepository
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.Flow

// Holds the state flags, the injected repositories and helpers, and the
// function-typed flow transformers that the processor uses for login, logout
// and sign-up handling.
class AuthActionProcessor(
    private val userRepository: UserRepository,
    private val webSocketRepository: WebSocketRepository,
    private val webAuthnRepository: WebAuthnRepository,
    private val timeHelper: TimeHelper
) : ActionProcessor<AppState>(), HttpErrorHandler {

    /**
     * Companion vars are shared by every instance of this processor for the whole process, so a
     * change made through one instance is seen by all others.
     */
    internal companion object {
        var counter = 1
        var invokeCounter = 0
    }

    private var autoLoginShouldBeStopped = false
    private var biometricsLoginInProgress = false
    private var biometricsRegisterInProgress = false
    /**
     * Being lateinit, reading this before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var isAutoLoginProcessing: AtomicBoolean

    /**
     * Each transformer maps a Flow of actions to a new Flow; all are lateinit and must be assigned
     * before they are applied.
     */
    private lateinit var userKycStatus: (Flow<Action>) -> Flow<Action>
    private lateinit var userInfo: (Flow<Action>) -> Flow<Action>
    private lateinit var userBlockInfo: (Flow<Action>) -> Flow<Action>
    private lateinit var verificationEmail: (Flow<Action>) -> Flow<Action>
    private lateinit var sideEffectAfterLogin: (Flow<Action>) -> Flow<Action>
    private lateinit var sideEffectAfterLogout: (Flow<Action>) -> Flow<Action>
    private lateinit var signUpInit: (Flow<Action>) -> Flow<Action>
    private lateinit var updateDeviceSpecificUserData: (Flow<Action>) -> Flow<Action>
    private lateinit var updatePassKeyStatus: (Flow<Action>) -> Flow<Action>

}
