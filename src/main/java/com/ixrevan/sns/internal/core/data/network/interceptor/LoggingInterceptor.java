/*
 * Logs HTTP traffic through a shared HttpLoggingInterceptor, dropping it from BODY to HEADERS
 * level while a request whose URL matches any pattern is in flight. A lock-guarded counter tracks
 * how many such requests are running: the first one lowers the level and the last one restores
 * BODY. The access-token header is redacted from every log.
 */
package com.ixrevan.sns.internal.core.data.network.interceptor;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.text.Regex;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Wraps an {@link HttpLoggingInterceptor} and, while it logs bodies, logs only headers for URLs
 * matching one of the given patterns.
 */
public final class LoggingInterceptor implements Interceptor {

    public final List<Regex> bodyPatterns;

    public final HttpLoggingInterceptor loggingInterceptor;

    private final Object levelLock = new Object();

    /**
     * Counts the matching requests now in flight; the level stays at HEADERS while it is above
     * zero. For example, two overlapping matches take it from 0 to 1 (HEADERS set), then to 2,
     * back to 1, and to 0 (BODY restored).
     */
    private int headersOnlyCount;

    public LoggingInterceptor(HttpLoggingInterceptor httpLoggingInterceptor, List<Regex> list) {
        this.loggingInterceptor = httpLoggingInterceptor;
        this.bodyPatterns = list;
        httpLoggingInterceptor.redactHeader("X-Access-Token");
    }

    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        boolean z = false;
        String httpUrl = chain.request().url().toString();
        HttpLoggingInterceptor httpLoggingInterceptor = this.loggingInterceptor;
        boolean bodyLevel;
        synchronized (this.levelLock) {
            // A count above zero means this class lowered the level itself, so BODY is still the
            // intended setting and the URL must be checked.
            bodyLevel = httpLoggingInterceptor.getLevel() == HttpLoggingInterceptor.Level.BODY
                    || this.headersOnlyCount > 0;
        }
        if (bodyLevel) {
            List<Regex> list = this.bodyPatterns;
            // An empty pattern list skips the loop, so no URL matches and the request logs at the
            // current level.
            if (!(list instanceof Collection) || !list.isEmpty()) {
                Iterator<Regex> it = list.iterator();
                while (it.hasNext()) {
                    if (it.next().containsMatchIn(httpUrl)) {
                        z = true;
                        break;
                    }
                }
            }
            if (z) {
                synchronized (this.levelLock) {
                    if (this.headersOnlyCount++ == 0) {
                        this.loggingInterceptor.level(HttpLoggingInterceptor.Level.HEADERS);
                    }
                }
                try {
                    return this.loggingInterceptor.intercept(chain);
                } finally {
                    // Restores BODY once no header-only request is in flight, even when the
                    // request throws, so later requests log bodies again.
                    synchronized (this.levelLock) {
                        if (--this.headersOnlyCount == 0) {
                            this.loggingInterceptor.level(HttpLoggingInterceptor.Level.BODY);
                        }
                    }
                }
            }
        }
        // Non-matching URLs, and any level other than BODY with no lowered requests, go through
        // the wrapped interceptor at its current level.
        return httpLoggingInterceptor.intercept(chain);
    }
}
