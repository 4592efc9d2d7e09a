/*
 * A single-method interface, so any lambda from F to T fits it.
 */
package com.calvobex.wtupdated.function;

/**
 * Turns a value of one type into a value of another.
 */
public interface Converter<F, T> {
    T convert(F from);
}
