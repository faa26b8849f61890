/*
 * Hosts the form for creating a note, binding a NoteFormViewModel to the layout and making the
 * toolbar the action bar with an up arrow. It also loads an interstitial ad. When the view model's
 * isSaved flag turns true, the screen shows the ad if it has already loaded, and otherwise
 * finishes at once. Closing the ad, or leaving the app from it, also finishes the screen. Every
 * exit after a save goes through finishWithMessage, which shows a confirmation toast and then
 * navigates back.
 */
package com.fb.keeper.ui.notes;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.fb.keeper.R;

import app.keeper.core.ResourceIds;
import app.databinding.ActivityAddNotesBinding;
import app.ui.notes.NoteFormViewModel;

import app.keeper.core.util.AppUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;

import java.util.HashMap;

public final class AddNotesActivity extends AppCompatActivity {
    public NoteFormViewModel viewModel;
    public ActivityAddNotesBinding binding;
    public InterstitialAd interstitialAd;
    /**
     * Raw map from autoboxed view id to View, created on first lookup.
     */
    public HashMap viewCache;

    /**
     * Static so the save observer and the ad listener share one exit; the toast comes before
     * onBackPressed, so it stays visible after the activity closes.
     */
    public static final void finishWithMessage(AddNotesActivity activity) {
        Toast.makeText(activity, "Notes Added Successfully!", Toast.LENGTH_SHORT).show();
        activity.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_add_notes);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_notes);
        // Scoped to this activity, so the form state survives configuration changes such as
        // rotation.
        viewModel = new ViewModelProvider(this).get(NoteFormViewModel.class);

        // Look up the toolbar through the view cache
        int toolbar = ResourceIds.toolbar;
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(toolbar);
        // On a miss the view is looked up and stored. A null result is stored as well, so a
        // missing id is searched again on every call.
        if (view == null) {
            view = findViewById(toolbar);
            viewCache.put(toolbar, view);
        }
        // The cast assumes the view with this id is a Toolbar; any other widget throws
        // ClassCastException.
        setSupportActionBar((Toolbar) view);

        binding.setViewModel(viewModel);
        // Without a lifecycle owner, LiveData fields bound in the layout would not push updates to
        // the views.
        binding.setLifecycleOwner(this);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The arrow arrives in onOptionsItemSelected as android.R.id.home.
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Created before the observer is registered, because the observer dereferences this field.
        interstitialAd = new InterstitialAd(this);
        viewModel.isSaved.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // Unboxing a null value here would throw NullPointerException.
                Boolean saved = (Boolean) o;
                if (saved) {
                    // Show the ad if it is ready, otherwise finish right away
                    if (AddNotesActivity.this.interstitialAd.isLoaded()) {
                        AddNotesActivity.this.interstitialAd.show();
                    } else {
                        AddNotesActivity.finishWithMessage(AddNotesActivity.this);
                    }
                }
            }
        });

        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // Only onAdClosed and onAdLeftApplication finish the screen. A failed load does nothing,
        // so isLoaded stays false and a later save finishes directly.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                AddNotesActivity.finishWithMessage(AddNotesActivity.this);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {}

            @Override
            public void onAdOpened() {}

            @Override
            public void onAdLoaded() {}

            @Override
            public void onAdClicked() {}

            @Override
            public void onAdLeftApplication() {
                // Leaving the app through the ad finishes this screen too, so the user does not
                // come back to a form that was already saved.
                AddNotesActivity.finishWithMessage(AddNotesActivity.this);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like back, which finishes this activity.
        if (android.R.id.home == item.getItemId()) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
