/*
 * Shows a grid of days that starts on the Sunday of the week holding a chosen first date, plus
 * seven weekday toggles, and lets the user pick days within a 30-day window from that date.
 * Tapping a weekday adds or removes every in-window day on that weekday. Tapping a day toggles it,
 * then rechecks whether its weekday is now fully chosen, so both selection lists stay in step.
 * Both adapters share dayList, selectDayList, selectWeekList and startDate, and each tap passes
 * the live selected-day list to the listener.
 */
package com.cyvetix.main.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.cyvetix.common.RecyclerTAdapter
import com.cyvetix.common.format
import com.cyvetix.main.R
import com.cyvetix.main.databinding.LayoutJqDatePickerBinding
import java.util.Calendar
import java.util.Date
import java.util.Locale

class JQDayPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Selected days, each at local midnight so that Date.equals matches the cells in dayList; the
     * listener and getSelectDate receive this same list, not a copy.
     */
    private val selectDayList = mutableListOf<Date>()

    /**
     * Weekday names whose in-window days are all selected, matched by string against weekList
     * entries.
     */
    private val selectWeekList = mutableListOf<String>()
    private var isSelectAble = true

    private val dayList = arrayListOf<Date>()
    /**
     * Index 0 is Sunday, so index + 1 equals Calendar.DAY_OF_WEEK (SUNDAY = 1) for the same
     * weekday.
     */
    private val weekList = arrayListOf<String>().apply {
        addAll(mutableListOf("星期日","星期一","星期二","星期三","星期四","星期五","星期六"))
    }

    private lateinit var mBinding:LayoutJqDatePickerBinding

    private var daysAdapter:RecyclerTAdapter<Date>? = null
    private var weekAdapter:RecyclerTAdapter<String>? = null
    private var onSelectChange: ((List<Date>) -> Unit)? = null

    /**
     * Local midnight of the first date minus one second; it is set only by setFirstDate and read
     * by every window check.
     */
    private lateinit var startDate:Date

    private fun init(context: Context, attrs: AttributeSet?) {
        mBinding = LayoutJqDatePickerBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,this,true)
        setWeekList()
        setAdapter()
        setFirstDate(Date())
    }

    private fun setWeekList() {

        weekAdapter = RecyclerTAdapter.Builder<String>().apply {
            setLayoutId(R.layout.item_jq_date_picker_week)
            setData(weekList)
            addBindView { itemView, itemData, position ->
                val tvDate = itemView.findViewById<TextView>(R.id.tv_date)
                val tvStatus = itemView.findViewById<TextView>(R.id.tv_status)
                val flContent = itemView.findViewById<FrameLayout>(R.id.fl_content)
                val rlStatus = itemView.findViewById<RelativeLayout>(R.id.rl_status)

                // The background and the status text both follow membership in selectWeekList, and
                // the status row is hidden while selection is off.
                flContent.setBackgroundResource(if(selectWeekList.contains(itemData)) R.drawable.round_primary_r5 else R.drawable.round_grey_r5)

                tvStatus.text = if(selectWeekList.contains(itemData)) "已选" else "未选"
                tvDate.text = itemData
                tvDate.background = null

                rlStatus.visibility = if(isSelectAble) View.VISIBLE else View.GONE

                itemView.setOnClickListener {
                    if(isSelectAble) {
                        if(selectWeekList.contains(itemData)) {
                            selectWeekList.remove(itemData)
                            changeWeekSelect(position,false)
                        } else {
                            selectWeekList.add(itemData)
                            changeWeekSelect(position,true)
                        }
                        weekAdapter?.notifyItemChanged(position)
                    }
                }
            }
        }.create()
        mBinding.clvWeek.adapter = weekAdapter
    }

    /**
     * Adds or removes each day in dayList that falls on weekday itemIndex + 1 and lies inside the
     * window; leading and trailing grid days stay as they are. For example, itemIndex 2 matches
     * Calendar.TUESDAY (3).
     */
    private fun changeWeekSelect(itemIndex:Int,isAdd:Boolean) {
        dayList.forEach {
            val calendar = Calendar.getInstance(Locale.CHINA)
            calendar.time = it
            val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
            // The window runs from startDate to startDate + 30 days, both exclusive. Since
            // startDate sits one second before midnight, it covers the first day and the 29 days
            // after it.
            val inCurrentMonth = it.after(startDate) && it.before(Date(startDate.time + 30L * 24 * 60 * 60 * 1000))
            if(dayOfWeek == itemIndex + 1 && inCurrentMonth) {
                if(isAdd && !selectDayList.contains(it)) {
                    selectDayList.add(it)
                } else if(!isAdd && selectDayList.contains(it)) {
                    selectDayList.remove(it)
                }
            }
        }
        daysAdapter?.notifyDataSetChanged()
        onSelectChange?.invoke(selectDayList)
    }

    /**
     * Returns false if any in-window day with itemData's weekday is missing from selectDayList.
     * Out-of-window days are ignored, and return@forEach only skips to the next day.
     */
    private fun isWeekAllCheck(itemData: Date):Boolean {
        var isAllCheck = true
        val dayOfWeek: Int
        Calendar.getInstance(Locale.CHINA).apply {
            time = itemData
            dayOfWeek = get(Calendar.DAY_OF_WEEK)
        }
        dayList.forEach {
            val calendar = Calendar.getInstance(Locale.CHINA)
            calendar.time = it
            val currentDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
            val inCurrentMonth = it.after(startDate) && it.before(Date(startDate.time + 30L * 24 * 60 * 60 * 1000))
            if(currentDayOfWeek == dayOfWeek) {
                if(inCurrentMonth) {
                    if(!selectDayList.contains(it)) {
                        isAllCheck = false
                        return@forEach
                    }
                }
            }
        }
        return isAllCheck
    }

    private fun setAdapter() {

        daysAdapter = RecyclerTAdapter.Builder<Date>().apply {
            setLayoutId(R.layout.item_jq_date_picker)
            setData(dayList)
            addBindView { itemView, itemData, position ->
                val tvDate = itemView.findViewById<TextView>(R.id.tv_date)
                val calendar = Calendar.getInstance(Locale.CHINA)
                calendar.time = itemData
                val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
                tvDate.text = dayOfMonth.toString()
                // Cells outside the window are drawn grey and ignore taps.
                val inCurrentMonth = itemData.after(startDate) && itemData.before(Date(startDate.time + 30L * 24 * 60 * 60 * 1000))
                if(inCurrentMonth) {
                    if(selectDayList.contains(itemData)) {
                        tvDate.setBackgroundResource(R.drawable.round_primary)
                        tvDate.setTextColor(resources.getColor(R.color.white))
                    } else {
                        tvDate.setTextColor(resources.getColor(R.color.textColor))
                        tvDate.background = null
                    }
                } else {
                    tvDate.setTextColor(resources.getColor(R.color.color999))
                    tvDate.background = null
                }

                itemView.setOnClickListener {
                    if(isSelectAble && inCurrentMonth) {
                        if(selectDayList.contains(itemData)) {
                            selectDayList.remove(itemData)
                        } else {
                            selectDayList.add(itemData)
                        }
                        // dayOfWeek runs from 1 (Sunday) to 7 (Saturday), so dayOfWeek - 1 is both
                        // the weekList index and the week adapter position.
                        val dayOfWeek = getDayOfWeek(itemData)
                        // The weekday flag is rebuilt from the days after the toggle: it is added
                        // once all its in-window days are chosen and removed otherwise.
                        if(isWeekAllCheck(itemData)) {
                            selectWeekList.add(weekList[dayOfWeek-1])
                        } else {
                            selectWeekList.remove(weekList[dayOfWeek-1])
                        }
                        weekAdapter?.notifyItemChanged(dayOfWeek-1)
                        daysAdapter?.notifyItemChanged(position)

                        onSelectChange?.invoke(selectDayList)
                    }
                }
            }
        }.create()
        mBinding.clvContent.adapter = daysAdapter
    }

    /**
     * Rebuilds dayList and the month label for a new first date and keeps existing selections.
     * Example: a Wednesday at 10:00 puts calendar1 at midnight of the Sunday three days earlier
     * and calendar2 at 10:00 on the Sunday 35 days later, which gives 35 cells.
     */
    fun setFirstDate(startDate:Date) {

        mBinding.tvMonth.text = startDate.format("yyyy-MM")

        val calendar1 = Calendar.getInstance(Locale.CHINA)
        calendar1.time = startDate
        calendar1.set(Calendar.HOUR_OF_DAY, 0)
        calendar1.set(Calendar.MINUTE, 0)
        calendar1.set(Calendar.SECOND, 0)
        calendar1.set(Calendar.MILLISECOND, 0)
        // Backing off one second lets Date.after accept the first date's own midnight cell.
        this.startDate = Date(calendar1.time.time - 1000)
        // The week is made Sunday-first before snapping to Sunday, so the grid starts on or before
        // the first date.
        calendar1.firstDayOfWeek = Calendar.SUNDAY
        calendar1.set(Calendar.DAY_OF_WEEK, calendar1.firstDayOfWeek)

        // End bound: the Sunday after the week that contains startDate + 31 days
        val calendar2 = Calendar.getInstance(Locale.CHINA).apply {
            firstDayOfWeek = Calendar.SUNDAY
            time = startDate
            add(Calendar.DAY_OF_MONTH, 31)
            set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY)
            add(Calendar.DAY_OF_MONTH, 1)
        }



        val diffInMillis = calendar2.timeInMillis - calendar1.timeInMillis
        // Integer division drops the hours left over because calendar2 keeps startDate's clock
        // time while calendar1 is at midnight.
        val daysBetween = diffInMillis / (24 * 60 * 60 * 1000)

        dayList.clear()
        for (i in 0L until daysBetween) {
            // calendar1.time returns a new Date on each call, so each cell holds its own midnight
            // value.
            dayList.add(calendar1.time)
            calendar1.add(Calendar.DAY_OF_MONTH, 1)
        }

        daysAdapter?.notifyDataSetChanged()
    }

    /**
     * Only the week adapter is redrawn because day cells look the same either way; taps on both
     * grids check isSelectAble when they happen.
     */
    fun setSelectAble(isSelectAble:Boolean) {
        this.isSelectAble = isSelectAble
        weekAdapter?.notifyDataSetChanged()
    }

    /**
     * Adds to the current selection rather than replacing it, leaves selectWeekList untouched and
     * does not call the listener.
     */
    fun setSelectDate(dateList:List<Date>) {
        dateList.forEach {
            // Entries are moved to local midnight so they match the grid cells.
            selectDayList.add(Calendar.getInstance(Locale.CHINA).apply {
                time = it
                set(Calendar.HOUR_OF_DAY,0)
                set(Calendar.MINUTE,0)
                set(Calendar.SECOND,0)
                set(Calendar.MILLISECOND,0)
            }.time)
        }
        daysAdapter?.notifyDataSetChanged()
    }

    /**
     * Returns the internal list itself, so later taps change what the caller holds.
     */
    fun getSelectDate():List<Date> {
        return selectDayList
    }

    fun setSelectChangeListener(onChange: (List<Date>) -> Unit) {
        this.onSelectChange = onChange
    }

    private fun getDayOfWeek(date: Date):Int {
        return Calendar.getInstance(Locale.CHINA).apply {
            time = date
        }.get(Calendar.DAY_OF_WEEK)
    }

    /**
     * Runs after the property initializers above, so weekList and the lists already exist when the
     * adapters are built.
     */
    init {
        init(context, attrs)
    }
}
