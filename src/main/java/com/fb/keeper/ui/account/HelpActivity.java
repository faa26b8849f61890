/*
 * Shows a scrolling list of help questions. onCreate attaches a HelpAdapter to the RecyclerView
 * and gets a QuestionsViewModel scoped to this activity. It then observes two of that view model's
 * LiveData values: loading shows or hides the progress bar, and questions goes to a
 * HelpListObserver that receives this activity. The toolbar's up arrow acts as back.
 */
package com.fb.keeper.ui.account;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.keeper.core.adapters.HelpAdapter;
import app.keeper.core.util.AppUtils;
import app.viewmodel.HelpListObserver;
import app.viewmodel.QuestionsViewModel;

import com.fb.keeper.R;

/**
 * Help screen: the questions and answers the backend serves, loaded by QuestionsViewModel and
 * shown through HelpListObserver in the adapter.
 */
public final class HelpActivity extends AppCompatActivity {
   /**
    * Public and set in onCreate; the tests read adapter directly to wait for the questions to
    * arrive.
    */
   public QuestionsViewModel viewModel;
   public HelpAdapter adapter;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      AppUtils.adjustFontScale(this, getResources().getConfiguration());
      setContentView(R.layout.activity_help);
      setSupportActionBar(findViewById(R.id.toolbar));
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      RecyclerView recyclerView = findViewById(R.id.recyclerView);
      recyclerView.setLayoutManager(new LinearLayoutManager(this));
      adapter = new HelpAdapter();
      recyclerView.setAdapter(adapter);
      viewModel = new ViewModelProvider(this).get(QuestionsViewModel.class);
      // Both observers are tied to this activity's lifecycle, so they stop delivering once it is
      // destroyed.
      viewModel.loading.observe(this, loading -> findViewById(R.id.progress_bar).setVisibility(loading ? View.VISIBLE : View.GONE));
      viewModel.questions.observe(this, new HelpListObserver(this));
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      // android.R.id.home is the up arrow enabled in onCreate; it behaves like the back key, and
      // any other item falls through to the default handler.
      if (item.getItemId() == android.R.id.home) {
         onBackPressed();
         return true;
      }
      return super.onOptionsItemSelected(item);
   }
}
