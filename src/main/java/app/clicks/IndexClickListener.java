package app.clicks;

import android.view.View;

/**
 * Binds a fixed row position to a shared callback so one handler can serve every row of a list.
 */
public final class IndexClickListener implements View.OnClickListener {
    public final ClickCallback callback;
    public final int position;

    public IndexClickListener(ClickCallback callback, int position) {
            this.callback = callback;
            this.position = position;
        }

    @Override
    public void onClick(View view) {
        this.callback.onItemClick(this.position, view);
    }

    public interface ClickCallback {
        void onItemClick(int position, View v);
    }
}
