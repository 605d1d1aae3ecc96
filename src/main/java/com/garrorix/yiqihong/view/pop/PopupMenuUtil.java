/*
 * Shows a vertical drop-down of text rows below an anchor view, one row per MENU entry, and
 * reports the tapped row through one listener. getInstance hands out a single lazily made
 * instance, so setListener on it replaces any listener set earlier, while each _show call builds a
 * new PopupWindow and rows.
 */
package com.garrorix.yiqihong.view.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The home page's "more" menu: a drop-down under the anchor with the menu entries; a tap closes
 * it and tells the listener the entry's position.
 */
public class PopupMenuUtil {

    private static final String[] MENU = {"新手攻略", "发出的红包", "红包攻略", "消息"};
    private static PopupMenuUtil instance;

    private OnMenuListener listener;

    public static PopupMenuUtil getInstance() {
        if (instance == null) {
            // Made on the first call; later calls return this same object.
            instance = new PopupMenuUtil();
        }
        return instance;
    }

    public void setListener(OnMenuListener listener) {
        this.listener = listener;
    }

    public void _show(Context context, View anchor) {
        // Turns the dp paddings below into pixels: at density 3, 16 dp becomes 48 px.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout menu = new LinearLayout(context);
        // Created as focusable; together with the transparent background and setOutsideTouchable
        // below, a touch outside the menu closes it.
        final PopupWindow popupWindow = new PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < MENU.length; i++) {
            // Final copy so each row's click listener keeps its own index rather than the loop
            // counter.
            final int position = i;
            TextView item = new TextView(context);
            item.setText(MENU[i]);
            item.setTextColor(Color.DKGRAY);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setPadding((int) (16 * density), (int) (12 * density), (int) (24 * density), (int) (12 * density));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The menu closes before the listener runs, and a tap with no listener only
                    // closes it.
                    popupWindow.dismiss();
                    if (listener != null) {
                        listener.clickMenu(position);
                    }
                }
            });
            menu.addView(item);
        }
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(anchor);
    }

    public interface OnMenuListener {
        void clickMenu(int position);
    }
}
