package d.a.a;

/**
 * Three dialog button kinds, each carrying a fixed index.
 */
public enum l_2 {
   POSITIVE(0),
   NEGATIVE(1),
   NEUTRAL(2);

   public static final l_2.a j = new l_2.a(null);
   /**
    * The index runs 0, 1, 2 in declaration order.
    */
   public final int e;

   l_2(int e) {
      this.e = e;
   }

   public static final class a {
      public a(kotlin.jvm.internal.DefaultConstructorMarker marker) {
      }
   }
}
