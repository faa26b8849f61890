package com.fb.keeper;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.navigation.NavController;

import app.keeper.core.LambdaListener;
import app.keeper.core.LoadingViewModel;
import app.keeper.core.ResourceIds;

import com.fb.keeper.ui.account.AccountActivity;
import com.fb.keeper.ui.cards.AddCardActivity;
import com.fb.keeper.ui.notes.AddNotesActivity;
import com.fb.keeper.ui.password.CreatePaswordActivity;
import com.fb.keeper.ui.search.SearchActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import d.g.p0.t;
import d.j.b.b.a.o_2;
import d.j.b.b.g.a.an;
import d.j.b.b.g.a.bl2;
import d.j.b.b.g.a.fk2;
import d.j.b.b.g.a.gk2;
import d.j.b.b.g.a.hk2;
import d.j.b.b.g.a.i_2;
import d.j.b.b.g.a.ik2;
import d.j.b.b.g.a.qa;
import d.j.b.b.g.a.uh2;
import d.j.b.b.g.a.va;
import d.j.b.b.g.a.xi2;
import d.j.b.b.g.g.l7;

import i.b.k.h_2;
import i.r.a0;
import i.r.s;
import i.v.j_2;
import i.v.w.c;
import i.v.w.d_2;
import i.v.w.e;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Hosts bottom navigation over three top-level destinations and a floating button whose action
 * depends on the current destination.
 */
public final class MainActivity extends h_2 {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        t.d_2.d(this, this.getResources().getConfiguration());
        setContentView(R.layout.activity_main);
        BottomNavigationView navView = (BottomNavigationView) this.findViewById(R.id.nav_view);
        View navHost = i.j.d.a.k(this, R.id.nav_host_fragment);
        NavController navController = h.a.a.a.a.O(navHost);
        if (navController == null) {
            // The number in the message is the resource id of R.id.nav_host_fragment as a literal,
            // so it will not follow a changed id.
            throw new IllegalStateException("Activity " + this + " does not have a NavController set on 2131362181");
        } else {
            Integer[] topLevelIdArray = new Integer[]{R.id.navigation_passwords, R.id.navigation_cards, R.id.navigation_notes};
            int count = 3;
            // A LinkedHashSet keeps the passwords, cards, notes order; l7.g0 sizes it from the
            // count.
            Set topLevelIds = new LinkedHashSet(l7.g0(count));

            for (int index = 0; index < count; ++index) {
                topLevelIds.add(topLevelIdArray[index]);
            }

            Set destinationIds = new HashSet();
            destinationIds.addAll(topLevelIds);

            // All three tabs are top-level destinations, so none of them shows an Up arrow;
            // FalseSupplier answers false as the fallback.
            c appBarConfiguration = new c(destinationIds, null, new LambdaListener(FalseSupplier.instance), null);
            navController.a(new i.v.w.b(this, appBarConfiguration));
            navView.setOnNavigationItemSelectedListener(new d_2(navController));
            // Only a weak reference to the bottom bar is held, so the long-lived controller
            // listener does not keep the view alive.
            WeakReference navViewReference = new WeakReference(navView);
            e bottomNavListener = new e(navViewReference, navController);
            navController.a(bottomNavListener);

            // The loading flag hides the button while true: 8 is View.GONE and 0 is View.VISIBLE.
            new a0(this).a(LoadingViewModel.class).loading.e(this, new s() {
                @Override
                public final void d(Object it) {
                    Boolean hidden = (Boolean) it;

                    ((FloatingActionButton) getCachedView(ResourceIds.fab)).setVisibility(hidden ? 8 : 0);
                }
            });

            getCachedView(ResourceIds.fab).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // With no current destination or any other id nothing starts; each tab opens
                    // its own "add" screen.
                    j_2 destination = navController.d();
                    Integer id = destination != null ? destination.g : null;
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
            AdmobReadyListener listener = AdmobReadyListener.instance;
            gk2 settingManager = gk2.c();
            // The lock and the c flag make initialization run at most once per process, even when
            // the activity is recreated.
            synchronized (settingManager.a_4) {
                if (!settingManager.c) {
                    try {
                        // This branch never runs; it only lets the RemoteException catch below
                        // compile.
                        if (false) {
                            throw (RemoteException) null;
                        }
                        if (qa.b == null) {
                            qa.b = new qa();
                        }
                        qa.b.b(this, null);
                        settingManager.b(this);
                        settingManager.c = true;
                        settingManager.b.W1(settingManager.new a(listener, null));
                        settingManager.b.g2(new va());
                        settingManager.b.U();
                        xi2 managerService = settingManager.b;
                        fk2 initializer = new fk2(settingManager, this);
                        managerService.m7(null, new d.j.b.b.e.b<>(initializer));
                        // The request configuration is sent only if at least one of its two fields
                        // differs from -1.
                        if (settingManager.e.a != -1 || settingManager.e.b != -1) {
                            o_2 requestConfiguration = settingManager.e;
                            try {
                                if (false) {
                                    throw (RemoteException) null;
                                }
                                settingManager.b.T6(new bl2(requestConfiguration));
                            } catch (RemoteException configException) {
                                t.d_2.H3("Unable to set request configuration parcel.", configException);
                            }
                        }
                        d.j.b.b.g.a.s.a(this);
                        i_2<Boolean> flag = d.j.b.b.g.a.s.v2;
                        // When the flag is off and the version string does not end in "0", a
                        // fallback state is set and the listener is still notified by a post to
                        // the main thread.
                        if (!uh2.j.f.a(flag).booleanValue() && !settingManager.a().endsWith("0")) {
                            t.d_2.h4("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                            settingManager.f = new hk2(settingManager);
                            an.b.post(new ik2(settingManager, listener));
                        }
                    } catch (RemoteException exception) {
                        t.d_2.N3("MobileAdsSettingManager initialization failed", exception);
                    }
                }
                return;
            }

        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem accountItem = menu.findItem(R.id.action_account);

        // Falls back to the pattern mipmap if no profile image has been saved.
        int imageRes = l7.I().getInt("profile_image", R.mipmap.pattern);
        Drawable icon = i.j.e.a.d(this, imageRes);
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
        if (item.getItemId() == R.id.action_account) {

            this.startActivity(new Intent(this, AccountActivity.class));
        } else {
            if (item.getItemId() != R.id.action_search) {
                return super.onOptionsItemSelected(item);
            }

            this.startActivity(new Intent(this, SearchActivity.class));
        }

        // Both account and search open with the same slide-up transition; any other item goes to
        // the superclass.
        this.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
        return true;
    }

    public HashMap views;


    /**
     * Looks up a view once and caches it by id; a missing view is cached as null and looked up
     * again next time.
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
