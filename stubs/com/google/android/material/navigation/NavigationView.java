// Stand-in for Material NavigationView: shows one clickable row per visible item of the menu named by app:menu.
package com.google.android.material.navigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class NavigationView extends LinearLayout {
    private final Menu menu;
    private OnNavigationItemSelectedListener listener;

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setClickable(true);
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        menu = new PopupMenu(context, this).getMenu();
        new MenuInflater(context).inflate(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "menu", 0), menu);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            TextView row = new TextView(context);
            row.setPadding(padding, padding, padding, padding);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            StateListDrawable background = new StateListDrawable();
            background.addState(new int[]{android.R.attr.state_activated}, new ColorDrawable(0x22000000));
            row.setBackground(background);
            row.setOnClickListener(v -> {
                if (listener != null) {
                    // The returned boolean is ignored; the library checks the item when the
                    // listener returns true, so here the app must check it.
                    listener.onNavigationItemSelected(item);
                }
            });
            addView(row);
        }
        showMenu();
    }

    /** Brings the rows up to date with the menu's titles, visibility and checked state. */
    private void showMenu() {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            TextView row = (TextView) getChildAt(i);
            if (!TextUtils.equals(row.getText(), item.getTitle())) {
                row.setText(item.getTitle());
            }
            row.setVisibility(item.isVisible() ? VISIBLE : GONE);
            row.setActivated(item.isChecked());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Menu changes show only at the next measure; the library refreshes its list whenever the
        // menu changes.
        showMenu();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public Menu getMenu() {
        return menu;
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }
}
