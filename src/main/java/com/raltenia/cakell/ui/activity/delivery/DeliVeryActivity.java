/*
 * Lets the user pick a delivery day on a month calendar and a time frame on that day, then submits
 * both through DeliVeryPresenter. Loading runs as a chain: initView asks for the server's delivery
 * date, showDeliVeryData requests that month's calendar, showDataRange preselects a day and
 * requests its time frames, and showTimeRange preselects a frame. The year, month, day and timeId
 * fields hold the current choice. Calendar taps, time-frame taps and month paging overwrite them,
 * and the submit button sends whatever they hold.
 */
package com.raltenia.cakell.ui.activity.delivery;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltenia.cakell.R;
import com.raltenia.cakell.base.BaseActivity;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.CalendarBean;
import com.raltenia.cakell.bean.DeliVeryBean;
import com.raltenia.cakell.bean.TimeRangeBean;
import com.raltenia.cakell.interfaces.BaseItemClickListener;
import com.raltenia.cakell.interfaces.TimeRangeOnItemClick;
import com.raltenia.cakell.ui.adapter.CalendarAdapter;
import com.raltenia.cakell.ui.adapter.TimeRangeAdapter;
import com.raltenia.cakell.util.BaseResultUtils;
import com.raltenia.cakell.util.DateUtils;
import com.raltenia.cakell.util.LogUtil;
import com.raltenia.cakell.widget.MyToastView;
import com.raltenia.cakell.widget.TextViewSFB;
import com.raltenia.cakell.widget.TextViewSFR;

import java.util.List;

/**
 * Serves as the View of DeliVeryContract and as the click callback for both adapters, which are
 * built with this activity as their listener.
 */
public class DeliVeryActivity extends BaseActivity<DeliVeryPresenter > implements DeliVeryContract.View, BaseItemClickListener, TimeRangeOnItemClick {


    @BindView(R.id.iv_back)
    ImageView ivBack; //回退键
    @BindView(R.id.tv_head)
    TextViewSFR tvHead; //标题
    @BindView(R.id.tv_last_mouth)
    TextViewSFR tvLastMouth; //上个月
    @BindView(R.id.tv_next_mouth)
    TextViewSFR tvNextMouth; //下个月
    @BindView(R.id.tv_now_date)
    TextViewSFB tvNowDate;   //日期
    @BindView(R.id.recycle_calendar)
    RecyclerView recycleCalendar;   //日历
    @BindView(R.id.recycle_time_range)
    RecyclerView recycleTimeRange;   //时间段
    @BindView(R.id.tv_delivery_submit)
    TextViewSFB tvDeliVerySubmit;   //提交




    private CalendarAdapter calendarAdapter;   //日历
    private List<CalendarBean.CalendarData> mList; //日历数据

    private TimeRangeAdapter timeRangeAdapter;   //时间段
    private List<TimeRangeBean.TimeFramesBean> mTimeList; //时间段

    private int year;   //  年份
    private int month;   //  月份
    private int day;   //  天
    /**
     * Id of the chosen time frame as a string; null until a frame is preselected or tapped, and
     * reset each time a new frame list arrives through initTimeList.
     */
    private String timeId;   //  预约时间
    /**
     * Label of the month from the server's delivery date, in the same year年month月 form as
     * tvNowDate; setLastOrNextMonth compares the current label against it.
     */
    private String minDate;
    /**
     * True once setDefaultToday has preselected a day in the current calendar; while true, every
     * later day in that loop is left unchecked.
     */
    private Boolean isChecked=false;



    @Override
    protected void initView() {
        tvHead.setText("配送时间");
        initRecycleView(recycleCalendar);
        // Seven columns, one per weekday, so the null padding added by resetmList puts the first
        // day of the month under its weekday.
        recycleCalendar.setLayoutManager(new GridLayoutManager(this, 7));
        initRecycleView(recycleTimeRange);
        recycleTimeRange.setLayoutManager(new GridLayoutManager(this, 2));
        // Starts the load chain; the month calendar is requested only after this response has set
        // year and month.
        mPresenter.getDeliVeryData();
    }


    private void initRecycleView(RecyclerView recycleCalendar) {
        recycleCalendar.setHasFixedSize(true);
        recycleCalendar.setNestedScrollingEnabled(false);
    }

    @Override
    protected DeliVeryPresenter initPresenter() {
        return new DeliVeryPresenter();
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_delivery;
    }

    @Override
    public void showDeliVeryData(BaseResult<DeliVeryBean> result) {
        // If the data status fails, the server's errMsg is shown as an error toast and the chain
        // stops here, so no calendar is requested.
        if(BaseResultUtils.checkData(result.getDataStatus())){
            year = result.getData().getDeliTime().getYear();
            month = result.getData().getDeliTime().getMonth();
            day = result.getData().getDeliTime().getDay();
            tvNowDate.setText(year+"年"+month+"月");
            mPresenter.getDataRange(""+year,""+month);
            minDate=year+"年"+month+"月";
        }else{
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_CUO,result.getData().getErrMsg());
        }
    }


    @Override
    public void showDataRange(BaseResult<CalendarBean> result) {
        if(BaseResultUtils.checkData(result.getDataStatus())){
            //判断请求月份是否 要显示上一月   true :显示  false 隐藏
            if(result.getData().isHasLastMonth()){
                tvLastMouth.setVisibility(View.VISIBLE);
            }else{
                tvLastMouth.setVisibility(View.GONE);
            }
            // setDefaultToday runs before resetmList because it calls methods on every entry
            // without a null check, which the inserted null padding would break.
            mList = result.getData().getCalendar();
            setDefaultToday();
            resetmList(result.getData().getCalendar().get(0).getNcWeek());
            // The adapter is built on the first response and refilled through upData afterwards;
            // setAdapter is still called every time.
            if(calendarAdapter==null){
                calendarAdapter=new CalendarAdapter(this,mList,this);
            }else {
                calendarAdapter.upData(mList);
            }
            recycleCalendar.setAdapter(calendarAdapter);
        }else{
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_CUO,result.getData().getMessage());
        }
    }


    @Override
    public void showTimeRange(BaseResult<TimeRangeBean> result) {
        if(BaseResultUtils.checkData(result.getDataStatus())){
            mTimeList=result.getData().getTimeFrames();
            initTimeList();
            if(timeRangeAdapter==null){
                timeRangeAdapter=new TimeRangeAdapter(this,mTimeList,this);
            }else {
                timeRangeAdapter.upData(mTimeList);
            }
            // Month paging hides this list; it becomes visible again only when a new frame list
            // arrives here.
            recycleTimeRange.setVisibility(View.VISIBLE);
            recycleTimeRange.setAdapter(timeRangeAdapter);
            // Expects at least one frame: only the first frame's selectable flag decides whether
            // the no-free-frames warning is shown.
            if(!result.getData().getTimeFrames().get(0).isSelectable()){
                MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GANTAN,"该日期已无可选时段，请选择其他时间配送。");
            }
        }else{
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_CUO,result.getData().getErrMsg());
        }
    }

    @Override
    public void showSendDelivery(BaseResult<BaseMessageBean> result) {
        // A successful submit closes the screen; a failed one stays open and shows the server
        // message.
        if(BaseResultUtils.checkData(result.getDataStatus())){
            finish();
        }else{
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_CUO,result.getData().getMessage());
        }
    }


    /**
     * Checks the first frame the server marks as user-selected and takes its timeId. Any later
     * marked frames are unchecked. If no frame is marked, timeId is cleared.
     */
    private void initTimeList() {
        Boolean isDefault = false;
        timeId = null;
        for (int i = 0; i < mTimeList.size(); i++) {
            if (!isDefault && mTimeList.get(i).isUserSelected()) {
                mTimeList.get(i).setCheck(true);
                timeId =""+mTimeList.get(i).getTimeId();
                isDefault = true;
            }else {
                mTimeList.get(i).setCheck(false);
            }
        }
    }


    //请求后 设置 默认 今天
    private void setDefaultToday() {
        // marked is true when any day is both server-chosen and selectable. Example: days 1 to 4
        // unselectable, day 5 selectable, day 9 server-chosen and selectable gives marked true, so
        // day 9 is preselected; with no such day, day 5 would be.
        boolean marked = false;
        for (int i = 0; i < mList.size(); i++) {
            marked |= mList.get(i).isUserSelected() && mList.get(i).isSelectable();
        }
        for (int i = 0; i < mList.size(); i++) {
            if( mList.get(i).getIsToday()){
                // Today's cell shows 今天 as its festival text.
                mList.get(i).setCFestival("今天");
            }
            // The day the server marks as chosen is preselected, else the first selectable day,
            // and only while isChecked is false. It is reset on each month change.
            if (!isChecked&&mList.get(i).isSelectable()&&(!marked||mList.get(i).isUserSelected())) {
                mList.get(i).setCheck(true);
                mList.get(i).setUserSelected(true);
                isChecked = true;
                // Preselection also requests that day's time frames at once, and their arrival
                // resets timeId through initTimeList.
                year = mList.get(i).getCYear();
                month = mList.get(i).getCMonth();
                day = mList.get(i).getCDay();
                getTimeRange(i);
            }else{
                mList.get(i).setCheck(false);
            }
        }
    }


    /**
     * Inserts one null per weekday before the first day so the grid starts on Sunday. Example: a
     * month whose first entry is 星期三 gets three nulls, putting day 1 in the fourth column; 星期日 or
     * an unrecognised string adds none.
     */
    private void resetmList(String ncWeek) {
        int index = 0;
        switch (ncWeek) {
            case "星期一":
                index = 1;
                break;
            case "星期二":
                index = 2;
                break;
            case "星期三":
                index = 3;
                break;
            case "星期四":
                index = 4;
                break;
            case "星期五":
                index = 5;
                break;
            case "星期六":
                index = 6;
                break;
            case "星期日":
                index = 0;
                break;
        }
        for (int i = 0; i < index; i++) {
            mList.add(i, null);
        }
    }



    @OnClick({R.id.iv_back, R.id.tv_last_mouth, R.id.tv_next_mouth,R.id.tv_delivery_submit, R.id.tv_now_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_last_mouth:
                setNowData("cut");
                // Hides the previous month's time frames until a day in the new month brings new
                // ones.
                recycleTimeRange.setVisibility(View.GONE);
                break;
            case R.id.tv_next_mouth:
                setNowData("add");
                recycleTimeRange.setVisibility(View.GONE);
                break;
            case R.id.tv_delivery_submit:
                // Sends the day last set by a calendar tap or preselected by setDefaultToday,
                // together with timeId.
                mPresenter.sendDelivery(""+year,""+month,""+day,timeId);
                break;
            case R.id.tv_now_date:
                break;
        }
    }

    /**
     * Moves the shown month by one and wraps the year: month 12 with "add" becomes month 1 of the
     * next year, month 1 with "cut" becomes month 12 of the previous year. Any other flag leaves
     * the month unchanged but still relabels and reloads.
     */
    public void setNowData(String flag){
        switch (flag){
            case "add":
                if(month<12){
                    month++;
                }else{
                    year++;
                    month=1;
                }
                break;
            case "cut":
                if(month>1){
                    month--;
                }else {
                     year--;
                     month =12;
                }
                break;
        }
        // The label is set before setLastOrNextMonth because that method reads it back for the
        // comparison.
        tvNowDate.setText(year+"年"+month+"月");
        setLastOrNextMonth();
        isChecked=false;
        mPresenter.getDataRange(""+year,""+month);
    }

    public void setLastOrNextMonth(){
        // DateUtils.getCompareDate compares minDate with the current label using the pattern
        // yyyy年MM月; a true result shows the previous-month button. showDataRange later sets this
        // visibility again from the server's hasLastMonth flag.
        if(DateUtils.getCompareDate(minDate,tvNowDate.getText().toString().trim(),"yyyy年MM月")){
            tvLastMouth.setVisibility(View.VISIBLE);
        }else{
            isChecked=false;
            tvLastMouth.setVisibility(View.GONE);
        }
    }

    /**
     * position counts the null padding cells, so it matches the index in mList after resetmList;
     * the clearing loop skips those nulls.
     */
    @Override
    public void onItemClick(int position) {
        for (int i = 0;i<mList.size();i++){
            if(mList.get(i)!=null){
                mList.get(i).setUserSelected(false);
            }
        }
        mList.get(position).setUserSelected(true);
        year = mList.get(position).getCYear();
        month = mList.get(position).getCMonth();
        // These become the date that submit sends; timeId keeps its old value until the new frame
        // list resets it in initTimeList.
        day = mList.get(position).getCDay();
        calendarAdapter.upData(mList);
        getTimeRange(position);
    }

    private void getTimeRange(int position) {
        // Reads the date from the cell rather than from the fields, so it serves both the
        // preselection loop and calendar taps.
        mPresenter.getTimeRange(""+mList.get(position).getCYear(),""+mList.get(position).getCMonth(),""+mList.get(position).getCDay());
    }

    @Override
    public void onTimeRangeListener(int position) {
        // Marks only the tapped frame as user-selected and takes its id as timeId.
        for (int i = 0; i < mTimeList.size(); i++) {
            if(i==position){
                LogUtil.e("position",""+position);
                mTimeList.get(i).setUserSelected(true);
                timeId=""+mTimeList.get(i).getTimeId();
            }else{
                mTimeList.get(i).setUserSelected(false);
            }
        }
        timeRangeAdapter.upData(mTimeList);
    }
}
