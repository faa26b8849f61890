package d.a.a;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.R;
import com.afollestad.materialdialogs.utils.ColorsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazily supplies a color for the dialog it holds.
 */
public final class d_2 extends Lambda implements Function0 {
   public final MaterialDialog f;

   public d_2(MaterialDialog dialog) {
      super(0);
      this.f = dialog;
   }

   // Resolves the dialog's floating background color
   @Override
   public Object invoke() {
      return ColorsKt.resolveColor(this.f, null, R.attr.colorBackgroundFloating, null);
   }
}
