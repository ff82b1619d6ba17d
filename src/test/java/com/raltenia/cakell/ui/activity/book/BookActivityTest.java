package com.raltenia.cakell.ui.activity.book;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.raltenia.cakell.R;
import com.raltenia.cakell.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The template book search screen (started from nowhere): shows the server's answer to "蛋糕". */
public class BookActivityTest extends ServerTestBase {

    @Test
    public void showsTheBooksFound() {
        BookActivity screen = Robolectric.buildActivity(BookActivity.class).setup().get();
        idle();

        String shown = ((TextView) screen.findViewById(R.id.tv_book)).getText().toString();
        assertTrue(shown, shown.contains("法式慕斯蛋糕"));
    }
}
