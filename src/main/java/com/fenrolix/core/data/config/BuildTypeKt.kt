/*
 * One equality check per BuildType constant, which Java callers reach as static methods on
 * BuildTypeKt.
 */
@file:JvmName("BuildTypeKt")

package com.fenrolix.core.data.config

fun BuildType.isDebug(): Boolean = BuildType.DEBUG == this
fun BuildType.isQa(): Boolean = BuildType.QA == this
fun BuildType.isRelease(): Boolean = BuildType.RELEASE == this
fun BuildType.isUnknown(): Boolean = BuildType.UNKNOWN == this
