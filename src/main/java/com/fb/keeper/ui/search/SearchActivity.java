/*
 * Shows a search screen whose text field starts a search through Launchers and whose RecyclerView
 * lists the results. Typed text with more than two characters goes to the view model, and the view
 * model's searchResults LiveData flows back into a PasswordAdapter. The toolbar acts as the action
 * bar, and its up arrow behaves like Back. Views are found once and then reused through a small
 * id-keyed cache.
 */
package com.fb.keeper.ui.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.keeper.core.ResourceIds;
import app.keeper.core.util.AppUtils;
import app.keeper.core.adapters.PasswordAdapter;
import app.databinding.ActivitySearchBinding;
import app.keeper.core.ui.search.Launchers;
import app.keeper.core.ui.search.SearchViewModel;

import com.fb.keeper.R;

import java.util.HashMap;
import java.util.List;

public final class SearchActivity extends AppCompatActivity {
   public SearchViewModel viewModel;
   /**
    * Created in onCreate before the results observer is registered, because the observer writes
    * into this field.
    */
   public PasswordAdapter adapter;
   public HashMap viewCache;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      AppUtils.adjustFontScale(this, this.getResources().getConfiguration());
      this.setContentView(R.layout.activity_search);
      ActivitySearchBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
      // ViewModelProvider returns the same view model after rotation, so earlier results are still
      // there.
      this.viewModel = new ViewModelProvider(this).get(SearchViewModel.class);
      binding.setViewModel(this.viewModel);
      binding.setLifecycleOwner(this);
      // The toolbar must be installed as the action bar before getSupportActionBar() is read, or there is no action
      // bar to enable the home arrow on.
      this.setSupportActionBar((Toolbar)this.findCachedView(ResourceIds.toolbar));
      ActionBar supportActionBar = this.getSupportActionBar();
      if(supportActionBar != null) {
         supportActionBar.setDisplayHomeAsUpEnabled(true);
      }

      ((EditText)this.findCachedView(ResourceIds.search_bar)).addTextChangedListener(new TextWatcher() {
         @Override
         public void afterTextChanged(Editable s) {
            // Example: typing "ab" starts nothing and "abc" starts a search; each later keystroke
            // starts another, while deleting back below three characters leaves the last results
            // shown.
            String query = String.valueOf(s);
            // Searching starts from three typed characters
            if(query.length() > 2) {
               // Results are not returned here; they arrive later through searchResults.
               Launchers.searchTask(SearchActivity.this.viewModel, query);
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
      this.viewModel.searchResults.observe(this, new Observer() {
         @Override
         public void onChanged(Object value) {
            List passwords = (List)value;
            PasswordAdapter adapter = SearchActivity.this.adapter;
            // The adapter's list is replaced as a whole and notifyDataSetChanged redraws every
            // row, since no item-level diff is computed.
            adapter.passwords = passwords;
            adapter.notifyDataSetChanged();
         }
      });
   }

   // Looks up a view by id and caches it for later calls
   public View findCachedView(int id) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      // A null result from findViewById is cached but still fails the null check, so it is looked
      // up again next time.
      View view = (View)this.viewCache.get(id);
      if(view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      // The home id is what the up arrow sends after setDisplayHomeAsUpEnabled; the super call
      // still runs afterwards and its result is returned.
      if(item.getItemId() == android.R.id.home) {
         onBackPressed();
      }
      return super.onOptionsItemSelected(item);
   }
}
