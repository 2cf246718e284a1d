package com.fenrolix.core.helpers.decorator

import com.fenrolix.core.helpers.SharedPreferenceHelper
import java.net.URI

// A value is valid when it is non-null and parses as a URI
val urlValidator: Validator<String> = Validator {
    if (it == null) return@Validator false
    runCatching { URI.create(it) }.isSuccess
}
/**
 * Each call builds a new ValidationKeyValueStoreImpl around this helper.
 */
fun SharedPreferenceHelper.withValidation(): ValidationKeyValueStoreImpl {
    return ValidationKeyValueStoreImpl(this)
}
