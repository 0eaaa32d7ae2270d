/*
 * Connects SearchActivity's views and click handlers. The constructor finds each required view by
 * id in source, assigns it to the target's fields, and adds debounced click listeners that call
 * onClear, onReturn and onSearch. The clickable views are kept so that unbind can remove their
 * listeners and clear the target's fields. Only one unbind call is allowed.
 */
package com.welberel.read.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberel.read.R;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  /**
   * These views are stored so that unbind can detach their listeners. ivReturn and ivSearch are
   * not fields on the target.
   */
  private View ivClearView;

  private View ivReturnView;

  private View ivSearchView;

  @UiThread
  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // If the id is missing or the view has another type, this throws an exception that names the
    // field.
    target.mSearchBookList = Utils.findRequiredViewAsType(source, R.id.searchBookList, "field 'mSearchBookList'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    View view;
    // ivClear is both a field and a click source, so a single lookup serves both: it is found here
    // and cast on the next line.
    view = Utils.findRequiredView(source, R.id.ivClear, "field 'ivClear' and method 'onClear'");
    target.ivClear = Utils.castView(view, R.id.ivClear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear(p0);
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.ivReturn, "method 'onReturn'");
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReturn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSearch, "method 'onSearch'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSearchBookList = null;
    target.etSearch = null;
    target.ivClear = null;
    target.mProgressBar = null;

    // Removing the listeners stops the views from holding on to the target.
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;

    // Clearing the target last makes any later unbind call fail the check above.
    this.target = null;
  }
}
