package app.clicks;

import android.view.View;

/**
 * Binds a fixed source id to a shared callback so one handler can serve every clickable view of a
 * binding.
 */
public final class IndexClickListener implements View.OnClickListener {
    public final ClickCallback callback;
    public final int sourceId;

    public IndexClickListener(ClickCallback callback, int sourceId) {
            this.callback = callback;
            this.sourceId = sourceId;
        }

    @Override
    public void onClick(View view) {
        this.callback.onItemClick(this.sourceId, view);
    }

    public interface ClickCallback {
        void onItemClick(int sourceId, View v);
    }
}
