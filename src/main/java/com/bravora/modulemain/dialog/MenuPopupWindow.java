/*
 * Shows the main popup menu of up to three rows below an anchor view and reports the tapped row as
 * ITEM_ADD, ITEM_SCAN or ITEM_SMART_LINK. The constructor inflates the layout, binds the row
 * clicks through MenuHolder, builds the PopupWindow and sets its labels. It then hides rows from
 * the MainActivity support flags and APIDataHelper.isItemODMAdd, and measures again to place the
 * popup and fill the touch square the interceptor checks. show, dismiss and every row click act on
 * that single window.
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
import com.bravora.modulemain.helper.APIDataHelper;
import com.bravora.modulesrc.SrcStringManager;

public class MenuPopupWindow {
    public static final int ITEM_ADD = 0;
    public static final int ITEM_SCAN = 1;
    public static final int ITEM_SMART_LINK = 2;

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

    public MenuPopupWindow(Context context, View relativeView) {
        mContext = context;
        mRelativeView = relativeView;
        init();
    }

    private void init() {
        View root = LayoutInflater.from(mContext).inflate(R.layout.main_popup_menu_layout, null);
        root.setFocusable(true);
        // MenuHolder's binding attaches the row click listeners, while this class's own view
        // fields are bound separately in initWindow.
        mHolder = new MenuHolder(root);
        // A first size is measured here before the window is created; initWindow measures again
        // once rows are hidden, and that mDisplayLocation is what show() uses later.
        initWindow(root, calcLocation(root));
    }

    private void initWindow(View root, final int[] range) {
        mWindow = new PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this, root);

        addDeviceTv.setText(mContext.getResources().getString(SrcStringManager.SRC_add));
        scanTv.setText(mContext.getResources().getString(SrcStringManager.SRC_addDevice_scan_once));
        smartLinkTv.setText(mContext.getResources().getString(SrcStringManager.SRC_adddevice_smartlink));

        // The ODM hide is applied after initODM, so the support flags cannot show the add row
        // again.
        initODM();
        if(APIDataHelper.isItemODMAdd){
            addDeviceLl.setVisibility(View.GONE);
        }
        // Measured again after visibility is set, so the measured width counts only shown rows.
        System.arraycopy(calcLocation(root), 0, range, 0, range.length);

        mWindow.setBackgroundDrawable(new BitmapDrawable());
        mWindow.setOutsideTouchable(true);
        mWindow.setTouchable(true);
        mWindow.setFocusable(true);
        mWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consumes outside touches inside the square above the popup's right end, so the
                // window does not treat them as outside taps; all other events return false.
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
    /**
     * The static flags are read once at construction, so changing them later has no effect on a
     * window that already exists.
     */
    private void initODM(){
        addDeviceLl.setVisibility(MainActivity.isSupportAdd ? View.VISIBLE : View.GONE);
        scanLl.setVisibility(MainActivity.isSupportScan ? View.VISIBLE : View.GONE);
        smartLinkLl.setVisibility(MainActivity.isSupportSmartLink ? View.VISIBLE : View.GONE);
    }

    /**
     * With measured width W and anchor height H, the popup's right edge sits H to the right of the
     * anchor's x, and its top sits H below the anchor's y. Example: W=200, H=50 and anchor at
     * (1000,80) give offset -150, location (850,130) and range {150,200,-50,0}. Because range[3]
     * is -H+H, it comes out as 0 here.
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
        if (mWindow != null && !mWindow.isShowing()) {
            // The anchor supplies only the window token; NO_GRAVITY makes x and y the popup's
            // top-left screen point.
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
     * Non-static so the handlers can call the outer dismiss and read mOnMenuClickListener. Each
     * handler closes the window before notifying, and with no listener set a tap only closes it.
     */
    public class MenuHolder {

        private MenuHolder(View root) {
            ButterKnife.bind(this, root);
        }

        @OnClick(R.id.add_device_ll)
        public void onMenuClicked() {
            dismiss();

            if (mOnMenuClickListener != null) {
                mOnMenuClickListener.onMenuClicked(ITEM_ADD);
            }
        }

        @OnClick(R.id.scan_ll)
        public void onScanClicked() {
            dismiss();

            if (mOnMenuClickListener != null) {
                mOnMenuClickListener.onMenuClicked(ITEM_SCAN);
            }
        }

        @OnClick(R.id.smart_link_ll)
        public void onSmartLinkClick() {
            dismiss();

            if (mOnMenuClickListener != null) {
                mOnMenuClickListener.onMenuClicked(ITEM_SMART_LINK);
            }
        }
    }
}
