/*
 * Annotation that marks a method with a cache lifetime, given as an amount plus a time unit, and
 * an on/off flag; by default the amount is 0 nanoseconds and the flag is on.
 */
package com.base.xuewen.net.log;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.concurrent.TimeUnit;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
    public @interface Cache {

    /**
     * define cache time
     * @return
     */
    long time() default 0;

    /**
     * define time unit
     * @return
     */
    TimeUnit timeUnit() default TimeUnit.NANOSECONDS ;

    /**
     * 默认开启缓存功能
     * @return
     */
    boolean needCache() default true ;
}
