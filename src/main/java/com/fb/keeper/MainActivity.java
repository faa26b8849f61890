/*
 * Main screen that ties the bottom navigation and the action bar to one navigation controller over
 * three top-level sections: passwords, cards and notes. A single floating button opens the add
 * screen that matches the current section, and a shared loading flag hides that button. The
 * options menu opens the account and search screens, and the account icon comes from stored
 * preferences. Views used more than once are looked up a single time and cached by id, and ad
 * initialization starts at the end of setup.
 */
package com.fb.keeper;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import app.keeper.core.LambdaListener;
import app.keeper.core.LoadingViewModel;
import app.keeper.core.ResourceIds;
import app.keeper.core.util.AppUtils;
import app.shared.base.util.prefs.store.Preferences;

import com.fb.keeper.ui.account.AccountActivity;
import com.fb.keeper.ui.cards.AddCardActivity;
import com.fb.keeper.ui.notes.AddNotesActivity;
import com.fb.keeper.ui.password.CreatePaswordActivity;
import com.fb.keeper.ui.search.SearchActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.gms.ads.MobileAds;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public final class MainActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.adjustFontScale(this, this.getResources().getConfiguration());
        setContentView(R.layout.activity_main);
        BottomNavigationView navView = this.findViewById(R.id.nav_view);
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        // Setup continues only when a controller exists; otherwise creation fails with an
        // exception.
        if (navController == null) {
            throw new IllegalStateException("Activity " + this + " does not have a NavController set on 2131362181");
        } else {
            Integer[] topLevelIdArray = new Integer[]{R.id.navigation_passwords, R.id.navigation_cards, R.id.navigation_notes};
            int count = 3;
            // A LinkedHashSet keeps the passwords, cards, notes order.
            Set topLevelIds = new LinkedHashSet(count);

            for (int index = 0; index < count; ++index) {
                topLevelIds.add(topLevelIdArray[index]);
            }

            // The IDs are copied into a plain set for the app bar, which treats each of these
            // three destinations as top level, so no Up arrow is shown on them.
            Set destinationIds = new HashSet();
            destinationIds.addAll(topLevelIds);

            // The fallback listener wraps FalseSupplier, whose invoke yields false on every call.
            AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(destinationIds).setFallbackOnNavigateUpListener(new LambdaListener(FalseSupplier.instance)).build();
            NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
            NavigationUI.setupWithNavController(navView, navController);

            // The loading flag hides the button while true.
            new ViewModelProvider(this).get(LoadingViewModel.class).loading.observe(this, new Observer() {
                @Override
                public final void onChanged(Object it) {
                    Boolean hidden = (Boolean) it;

                    getCachedView(ResourceIds.fab).setVisibility(hidden ? View.GONE : View.VISIBLE);
                }
            });

            getCachedView(ResourceIds.fab).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Chooses the add screen from the current destination: passwords opens
                    // CreatePaswordActivity, cards opens AddCardActivity and notes opens
                    // AddNotesActivity; a null or any other destination starts nothing.
                    NavDestination destination = navController.getCurrentDestination();
                    Integer id = destination != null ? destination.getId() : null;
                    if (id == null || id.intValue() != R.id.navigation_passwords) {
                        if (id == null || id.intValue() != R.id.navigation_cards) {
                            if (id != null && id.intValue() == R.id.navigation_notes) {
                                startActivity(new Intent(MainActivity.this, AddNotesActivity.class));
                            }
                        } else {
                            startActivity(new Intent(MainActivity.this, AddCardActivity.class));
                        }
                    } else {
                        startActivity(new Intent(MainActivity.this, CreatePaswordActivity.class));
                    }
                }
            });

            // Initialize the Mobile Ads SDK once per process
            MobileAds.initialize(this, AdmobReadyListener.instance);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem accountItem = menu.findItem(R.id.action_account);

        // The resource id stored under profile_image picks the account icon, falling back to
        // R.mipmap.pattern when none is saved; this runs each time the menu is prepared, so a
        // changed picture shows on the next refresh.
        int imageRes = Preferences.preferences().getInt("profile_image", R.mipmap.pattern);
        Drawable icon = ContextCompat.getDrawable(this, imageRes);
        accountItem.setIcon(icon);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Account and search each open their screen with a slide-up transition and consume the
        // event; any other item goes to the superclass and skips the transition.
        if (item.getItemId() == R.id.action_account) {

            this.startActivity(new Intent(this, AccountActivity.class));
        } else {
            if (item.getItemId() != R.id.action_search) {
                return super.onOptionsItemSelected(item);
            }

            this.startActivity(new Intent(this, SearchActivity.class));
        }

        this.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
        return true;
    }

    /**
     * Lazily created cache from view id to view, used only through getCachedView.
     */
    public HashMap views;


    /**
     * Returns the view for an id and calls findViewById only on a cache miss; a null result is
     * stored too, but because get then returns null again, the lookup is retried on the next call.
     */
    public View getCachedView(int resid) {
        if (this.views == null) {
            this.views = new HashMap();
        }

        View view = (View) this.views.get(resid);
        if (view == null) {
            view = this.findViewById(resid);
            this.views.put(resid, view);
        }

        return view;
    }
}
