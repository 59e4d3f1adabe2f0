// Stand-in for androidx.databinding's DataBindingComponent (normally generated): the carrier of instance binding
// adapters handed to bindings. The app binds only through static adapters, so it declares none.
package androidx.databinding;

public interface DataBindingComponent {
}
