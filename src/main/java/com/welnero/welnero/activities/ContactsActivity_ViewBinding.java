/*
 * Binds the three ContactsActivity view fields and the create-new menu click, and releases them
 * again in unbind. The one-argument constructor searches the window's decor view. The required
 * lookups throw if a view id is missing or has the wrong type, so the layout must contain every id
 * named here.
 */
package com.welnero.welnero.activities;

import android.view.View;
import android.widget.SearchView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnero.welnero.R;
import com.welnero.welnero.custom.ActionBar;

public class ContactsActivity_ViewBinding implements Unbinder {
  private ContactsActivity target;

  private View menuCreateNew;

  @UiThread
  public ContactsActivity_ViewBinding(ContactsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactsActivity_ViewBinding(final ContactsActivity target, View source) {
    this.target = target;

    target.actionBar = target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    target.searchView = target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    target.rvContactsList = target.rvContactsList = Utils.findRequiredViewAsType(source, R.id.rv_contacts, "field 'rvContactsList'", RecyclerView.class);

    View v;
    v = Utils.findRequiredView(source, R.id.menu_create_new, "method 'createNewContact'");
    menuCreateNew = v;
    // The debouncing listener ignores further clicks until the current one is handled, so rapid
    // taps open the insert screen only once.
    v.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createNewContact();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsActivity target = this.target;
    // unbind may run only once; target is nulled before the fields, so a second call throws
    // instead of clearing views twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.actionBar = null;
    target.searchView = null;
    target.rvContactsList = null;

    menuCreateNew.setOnClickListener(null);
    menuCreateNew = null;
  }
}
