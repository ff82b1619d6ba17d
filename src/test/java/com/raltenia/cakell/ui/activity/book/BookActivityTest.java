package com.raltenia.cakell.ui.activity.book;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.raltenia.cakell.R;
import com.raltenia.cakell.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The template book search screen (started from nowhere): searches "蛋糕" on open. */
public class BookActivityTest extends ServerTestBase {

    @Test
    public void showsTheBooksFound() {
        BookActivity screen = Robolectric.buildActivity(BookActivity.class).setup().get();
        idle();

        String shown = ((TextView) screen.findViewById(R.id.tv_book)).getText().toString();
        assertTrue(shown, shown.contains("\"total\":2"));
        assertTrue(shown, shown.contains("家庭烘焙：蛋糕入门") && shown.contains("法式慕斯蛋糕"));
        assertFalse(shown, shown.contains("下午茶与咖啡"));
    }
}
