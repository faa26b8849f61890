/*
 * Backs the note editor and its colour picker. selectColor takes one of the circle drawable ids,
 * records it in selectedColor, and sets colorBackground and colorText to the matching pair of
 * colours for the view to observe. The initial values equal the white choice, so a fresh form
 * looks the same as one where white was picked.
 */
package app.ui.notes;

import android.app.Application;
import android.graphics.Color;
import android.view.View;
import android.widget.ArrayAdapter;

import app.card.repository.NotesRepository;

import com.fb.keeper.R;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.Arrays;
import java.util.List;

/**
 * Holds the note form state: title, note, label with its choices, and the colour picked for the
 * note.
 */
public final class NoteFormViewModel extends AndroidViewModel {
   public final ArrayAdapter<String> labelAdapter;
   public final MutableLiveData<String> title;
   public final MutableLiveData<String> note;
   public final MutableLiveData<String> label;
   public final MutableLiveData<Boolean> isSaved;
   public final MutableLiveData<Integer> colorBackground;
   public final MutableLiveData<Integer> selectedColor;
   public final MutableLiveData<Integer> colorText;
   public final NotesRepository repository;
   public final MutableLiveData<Boolean> isLoading;
   public final List<String> labels;
   /**
    * Drawable ids of the nine circles that selectColor maps to colours.
    */
   public final int whiteCircleRes;
   public final int redCircleRes;
   public final int blueCircleRes;
   public final int greyCircleRes;
   public final int yellowCircleRes;
   public final int brownCircleRes;
   public final int tealCircleRes;
   public final int pinkCircleRes;
   public final int indigoCircleRes;

   public NoteFormViewModel(Application application) {
      super(application);
      this.title = new MutableLiveData<>();
      this.note = new MutableLiveData<>();
      this.label = new MutableLiveData<>();
      this.colorBackground = new MutableLiveData<>(Color.parseColor("#fafafa"));
      this.selectedColor = new MutableLiveData<>(R.drawable.white_circle);
      this.colorText = new MutableLiveData<>(Color.parseColor("#212121"));
      NotesRepository repository = NotesRepository.INSTANCE;
      // Every instance shares the NotesRepository singleton, which is given the application
      // context.
      repository.setAuthToken(application.getApplicationContext());
      this.repository = repository;
      this.isSaved = new MutableLiveData<>(false);
      this.isLoading = new MutableLiveData<>(false);
      // Same twelve labels as the password form, held in a fixed-size list: add or remove throws
      // UnsupportedOperationException.
      this.labels = Arrays.asList("Personal", "Work", "Entertainment", "Home", "Office", "Business", "Education", "School", "College", "Money", "Friend", "Gym");
      this.labelAdapter = new ArrayAdapter<>(application.getApplicationContext(), android.R.layout.simple_list_item_1, this.labels);
      this.whiteCircleRes = R.drawable.white_circle;
      this.redCircleRes = R.drawable.red_circle;
      this.blueCircleRes = R.drawable.blue_circle;
      this.yellowCircleRes = R.drawable.yellow_circle;
      this.tealCircleRes = R.drawable.teal_circle;
      this.brownCircleRes = R.drawable.brown_circle;
      this.pinkCircleRes = R.drawable.pink_circle;
      this.indigoCircleRes = R.drawable.indigo_circle;
      this.greyCircleRes = R.drawable.grey_circle;
   }

   /**
    * Every pick leaves the text at #212121 except grey, which inverts to a #212121 background with
    * #fafafa text and returns early. Backgrounds are: white #fafafa, red #FFCDD2, blue #BBDEFB,
    * yellow #FFF59D, brown #FFCCBC, teal #B2DFDB, indigo #C5CAE9 and pink #F8BBD0. Any other id
    * falls back to a #fafafa background.
    */
   public final void selectColor(View view, int drawableRes) {
      // selectedColor is set before the colours, so it takes the new id even when that id matches
      // no circle.
      this.selectedColor.setValue(drawableRes);
      MutableLiveData<Integer> target;
      int color;
      if (drawableRes == R.drawable.white_circle) {
         this.colorBackground.setValue(Color.parseColor("#fafafa"));
         target = this.colorText;
         color = Color.parseColor("#212121");
      } else if (drawableRes != R.drawable.red_circle) {
         if (drawableRes == R.drawable.blue_circle) {
            this.colorBackground.setValue(Color.parseColor("#BBDEFB"));
            target = this.colorText;
            color = Color.parseColor("#212121");
         } else {
            if (drawableRes == R.drawable.grey_circle) {
               this.colorBackground.setValue(Color.parseColor("#212121"));
               this.colorText.setValue(Color.parseColor("#fafafa"));
               return;
            }

            if (drawableRes == R.drawable.yellow_circle) {
               this.colorText.setValue(Color.parseColor("#212121"));
               target = this.colorBackground;
               color = Color.parseColor("#FFF59D");
            } else if (drawableRes != R.drawable.brown_circle) {
               if (drawableRes == R.drawable.teal_circle) {
                  this.colorBackground.setValue(Color.parseColor("#B2DFDB"));
               } else if (drawableRes == R.drawable.indigo_circle) {
                  this.colorBackground.setValue(Color.parseColor("#C5CAE9"));
               } else if (drawableRes == R.drawable.pink_circle) {
                  this.colorBackground.setValue(Color.parseColor("#F8BBD0"));
               } else {
                  this.colorBackground.setValue(Color.parseColor("#fafafa"));
               }

               target = this.colorText;
               color = Color.parseColor("#212121");
            } else {
               this.colorText.setValue(Color.parseColor("#212121"));
               target = this.colorBackground;
               color = Color.parseColor("#FFCCBC");
            }
         }
      } else {
         this.colorBackground.setValue(Color.parseColor("#FFCDD2"));
         target = this.colorText;
         color = Color.parseColor("#212121");
      }

      target.setValue(color);
   }
}
