/*
 * Connects the fragment's views to its fields and its click handler. Each view is looked up by id
 * in the given layout and cast to the field's type. The four clickable views get a listener that
 * forwards to onViewClicked, and they are kept here so unbind can detach them. unbind works once:
 * it clears the target's fields and the listeners, and a second call throws IllegalStateException.
 */
package com.garrorix.yiqihong.ui.fragment.myself;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.view.indicator.AVLoadingIndicatorView;
import com.garrorix.yiqihong.view.textview.EditTextRegular;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

public class ModifySelfFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind. Null means the bindings have already been released.
     */
    private ModifySelfFragment target;

    /**
     * The four views that got click listeners, kept only so unbind can remove them.
     */
    private View view2131297271;
    private View view2131297268;
    private View view2131297277;
    private View view2131296444;

    @UiThread
    public ModifySelfFragment_ViewBinding(final ModifySelfFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout. The description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.my_head, "field 'myHead' and method 'onViewClicked'");
        target.myHead = Utils.castView(view, R.id.my_head, "field 'myHead'", ImageView.class);
        view2131297271 = view;
        // Butter Knife's DebouncingOnClickListener drops clicks that come in quick succession. The
        // fragment then applies its own NoFastClickUtils check on top.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without click handlers are found and cast in one step.
        target.myName = Utils.findRequiredViewAsType(source, R.id.my_name, "field 'myName'", EditTextRegular.class);
        target.myId = Utils.findRequiredViewAsType(source, R.id.my_id, "field 'myId'", TextViewRegular.class);
        view = Utils.findRequiredView(source, R.id.my_sex, "field 'mySex' and method 'onViewClicked'");
        target.mySex = Utils.castView(view, R.id.my_sex, "field 'mySex'", TextViewRegular.class);
        view2131297277 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_birthday, "field 'myBirthday' and method 'onViewClicked'");
        target.myBirthday = Utils.castView(view, R.id.my_birthday, "field 'myBirthday'", TextViewRegular.class);
        view2131297268 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mySign = Utils.findRequiredViewAsType(source, R.id.my_sign, "field 'mySign'", EditTextRegular.class);
        target.myWeibo = Utils.findRequiredViewAsType(source, R.id.my_weibo, "field 'myWeibo'", TextViewRegular.class);
        target.sureTxt = Utils.findRequiredViewAsType(source, R.id.sureTxt, "field 'sureTxt'", TextViewRegular.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", AVLoadingIndicatorView.class);
        view = Utils.findRequiredView(source, R.id.btnFl, "field 'btnFl' and method 'onViewClicked'");
        target.btnFl = Utils.castView(view, R.id.btnFl, "field 'btnFl'", FrameLayout.class);
        view2131296444 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifySelfFragment target = this.target;
        // A repeated unbind throws instead of clearing things twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the fragment from keeping its destroyed views reachable.
        target.myHead = null;
        target.myName = null;
        target.myId = null;
        target.mySex = null;
        target.myBirthday = null;
        target.mySign = null;
        target.myWeibo = null;
        target.sureTxt = null;
        target.indicator = null;
        target.btnFl = null;

        // Listeners are removed through the views held here, because the fragment's fields are
        // already null at this point.
        view2131297271.setOnClickListener(null);
        view2131297271 = null;
        view2131297277.setOnClickListener(null);
        view2131297277 = null;
        view2131297268.setOnClickListener(null);
        view2131297268 = null;
        view2131296444.setOnClickListener(null);
        view2131296444 = null;
    }
}
