/*
 * Wraps a PopupWindow that drops down under an anchor view, plus a menu object that sends each
 * item's taps to one shared handler. The constructor always inflates the display layout and builds
 * a DisplayMenu, whatever type is passed. The type only goes back to the listener with each tap.
 * Callers show the popup, check it and dismiss it through this wrapper.
 */
package com.bravora.modulemain.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bravora.modulemain.R;
import com.bravora.modulesrc.SrcStringManager;

/**
 * Drop-down menus under a title button, one layout per type. A tap on an item goes to the
 * listener with the menu's type; the caller dismisses.
 */
public class FactoryMenuPopupWindow {

    /**
     * Passed back unchanged in onMenuItemClick, so one listener can serve several menus.
     */
    public enum INIT_TYPE {
        /** The "more" menu of a live view: settings and video backup. */
        DisplaySetting
    }

    private final PopupWindow mPopupWindow;
    private final View mAnchor;
    private final INIT_TYPE mType;
    /**
     * Read at tap time, so it may be set after construction; while it is null, taps do nothing.
     */
    private OnMenuItemClickListener mOnMenuItemClickListener;

    /**
     * Public so callers can reach the concrete DisplayMenu's item views by casting.
     */
    public BaseMenu mBaseMenu;

    public FactoryMenuPopupWindow(Activity activity, View anchor, INIT_TYPE type) {
        mAnchor = anchor;
        mType = type;
        // Inflated with no parent, so the root's own layout params are dropped and the popup's
        // WRAP_CONTENT size applies.
        View root = LayoutInflater.from(activity).inflate(R.layout.main_popup_menu_display_layout, null);
        mBaseMenu = new DisplayMenu(root);
        // The last argument makes the popup focusable, so it takes key events such as back.
        mPopupWindow = new PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A non-null background together with outside-touchable lets a touch outside the popup
        // dismiss it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener;
    }

    public void show() {
        // Shows the popup just below the anchor's bottom-left corner, with no offset.
        mPopupWindow.showAsDropDown(mAnchor);
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    /**
     * An inner class, so it can read the outer listener and type; subclasses register themselves
     * as the click listener for each item view.
     */
    public class BaseMenu implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Passes the tapped item view itself, so the listener tells items apart by comparing
            // it with DisplayMenu's fields.
            if (mOnMenuItemClickListener != null) {
                mOnMenuItemClickListener.onMenuItemClick(v, mType);
            }
        }
    }

    public class DisplayMenu extends BaseMenu {
        public View mSettingsLl;
        public View mMenuBackupLl;

        /**
         * Looks up the items in the popup's root; if an id is missing, the setText and
         * setOnClickListener calls throw NullPointerException.
         */
        DisplayMenu(View root) {
            mSettingsLl = root.findViewById(R.id.menu_settings_ll);
            mMenuBackupLl = root.findViewById(R.id.menu_backup_ll);
            ((TextView) root.findViewById(R.id.menu_settings_tv)).setText(SrcStringManager.SRC_setting);
            ((TextView) root.findViewById(R.id.menu_backup_tv)).setText(R.string.main_menu_video_backup);
            mSettingsLl.setOnClickListener(this);
            mMenuBackupLl.setOnClickListener(this);
        }
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(View v, INIT_TYPE type);
    }
}
