package app.clicks;

import android.view.View;

/**
 * Binds a fixed row position to a shared callback so one handler can serve every row of a list.
 */
public final class IndexClickListener implements View.OnClickListener {
    public final ClickCallback callback;
    public final int position;

    public IndexClickListener(ClickCallback clickCallback, int i) {
            this.callback = clickCallback;
            this.position = i;
        }

    @Override
    public void onClick(View view) {
        this.callback.onItemClick(this.position, view);
    }

    public interface ClickCallback {
        void onItemClick(int position, View v);
    }
}
