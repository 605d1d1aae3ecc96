/*
 * Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity
 * (com.chad.library.adapter.base.entity), written from the app's calls.
 */
package com.chad.library.adapter.base.entity;

/**
 * An item of a {@link com.chad.library.adapter.base.BaseMultiItemQuickAdapter}: its type picks
 * the row layout.
 */
public interface MultiItemEntity {

    int getItemType();
}
