/*
 * Static helpers that pass a content description or tooltip text, which may be null, to a
 * MenuItemHost's compat setter and return the MenuItem that setter gives back.
 */
package menu;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class MenuItemCompat {

    @NonNull
    public static MenuItem applyContentDescription(MenuItemHost menuItem, @Nullable CharSequence contentDescription) {
        return menuItem.setContentDescriptionCompat(contentDescription);
    }

    @NonNull
    public static MenuItem applyTooltipText(MenuItemHost menuItem, @Nullable CharSequence tooltipText) {
        return menuItem.setTooltipTextCompat(tooltipText);
    }
}
