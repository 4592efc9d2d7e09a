/*
 * Maps every element of an array into a new list of the same size and order.
 */
package com.calvobex.wtupdated.util;

import com.calvobex.wtupdated.function.Mapper;

import java.util.ArrayList;
import java.util.List;

public class ArrayUtils {

    /**
     * Maps each element, keeping the order.
     */
    public static <T, R> List<R> mapArray(T[] array, Mapper<T, R> mapper) {
        // The list is presized to the array length; a null array throws NullPointerException here.
        List<R> result = new ArrayList<>(array.length);
        for (T item : array) {
            result.add(mapper.map(item));
        }
        return result;
    }
}
