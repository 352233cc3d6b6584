// Stand-in for the androidx.databinding runtime (not served here): the component type the generated
// bindings pass around. The app declares no binding adapters with components, so it stays empty.
package androidx.databinding;

public interface DataBindingComponent {
}
