package ixredex;

import com.google.android.material.tabs.TabLayout;

/**
 * Listens for tab selection and records each selected tab as a "TAB_SELECT" visual step.
 */
public class TabSelectLogger implements TabLayout.BaseOnTabSelectedListener {

    public final String tabName;

    public TabSelectLogger(String tabName) {
        this.tabName = tabName;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        com.instabug.library.visualusersteps.c_2
                .l()
                .f(
                        "TAB_SELECT",
                        tabName + " - " + tab.getClass().getSimpleName() + " #" + (tab.getPosition() + 1),
                        TabLayout.Tab.class.getName(),
                        null
                );
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // not implemented
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // not implemented
    }
}
