package d.a.a;

/**
 * Lazily supplies a color for the dialog it holds.
 */
public final class d_2 extends m.r.c.i_2 implements m.r.b.a {
   public final e f;

   public d_2(e dialog) {
      super(0);
      this.f = dialog;
   }

   // Resolves the dialog's floating background color
   @Override
   public Object invoke() {
      return h.a.a.a.a.p1(this.f, null, f_2.colorBackgroundFloating, null, 5);
   }
}
