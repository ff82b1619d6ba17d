/*
 * Shows a fixed question list built from two parallel arrays of string resource ids, and opens a
 * detail screen for the tapped entry. The row count comes from the question array, and each row
 * shows a 1-based number and its question. A tap packs the question and answer ids into a
 * QuestionBean and starts QuestionDetailActivity with it as the "question" extra. The same
 * position indexes both arrays, so they must stay the same length and in matching order.
 */
package com.raltenia.cakell.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.cakell.R;
import com.raltenia.cakell.bean.QuestionBean;
import com.raltenia.cakell.ui.activity.question.detail.QuestionDetailActivity;
import com.raltenia.cakell.util.BaseViewHolder;
import com.raltenia.cakell.widget.TextViewSFR;

public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.ViewHolder> implements View.OnClickListener {
    /**
     * Question resource ids, 23 of them; the entry at index i pairs with contents[i].
     */
    private int titls[] = {R.string.tv_q1, R.string.tv_q2, R.string.tv_q3, R.string.tv_q4, R.string.tv_q5, R.string.tv_q6, R.string.tv_q7
            , R.string.tv_q8, R.string.tv_q9, R.string.tv_q10, R.string.tv_q11, R.string.tv_q12, R.string.tv_q13, R.string.tv_q14
            , R.string.tv_q15, R.string.tv_q16, R.string.tv_q17, R.string.tv_q18, R.string.tv_q19, R.string.tv_q20, R.string.tv_q21, R.string.tv_q22, R.string.tv_q23};
    /**
     * Answer resource ids, also 23, read with the same position as titls when a row is tapped.
     */
    private int contents[] = {R.string.tv_a1, R.string.tv_a2, R.string.tv_a3, R.string.tv_a4, R.string.tv_a5, R.string.tv_a6, R.string.tv_a7
            , R.string.tv_a8, R.string.tv_a9, R.string.tv_a10, R.string.tv_a11, R.string.tv_a12, R.string.tv_a13, R.string.tv_a14
            , R.string.tv_a15, R.string.tv_a16, R.string.tv_a17, R.string.tv_a18, R.string.tv_a19, R.string.tv_a20, R.string.tv_a21, R.string.tv_a22, R.string.tv_a23};
    private Context context;

    public QuestionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_question, viewGroup, false);
        // onBindViewHolder later sets its own listener on itemView, which replaces this one for
        // every bound row.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // Positions are zero-based, so position 0 shows "1.". The integer addition runs before the
        // string concatenation because + is evaluated left to right.
        viewHolder.tvNum.setText(position + 1 + ".");
        viewHolder.title.setText(titls[position]);

        // A new listener is made on each bind and captures that bind's position. Rebinding a
        // recycled holder replaces the listener, so a tap always uses the row's current index.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean carries resource ids, not resolved text. Passing it to putExtra
                // requires QuestionBean to be Serializable or Parcelable.
                QuestionBean bean = new QuestionBean();
                bean.setTitle(titls[position]);
                bean.setContent(contents[position]);

                Intent intent = new Intent(context, QuestionDetailActivity.class);
                intent.putExtra("question", bean);
                context.startActivity(intent);


            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the question array only, so adding an entry means adding to both
        // arrays.
        if (titls != null) {
            return titls.length;
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onClick(View v) {

    }


    public class ViewHolder extends BaseViewHolder {
        private TextView tvNum;
        private TextViewSFR title;

        public ViewHolder(View rootView) {
            super(rootView);
            this.tvNum = rootView.findViewById(R.id.tv_num);
            this.title = rootView.findViewById(R.id.tv_title);
        }
    }
}
