/*
 * Carries five captcha verification fields, which Gson writes and reads under the snake_case JSON
 * keys named in the annotations. It turns them into the shared GeeTestCaptchaResponse entity, and
 * its companion builds an empty instance.
 */
package com.fenrolix.auth.data.repository.dto

import com.google.gson.annotations.SerializedName
import com.fenrolix.android.entities.GeeTestCaptchaResponse

data class GeeTestCaptchaRequestDto(
    @SerializedName("captcha_id")
    var captchaId: String,

    @SerializedName("lot_number")
    var lotNumber: String,

    @SerializedName("pass_token")
    var passToken: String,

    @SerializedName("gen_time")
    var genTime: String,

    @SerializedName("captcha_output")
    var captchaOutput: String,
){
    /**
     * Copies four fields across, leaves captchaId out, and always sets deviceType to "ANDROID".
     */
    fun toGeeTestCaptchaResponse(): GeeTestCaptchaResponse{
        return GeeTestCaptchaResponse(
            lotNumber = lotNumber,
            passToken = passToken,
            genTime = genTime,
            captchaOutput = captchaOutput,
            deviceType = "ANDROID"
        )
    }

    companion object {
        /**
         * Returns an instance whose five fields are all empty strings.
         */
        fun dummy(): GeeTestCaptchaRequestDto {
            return GeeTestCaptchaRequestDto("", "", "", "", "")
        }
    }
}
