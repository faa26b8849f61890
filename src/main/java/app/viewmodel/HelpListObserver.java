/*
 * Observer that puts each new question list into HelpActivity's adapter and redraws it. The value
 * is cast unchecked, so a non-List value throws ClassCastException.
 */
package app.viewmodel;

import app.keeper.core.adapters.HelpAdapter;

import com.fb.keeper.ui.account.HelpActivity;

import androidx.lifecycle.Observer;

import java.util.List;

public final class HelpListObserver<T> implements Observer {
    public final HelpActivity helpActivity;


    @Override
    public void onChanged(Object obj) {
        List list = (List) obj;
        HelpAdapter adapter = this.helpActivity.adapter;

        adapter.questions = list;

        // Tells the adapter's observers that the data changed
        adapter.notifyDataSetChanged();

    }

    public HelpListObserver(HelpActivity helpActivity) {
        this.helpActivity = helpActivity;
    }
}
