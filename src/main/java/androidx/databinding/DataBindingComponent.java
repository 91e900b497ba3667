package androidx.databinding;

/**
 * The component the bindings are created with. Every binding adapter of this app is static, so it
 * provides no adapter instances.
 */
public interface DataBindingComponent {
}
