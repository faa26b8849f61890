package app.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// One-argument callback that ignores its argument
public final class NoOpLambda extends kotlin.jvm.internal.Lambda implements Function1 {
        /**
         * Shared single instance, since the callback holds no state.
         */
        public static final NoOpLambda INSTANCE = new NoOpLambda();

    public NoOpLambda() {
        super(1);
    }

    /**
     * Casts the argument then discards it, always returning the shared unit value.
     */
    @Override
    public Object invoke(Object obj) {
        com.afollestad.materialdialogs.MaterialDialog it =  (com.afollestad.materialdialogs.MaterialDialog)obj;
        return Unit.INSTANCE;
    }
}
