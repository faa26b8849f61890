package app.keeper.core;

import androidx.navigation.ui.AppBarConfiguration;

import kotlin.jvm.functions.Function0;

/**
 * Listener built from a function object; navigating up answers what the function returns.
 */
public final class LambdaListener implements AppBarConfiguration.OnNavigateUpListener {
    public final Function0<Boolean> block;

    public LambdaListener(Function0 block) {
        this.block = block;
    }

    @Override
    public boolean onNavigateUp() {
        return block.invoke();
    }
}
