package app.viewmodel;

import m.m_2;
import m.r.b.l_2;

// One-argument callback that ignores its argument
public final class NoOpLambda extends m.r.c.i_2 implements l_2 {
        /**
         * Shared single instance, since the callback holds no state.
         */
        public static final NoOpLambda instance = new NoOpLambda();

    public NoOpLambda() {
        super(1);
    }

    /**
     * Casts the argument then discards it, always returning the shared unit value.
     */
    @Override
    public Object t(Object obj) {
        d.a.a.e it =  (d.a.a.e)obj;
        return m_2.a;
    }
}
