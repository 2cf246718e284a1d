/*
 * Splits camel-case words and registers a sealed-class adapter factory on Gson, built from a spec.
 */
package com.fenrolix.android.kotlinUtils.jsonparser

import com.google.gson.GsonBuilder

// insert separator before uppercase char(that seems first char of word)
internal fun String.separateCamelCase(separator: Char): String {
    return buildString {
        for (char in this@separateCamelCase) {
            // The check is on the builder, so a leading capital gets no separator but every later
            // capital does: "URLId" becomes "U_R_L_Id".
            if (char.isUpperCase() && this.isNotEmpty()) {
                append(separator)
            }
            append(char)
        }
    }
}

inline fun <reified T : Any> GsonBuilder.registerSealedTypeAdapter(spec: SealedTypeAdapterSpec<T>) {
    registerTypeAdapterFactory(
        SealedTypeAdapterFactory.of(
            T::class,
            spec.typeFieldName,
            spec.typeValueNamingPolicy,
        )
    )
}
