/*
 * Runs a GeeTest captcha for sign-in or sign-up and reports the outcome to the caller as DTOs. The
 * public ID is picked by feature, and one config is shared by every call on the instance. Each
 * verify call creates and initializes a client and registers success and failure listeners.
 * verifyWithCaptcha then starts the challenge, and the client is destroyed after a result is
 * delivered.
 */
package com.fenrolix.helpers

import android.content.Context
import com.geetest.captcha.GTCaptcha4Client
import com.geetest.captcha.GTCaptcha4Config
import com.google.gson.JsonSyntaxException
import com.fenrolix.android.kotlinUtils.jsonparser.gson
import com.fenrolix.auth.data.repository.dto.GeeTestCaptchaErrorCode
import com.fenrolix.auth.data.repository.dto.GeeTestCaptchaErrorDto
import com.fenrolix.auth.data.repository.dto.GeeTestCaptchaRequestDto
import com.fenrolix.auth.domain.CaptchaFeatures
import com.fenrolix.auth.helpers.SecurityHelper
import com.fenrolix.util.PrexLog

class SecurityHelperActivityImpl(
  private val context                                  : Context,
  private val signInPublicID                           : String,
  private val signUpPublicID                           : String,
) : SecurityHelper.Activity {

  /**
   * Built once per instance: debug off, English text, a 10000 timeout, and no dismissal by
   * touching outside.
   */
  private val config : GTCaptcha4Config = GTCaptcha4Config.Builder()
    .setDebug(false)
    .setLanguage("en")
    .setTimeOut(10000)
    .setCanceledOnTouchOutside(false)
    .build()

  override fun geeTestCaptchaVerify(
    requestId   : String,
    onSuccess   : (GeeTestCaptchaRequestDto)->Unit,
    onFailure   : (GeeTestCaptchaErrorDto)->Unit,
    features    : CaptchaFeatures,
  ) {
    // Features other than SIGN_IN and SIGNUP fail at once with UNSUPPORTED, and no client is
    // created.
    val client = when (features) {
      CaptchaFeatures.SIGN_IN -> GTCaptcha4Client.getClient(context).init(signInPublicID, config)
      CaptchaFeatures.SIGNUP -> GTCaptcha4Client.getClient(context).init(signUpPublicID, config)
      else -> {
        return onFailure(
          GeeTestCaptchaErrorDto(
            code = GeeTestCaptchaErrorCode.UNSUPPORTED.code,
            msg = "Unsupported captcha feature",
            passToken = null
          )
        )
      }
    }

    client
      .addOnSuccessListener { status, resultData ->
        if (status) {
          // This is a plain substring test on the raw JSON. A matching payload becomes a dummy DTO
          // instead of being parsed.
          val result = if (resultData.contains(IS_GEETEST_UNAVAILABLE_RESPONSE)) {
            GeeTestCaptchaRequestDto.dummy()
          } else {
            gson.fromJson(resultData, GeeTestCaptchaRequestDto::class.java)
          }
          onSuccess(result)
          client.destroy()
        }
      }
      .addOnFailureListener { jsonString ->
        PrexLog.i("GeeTestCaptcha", "Failed to verify captcha: $jsonString")

        // Malformed failure JSON becomes a DTO with every field null, so onFailure is still
        // called.
        val errorDto = try {
          gson.fromJson(jsonString, GeeTestCaptchaErrorDto::class.java)
        } catch (exception: JsonSyntaxException) {
          PrexLog.i("GeeTestCaptcha", "Failed to parse json: ${exception.message}")
          GeeTestCaptchaErrorDto(
            code = null,
            msg = null,
            passToken = null
          )
        }
        onFailure(errorDto)
        client.destroy()
      }
      .verifyWithCaptcha()
  }

  companion object {
    /**
     * The match is exact, including quotes and no space. So "isOffline": true with a space after
     * the colon does not match.
     */
    private const val IS_GEETEST_UNAVAILABLE_RESPONSE = "\"isOffline\":true"
  }
}
