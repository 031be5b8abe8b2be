// Stand-in for the androidx data-binding runtime (not served at any version), written for this project.
package androidx.databinding;

/**
 * The component that generated bindings pass along. The app declares no binding adapters that
 * need one, so it has no members.
 */
public interface DataBindingComponent {
}
