/*
 * Shows the note list in a RecyclerView and switches between a progress bar, an empty-state layout
 * and the list as NotesViewModel reports loading. onCreate obtains a fragment-scoped
 * NotesViewModel and an activity-scoped LoadingViewModel. onViewCreated wires the adapter, the
 * observers and the add button. onResume starts a load only while AppState.listsLoaded is false.
 * Views are found through an id cache that is cleared when the view hierarchy is destroyed.
 */
package com.fb.keeper.ui.notes;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fb.keeper.R;
import com.fb.keeper.model.Note;

import app.keeper.core.LoadingViewModel;
import app.keeper.core.ResourceIds;
import app.keeper.core.adapters.NoteAdapter;
import app.keeper.core.AppState;
import app.ui.notes.NotesObserver;
import app.ui.notes.NotesViewModel;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;
import java.util.List;

public final class NotesFragment extends Fragment {
    public NotesViewModel notesViewModel;
    public LoadingViewModel loadingViewModel;
    public NoteAdapter noteAdapter;
    public HashMap viewCache;

    /**
     * The progress bar is visible only while loading. Once loading ends, a null list leaves the
     * other views unchanged. An empty list shows the empty layout, hides the list and sets the
     * shared loading flag to true; a non-empty list does the reverse. For example, with isLoading
     * false and 3 notes, the progress bar and empty layout are gone, the list is visible and
     * loading is set to false.
     */
    public static final void updateViewState(NotesFragment fragment, boolean isLoading) {
        // The log text joins the flag, whether the list is gone and the list size with no
        // separators, for example "Views falsetrue3", or "null" in place of the size when there is
        // no list.
        StringBuilder builder = new StringBuilder().append("Views ").append(isLoading)
                .append(fragment.findCachedView(ResourceIds.recyclerView).getVisibility() == View.GONE);
        List<Note> list = fragment.notesViewModel.notes.getValue();
        Log.e("ShowView", builder.append(list != null ? Integer.valueOf(list.size()) : null).toString());
        fragment.findCachedView(ResourceIds.progress_bar).setVisibility(isLoading ? View.VISIBLE : View.GONE);
        if (isLoading) {
            return;
        }

        List<Note> notes = fragment.notesViewModel.notes.getValue();
        if (notes == null) {
            return;
        }
        if (notes.isEmpty()) {
            fragment.findCachedView(ResourceIds.emptyLayout).setVisibility(View.VISIBLE);
            fragment.findCachedView(ResourceIds.recyclerView).setVisibility(View.GONE);
            fragment.loadingViewModel.loading.setValue(Boolean.TRUE);
        } else {
            fragment.findCachedView(ResourceIds.emptyLayout).setVisibility(View.GONE);
            fragment.findCachedView(ResourceIds.recyclerView).setVisibility(View.VISIBLE);
            fragment.loadingViewModel.loading.setValue(Boolean.FALSE);
        }
    }

    /**
     * Returns null while the fragment has no view. Otherwise it searches under the root view and
     * caches the result, including a null result, which is searched again on every later call.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewCache != null) {
            // Clearing drops the widgets of the destroyed hierarchy; without it, a recreated view
            // would be served stale views from the cache.
            viewCache.clear();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        NotesViewModel viewModel = notesViewModel;
        if (viewModel != null && !AppState.listsLoaded) {
            viewModel.loadAllNotes();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) findCachedView(ResourceIds.recyclerView);
        // requireContext throws IllegalStateException if the fragment is not attached to a
        // context.
        requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        noteAdapter = new NoteAdapter();
        ((RecyclerView) findCachedView(ResourceIds.recyclerView)).setAdapter(noteAdapter);

        // Observing with the view lifecycle owner removes the observer in onDestroyView, so
        // recreating the view does not stack duplicate observers.
        notesViewModel.loading.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                Boolean isLoading = (Boolean) o;
                NotesFragment.updateViewState(NotesFragment.this, isLoading);
            }
        });

        findCachedView(ResourceIds.addNotes).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NotesFragment.this.startActivity(new Intent(NotesFragment.this.getContext(), AddNotesActivity.class));
            }
        });
        notesViewModel.notes.observe(getViewLifecycleOwner(), new NotesObserver<>(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        notesViewModel = new ViewModelProvider(this).get(NotesViewModel.class);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Scoped to the host activity, so every component using the activity's provider shares
            // the same loading flag.
            loadingViewModel = new ViewModelProvider(activity).get(LoadingViewModel.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.notes_fragment, container, false);
    }
}
