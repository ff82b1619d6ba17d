/*
 * Follows the Mine tab's FAQ row into the question list and one answer. The list is laid out by
 * hand so its rows exist to inspect and click. The detail screen is built from the intent the list
 * row started, and its title and text are compared with the question's string resources.
 */
package com.raltenia.cakell.ui.activity.question.list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.cakell.R;
import com.raltenia.cakell.ServerTestBase;
import com.raltenia.cakell.ui.activity.main.MainActivity;
import com.raltenia.cakell.ui.activity.question.detail.QuestionDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Mine tab → FAQ list → one question's answer. */
public class QuestionTest extends ServerTestBase {

    @Test
    public void faqFromMineTabShowsQuestionAndItsAnswer() {
        returningUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.findViewById(R.id.radio_mine).performClick();
        idle();
        // Drops starts made while MainActivity set up, so the next started activity is the one the
        // FAQ row opens.
        shadowOf(main).clearNextStartedActivities();
        click(main, R.id.rl_question);
        Intent faq = shadowOf(main).getNextStartedActivity();
        assertEquals(QuestionActivity.class.getName(), faq.getComponent().getClassName());

        QuestionActivity list = Robolectric.buildActivity(QuestionActivity.class, faq).setup().get();
        RecyclerView rv = list.findViewById(R.id.recycle_question);
        // Laid out 20000 pixels tall so every row gets bound; otherwise
        // findViewHolderForAdapterPosition(2) could return null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 20000);
        assertEquals(23, rv.getAdapter().getItemCount());
        View third = rv.findViewHolderForAdapterPosition(2).itemView;
        // Rows are numbered from one, so position 2 shows "3.".
        assertEquals("3.", ((TextView) third.findViewById(R.id.tv_num)).getText().toString());
        assertEquals(list.getString(R.string.tv_q3), ((TextView) third.findViewById(R.id.tv_title)).getText().toString());

        click(third);
        Intent detailIntent = shadowOf(list).getNextStartedActivity();
        // Built from the intent the tapped row started; it must show the same question with its
        // answer.
        QuestionDetailActivity detail = Robolectric.buildActivity(QuestionDetailActivity.class, detailIntent).setup().get();
        assertEquals(list.getString(R.string.tv_q3), ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(list.getString(R.string.tv_a3), ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
    }
}
