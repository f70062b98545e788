package androidx.databinding;

/**
 * The app's binding component. Every binding adapter of the app is static
 * (com.velvino.core.binding.CustomBinding and the Kotlin adapter files), so it holds no adapter
 * instances.
 */
public interface DataBindingComponent {
}
