/*
 * Builds an action sheet in code: an optional grey title, a list of the given strings and a
 * separate cancel row on a grey background. onCreateView runs once, while setUiBeforShow runs on
 * each show, so isTitleShow may change between shows. An item tap passes the list's parent, row
 * view, position and id to the listener; for this ArrayAdapter the position and id are both the
 * index into items. The cancel row only closes the sheet.
 */
package com.garrorix.yiqihong.view.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garrorix.yiqihong.view.flyco.dialog.listener.OnOperItemClickL;
import com.garrorix.yiqihong.view.flyco.dialog.widget.base.BottomBaseDialog;

/**
 * Bottom sheet listing choices above a cancel button; a tapped choice goes to the listener and
 * closes the sheet.
 */
public class ActionSheetDialog extends BottomBaseDialog<ActionSheetDialog> {

    /**
     * Each string becomes one list row, in array order.
     */
    private final String[] items;
    private boolean titleShow = true;
    private TextView titleView;
    private OnOperItemClickL onOperItemClickL;

    public ActionSheetDialog(Context context, String[] items, View animateView) {
        // The animateView goes to the base dialog, which shrinks it while the sheet shows; null
        // means nothing is animated.
        super(context, animateView);
        this.items = items;
    }

    /**
     * Returns this so the call can be chained while setting up the sheet.
     */
    public ActionSheetDialog isTitleShow(boolean titleShow) {
        this.titleShow = titleShow;
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL onOperItemClickL) {
        this.onOperItemClickL = onOperItemClickL;
    }

    @Override
    public View onCreateView() {
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#FFF2F2F2"));

        // The title text is fixed; whether it shows is decided later in setUiBeforShow.
        titleView = sheetText("请选择", Color.GRAY);
        root.addView(titleView);

        ListView listView = new ListView(c);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<>(c, android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener runs before dismiss, so the sheet is still showing while it is
                // called; with no listener the tap only closes the sheet.
                if (onOperItemClickL != null) {
                    onOperItemClickL.onOperItemClick(parent, view, position, id);
                }
                dismiss();
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView cancel = sheetText("取消", Color.BLACK);
        cancel.setBackgroundColor(Color.WHITE);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // 8 dp converted to pixels, e.g. 24 px at density 3.0, leaves a grey gap between the list
        // and cancel.
        lp.topMargin = (int) (8 * c.getResources().getDisplayMetrics().density);
        root.addView(cancel, lp);
        return root;
    }

    @Override
    public void setUiBeforShow() {
        // GONE rather than INVISIBLE, so a hidden title takes no space.
        titleView.setVisibility(titleShow ? View.VISIBLE : View.GONE);
    }

    private TextView sheetText(String text, int color) {
        TextView tv = new TextView(c);
        int pad = (int) (14 * c.getResources().getDisplayMetrics().density);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }
}
