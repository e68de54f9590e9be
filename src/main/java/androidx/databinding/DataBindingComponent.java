package androidx.databinding;

/**
 * The component type that databinding-runtime refers to. It is generated into the app, not shipped
 * in the runtime; with no instance binding adapters in the app it declares nothing.
 */
public interface DataBindingComponent {
}
