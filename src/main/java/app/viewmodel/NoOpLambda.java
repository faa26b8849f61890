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
     * Ignores the argument, always returning the shared unit value.
     */
    @Override
    public Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
