package com.fenrolix.android.prex.webviewbridge.rpc

/**
 * The class a parameter or response value is read and written as.
 */
data class TypeData(val clazz: Class<*>)

/**
 * A reference to a type, with whether a missing or null value is allowed.
 */
data class TypeDataRef(
    val typeData: TypeData,
    val nullable: Boolean,
)
