/*
 * Builds HttpErrorHandlerImpl through its no-argument constructor, so the factory needs no
 * dependencies and holds no fields.
 */
package com.fenrolix.android.prex.etc;

import dagger.internal.Factory;

public final class HttpErrorHandlerImpl_Factory implements Factory<HttpErrorHandlerImpl> {
  @Override
  public HttpErrorHandlerImpl get() {
    return newInstance();
  }

  public static HttpErrorHandlerImpl_Factory create() {
    // Returns one shared factory, created when InstanceHolder is first initialized. Since the
    // factory holds no state, one copy serves every caller, and get() still builds a new
    // HttpErrorHandlerImpl each time.
    return InstanceHolder.INSTANCE;
  }

  public static HttpErrorHandlerImpl newInstance() {
    return new HttpErrorHandlerImpl();
  }

  static final class InstanceHolder {
    static final HttpErrorHandlerImpl_Factory INSTANCE = new HttpErrorHandlerImpl_Factory();

    private InstanceHolder() {
    }
  }
}
