package com.garrorix.yiqihong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Section that folds away: open shows it, close hides it. It starts open.
 */
public class CollapseLayout extends LinearLayout {

    public enum State {
        Open, Close
    }

    /**
     * Starts Open to match the VISIBLE default of a new view.
     */
    private State state = State.Open;

    public CollapseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public State getState() {
        return state;
    }

    public void open() {
        state = State.Open;
        setVisibility(VISIBLE);
    }

    public void close() {
        state = State.Close;
        // GONE, not INVISIBLE, so a closed section also gives up its space in the layout.
        setVisibility(GONE);
    }
}
