/*
 * Marks type declarations with an optional string value; SOURCE retention means the compiler
 * discards it, so reflection never sees it.
 */
package com.draratro.mexi.webapi.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation for Source Code Generator
 */

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface UsedByGenerator {
    String value() default "";
}
