package com.fb.keeper;

/** Data-binding field ids; the bindings notify the others by number. */
public class BR {
    /**
     * Zero is the id that stands for every bound field at once, not a single property.
     */
    public static final int _all = 0;
}
