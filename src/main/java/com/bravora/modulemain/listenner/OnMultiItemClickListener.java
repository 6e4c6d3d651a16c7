package com.bravora.modulemain.listenner;

import com.bravora.modulemain.pojo.MultiItemData;

/**
 * A choice was tapped in a multi-item list (flag tells which list); true when it was handled.
 */
public interface OnMultiItemClickListener {
    boolean onMultiItemClicked(int flag, MultiItemData data, int position);
}
