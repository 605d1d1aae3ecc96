package com.garrorix.yiqihong.profile;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garrorix.yiqihong.R;

/** Reading the lists of the profile screens. */
final class Screens {
    private Screens() {
    }

    static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    /** The row at the adapter position once the list shows it, or null. */
    static View row(Activity activity, int position) {
        // Null until the list has laid out and bound that position, so callers wait for it first.
        RecyclerView.ViewHolder holder = list(activity).findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    static boolean shown(View root, int id) {
        // The id must exist under root; otherwise findViewById returns null and this throws.
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
