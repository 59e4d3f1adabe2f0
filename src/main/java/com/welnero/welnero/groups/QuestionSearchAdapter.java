/*
 * Lists question search results as text rows and opens the post screen for the tapped question.
 * setQuestions supplies the list and the adapter holds it by reference. Each bind attaches a click
 * handler that passes that question's key to GroupPostActivity.
 */
package com.welnero.welnero.groups;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnero.welnero.R;

import java.util.List;

class QuestionSearchAdapter extends RecyclerView.Adapter<QuestionSearchAdapter.QuestionViewHolder> {

    private Context context;
    private List<QuestionsSearchActivity.Question> questions;

    @Override
    public QuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the parent when a row is created and reused by the click
        // handlers to start the post screen.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(QuestionViewHolder.LAYOUT_RES, parent, false);
        return new QuestionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(QuestionViewHolder holder, int position) {
        QuestionsSearchActivity.Question question = questions.get(position);
        holder.questionText.setText(question.text);
        holder.questionText.setOnClickListener(view -> {
            GroupPostActivity.newInstance(context, question.key);
        });
    }

    @Override
    public int getItemCount() {
        // The list stays null until setQuestions runs, so the adapter reports zero rows before
        // then.
        return questions == null ? 0 : questions.size();
    }

    void setQuestions(List<QuestionsSearchActivity.Question> questions) {
        this.questions = questions;
        // Every row is redrawn, since no per-item changes are computed.
        notifyDataSetChanged();
    }

    static class QuestionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.question_text)
        TextView questionText;

        private static final int LAYOUT_RES = R.layout.row_question_search;

        QuestionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
