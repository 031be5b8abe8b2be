// Stand-in for the androidx data-binding runtime (not served at any version), written for this project.
package androidx.databinding;

/**
 * Base of every binding. Bindings announce a changed variable by its BR id; the generated code
 * rebinds its own views itself, and no code of the app listens to a binding, so the announcement
 * has no one else to reach.
 */
public class BaseObservable {

    /**
     * Does nothing here; androidx notifies registered callbacks.
     */
    public void notifyPropertyChanged(int fieldId) {
    }
}
