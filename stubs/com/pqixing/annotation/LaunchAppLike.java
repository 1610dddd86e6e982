// Stand-in for com.pqixing.annotation.LaunchAppLike (pqixing modularization plugin, not served here): marks a module's IApplicationLike to be started with the app.
package com.pqixing.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Every class carrying it must be named in QLaunchManager.likes. */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface LaunchAppLike {
}
