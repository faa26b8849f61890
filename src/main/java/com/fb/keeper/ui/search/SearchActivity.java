package com.fb.keeper.ui.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.keeper.core.ResourceIds;
import app.keeper.core.adapters.PasswordAdapter;
import app.databinding.SearchListBinding;
import app.keeper.core.ui.search.SearchTask;
import app.keeper.core.ui.search.SearchViewModel;

import com.fb.keeper.R;

import d.g.p0.t;
import d.j.b.b.g.g.l7;

import i.b.k.h_2;
import i.m.g;
import i.r.a0;
import i.r.s;

import java.util.HashMap;
import java.util.List;

/**
 * Search screen. Typed queries feed the view model, and its results replace the list shown by the
 * adapter.
 */
public final class SearchActivity extends h_2 {
   public SearchViewModel viewModel;
   public PasswordAdapter adapter;
   public HashMap viewCache;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      t.d_2.d(this, this.getResources().getConfiguration());
      this.setContentView(R.layout.activity_search);
      SearchListBinding binding = (SearchListBinding)g.d(this, R.layout.activity_search);
      this.viewModel = new a0(this).a(SearchViewModel.class);
      // The toolbar must be installed as the action bar before s() is read, or there is no action
      // bar to enable the home arrow on.
      this.v((Toolbar)this.findCachedView(ResourceIds.toolbar));
      i.b.k.a supportActionBar = this.s();
      if(supportActionBar != null) {
         supportActionBar.n(true);
      }

      ((EditText)this.findCachedView(ResourceIds.search_bar)).addTextChangedListener(new TextWatcher() {
         @Override
         public void afterTextChanged(Editable s) {
            SearchViewModel viewModel = SearchActivity.this.viewModel;
            String query = String.valueOf(s);
            // Searching starts from three typed characters
            if(query.length() > 2) {
               // Each qualifying keystroke launches a new SearchTask for the full current query.
               l7.a0(h.a.a.a.a.v0(viewModel), null, null, new SearchTask(viewModel, query, null), 3, null);
            }
         }

         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
         }
      });
      ((RecyclerView)this.findCachedView(ResourceIds.recyclerView)).setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
      this.adapter = new PasswordAdapter();
      ((RecyclerView)this.findCachedView(ResourceIds.recyclerView)).setAdapter(this.adapter);
      this.viewModel.searchResults.e(this, new s() {
         @Override
         public void d(Object value) {
            List passwords = (List)value;
            PasswordAdapter adapter = SearchActivity.this.adapter;
            // The whole list is replaced rather than merged, and the adapter is then told to
            // redraw.
            adapter.passwords = passwords;
            adapter.a_4.b();
         }
      });
   }

   // Looks up a view by id and caches it for later calls
   public View findCachedView(int id) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      if(view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      // This handles the home arrow enabled above, and the item is still passed on to the
      // superclass.
      if(item.getItemId() == android.R.id.home) {
         j.b();
      }
      return super.onOptionsItemSelected(item);
   }
}
