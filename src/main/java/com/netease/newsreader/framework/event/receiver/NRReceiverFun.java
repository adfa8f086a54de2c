package com.netease.newsreader.framework.event.receiver;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method (Context, NRDataSet, INRCallback) of a registered object as the receiver of the
 * events of a type. aborted stops the event at this receiver; threadMode is one of NR's
 * THREAD_ constants.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface NRReceiverFun {

    String type();

    boolean aborted() default false;

    int threadMode() default 0;
}
