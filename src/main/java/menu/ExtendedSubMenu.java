package menu;

import android.view.SubMenu;

import annotation.GroupRestriction;

/**
 * Marker type so a submenu can be used wherever the extended menu contract is expected.
 */
@GroupRestriction(GroupRestriction.Scope.LIBRARY_GROUP_PREFIX)
public interface ExtendedSubMenu extends ExtendedMenu, SubMenu {
}
