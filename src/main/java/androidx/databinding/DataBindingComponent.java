package androidx.databinding;

/** The component interface the data-binding compiler generates; this app binds no component. */
public interface DataBindingComponent {
}
