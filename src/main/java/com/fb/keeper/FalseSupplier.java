package com.fb.keeper;

import m.r.b.a;
import m.r.c.i_2;

/**
 * Zero-argument function that always returns false.
 */
public final class FalseSupplier extends i_2 implements a {
    public static final FalseSupplier instance = new FalseSupplier();

    @Override
    public Object invoke() {
        return false;
    }

    public FalseSupplier() {
        super(0);
    }
}
