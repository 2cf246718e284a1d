/*
 * Extensions that convert bytes and strings to and from URL-safe Base64 without padding or line
 * breaks, all sharing one flag set.
 */
package com.fenrolix.ext

import android.util.Base64

private const val BASE64_FLAG = android.util.Base64.URL_SAFE or android.util.Base64.NO_PADDING or android.util.Base64.NO_WRAP

/**
 * Base64로 인코딩합니다.
 */
fun ByteArray.toBase64() = Base64.encodeToString(this, BASE64_FLAG)

/**
 * Base64로 인코딩합니다.
 */
fun String.toBase64() = toByteArray().toBase64()

/**
 * Base64로 디코딩합니다.
 */
fun String.decodeBase64() = Base64.decode(this, BASE64_FLAG)
