/*
 * Singleton AuthState with no fields that also implements IsLoginProcess, so every use shares one
 * instance.
 */
package com.fenrolix.android.domain.domain.auth

object LoginProcessState : AuthState(), IsLoginProcess
