/*
 * Runtime field annotation that the event classes put on counters such as pv, offset and the
 * exposure counts, and on the column and referer strings.
 */
package com.netease.newsreader.newarch.galaxy.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Reported {
}
