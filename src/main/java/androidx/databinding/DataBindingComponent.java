// Written in place of the data-binding compiler's output for this app: no layout uses a
// component-scoped binding adapter, so the generated interface has no methods.
package androidx.databinding;

public interface DataBindingComponent {
}
