/*
 * Turns a layout resource id and its inflated root view into the generated binding object for that
 * layout. A static table maps each of sixteen layout ids to a case number. The single-view
 * getDataBinder switches on that number and checks that the root view carries the tag expected for
 * that layout before it builds the binding. Layouts missing from the table yield null, and
 * collectDependencies supplies one more mapper from the data binding library. The multi-view and
 * tag-based lookups build nothing here.
 */
package app.keeper.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.fb.keeper.BR;
import com.fb.keeper.R;

import app.databinding.ActivityCreatePaswordBindingImpl;
import app.databinding.ActivityEditPasswordBindingImpl;
import app.databinding.ActivityAddCardBindingImpl;
import app.databinding.CardLayoutBindingImpl;
import app.databinding.ActivityViewCardBindingImpl;
import app.databinding.ActivityAddNotesBindingImpl;
import app.databinding.ActivityLoginBindingImpl;
import app.databinding.ActivityEditNotesBindingImpl;
import app.databinding.NotesLayoutBindingImpl;
import app.databinding.ActivityViewNotesBindingImpl;
import app.databinding.ActivityViewPasswordBindingImpl;
import app.databinding.PasswordLayoutBindingImpl;
import app.databinding.HelpLayoutBindingImpl;
import app.databinding.ActivitySignupBindingImpl;
import app.databinding.ActivitySearchBindingImpl;
import app.databinding.ActivityAccountBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * The mapper to collect all databinded classes bundled in the module
 */
public class KeeperDataBinderMapper extends DataBinderMapper {
    /**
     * Maps each layout resource id to a case number from 1 to 16 used by the switch in
     * getDataBinder. The capacity of 16 matches the entries put below, and the table is filled
     * once in the static block and only read afterwards.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(16);
    static {
        // Numbers must stay in step with the switch cases: a layout added here needs a case with
        // its tag string and binding class, and a reused number would send two layouts to one
        // binding. For example, activity_account maps to 1, and case 1 builds
        // ActivityAccountBindingImpl.
        layoutIds.put(R.layout.activity_account, 1);
        layoutIds.put(R.layout.activity_add_card, 2);
        layoutIds.put(R.layout.activity_add_notes, 3);
        layoutIds.put(R.layout.activity_create_pasword, 4);
        layoutIds.put(R.layout.activity_edit_notes, 5);
        layoutIds.put(R.layout.activity_edit_password, 6);
        layoutIds.put(R.layout.activity_login, 7);
        layoutIds.put(R.layout.activity_search, 8);
        layoutIds.put(R.layout.activity_signup, 9);
        layoutIds.put(R.layout.activity_view_card, 10);
        layoutIds.put(R.layout.activity_view_notes, 11);
        layoutIds.put(R.layout.activity_view_password, 12);
        layoutIds.put(R.layout.card_layout, 13);
        layoutIds.put(R.layout.help_layout, 14);
        layoutIds.put(R.layout.notes_layout, 15);
        layoutIds.put(R.layout.password_layout, 16);
    }

    /**
     * Precondition: the view is the root of a data-binding layout of this module, so it carries a
     * layout tag.
     */
    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent component, final View view, final int layoutId) {
        // SparseIntArray.get returns 0 for a key it does not hold, and no entry is stored as 0, so
        // an index above 0 marks a known layout.
        final int index = layoutIds.get(layoutId);
        // For a layout id not in the table, the tag is never read and the method falls through to
        // return null.
        if (index > 0) {
            final Object tag = view.getTag();
            // A known layout whose root view has no tag cannot be matched to a binding, so this
            // throws instead of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares the tag with the exact string for its layout, ending in "_0", and
            // otherwise throws IllegalArgumentException naming the layout and the tag received.
            // Example: R.layout.card_layout gives index 13, so the tag must equal
            // "layout/card_layout_0" and a CardLayoutBindingImpl is built on the view; a tag from
            // any other layout throws.
            switch (index) {
                default: {
                    return null;
                }
                case 16: {
                    if ("layout/password_layout_0".equals(tag)) {
                        return new PasswordLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for password_layout is invalid. Received: " + tag);
                }
                case 15: {
                    if ("layout/notes_layout_0".equals(tag)) {
                        return new NotesLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for notes_layout is invalid. Received: " + tag);
                }
                case 14: {
                    if ("layout/help_layout_0".equals(tag)) {
                        return new HelpLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for help_layout is invalid. Received: " + tag);
                }
                case 13: {
                    if ("layout/card_layout_0".equals(tag)) {
                        return new CardLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for card_layout is invalid. Received: " + tag);
                }
                case 12: {
                    if ("layout/activity_view_password_0".equals(tag)) {
                        return new ActivityViewPasswordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_view_password is invalid. Received: " + tag);
                }
                case 11: {
                    if ("layout/activity_view_notes_0".equals(tag)) {
                        return new ActivityViewNotesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_view_notes is invalid. Received: " + tag);
                }
                case 10: {
                    if ("layout/activity_view_card_0".equals(tag)) {
                        return new ActivityViewCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_view_card is invalid. Received: " + tag);
                }
                case 9: {
                    if ("layout/activity_signup_0".equals(tag)) {
                        return new ActivitySignupBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_signup is invalid. Received: " + tag);
                }
                case 8: {
                    if ("layout/activity_search_0".equals(tag)) {
                        return new ActivitySearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/activity_login_0".equals(tag)) {
                        return new ActivityLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/activity_edit_password_0".equals(tag)) {
                        return new ActivityEditPasswordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_edit_password is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/activity_edit_notes_0".equals(tag)) {
                        return new ActivityEditNotesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_edit_notes is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/activity_create_pasword_0".equals(tag)) {
                        return new ActivityCreatePaswordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_create_pasword is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/activity_add_notes_0".equals(tag)) {
                        return new ActivityAddNotesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_add_notes is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/activity_add_card_0".equals(tag)) {
                        return new ActivityAddCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_add_card is invalid. Received: " + tag);
                }
                case 1: {
                    if ("layout/activity_account_0".equals(tag)) {
                        return new ActivityAccountBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids missing from the table; null tells the caller this mapper
        // has no binding for the layout.
        return null;
    }

    /**
     * Variant for layouts whose root is several views; it builds no binding here and only checks
     * the first view's tag.
     */
    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent component, final View[] views, final int layoutId) {
        // Throws only when the array holds at least one view, the layout is in the table, and the
        // first view has no tag. A null or empty array, an unknown layout or a tagged first view
        // all return null; for example, two views for R.layout.activity_login with a tagged first
        // view give null.
        if (views != null && views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * Every binding here is made from its layout id; none is looked up by its root view's tag alone.
     */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    /**
     * The name of a binding field id; the bindings name only BR._all.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return localId == BR._all ? "_all" : null;
    }

    /**
     * Names the data binding library's base adapter mapper as the single dependency, so that
     * mapper is consulted alongside this one.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Sized for exactly the one mapper added below.
        final ArrayList<DataBinderMapper> list = new ArrayList<DataBinderMapper>(1);
        list.add(new DataBinderMapperImpl());
        return list;
    }
}
