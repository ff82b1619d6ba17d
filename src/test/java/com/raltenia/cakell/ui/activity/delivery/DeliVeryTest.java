/*
 * Tests the delivery date screen, which shows a month calendar grid with next and previous
 * buttons. Tapping a day lists its time slots, and the submit button writes the date and slot id
 * into the pending checkout. Each test seeds a checkout with an address before opening the screen,
 * and day() maps a date to its cell in the shown month.
 */
package com.raltenia.cakell.ui.activity.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.cakell.CheckoutTestBase;
import com.raltenia.cakell.R;

import org.junit.Test;

import java.time.LocalDate;

import cakeserver.State;

public class DeliVeryTest extends CheckoutTestBase {

    /**
     * Builds the heading from the year, 年, the month number and 月, with no zero padding.
     */
    private static String month(LocalDate d) {
        return d.getYear() + "年" + d.getMonthValue() + "月";
    }

    /** The calendar cell of a day of the shown month (the month starts under its weekday). */
    private static View day(DeliVeryActivity a, LocalDate d) {
        // getValue() runs from Monday 1 to Sunday 7, so the modulo gives Sunday 0 blanks and
        // Saturday 6, for a grid whose weeks start on Sunday; a month that starts on a Wednesday
        // puts day 10 at index 3 + 10 - 1 = 12.
        int blanks = d.withDayOfMonth(1).getDayOfWeek().getValue() % 7;
        return row((RecyclerView) a.findViewById(R.id.recycle_calendar), blanks + d.getDayOfMonth() - 1);
    }

    @Test
    public void monthIsBrowsedAndADayAndSlotAreChosen() {
        State.Checkout co = checkout("C1001");
        co.addressId = address("张三", "110101").addId;
        DeliVeryActivity a = open(DeliVeryActivity.class, null);
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        // The calendar opens on tomorrow's month.
        assertEquals(month(tomorrow), text(a, R.id.tv_now_date));
        click(a, R.id.tv_next_mouth);
        assertEquals(month(tomorrow.plusMonths(1)), text(a, R.id.tv_now_date));
        assertEquals("1", ((TextView) day(a, tomorrow.plusMonths(1).withDayOfMonth(1)).findViewById(R.id.tv_top)).getText().toString());
        click(a, R.id.tv_last_mouth);
        assertEquals(month(tomorrow), text(a, R.id.tv_now_date));

        click(day(a, tomorrow));
        RecyclerView slots = a.findViewById(R.id.recycle_time_range);
        assertEquals("19:00定时达 +¥20", ((TextView) row(slots, 4).findViewById(R.id.tv_time_range)).getText().toString());
        click(a, R.id.tv_delivery_submit);
        assertEquals("请选择送达时段", lastToast());
        // Slot row 1 is sent as time id "2", so ids run one ahead of row positions here.
        click(row(slots, 1).findViewById(R.id.tv_time_range));
        click(a, R.id.tv_delivery_submit);
        assertEquals(tomorrow.toString(), co.sendDate);
        assertEquals("2", co.timeId);
        assertTrue(a.isFinishing());
    }

    @Test
    public void theChosenDayKeepsItsSlotAndAnotherDayClearsIt() {
        State.Checkout co = checkout("C1001");
        co.addressId = address("张三", "110101").addId;
        LocalDate chosen = LocalDate.now().plusDays(2);
        co.sendDate = chosen.toString();
        co.timeId = "2";
        DeliVeryActivity a = open(DeliVeryActivity.class, null);
        // A checkout that already has a date and a slot can be submitted unchanged.
        click(a, R.id.tv_delivery_submit);
        assertEquals(chosen.toString(), co.sendDate);
        assertEquals("2", co.timeId);
        assertTrue(a.isFinishing());

        // another day of the month: its slots have none chosen, so the old slot is not sent for it
        LocalDate other = chosen.plusDays(1).getMonth() == chosen.getMonth() ? chosen.plusDays(1) : chosen.minusDays(1);
        a = open(DeliVeryActivity.class, null);
        click(day(a, other));
        click(a, R.id.tv_delivery_submit);
        assertEquals("请选择送达时段", lastToast());
        assertEquals(chosen.toString(), co.sendDate);
        assertFalse(a.isFinishing());
    }
}
