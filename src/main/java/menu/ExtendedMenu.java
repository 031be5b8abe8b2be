/*
 * A Menu extension restricted to its library group, with int masks that split a value's low 16
 * bits (userMask) from its high 16 (categoryMask); for example, 0x00020005 yields 0x0005 and
 * 0x00020000.
 */
package menu;

import android.view.Menu;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface ExtendedMenu extends Menu {

    static final int userMask = 0x0000ffff;

    static final int none = 0;

    static final int categoryMask = 0xffff0000;

    static final int flag16 = 16;

    static final int supportedMask = 0x0001100f;

    static final int flag4 = 4;


    @Override
    public void setGroupDividerEnabled(boolean groupDividerEnabled);
}
