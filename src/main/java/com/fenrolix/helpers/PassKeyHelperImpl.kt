package com.fenrolix.helpers

import android.content.Context
import android.content.pm.PackageManager
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.GetPublicKeyCredentialOption
import androidx.credentials.PublicKeyCredential
import androidx.credentials.exceptions.CreateCredentialCancellationException
import androidx.credentials.exceptions.CreateCredentialProviderConfigurationException
import androidx.credentials.exceptions.CreateCredentialUnknownException
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialProviderConfigurationException
import androidx.credentials.exceptions.domerrors.InvalidStateError
import androidx.credentials.exceptions.publickeycredential.CreatePublicKeyCredentialDomException
import androidx.credentials.exceptions.publickeycredential.GetPublicKeyCredentialDomException
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.fenrolix.GlobalAccessor
import com.fenrolix.android.domain.data.repositories.dto.toDto
import com.fenrolix.android.domain.data.repositories.dto.WebAuthnAuthenticationResponseDTO
import com.fenrolix.android.entities.webauthn.WebAuthnAuthOptionsVO
import com.fenrolix.android.entities.webauthn.WebAuthnRegistrationOptionsVO
import com.fenrolix.android.kotlinUtils.jsonparser.gson
import com.fenrolix.auth.data.repository.dto.WebAuthnRegistrationRequestDto
import com.fenrolix.auth.helpers.PassKeyHelper
import com.fenrolix.auth.helpers.RequestPassKeyAuthResult
import com.fenrolix.auth.helpers.RequestPassKeyRegistrationResult
import com.fenrolix.core.common.PrexLogger

internal class PassKeyHelperImpl(
	private val context: Context,
	private val globalAccessor: GlobalAccessor,
	private val prexLogger: PrexLogger,
) : PassKeyHelper {

	private var isAuthInProgress = false
	private var isRegisterInProgress = false

	/**
	 * Created on first use, so the manager is not built until a passkey call needs it.
	 */
	private val credentialManager: CredentialManager by lazy {
		CredentialManager.create(context)
	}

	private fun getCreateCredentialRequest(requestJson: WebAuthnRegistrationOptionsVO): CreatePublicKeyCredentialRequest {
		val jsonString = gson.toJson(requestJson)
		return CreatePublicKeyCredentialRequest(jsonString)
	}

	private fun getAuthCredentialRequest(requestJson: WebAuthnAuthOptionsVO): GetCredentialRequest {
		// Sign-in options are converted with toDto before serialization, while registration
		// options are serialized as they are.
		val jsonString = gson.toJson(requestJson.toDto())
		val option = GetPublicKeyCredentialOption(jsonString)

		return GetCredentialRequest(listOf(option))
	}

	override suspend fun requestPassKeyRegister(requestJson: WebAuthnRegistrationOptionsVO): RequestPassKeyRegistrationResult {
		prexLogger.d("PassKey", "PassKey register launch state $isRegisterInProgress")

		// A second call while one is running returns Canceled without reaching the provider. The
		// return sits before the try, so it leaves the running call's flag set.
		if (isRegisterInProgress) return RequestPassKeyRegistrationResult.Canceled
		// Set before any work so an overlapping call sees it; the finally block clears it on
		// success, error and cancellation alike.
		isRegisterInProgress = true

		val createPublicKeyCredentialRequest = getCreateCredentialRequest(requestJson)

		return try {
			val result = credentialManager.createCredential(
				context = globalAccessor.currentActivity!!,
				request = createPublicKeyCredentialRequest,
			)
			val registerResult = result as CreateCredentialResponse
			when (registerResult) {
				is CreatePublicKeyCredentialResponse -> {
					val requestDto = gson.fromJson(registerResult.registrationResponseJson, WebAuthnRegistrationRequestDto::class.java)
					val response = requestDto
					RequestPassKeyRegistrationResult.Success(response)
				}

				else -> RequestPassKeyRegistrationResult.Error
			}
		} catch (e: Exception) {
			prexLogger.i("PassKey", "PassKey registration failed $e")
			// Each failure is logged at info level before it is mapped to a result; unmatched
			// exception types become Error.
			when (e) {
				is CreateCredentialCancellationException -> RequestPassKeyRegistrationResult.Canceled

				is CreatePublicKeyCredentialDomException -> {
					// Only InvalidStateError passes its message on as a DomError; every other DOM
					// error is reported as Canceled.
					if (e.domError is InvalidStateError) {
						RequestPassKeyRegistrationResult.DomError(message = e.message.orEmpty())
					} else {
						RequestPassKeyRegistrationResult.Canceled
					}
				}

				is CreateCredentialUnknownException -> {
					val errorMessage = e.message
					if (errorMessage == null) RequestPassKeyRegistrationResult.Error
					else {
						// An unknown error whose message contains this text is shown as a
						// duplicate passkey. Any other message, or none, becomes the generic
						// Error.
						if (errorMessage.contains("Must call PhenotypeContext.setContext()")) {
							RequestPassKeyRegistrationResult.UnknownError(message = "Duplicate passkey: Remove original passkey on registered device")
						} else
							RequestPassKeyRegistrationResult.Error
					}
				}

				is CreateCredentialProviderConfigurationException -> {
					// Carries both the options and the built request as strings, so the failing
					// input can be reported.
					RequestPassKeyRegistrationResult.CreateCredentialProviderConfigurationError(requestJson.toString(), createPublicKeyCredentialRequest.toString())
				}

				else -> RequestPassKeyRegistrationResult.Error
			}
		} finally {
			isRegisterInProgress = false
		}
	}

	override suspend fun requestPassKeyAuth(requestJson: WebAuthnAuthOptionsVO): RequestPassKeyAuthResult {
		prexLogger.d("PassKey", "PassKey auth launch state $isAuthInProgress")

		if (isAuthInProgress) return RequestPassKeyAuthResult.Canceled
		isAuthInProgress = true

		val requestCredentialRequest = getAuthCredentialRequest(requestJson)

		return try {
			val result = credentialManager.getCredential(
				context = globalAccessor.currentActivity!!,
				request = requestCredentialRequest,
			) as GetCredentialResponse

			// Only a PublicKeyCredential is turned into Success; any other credential type becomes
			// Error.
			when (val credential = result.credential) {
				is PublicKeyCredential -> {
					val requestDto = gson.fromJson(
						credential.authenticationResponseJson,
						WebAuthnAuthenticationResponseDTO::class.java,
					)
					val entity = requestDto.toWebAuthnAuthRequestDto()
					RequestPassKeyAuthResult.Success(entity)
				}

				else -> RequestPassKeyAuthResult.Error
			}
		} catch (e: Exception) {
			prexLogger.i("PassKey", "PassKey auth failed $e")
			when (e) {
				is GetCredentialCancellationException -> RequestPassKeyAuthResult.Canceled
				is GetPublicKeyCredentialDomException -> {
					// Unlike registration, every DOM error on sign-in keeps its message, or an
					// empty string when it has none.
					RequestPassKeyAuthResult.DomError(message = e.message.orEmpty())
				}

				is	GetCredentialProviderConfigurationException -> {
					RequestPassKeyAuthResult.GetCredentialProviderConfigurationError(requestJson.toString(), requestCredentialRequest.toString())
				}

				else -> RequestPassKeyAuthResult.Error
			}
		} finally {
			isAuthInProgress = false
		}
	}

	override suspend fun checkAvailablePassKey(requestJson: WebAuthnAuthOptionsVO): Boolean {
		return getAuthCredentialRequest(requestJson).credentialOptions.isNotEmpty()
	}

	override suspend fun getGooglePlayServicesVersionName(): String? {
		return try {
			// Flags of 0 ask for no extra package data; a missing package is logged and gives
			// null.
			val packageInfo = context.packageManager.getPackageInfo("com.google.android.gms", 0)
			packageInfo.versionName
		} catch (e: PackageManager.NameNotFoundException) {
			prexLogger.e("PassKey", "Google Play Services not found: ${e.message}")
			null
		}
	}

	override suspend fun getErrorReasonCantGooglePlayServices(): String {
		val googleApiAvailability = GoogleApiAvailability.getInstance()
		val resultCode = googleApiAvailability.isGooglePlayServicesAvailable(context)
		val result = ConnectionResult(resultCode)
		// Falls back to a fixed text when the ConnectionResult carries no message.
		val errorMessage = result.errorMessage ?: "error reason : unknown"
		return errorMessage
	}
}
