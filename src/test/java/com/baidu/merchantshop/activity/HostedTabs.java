package com.baidu.merchantshop.activity;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.view.Window;
import android.widget.TabHost;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivityGroup;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Robolectric's own TabHost shadow only records the tabs; with these shadows MainTabActivity's
 * TabHost runs as on a device, and its LocalActivityManager starts each tab's activity (as a
 * child of the main tab, its window's view placed in the tab's content) through Robolectric's
 * activity controller, keeping it until the main tab ends.
 */
@Implements(LocalActivityManager.class)
public class HostedTabs {
    @RealObject
    private LocalActivityManager real;
    /**
     * One map per LocalActivityManager. Insertion order keeps destruction in the order tabs were
     * started.
     */
    private final Map<String, ActivityController<? extends Activity>> tabs = new LinkedHashMap<>();

    @Implementation
    protected Window startActivity(String id, Intent intent) throws ClassNotFoundException {
        // A tab opened again reuses its activity instead of creating a second one.
        ActivityController<? extends Activity> tab = tabs.get(id);
        if (tab == null) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // Only created here: the parent is set before start and resume, so those see the main
            // tab as parent.
            tab = Robolectric.buildActivity(type, intent).create();
            // mParent is the manager's owning activity, read by reflection since it is not public.
            Shadows.shadowOf(tab.get()).setParent(ReflectionHelpers.getField(real, "mParent"));
            tab.start().postCreate(null).resume();
            tabs.put(id, tab);
        }
        ((ShadowActivityGroup) Shadow.extract(ReflectionHelpers.getField(real, "mParent"))).setCurrentActivity(tab.get());
        // TabHost places this window's view in the tab's content.
        return tab.get().getWindow();
    }

    @Implementation
    protected Activity getActivity(String id) {
        // Null for a tab never opened.
        return tabs.containsKey(id) ? tabs.get(id).get() : null;
    }

    @Implementation
    protected void dispatchDestroy(boolean finishing) {
        // The finishing flag is ignored: every tab is destroyed and forgotten.
        for (ActivityController<? extends Activity> tab : tabs.values()) {
            tab.pause().stop().destroy();
        }
        tabs.clear();
    }

    /** The real TabHost, in place of Robolectric's recording one. */
    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    /** The real TabSpec, in place of Robolectric's recording one. */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
