package com.welnero.welnero.groups;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnero.welnero.R;
import com.welnero.welnero.custom.ActionBar;

/**
 * Binds the question screen's views and wires the answer button to submitAnswer. unbind undoes
 * both and may run only once.
 */
public class GroupPostActivity_ViewBinding implements Unbinder {
  private GroupPostActivity target;

  private View view7f080050;

  public GroupPostActivity_ViewBinding(GroupPostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupPostActivity_ViewBinding(final GroupPostActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    target.postText = Utils.findRequiredViewAsType(source, R.id.post_text, "field 'postText'", TextView.class);
    target.postTime = Utils.findRequiredViewAsType(source, R.id.post_time, "field 'postTime'", TextView.class);
    target.answersView = Utils.findRequiredViewAsType(source, R.id.answers_view, "field 'answersView'", RecyclerView.class);
    target.answerInput = Utils.findRequiredViewAsType(source, R.id.answer_input, "field 'answerInput'", EditText.class);
    target.answerAnonymous = Utils.findRequiredViewAsType(source, R.id.answer_anonymous, "field 'answerAnonymous'", CheckBox.class);
    // This view is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.action_answer, "field 'actionAnswer' and method 'submitAnswer'");
    target.actionAnswer = Utils.castView(view, R.id.action_answer, "field 'actionAnswer'", TextView.class);
    view7f080050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitAnswer();
      }
    });
  }

  @Override
  public void unbind() {
    GroupPostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.postText = null;
    target.postTime = null;
    target.answersView = null;
    target.answerInput = null;
    target.answerAnonymous = null;
    target.actionAnswer = null;

    view7f080050.setOnClickListener(null);
    view7f080050 = null;
  }
}
