/*
 * Marks a method with an optional name and label, both empty by default, that can be read by
 * reflection at runtime.
 */
package com.netease.patch;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface MethodPatch {
    String name() default "";

    String label() default "";
}
