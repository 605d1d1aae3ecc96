// Stand-in for Rong IM's io.rong.imkit.manager.IUnReadMessageObserver (not served by any registry).
package io.rong.imkit.manager;

public interface IUnReadMessageObserver {
    void onCountChanged(int count);
}
