/*
 * Lets the user pick one of the last few days as a filter date and hands the pick back to the
 * calling screen. initData builds one list row per day, starting with today and going back, and
 * labels each row with a month-day string and a weekday name. It marks the row whose month-day
 * equals the date passed in the intent. Row clicks from the adapter update the current pick, and
 * the confirm button returns it as an activity result only when it differs from the starting row.
 */
package com.bradelor.moduleperson.activity.alarm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.annotation.Route;
import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.R2;
import com.bradelor.moduleperson.adapter.DateSelectAdapter;
import com.bradelor.moduleperson.base.BaseActivity;
import com.bradelor.moduleperson.decoration.DefaultItemDecoration;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulesrc.SrcStringManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

@Route("com.bradelor.moduleperson.activity.alarm.DateSelectedActivity")
public class DateSelectedActivity extends BaseActivity implements DateSelectAdapter.OnDateItemClickListener{

    public static final String TAG = "DateSelectedActivity";
    public static final String BUNDLE_KEY_SELECTED_DATE = "selected_date";
    /**
     * Dates are compared as month-day strings, so the year of the passed date plays no part in
     * finding the selected row.
     */
    public static final String COMMON_PATTERN = "MM-dd";
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one: Calendar counts Sunday as 1, which maps to index
     * 0, and Saturday as 7, which maps to index 6.
     */
    private static final int[] RES_ID_WEEK_DAYS = new int[]{
            SrcStringManager.SRC_person_alarm_selct_time_sun,
            SrcStringManager.SRC_person_alarm_selct_time_monday,
            SrcStringManager.SRC_person_alarm_selct_time_tuesday,
            SrcStringManager.SRC_person_alarm_selct_time_wed,
            SrcStringManager.SRC_person_alarm_selct_time_thur,
            SrcStringManager.SRC_person_alarm_selct_time_fri,
            SrcStringManager.SRC_person_alarm_selct_time_sat,
    };
    /**
     * Number of rows shown: with 3, the list holds today, yesterday and the day before, in that
     * order.
     */
    public static final int SELECTED_DAY = 3;

    @BindView(R2.id.person_alarm_date_selected_rv)
    JARecyclerView mDateListRv;

    @BindView(R2.id.common_title_right_fl)
    FrameLayout mConfirmFl;

    @BindView(R2.id.common_title_right_tv)
    TextView mConfirmTv;


    private DateSelectAdapter mDateSelectAdapter;
    /**
     * Row index that matched the intent date; onClickConfirm compares it with mSelectedPosition to
     * decide whether anything changed.
     */
    private int mOriginSelectedPosition;
    private Date mSelectedDate;
    private int mSelectedPosition;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_activity_date_selected);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        bindBack();
        setThemeTitle(SrcStringManager.SRC_person_alarm_filter);
        mConfirmFl.setVisibility(View.VISIBLE);

        // 确认按钮
        mConfirmTv.setText(getString(SrcStringManager.SRC_confirm));



        mDateSelectAdapter = new DateSelectAdapter(this);
        mDateSelectAdapter.setOnItemClickListener(this);
        mDateListRv.setLayoutManager(new LinearLayoutManager(this));
        mDateListRv.addItemDecoration(new DefaultItemDecoration(this, R.dimen.common_utils_divider_height,
                R.color.src_line_c9));
        mDateListRv.setAdapter(mDateSelectAdapter);

    }

    private void initData() {
        // The caller must supply this Date extra; it is formatted below to find the matching row.
        Date selectedDate = (Date) getIntent().getSerializableExtra(BUNDLE_KEY_SELECTED_DATE);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(COMMON_PATTERN, Locale.getDefault());

        // 当天
        Calendar calendar = GregorianCalendar.getInstance();
        Date currentDate = calendar.getTime();
        // 选中的

        String selectedDateFormat = simpleDateFormat.format(selectedDate);
        Log.d(TAG, "selectedDateFormat-->" + selectedDateFormat);

        // 最近几天
        Log.d(TAG, "selectedDateFormat-->" + selectedDateFormat);
        // Row i holds the date i days before today, so i = 2 gives addDate(today, -2). Rows are
        // added in order of i, newest first.
        for (int i = 0; i < SELECTED_DAY; i++) {
            // 格式化
            Date newDate = addDate(currentDate, -i);
            String currentFormatDate = simpleDateFormat.format(newDate);
            Log.d(TAG, "currentFormatDate-->" + currentFormatDate);
            boolean isSelected = false;
            if (currentFormatDate.equals(selectedDateFormat)){
                isSelected = true;
                mOriginSelectedPosition = i;
                // The passed-in row starts as the selection, so confirming untouched returns nothing.
                mSelectedPosition = i;
                mSelectedDate = newDate;
            }
            // getWeekDay moves the shared calendar to newDate. currentDate was read from it before
            // the loop, so these later setTime calls do not shift the base date.
            String weekDay = getWeekDay(calendar, newDate);
            Log.d(TAG, "week day-->" + weekDay);
            mDateSelectAdapter.addItem(newDate, currentFormatDate, weekDay, isSelected);

        }
        // One refresh after all rows are added, rather than one per item.
        mDateSelectAdapter.notifyDataSetChanged();
    }

    private String getWeekDay(Calendar calendar, Date date){
        // Example: a Wednesday gives DAY_OF_WEEK 4, so RES_ID_WEEK_DAYS[3], the Wednesday string,
        // is returned.
        calendar.setTime(date);
        int dayWeek = calendar.get(Calendar.DAY_OF_WEEK);
        Log.d(TAG, "week -->" + dayWeek);
        String weekDay = getString(RES_ID_WEEK_DAYS[dayWeek - 1]);
        Log.d(TAG, "weekDay -->" + weekDay);
        return weekDay;
    }
    /***
     * 获取当前日期的某一天从而获得：几天前，几天后
     * </p>
     *
     * @param date 当前日期
     * @param day  几天，如：-1, 或 3
     * @return 返回日期：1, 或 3天后的日期
     */
    public Date addDate(Date date, int day) {
        // Uses a fresh Calendar so the caller's date is left untouched. DAY_OF_YEAR arithmetic
        // rolls over month and year ends, so 1 January minus 1 day gives 31 December of the year
        // before.
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DAY_OF_YEAR, day);
        return c.getTime();
    }

    @Override
    public void onDateItemClick(Date selectedDate, int position) {
        mSelectedDate = selectedDate;
        mSelectedPosition = position;
    }


    @OnClick(R2.id.common_title_right_fl)
    void onClickConfirm(){
        // An unchanged pick finishes without calling setResult, so the caller receives the default
        // canceled result and no date.
        if (mSelectedPosition != mOriginSelectedPosition){
            Intent intent = new Intent();
            intent.putExtra(BUNDLE_KEY_SELECTED_DATE, mSelectedDate);
            setResult(Activity.RESULT_OK, intent);
        }
        finish();
    }
}
