/*
 * A single-method interface, so any lambda from A to B fits it.
 */
package com.calvobex.wtupdated.function;

/**
 * Maps a value to another value.
 */
public interface Mapper<A, B> {
    B map(A value);
}
