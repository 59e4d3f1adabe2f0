/*
 * Binds NewQuestionActivity's five view fields from a root view, routes taps on the post button to
 * submitQuestion, and undoes both on unbind. The post button is kept in view7f08005c so its
 * listener can be removed later. The one-argument constructor uses the window's decor view, so the
 * layout must be set first.
 */
package com.welnero.welnero.groups;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnero.welnero.R;
import com.welnero.welnero.custom.ActionBar;

public class NewQuestionActivity_ViewBinding implements Unbinder {
  private NewQuestionActivity target;

  private View view7f08005c;

  public NewQuestionActivity_ViewBinding(NewQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewQuestionActivity_ViewBinding(final NewQuestionActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    // action_post is both a field and a click target, so one lookup feeds both the CardView cast
    // and the listener.
    view = Utils.findRequiredView(source, R.id.action_post, "field 'actionPost' and method 'submitQuestion'");
    target.actionPost = Utils.castView(view, R.id.action_post, "field 'actionPost'", CardView.class);
    view7f08005c = view;
    // Debouncing drops taps that come in quick succession, alongside the button disabling done
    // inside submitQuestion.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitQuestion();
      }
    });
    target.postInput = Utils.findRequiredViewAsType(source, R.id.post_input, "field 'postInput'", EditText.class);
    target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_level, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    NewQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.actionPost = null;
    target.postInput = null;
    target.groupName = null;
    target.radioGroup = null;

    // Detaching the listener breaks the link from the view back to the activity through the
    // captured target.
    view7f08005c.setOnClickListener(null);
    view7f08005c = null;
  }
}
