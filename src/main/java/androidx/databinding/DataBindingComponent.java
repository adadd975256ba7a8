package androidx.databinding;

/**
 * The binding component the data-binding compiler writes for an app. The app's layouts use no
 * instance binding adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
