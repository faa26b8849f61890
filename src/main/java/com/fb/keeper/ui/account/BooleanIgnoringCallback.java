/*
 * Stateless one-argument callback that ignores its argument and returns Unit, shared through
 * INSTANCE as the dialogs' checkbox toggle handler.
 */
package com.fb.keeper.ui.account;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BooleanIgnoringCallback extends Lambda implements Function1 {
    public static final BooleanIgnoringCallback INSTANCE = new BooleanIgnoringCallback();

    public BooleanIgnoringCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return Unit.INSTANCE;
    }
}
