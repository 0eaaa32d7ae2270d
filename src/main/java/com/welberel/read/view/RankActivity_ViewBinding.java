/*
 * Finds RankActivity's list and title views in a source view, assigns them to the activity's
 * fields, and routes clicks on the return view to onReturn. unbind reverses all of this exactly
 * once. ButterKnife.bind finds this class by its name and builds it for the activity.
 */
package com.welberel.read.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberel.read.R;

public class RankActivity_ViewBinding<T extends RankActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View ivReturnView;

  public RankActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    ivReturnView = Utils.findRequiredView(source, R.id.ivReturn, "method 'onReturn'");
    // After a click, the debouncing listener drops further clicks until a post on the main thread
    // turns clicks back on.
    ivReturnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReturn(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.tvTitle = null;
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    // Cleared last, because the steps above still need the target.
    target = null;
  }
}
