package androidx.databinding;

/**
 * The app's binding component. No layout uses binding adapters that need an instance, so it
 * declares nothing.
 */
public interface DataBindingComponent {
}
