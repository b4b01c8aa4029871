/* Stand-in for android.databinding.DataBindingComponent of the data-binding runtime 3.x: the
 * interface the compiler would fill with getters for binding-adapter instances. The app declares
 * no instance binding adapters, so it has no members. */
package android.databinding;

public interface DataBindingComponent {
}
