/*
 * A zero-argument Kotlin function object that looks up a MaterialDialog's floating background
 * color whenever it is invoked.
 */
package d.a.a;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.R;
import com.afollestad.materialdialogs.utils.ColorsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FloatingBackgroundColorSupplier extends Lambda implements Function0 {
   public final MaterialDialog dialog;

   public FloatingBackgroundColorSupplier(MaterialDialog dialog) {
      // Arity 0 matches Function0, since invoke takes no arguments.
      super(0);
      this.dialog = dialog;
   }

   // Resolves the dialog's floating background color
   @Override
   public Object invoke() {
      return ColorsKt.resolveColor(this.dialog, null, R.attr.colorBackgroundFloating, null);
   }
}
