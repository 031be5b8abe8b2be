/*
 * Joins ExtendedMenu and SubMenu into one type for the same restricted library group.
 */
package menu;

import android.view.SubMenu;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface ExtendedSubMenu extends ExtendedMenu, SubMenu {
}
