package com.fb.keeper.ui.notes;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.fb.keeper.R;

import app.keeper.core.ResourceIds;
import app.databinding.FormBinding;
import app.ui.notes.ColorPickerViewModel;

import d.g.p0.t;
import d.j.b.b.a.k_2;
import d.j.b.b.a.l_2;

import i.b.k.h_2;
import i.m.g;
import i.r.a0;
import i.r.s;

import java.util.HashMap;

/**
 * Screen for creating a note; it closes after saving, optionally via an interstitial ad first.
 */
public final class AddNotesActivity extends h_2 {
    public ColorPickerViewModel viewModel;
    public FormBinding binding;
    public k_2 interstitialAd;
    public HashMap viewCache;

    /**
     * Shared exit path used by both the ad callbacks and the no-ad case, so the toast shows
     * exactly once per close route taken.
     */
    public static final void finishWithMessage(AddNotesActivity activity) {
        Toast.makeText(activity, "Notes Added Successfully!", Toast.LENGTH_SHORT).show();
        activity.j.b();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        t.d_2.d(this, getResources().getConfiguration());
        setContentView(R.layout.activity_add_notes);

        // The layout is set twice; the binding's inflation replaces the plain content view, so
        // toolbar lookup must come after this.
        binding = (FormBinding) g.d(this, R.layout.activity_add_notes);
        viewModel = new a0(this).a(ColorPickerViewModel.class);

        // Look up the toolbar through the view cache
        int toolbar = ResourceIds.toolbar;
        // The cache is created lazily; a null lookup result is stored too, so a missing toolbar is
        // re-searched on every call.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(toolbar);
        if (view == null) {
            view = findViewById(toolbar);
            viewCache.put(toolbar, view);
        }
        v((Toolbar) view);

        binding.setViewModel(viewModel);
        binding.o(this);

        i.b.k.a actionBar = s();
        if (actionBar != null) {
            actionBar.n(true);
        }

        interstitialAd = new k_2(this);
        viewModel.isSelectedVisible.e(this, new s() {
            @Override
            public void d(Object o) {
                Boolean selected = (Boolean) o;
                // Only a true value acts; false leaves the screen open.
                if (selected) {
                    // Show the ad if it is ready, otherwise finish right away
                    if (AddNotesActivity.this.interstitialAd.a()) {
                        AddNotesActivity.this.interstitialAd.f();
                    } else {
                        AddNotesActivity.finishWithMessage(AddNotesActivity.this);
                    }
                }
            }
        });

        // The unit id and load request must be set before the save can fire, otherwise the
        // readiness check above stays false.
        interstitialAd.d("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.b(new d.j.b.b.a.e.a().a());
        interstitialAd.c(new d.j.b.b.a.c() {
            @Override
            public void a() {
                AddNotesActivity.finishWithMessage(AddNotesActivity.this);
            }

            @Override
            public void c(l_2 error) {}

            @Override
            public void e() {}

            @Override
            public void f() {}

            @Override
            public void g() {}

            @Override
            public void p() {
                AddNotesActivity.finishWithMessage(AddNotesActivity.this);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (android.R.id.home == item.getItemId()) {
            j.b();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
