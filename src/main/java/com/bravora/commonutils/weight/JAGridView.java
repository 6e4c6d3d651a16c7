/*
 * A touchable grid overlay: a rectangle split into cells (8 columns by 6 rows unless changed) that
 * are marked either by tapping and dragging over them or, in cordon mode, by red lines the user
 * drags across the view. init builds the cell list, onMeasure gives every cell its pixel bounds,
 * and draw paints cells, borders and then lines. onTouchEvent sends each gesture either to
 * calculationTouch, which changes one cell at a time, or to line editing plus calculationCordon,
 * which recomputes every cell from all lines. Both modes share the status held in each GridItem,
 * and syncGridItemStatus records a snapshot that enableCordonMode(false) puts back. Cells have no
 * bounds until the first measure, so touch and line handling need a measured view.
 */
package com.bravora.commonutils.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bravora.commonutils.utils.BitmapUtil;
import com.bravora.commonutils.utils.DisplayUtil;
import com.bravora.modulesrc.R;

import java.util.ArrayList;
import java.util.List;

public class JAGridView extends View {
    /**
     * Cell size in pixels: the measured view size divided by the column or row count, 0 until the
     * first measure.
     */
    private float mGridWidth = 0;
    private float mGridHeight = 0;
    /**
     * Column and row counts; the cell list always has mGridNumX * mGridNumY items after
     * initGridItem.
     */
    private int mGridNumX = 0;
    private int mGridNumY = 0;
    private float mBorderWidth = 0;
    private int mBorderColor = 0;
    private int mUnTouchedGridColor = 0;
    private int mTouchedGridColor = 0;
    /**
     * Cells in row-major order, so a cell's list position equals column + row * mGridNumX and
     * matches its mIndex.
     */
    private List<GridItem> mGridItem;
    /**
     * Indices of touched cells recorded by syncGridItemStatus; enableCordonMode(false) reapplies
     * them.
     */
    private List<Integer> mSelectGridItem;
    /**
     * Index of the cell last changed in the current gesture, or -1 between gestures, so moving
     * inside one cell changes it only once.
     */
    private int mTouchGrid = -1;
    private Paint mBorderPaint, mGridPaint;
    //手指选中或未选中状态
    private boolean mTouchSelect = true;
    /**
     * Becomes true once the first cell of a gesture has fixed mTouchSelect, so the whole drag
     * applies that one status.
     */
    private boolean mResetTouchSelect = false;
    //设防线
    private Paint mLinePaint;
    private float mLineWidth = 0;
    private int mLineColor = 0;
    private List<LineItem> mLineItem;
    /**
     * Chooses line drawing or cell toggling in onTouchEvent, and whether drawCordon paints
     * anything.
     */
    private boolean mCordonMode = false;
    /**
     * Line being dragged, or null when no drag is running; moves and ups that arrive with it null
     * are ignored.
     */
    private LineItem mCurrentLine;

    /**
     * 10dp in pixels; a finished line shorter than this on both axes is dropped.
     */
    private float mMinSize;

    /**
     * Delete icon, loaded and scaled to 17dp square on the first enableCordonMode(true); it is
     * drawn at each finished line's start and also sets the size of the delete hit area.
     */
    private Bitmap mDeleteBitmap;
    /**
     * 5dp in pixels of extra margin added on every side of the delete icon's hit area.
     */
    private float mClickFactor;

    private JAGridViewCallback mCallback;

    private int mDisableGridColor;

    public JAGridView(Context context) {
        super(context);
        init(context, null);
    }

    public JAGridView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mMinSize = DisplayUtil.dip2px(context, 10);
        mClickFactor = DisplayUtil.dip2px(context, 5);
        mBorderWidth = 1.5f;
        mBorderColor = Color.WHITE;
        mUnTouchedGridColor = Color.parseColor("#609C9C9C");
        mTouchedGridColor = Color.parseColor("#60860B14");
        mDisableGridColor = Color.parseColor("#609C9C9C");

        mGridNumX = 8;
        mGridNumY = 6;
        mGridItem = new ArrayList<JAGridView.GridItem>();
        mSelectGridItem = new ArrayList<Integer>();
        mBorderPaint = new Paint();
        mBorderPaint.setColor(mBorderColor);
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setStrokeWidth(mBorderWidth);

        mGridPaint = new Paint();
        mGridPaint.setAntiAlias(true);

        mLineWidth = DisplayUtil.dip2px(context, 2);
        mLineColor = Color.RED;
        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStrokeWidth(mLineWidth);
        mLinePaint.setColor(mLineColor);

        mLineItem = new ArrayList<JAGridView.LineItem>();
        // Creates the 48 default cells without bounds; onMeasure fills those in.
        initGridItem();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getMeasuredWidth() <= 0 || getMeasuredHeight() <= 0) {
            // 宽度或高度不能为0
            return;
        }
        // Cell bounds are filled in on every measure, for the mGridNumX * mGridNumY items that init
        // and setGridNumX/setGridNumY build.
        mGridWidth = getMeasuredWidth() / (float) mGridNumX;
        // For example an 800 by 600 pixel view gives 100 by 100 pixel cells, and cell 10 (row 1,
        // column 2) spans (200,100) to (300,200).
        mGridHeight = getMeasuredHeight() / (float) mGridNumY;
        int gridIndex = 0;
        for (int i = 0; i < mGridNumY; i++) {
            for (int j = 0; j < mGridNumX; j++) {
                GridItem tempItem = mGridItem.get(gridIndex);
                tempItem.mStartPoint = new PointF(mGridWidth * j, mGridHeight * i);
                tempItem.mEndPoint = new PointF(mGridWidth * (j + 1), mGridHeight * (i + 1));
                gridIndex++;
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // The view's own drawing comes first, so cells, borders and lines are painted on top of
        // it.
        super.draw(canvas);
        drawGrid(canvas);
        drawCordon(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mCordonMode) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // 按下
                    for (LineItem item : mLineItem) {
                        // The hit box is centered on the line's start; with a 51 pixel icon and a
                        // factor of 15, integer halving gives 25, so a touch within 40 pixels on
                        // each axis counts.
                        if (event.getX() >= item.mStartPoint.x - mDeleteBitmap.getWidth() / 2 - mClickFactor &&
                                event.getX() <= item.mStartPoint.x + mDeleteBitmap.getWidth() / 2 + mClickFactor &&
                                event.getY() >= item.mStartPoint.y - mDeleteBitmap.getHeight() / 2 - mClickFactor &&
                                event.getY() <= item.mStartPoint.y + mDeleteBitmap.getHeight() / 2 + mClickFactor) {
                            // 点中了删除  删除这条线
                            if (mCallback != null) {
                                mCallback.onDeleteLine(item);
                            }
                            // Returning false leaves the gesture unconsumed and starts no line;
                            // the view removes nothing itself, it only reports the line through
                            // onDeleteLine.
                            return false;
                        }
                    }

                    // The host sees the line count before the new line is added and can veto it.
                    if (mCallback != null && !mCallback.onLineWillChange(mLineItem.size())) {
                        // 线路变化时，回调  若回调为false  则阻止线路变化
                        return false;
                    }

                    // The line joins the list at zero length at once, so the move recalculation
                    // and drawCordon already include it.
                    mCurrentLine = new LineItem();
                    mLineItem.add(mCurrentLine);
                    mCurrentLine.mStartPoint = new PointF(event.getX(), event.getY());
                    mCurrentLine.mEndPoint = new PointF(event.getX(), event.getY());

                    break;
                case MotionEvent.ACTION_MOVE:
                    // 滑动
                    if (mCurrentLine == null) {
                        return true;
                    }
                    // The end point is clamped to 0..width-1 and 0..height-1, so the cell indices
                    // derived from it stay inside the grid.
                    mCurrentLine.mEndPoint.x = event.getX();
                    mCurrentLine.mEndPoint.y = event.getY();
                    if (event.getX() < 0) mCurrentLine.mEndPoint.x = 0;
                    if (event.getX() >= getMeasuredWidth()) mCurrentLine.mEndPoint.x = getMeasuredWidth() -1;
                    if (event.getY() < 0) mCurrentLine.mEndPoint.y = 0;
                    if (event.getY() >= getMeasuredHeight()) mCurrentLine.mEndPoint.y = getMeasuredHeight() - 1;
                    // Every move recomputes all cells from all lines, reported as user changes.
                    calculationCordon(true);
                    invalidate();
                    break;
                case MotionEvent.ACTION_UP:
                    // 手指抬起
                    if (mCurrentLine == null) {
                        return true;
                    }
                    // A line shorter than mMinSize on both axes is treated as a tap and discarded,
                    // and the cells it marked during the move are recalculated without it.
                    if (Math.abs(mCurrentLine.mStartPoint.x - mCurrentLine.mEndPoint.x) < mMinSize &&
                            Math.abs(mCurrentLine.mStartPoint.y - mCurrentLine.mEndPoint.y) < mMinSize) {
                        // 移除太短的线路
                        mLineItem.remove(mCurrentLine);
                        calculationCordon(true);
                    }
                    // Ends the drag; later moves are ignored until a new down creates a line.
                    mCurrentLine = null;
                    invalidate();
                    break;
            }
        } else {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // 按下
                    mTouchSelect = !mTouchSelect;
                    calculationTouch(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // 滑动
                    calculationTouch(event);
                    break;
                case MotionEvent.ACTION_UP:
                    // 抬起
                    mTouchGrid = -1;
                    mResetTouchSelect = false;
                    break;
            }
        }
        // Returning true keeps the move and up events of the gesture coming to this view.
        return true;
    }

    /**
     * First pass fills every cell with the color for its status, second pass draws the white
     * borders; cells still without bounds are skipped and do not advance gridIndex.
     */
    private void drawGrid(Canvas canvas) {
        if (mGridItem.size() == 0) {
            return;
        }

        int gridIndex = 0;
        for (int i = 0; i < mGridNumY; i++) {
            for (int j = 0; j < mGridNumX; j++) {
                GridItem tempItem = mGridItem.get(gridIndex);
                // A status other than the two constants keeps the color set for the previous cell.
                switch (tempItem.mStatus) {
                    case GridItem.STATUS_UNTOUCHED:
                        mGridPaint.setColor(mUnTouchedGridColor);
                        break;
                    case GridItem.STATUS_TOUCHED:
                        mGridPaint.setColor(mTouchedGridColor);
                        break;
                }
                if (tempItem.mStartPoint != null && tempItem.mEndPoint != null) {
                    canvas.drawRect(tempItem.mStartPoint.x, tempItem.mStartPoint.y,
                            tempItem.mEndPoint.x, tempItem.mEndPoint.y, mGridPaint);
                    gridIndex++;
                }
            }
        }

        gridIndex = 0;
        for (int i = 0; i < mGridNumY; i++) {
            for (int j = 0; j < mGridNumX; j++) {
                GridItem tempItem = mGridItem.get(gridIndex);
                if (tempItem.mStartPoint != null && tempItem.mEndPoint != null) {
                    // In the first row a vertical border is drawn at each column's left edge over
                    // the full height; at x = 0 it is moved in by the border width so the stroke
                    // is not half outside the view.
                    if (i == 0) {
                        canvas.drawLine(tempItem.mStartPoint.x == 0 ? mBorderWidth : tempItem.mStartPoint.x, 0,
                                tempItem.mStartPoint.x == 0 ? mBorderWidth : tempItem.mStartPoint.x, mGridHeight * mGridNumY,
                                mBorderPaint);
                        // The last cell of the first row also draws the right edge, moved in by
                        // the border width.
                        if (gridIndex == mGridNumX - 1) {
                            canvas.drawLine(tempItem.mStartPoint.x + mGridWidth - mBorderWidth, 0,
                                    tempItem.mStartPoint.x + mGridWidth - mBorderWidth, mGridHeight * mGridNumY,
                                    mBorderPaint);
                        }
                    }
                    // In the first column a horizontal border is drawn at each row's top edge,
                    // moved in at y = 0 in the same way.
                    if (j == 0) {
                        canvas.drawLine(0, tempItem.mStartPoint.y == 0 ? mBorderWidth : tempItem.mStartPoint.y,
                                mGridWidth * mGridNumX, tempItem.mStartPoint.y == 0 ? mBorderWidth : tempItem.mStartPoint.y,
                                mBorderPaint);
                    }

                    // The bottom border is drawn when gridIndex equals (rows - 1) * columns + 1,
                    // which is 41 for 6 rows of 8.
                    if (gridIndex == (mGridNumY - 1) * mGridNumX + 1) {
                        canvas.drawLine(0, tempItem.mStartPoint.y + mGridHeight - mBorderWidth,
                                mGridWidth * mGridNumX, tempItem.mStartPoint.y + mGridHeight - mBorderWidth,
                                mBorderPaint);
                    }
                    gridIndex++;
                }

            }
        }
    }

    private void drawCordon(Canvas canvas) {
        if (!mCordonMode) {
            return;
        }

        for (LineItem item : mLineItem) {
            canvas.drawLine(item.mStartPoint.x, item.mStartPoint.y, item.mEndPoint.x, item.mEndPoint.y, mLinePaint);
            // The line being dragged shows no delete icon; each finished line shows one centered
            // on its start point.
            if(item != mCurrentLine){
                canvas.drawBitmap(mDeleteBitmap, item.mStartPoint.x - mDeleteBitmap.getWidth() / 2,
                        item.mStartPoint.y - mDeleteBitmap.getWidth() / 2, new Paint());
            }
        }
    }

    public void setGridStatus(int index, int staus) {
        invalidate();
    }

    /**
     * Removes the line and rebuilds every cell status from the remaining lines; a line not in the
     * list changes nothing but the statuses are still recomputed.
     */
    public void deleteLine(LineItem line) {
        mLineItem.remove(line);
        calculationCordon(true);
        invalidate();
    }

    public interface JAGridViewCallback {
        /**
         * 线路状态变化时回调
         *
         * @param currentSize
         * @return 是否允许
         */
        boolean onLineWillChange(int currentSize);

        /**
         * 删除线路时的回调
         *
         * @param line
         */
        void onDeleteLine(LineItem line);

        // 状态发生变化时的回调  fromUser表示是否是用户触发
        void onGridStatusChange(GridItem item, boolean fromUser);
    }

    /**
     * A straight line in view pixel coordinates; the getters return the live PointF objects that
     * onTouchEvent moves during a drag.
     */
    public static final class LineItem {
        private PointF mStartPoint, mEndPoint;

        public LineItem() {
        }

        public void setStartPoint(PointF point) {
            this.mStartPoint = point;
        }

        public void setEndPoint(PointF point) {
            this.mEndPoint = point;
        }

        public PointF getStartPoint() {
            return mStartPoint;
        }

        public PointF getEndPoint() {
            return mEndPoint;
        }
    }

    /**
     * One grid cell; its bounds are private to the outer view and are set only by onMeasure, while
     * status is also set from outside through setStatus.
     */
    public static final class GridItem {
        public static final int STATUS_UNTOUCHED = 0x0a;
        public static final int STATUS_TOUCHED = 0x0b;
        private int mIndex;
        private int mStatus = STATUS_UNTOUCHED;
        private PointF mStartPoint, mEndPoint;

        public int getIndex() {
            return mIndex;
        }

        public void setIndex(int index) {
            this.mIndex = index;
        }

        public int getStatus() {
            return mStatus;
        }

        public void setStatus(int status){
            this.mStatus = status;
        }
    }

    private void calculationTouch(MotionEvent event) {
        // Cell index is column + row * mGridNumX in row-major order; with 8 columns, a touch in
        // column 2, row 1 gives 10. A touch outside the grid is ignored.
        if (event.getX() < 0 || event.getY() < 0 || event.getX() >= mGridWidth * mGridNumX || event.getY() >= mGridHeight * mGridNumY) {
            return;
        }
        int temp = (int) (event.getX() / mGridWidth)
                + (int) (event.getY() / mGridHeight) * mGridNumX;
        if (temp < 0 || temp >= mGridItem.size()) {
            return;
        }

        // The cell changes only when the finger enters a cell different from the last one handled.
        final GridItem tempItem = mGridItem.get(temp);
        if (mTouchGrid != temp) {
            mTouchGrid = temp;
            // The first cell decides the whole drag: starting on a touched cell clears cells,
            // starting on an untouched one sets them.
            if (!mResetTouchSelect) {
                mTouchSelect = tempItem.mStatus != GridItem.STATUS_TOUCHED;
                mResetTouchSelect = true;
            }

            if (mTouchSelect) {
                tempItem.setStatus(GridItem.STATUS_TOUCHED);
            } else {
                tempItem.setStatus(GridItem.STATUS_UNTOUCHED);
            }
            // Reported as a user change once for each cell entered.
            if (mCallback != null) {
                mCallback.onGridStatusChange(tempItem, true);
            }
            invalidate();
        }
    }

    /**
     * Resets every cell, then for each line checks the cells in the box spanned by its end points'
     * cells. The line is taken as A x + B y + C = 0; for each cell it solves x on the top and
     * bottom edges and y on the left and right edges, and any solution inside that edge's range
     * marks the cell touched.
     */
    private void calculationCordon(boolean fromUser) {
        // 所有格子重置状态
        for (GridItem gridItem : mGridItem) {
            gridItem.setStatus(GridItem.STATUS_UNTOUCHED);
        }
        for (LineItem line : mLineItem) {
            // 判断线路跟格子是否有交点，若有，则设置为已选
            int startX = (int) (line.mStartPoint.x / mGridWidth);
            int startY = (int) (line.mStartPoint.y / mGridHeight);
            int endX = (int) (line.mEndPoint.x / mGridWidth);
            int endY = (int) (line.mEndPoint.y / mGridHeight);

            // For that line A = 200, B = -200 and C = 350*50 - 150*250 = -20000.
            float tempA = line.mEndPoint.y - line.mStartPoint.y;
            float tempB = line.mStartPoint.x - line.mEndPoint.x;
            float tempC = line.mEndPoint.x * line.mStartPoint.y - line.mStartPoint.x * line.mEndPoint.y;

            for (int i = Math.min(startX, endX); i <= Math.max(startX, endX); i++) {
                for (int j = Math.min(startY, endY); j <= Math.max(startY, endY); j++) {
                    int index = i + j * mGridNumX;
                    // An out-of-range index ends the whole recalculation here, including any later
                    // lines; the clamping in onTouchEvent keeps dragged end points inside the
                    // grid.
                    if (index < 0 || index >= mGridItem.size()) {
                        return;
                    }
                    // For cell (2,1) from (200,100) to (300,200): x1 = -(-200*100 - 20000) / 200 =
                    // 200, inside 200..300, so that cell is touched.
                    float x1 = -(tempB * mGridItem.get(index).mStartPoint.y + tempC) / tempA;
                    float y1 = -(tempA * mGridItem.get(index).mStartPoint.x + tempC) / tempB;
                    float x2 = -(tempB * mGridItem.get(index).mEndPoint.y + tempC) / tempA;
                    float y2 = -(tempA * mGridItem.get(index).mEndPoint.x + tempC) / tempB;

                    // A cell matching both the x test and the y test reports the callback twice.
                    if ((x1 >= mGridItem.get(index).mStartPoint.x && x1 <= mGridItem.get(index).mEndPoint.x)
                            || (x2 >= mGridItem.get(index).mStartPoint.x && x2 <= mGridItem.get(index).mEndPoint.x)) {
                        // 相交
                        mGridItem.get(index).setStatus(GridItem.STATUS_TOUCHED);
                        if (mCallback != null) {
                            mCallback.onGridStatusChange(mGridItem.get(index), fromUser);
                        }
                    }

                    if ((y1 >= mGridItem.get(index).mStartPoint.y && y1 <= mGridItem.get(index).mEndPoint.y)
                            || (y2 >= mGridItem.get(index).mStartPoint.y && y2 <= mGridItem.get(index).mEndPoint.y)) {
                        // 相交
                        mGridItem.get(index).setStatus(GridItem.STATUS_TOUCHED);
                        if (mCallback != null) {
                            mCallback.onGridStatusChange(mGridItem.get(index), fromUser);
                        }
                    }
                }
            }
        }
    }

    public void enableCordonMode(boolean enable) {
        this.mCordonMode = enable;
        if (mCordonMode){
            // The icon is decoded and scaled only once and then kept for later calls.
            if (mDeleteBitmap == null){
                mDeleteBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_devicesetting_warn_line_delete);
                mDeleteBitmap = BitmapUtil.zoomImg(mDeleteBitmap, (int)DisplayUtil.dip2px(getContext(), 17), (int)DisplayUtil.dip2px(getContext(), 17));
            }
            // Rebuilds cell status from the stored lines, reported as not coming from the user.
            calculationCordon(false);
        }else{
            // 设置所有格子为未选中状态
            for (int i = 0; i < mGridItem.size(); i++){
                mGridItem.get(i).setStatus(GridItem.STATUS_UNTOUCHED);
            }
            for(int i = 0; i < mSelectGridItem.size(); i ++){
                mGridItem.get(mSelectGridItem.get(i)).setStatus(GridItem.STATUS_TOUCHED);
            }
        }
        invalidate();
    }

    /**
     * Changing either dimension rebuilds the items without bounds; a layout is requested, whose
     * measure gives them their bounds.
     */
    public void setGridNumX(int gridNumX) {
        this.mGridNumX = gridNumX;
        initGridItem();
        requestLayout();
    }

    public void setGridNumY(int gridNumY) {
        this.mGridNumY = gridNumY;
        initGridItem();
        requestLayout();
    }

    public void setCallback(JAGridViewCallback callback) {
        this.mCallback = callback;
    }

    private void initGridItem() {
        // A non-positive count leaves the existing items as they are.
        if (mGridNumX <= 0 || mGridNumY <= 0) {
            return;
        }
        // Rebuilding drops every status, so all new cells start untouched.
        mGridItem.clear();
        int gridIndex = 0;
        for (int i = 0; i < mGridNumY; i++) {
            for (int j = 0; j < mGridNumX; j++) {
                GridItem tempItem = new GridItem();
                tempItem.setIndex(gridIndex);
                mGridItem.add(tempItem);
                gridIndex++;
            }
        }
    }

    /**
     * Returns the live list, so status changes made by the caller appear on the next draw.
     */
    public List<GridItem> getGridItem() {
        return mGridItem;
    }

    public List<LineItem> getLineItem() {
        return mLineItem;
    }

    /**
     * Records the indices of the cells touched right now; this snapshot is what
     * enableCordonMode(false) restores, replacing any status the cordon lines set.
     */
    public void syncGridItemStatus() {
        mSelectGridItem.clear();
        for(int i = 0; i < mGridItem.size(); i++) {
            if(mGridItem.get(i).getStatus() == GridItem.STATUS_TOUCHED) {
                mSelectGridItem.add(i);
            }
        }
    }
}
