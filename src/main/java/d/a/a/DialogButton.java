/*
 * An enum of three dialog buttons, each with an index matching its declaration order from 0 to 2.
 * A Companion with no members is held in a static field.
 */
package d.a.a;

public enum DialogButton {
   POSITIVE(0),
   NEGATIVE(1),
   NEUTRAL(2);

   public static final DialogButton.Companion Companion = new DialogButton.Companion(null);
   public final int index;

   DialogButton(int index) {
      this.index = index;
   }

   public static final class Companion {
      public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
      }
   }
}
