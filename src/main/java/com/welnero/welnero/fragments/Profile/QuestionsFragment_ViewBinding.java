/*
 * Binds QuestionsFragment's questions RecyclerView when the binding is created and clears that
 * field on unbind. Because the lookup is required, a layout without questions_view fails during
 * binding. A second unbind throws because the target is already cleared.
 */
package com.welnero.welnero.fragments.Profile;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnero.welnero.R;

public class QuestionsFragment_ViewBinding implements Unbinder {
  private QuestionsFragment target;

  @UiThread
  public QuestionsFragment_ViewBinding(QuestionsFragment target, View source) {
    this.target = target;

    target.questionsView = Utils.findRequiredViewAsType(source, R.id.questions_view, "field 'questionsView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionsView = null;
  }
}
