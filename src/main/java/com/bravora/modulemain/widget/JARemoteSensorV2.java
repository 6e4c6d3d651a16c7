/*
 * Draws an on-screen joystick: a rocker image dragged over a front pad, with four direction arrows
 * around it. Touches on the pad go through onTouch to onTouchMove. That method moves the rocker,
 * turns its centre into an angle and picks one of four direction slots. update then highlights the
 * slot's arrow and reports its action code to the listener. Releasing or cancelling the touch
 * recentres the rocker and reports the no-direction code. In right-to-left locales the left and
 * right slots are swapped once in init, and the horizontal offset is mirrored.
 */
package com.bravora.modulemain.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.text.TextUtilsCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bravora.commonutils.R;
import com.bravora.modulemain.R2;

import java.util.List;
import java.util.Locale;

public class JARemoteSensorV2 extends RelativeLayout implements View.OnTouchListener {

    /**
     * Bound by ButterKnife.bind in init; null before that call.
     */
    @BindView(R2.id.background_iv)
    ImageView mBgIv;
    @BindView(R2.id.background_two_iv)
    ImageView mBgTwoIv;
    @BindView(R2.id.rock_iv)
    ImageView mRockerIv;

    @BindViews({R2.id.arrow_rb,R2.id.arrow_right_rb, R2.id.arrow_bottom_rb, R2.id.arrow_left_rb, R2.id.action_ad_rl})
    public List<View> mPtzActionFlList;

    /**
     * Slots 0 to 3 are top, right, bottom and left, and the same slot indexes mSelectedRes,
     * mUnSelectRes and mAction.
     */
    @BindViews({R2.id.red_arrow_position_top, R2.id.red_arrow_position_right, R2.id.red_arrow_position_bottom, R2.id.red_arrow_position_left})
    public List<ImageView> mArrowList;

    private int[] mSelectedRes = {R.mipmap.arrow_top_table_icon, R.mipmap.arrow_right_table_icon,
            R.mipmap.arrow_bottom_table_icon, R.mipmap.arrow_left_table_icon};

    private int[] mUnSelectRes = {R.mipmap.arrow_top_icon, R.mipmap.arrow_right_icon,
            R.mipmap.arrow_bottom_icon, R.mipmap.arrow_left_icon};

    /**
     * Action code per slot; index 4 is reported when no slot is selected. Entries 1 and 3 trade
     * places in RTL.
     */
    private int[] mAction = {0, 3, 1, 2, 15};

    private Context mContext;
    private View mArrowView;
    /**
     * Starts at 0, so update(-1) in init differs and paints every arrow unselected; no listener is
     * set yet, so nothing is reported.
     */
    private int mCurrentIndex;
    private View.OnTouchListener mOnTouchListener;

    private RemoteSensorActionListener mListener;

    /**
     * Fixed from the default locale at construction time.
     */
    private boolean mRTL;

    public void setListener(RemoteSensorActionListener mListener) {
        this.mListener = mListener;
    }

    public JARemoteSensorV2(Context context) {
        super(context);
        init(context);
    }

    public JARemoteSensorV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public JARemoteSensorV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 初始化一些部件，载入箭头、摇杆提示
     */
    private void init(Context context){
        mContext = context;
        // Inflating with this as root attaches the layout to this view; binding must come before
        // any bound view is used.
        mArrowView = LayoutInflater.from(mContext).inflate(com.bravora.modulemain.R.layout.main_item_remote_sensor_layout,this);
        ButterKnife.bind(this,mArrowView);

        // Only the front pad takes touches, so onTouch coordinates are relative to it.
        mBgTwoIv.setOnTouchListener(this);

        Glide.with(mContext).load(R.mipmap.presetposition_side_icon).into(mRockerIv);
        Glide.with(mContext).load(R.mipmap.yuntai_bottom_icon).into(mBgTwoIv);

        //判断当前是否是RTL
        mRTL = (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL);
        // Slots 1 and 3 trade image, resources and action here; dispatchAction flips its left and
        // right choice under mRTL to match.
        if (mRTL) {
            Drawable drawable = mArrowList.get(1).getDrawable();
            mArrowList.get(1).setImageDrawable(mArrowList.get(3).getDrawable());
            mArrowList.get(3).setImageDrawable(drawable);

            int resId = mSelectedRes[1];
            mSelectedRes[1] = mSelectedRes[3];
            mSelectedRes[3] = resId;
            resId = mUnSelectRes[1];
            mUnSelectRes[1] = mUnSelectRes[3];
            mUnSelectRes[3] = resId;
            resId = mAction[1];
            mAction[1] = mAction[3];
            mAction[3] = resId;
        }

        update(-1);
    }

    @Override
    public void setOnTouchListener(OnTouchListener l) {
        mOnTouchListener = l;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Posted so the sizes read are final. With a 300 px pad and a 100 px rocker, translationX
        // is 100 in LTR and -100 in RTL. The rocker is made visible only in a second post, after
        // the move.
        mRockerIv.post(new Runnable() {
            @Override
            public void run() {
                if (mRTL) {
                    mRockerIv.setTranslationX(mRockerIv.getMeasuredWidth()/2f - mBgTwoIv.getMeasuredWidth()/2f);
                } else {
                    mRockerIv.setTranslationX(mBgTwoIv.getMeasuredWidth()/2f - mRockerIv.getMeasuredWidth()/2f);
                }
                mRockerIv.setTranslationY(mBgTwoIv.getMeasuredHeight()/2f - mRockerIv.getMeasuredHeight()/2f);
                mRockerIv.post(new Runnable() {
                    @Override
                    public void run() {
                        mRockerIv.setVisibility(VISIBLE);
                    }
                });
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Always returns true, so the pad keeps receiving the rest of the gesture.
        if (mOnTouchListener != null && mOnTouchListener.onTouch(v, event))
            return true;
        // DOWN and MOVE both drive onTouchMove; UP or CANCEL recentres as onMeasure does, and
        // update(-1) reports mAction[4].
        if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (mRTL) {
                mRockerIv.setTranslationX(mRockerIv.getMeasuredWidth()/2f- mBgTwoIv.getMeasuredWidth()/2f);
            } else {
                mRockerIv.setTranslationX(mBgTwoIv.getMeasuredWidth()/2f - mRockerIv.getMeasuredWidth()/2f);
            }
            mRockerIv.setTranslationY(mBgTwoIv.getMeasuredHeight()/2f - mRockerIv.getMeasuredHeight()/2f);
            update(-1);
        } else {
            onTouchMove(event.getX(), event.getY());
        }
        return true;
    }

    private void onTouchMove(float x, float y) {

        float distance = (float) Math.sqrt(Math.pow(x - mBgTwoIv.getMeasuredWidth()/2f, 2)
                + Math.pow(y - mBgTwoIv.getMeasuredHeight()/2f, 2));

        // Unit vector toward the touch; a touch at the exact centre gives NaN, but distance 0
        // takes the inner branch, which ignores it.
        float px = (x - mBgTwoIv.getMeasuredWidth()/2f)/distance;
        float py = (y - mBgTwoIv.getMeasuredHeight()/2f)/distance;

        //横坐标的最大偏移量为背景板宽度的一半-摇杆的宽度的1/2
        float maxDX = mBgTwoIv.getMeasuredWidth()/2f - mRockerIv.getMeasuredWidth()/2f;

        //计算当触点为背景板的边缘时摇杆中心点的横坐标与触力点中心横坐标的比例
        float propX = maxDX/(mBgTwoIv.getMeasuredWidth()/2f);
        //背景板边缘的横坐标
        float borderX = mBgTwoIv.getMeasuredWidth()/2f * px;
        //背景板边缘的纵坐标
        float borderY = mBgTwoIv.getMeasuredHeight()/2f * py;

        float translateX;
        float translateY;

        // Pad 300, rocker 100, this view 300 wide: maxDX is 100 and propX 2/3. A touch at (300,
        // 150) has distance 150, px 1 and borderX 150, so translateX = 150 + 100 - 50 = 200 and
        // the rocker's right edge meets the pad's.
        if (distance >= maxDX) {
            // 摇杆跑到了背景板外
            //以背景板中心的点为原点进行计算
            translateX = getMeasuredWidth()/2f + borderX* propX - mRockerIv.getMeasuredWidth()/2f;
            // The Y offset also uses the width ratio: bgH/2 * py * maxDX / (bgW/2).
            translateY = getMeasuredHeight()/2f + borderY* propX - mRockerIv.getMeasuredHeight()/2f;
        } else {
            // 摇杆在背景板内
            //因为参考点是摇杆的左上角（非中心点），所以该横坐标的值需要减去摇杆宽度的1/2
            //纵坐标同上
            translateX = x - mRockerIv.getMeasuredWidth()/2f;
            translateY = y - mRockerIv.getMeasuredHeight()/2f;
        }
        // Shifts by bgW - rockerW; at centre with the sizes above, 100 - 200 gives -100, matching
        // onMeasure.
        if (mRTL) {
            mRockerIv.setTranslationX(translateX - (mBgTwoIv.getMeasuredWidth() - mRockerIv.getMeasuredWidth()));
        } else {
            mRockerIv.setTranslationX(translateX);
        }

        mRockerIv.setTranslationY(translateY);

        //计算角度
        float angel = calcAngle(translateX + mRockerIv.getMeasuredWidth()/2f,
                translateY + mRockerIv.getMeasuredHeight()/2f );

        Log.d("distance", "distance:" + distance);

        // The angle comes from the unmirrored rocker centre; only the slot choice below mirrors
        // for RTL.
        dispatchAction(angel);

    }

    /**
     * Angles run clockwise from the positive x axis because screen y points down: about 270 is up,
     * 0 is right, 90 is down and 180 is left. Angles from 315 to 360 and from 0 to 45 count as
     * right. NaN falls through to -1.
     */
    private void dispatchAction(float angel) {
        // Stays -1 when the angle fits no range; 225 counts as left and 315 as up.
        int index = -1;
        if (angel> 225 && angel<=315) {
            index = 0;
        } else if (angel>315 && angel<=360 || (angel >= 0 && angel<=45)) {
            // Under RTL the right sector picks slot 3, which holds the right-hand image and action
            // after the swap in init.
            if (mRTL) {
                index = 3;
            } else {
                index = 1;
            }
        } else if (angel>45 && angel<=135) {
            index = 2;
        } else if (angel>135 && angel<=225) {
            if (mRTL) {
                index = 1;
            } else {
                index = 3;
            }
        }

        update(index);
    }

    private void update(int index) {
        // Acts only when the slot changes, so the listener fires once per sector change, not once
        // per move event.
        if (index != mCurrentIndex) {
            mCurrentIndex = index;
            for (int i=0; i<mArrowList.size(); i++){
                if (i == index) {
                    mArrowList.get(i).setImageResource(mSelectedRes[i]);
                } else {
                    mArrowList.get(i).setImageResource(mUnSelectRes[i]);
                }
            }

            if (mListener != null) {
                // Slot -1 maps to entry 4.
                mListener.onActionChange(mAction[mCurrentIndex >= 0 ? mCurrentIndex : 4]);
            }
        }
    }

    /**
     * Returns degrees in [0, 360) clockwise from +x; px 10, py -10 gives 360 - 45 = 315, the up
     * slot. Halving uses integer division here, so a 301 px pad has centre 150.
     */
    private float calcAngle(float x, float y) {

        float px = x - mBgTwoIv.getMeasuredWidth()/2;
        float py = y - mBgTwoIv.getMeasuredHeight()/2;

        double result = 0;
        if (px != 0) {
            float tanAlpha = Math.abs(py/px);
            if (px > 0) {
                if (py >= 0) {
                    result = Math.atan(tanAlpha);
                } else {
                    result = Math.PI * 2 - Math.atan(tanAlpha);
                }
            } else {
                if (py >= 0) {
                    result = Math.PI - Math.atan(tanAlpha);
                } else {
                    result = Math.PI + Math.atan(tanAlpha);
                }
            }
        } else {
            // A point exactly at the centre, px and py both 0, yields 270.
            if (py > 0) {
                result = Math.PI/2;
            } else {
                // Straight up with px 0 is 270.
                result = Math.PI * 3 / 2;
            }
        }

        return (float) (result*180/Math.PI);
    }

    /**
     * Loads through Glide, so the image appears asynchronously.
     */
    public void setBackground(int resId){
        if(mBgIv != null){
            Glide.with(getContext()).load(resId).into(mBgIv);
        }
    }

    public void setBackgroundFront(int resId){
        if(mBgTwoIv != null){
            Glide.with(getContext()).load(resId).into(mBgTwoIv);
        }
    }

    /**
     * Receives the mAction entry of the newly selected slot, or entry 4 when none is selected.
     */
    public interface RemoteSensorActionListener{
        void onActionChange(int action);
    }
}
