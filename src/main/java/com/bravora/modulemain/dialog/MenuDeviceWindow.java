/*
 * Shows a small three-row popup below an anchor view and reports the tapped row as an index.
 * Construction inflates the layout, lets MenuHolder bind the row clicks, and measures the popup to
 * get its screen position and a touch square. It then builds the PopupWindow with string labels
 * and a touch interceptor. show and dismiss act on that single window, and each row click closes
 * it before calling the listener with ITEM_PHOTO, ITEM_EDITE or ITEM_DEL.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravora.modulemain.R;
import com.bravora.modulemain.activity.MainActivity;
import com.bravora.modulesrc.SrcStringManager;

public class MenuDeviceWindow {
    /**
     * Row indexes passed to OnMenuClickListener: 0 for the add_device_ll row, 1 for scan_ll and 2
     * for smart_link_ll.
     */
    public static final int ITEM_PHOTO = 0; //图片类型
    public static final int ITEM_EDITE = 1;
    public static final int ITEM_DEL = 2;

    private Context mContext;
    private View mRelativeView;
    private PopupWindow mWindow;
    private MenuHolder mHolder;
    private Point mDisplayLocation;
    private OnMenuClickListener mOnMenuClickListener;

    @BindView(R.id.add_device_ll)
    LinearLayout addDeviceLl;
    @BindView(R.id.scan_ll)
    LinearLayout scanLl;
    @BindView(R.id.smart_link_ll)
    LinearLayout smartLinkLl;

    @BindView(R.id.add_device_tv)
    TextView addDeviceTv;
    @BindView(R.id.scan_tv)
    TextView scanTv;
    @BindView(R.id.smart_link_tv)
    TextView smartLinkTv;

    /**
     * The anchor should already be laid out, because its height and screen position are read once
     * here. With a height of 0, the popup's right edge sits at the anchor's x and its top at the
     * anchor's y.
     */
    public MenuDeviceWindow(Context context, View relativeView) {
        mContext = context;
        mRelativeView = relativeView;
        init();
    }

    private void init() {
        View root = LayoutInflater.from(mContext).inflate(R.layout.device_popup_menu_layout, null);
        root.setFocusable(true);
        mHolder = new MenuHolder(root);
        // calcLocation must come first: it measures root and sets mDisplayLocation, and the square
        // it returns is captured by the interceptor in initWindow.
        initWindow(root, calcLocation(root));
    }

    private void initWindow(View root, final int[] range) {
        mWindow = new PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Binds this class's @BindView fields, which the setText calls below need.
        ButterKnife.bind(this, root);

        addDeviceTv.setText(mContext.getResources().getString(SrcStringManager.SRC_photos)+"/"+mContext.getResources().getString(SrcStringManager.SRC_record));
        scanTv.setText(mContext.getResources().getString(SrcStringManager.SRC_edit)); //改成编辑
        smartLinkTv.setText(mContext.getResources().getString(SrcStringManager.SRC_delete)); //改成删除

        // A non-null background lets PopupWindow handle outside touches and the back key itself.
        // With the focusable and outside-touchable flags below, a tap outside closes the window.
        mWindow.setBackgroundDrawable(new BitmapDrawable());
        mWindow.setOutsideTouchable(true);
        mWindow.setTouchable(true);
        mWindow.setFocusable(true);
        mWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Outside touches that land inside the calcLocation square are consumed, so the
                // window's outside-touch close skips them; every other event returns false and is
                // handled normally.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    float startX = event.getX();
                    float startY = event.getY();
                    if (startX >= range[0] && startX <= range[1] && startY >= range[2] && startY <= range[3]) {
                        return true;
                    }
                }
                return false;
            }
        });
    }
    private void initODM(){
        addDeviceLl.setVisibility(MainActivity.isSupportAdd ? View.VISIBLE : View.GONE);
        scanLl.setVisibility(MainActivity.isSupportScan ? View.VISIBLE : View.GONE);
        smartLinkLl.setVisibility(MainActivity.isSupportSmartLink ? View.VISIBLE : View.GONE);
    }

    /**
     * Measures root with UNSPECIFIED specs to get its natural width W, and uses the anchor height
     * H as a side length. Example: W=300, H=60 and anchor at (900,100) give offset -240, location
     * (660,160) and range {240,300,-60,0}. That range is the H-by-H square just above the popup's
     * right end, in popup coordinates.
     */
    private int[] calcLocation(View root) {
        final int ITEM_HEIGHT = mRelativeView.getHeight();
        int[] relativeLocation = new int[2];
        mRelativeView.getLocationOnScreen(relativeLocation);

        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        root.measure(spec, spec);

        int mRelativeWidth = root.getMeasuredWidth();
        int offset = -(mRelativeWidth - ITEM_HEIGHT);

        mDisplayLocation = new Point(relativeLocation[0] + offset, relativeLocation[1] + ITEM_HEIGHT);
        int[] range = new int[4];
        range[0] = -offset;
        range[1] = range[0] + ITEM_HEIGHT;
        range[2] = -ITEM_HEIGHT;
        range[3] = ITEM_HEIGHT + range[2];
        if (range[3] > 0) {
            range[3] = 0;
        }
        return range;
    }

    public boolean isShowing() {
        return mWindow != null && mWindow.isShowing();
    }

    public void show() {
        // Does nothing while the window is showing, and the x and y come from construction, so a
        // moved anchor does not move the popup.
        if (mWindow != null && !mWindow.isShowing()) {
            mWindow.showAtLocation(mRelativeView, Gravity.NO_GRAVITY, mDisplayLocation.x, mDisplayLocation.y);
        }
    }

    public void dismiss() {
        if (mWindow != null && mWindow.isShowing()) {
            mWindow.dismiss();
        }
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        mOnMenuClickListener = listener;
    }

    public interface OnMenuClickListener {
        void onMenuClicked(int position);
    }

    /**
     * Inner class so its handlers can reach the outer dismiss and listener; each closes the window
     * first, and with no listener a tap only closes it.
     */
    public class MenuHolder {

        private MenuHolder(View root) {
            ButterKnife.bind(this, root);
        }

        @OnClick(R.id.add_device_ll)
        public void onMenuClicked() {
            dismiss();

            if (mOnMenuClickListener != null) {
                mOnMenuClickListener.onMenuClicked(ITEM_PHOTO);
            }
        }

        @OnClick(R.id.scan_ll)
        public void onScanClicked() {
            dismiss();

            if (mOnMenuClickListener != null) {
                mOnMenuClickListener.onMenuClicked(ITEM_EDITE);
            }
        }

        @OnClick(R.id.smart_link_ll)
        public void onSmartLinkClick() {
            dismiss();

            if (mOnMenuClickListener != null) {
                mOnMenuClickListener.onMenuClicked(ITEM_DEL);
            }
        }
    }
}
