/*
 * Fills a QuestionViewHolder's questionText from its row view and clears it on unbind; a second
 * unbind throws IllegalStateException.
 */
package com.welnero.welnero.groups;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnero.welnero.R;

public class QuestionSearchAdapter$QuestionViewHolder_ViewBinding implements Unbinder {
  private QuestionSearchAdapter.QuestionViewHolder target;

  public QuestionSearchAdapter$QuestionViewHolder_ViewBinding(QuestionSearchAdapter.QuestionViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row lacks question_text, so a layout mismatch shows up when the holder is
    // created.
    target.questionText = Utils.findRequiredViewAsType(source, R.id.question_text, "field 'questionText'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestionSearchAdapter.QuestionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionText = null;
  }
}
