// Stand-in for AndroidX ActionBarDrawerToggle (obfuscated): the toolbar's navigation button opens and closes the START drawer.
package androidx.appcompat.app;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class a_2 implements DrawerLayout.d_2 {
    private final DrawerLayout drawerLayout;
    private final Toolbar toolbar;
    private final int openRes;
    private final int closeRes;

    public a_2(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openRes, int closeRes) {
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
        this.openRes = openRes;
        this.closeRes = closeRes;
        toolbar.setNavigationOnClickListener(v -> {
            if (drawerLayout.isDrawerOpen(Gravity.START)) {
                drawerLayout.closeDrawer(Gravity.START);
            } else {
                drawerLayout.openDrawer(Gravity.START);
            }
        });
    }

    /** syncState */
    public void i() {
        toolbar.setNavigationIcon(android.R.drawable.ic_menu_sort_by_size);
        toolbar.setNavigationContentDescription(drawerLayout.isDrawerOpen(Gravity.START) ? closeRes : openRes);
    }

    @Override
    public void d(View drawerView, float slideOffset) {
    }

    @Override
    public void a(View drawerView) {
        toolbar.setNavigationContentDescription(closeRes);
    }

    @Override
    public void b(View drawerView) {
        toolbar.setNavigationContentDescription(openRes);
    }

    @Override
    public void c(int newState) {
    }
}
