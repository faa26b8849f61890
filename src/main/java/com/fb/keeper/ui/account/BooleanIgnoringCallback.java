package com.fb.keeper.ui.account;

import m.m_2;
import m.r.b.l_2;
import m.r.c.i_2;

/**
 * Checkbox listener that takes the new checked state and does nothing with it. The shared INSTANCE
 * is used because it holds no state.
 */
public final class BooleanIgnoringCallback extends i_2 implements l_2 {
    public static final BooleanIgnoringCallback INSTANCE = new BooleanIgnoringCallback();

    public BooleanIgnoringCallback() {
        super(1);
    }

    @Override
    public Object t(Object o) {
        ((Boolean) o).booleanValue();
        return m_2.a;
    }
}
