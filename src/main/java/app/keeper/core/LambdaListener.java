package app.keeper.core;

/**
 * Listener built from a function object; the function itself is not stored.
 */
public final class LambdaListener implements i.v.w.c.b {
    /**
     * The block argument is not kept, so this listener does nothing with it.
     */
    public LambdaListener(m.r.b.a block) {

    }
}
