/*
 * Kotlin zero-argument function object whose invoke always returns false; a single shared instance
 * is kept in a static field.
 */
package com.fb.keeper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FalseSupplier extends Lambda implements Function0 {
    public static final FalseSupplier instance = new FalseSupplier();

    @Override
    public Object invoke() {
        return false;
    }

    public FalseSupplier() {
        super(0);
    }
}
