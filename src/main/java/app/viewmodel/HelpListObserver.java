package app.viewmodel;

import app.keeper.core.adapters.HelpAdapter;

import com.fb.keeper.ui.account.HelpActivity;

import i.r.s;

import java.util.List;

public final class HelpListObserver<T> implements s {
    public final HelpActivity helpActivity;


    /**
     * Replaces the adapter's question list with the newly observed list, then refreshes it.
     */
    @Override
    public void d(Object obj) {
        List list = (List) obj;
        HelpAdapter adapter = this.helpActivity.adapter;

        adapter.questions = list;

        // Tells the adapter's observers that the data changed
        adapter.a_4.b();

    }

    public HelpListObserver(HelpActivity helpActivity) {
        this.helpActivity = helpActivity;
    }
}
