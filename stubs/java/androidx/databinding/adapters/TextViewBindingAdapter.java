// Stand-in for the androidx data-binding runtime (not served at any version), written for this project.
package androidx.databinding.adapters;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * The setter that generated bindings call for {@code android:text} expressions.
 */
public class TextViewBindingAdapter {

    /**
     * Sets the text unless the view already shows the same plain characters, so that a rebind
     * does not move the cursor of an EditText or restart its input.
     */
    public static void setText(TextView view, CharSequence text) {
        CharSequence value = text == null ? "" : text;
        // androidx also skips an equal Spanned.
        if (!(value instanceof Spanned) && TextUtils.equals(view.getText(), value)) {
            return;
        }
        view.setText(text);
    }
}
