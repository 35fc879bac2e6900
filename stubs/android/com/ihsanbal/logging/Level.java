// Stand-in for ihsanbal's LoggingInterceptor (not served): the log detail.
package com.ihsanbal.logging;

public enum Level {
    BASIC,
    BODY
}
