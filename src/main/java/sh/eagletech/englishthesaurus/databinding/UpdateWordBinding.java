/*
 * Binds the update_word layout, a LinearLayout root with buttons, labels, edit fields and a scroll
 * view. inflate builds the tree and bind resolves each id in a fixed order. Unlike the other
 * views, btnSubmit, btnUpdate, textView and texttt may be absent: bind stores null for them and
 * carries on. Any other missing view throws a NullPointerException naming it. Callers must
 * null-check the four optional fields before use; the rest are guaranteed present.
 */
package sh.eagletech.englishthesaurus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sh.eagletech.englishthesaurus.R;

/**
 * Instances exist only through bind, so the non-null fields hold the views found in the tree, and
 * the nullable ones may be null.
 */
public final class UpdateWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSaveAs;

  /**
   * Null when the inflated tree has no view with this id, so code touching it must check first;
   * the same holds for btnUpdate.
   */
  @Nullable
  public final Button btnSubmit;

  @Nullable
  public final Button btnUpdate;

  @NonNull
  public final LinearLayout buton;

  @NonNull
  public final TextView dant;

  @NonNull
  public final TextView ddef;

  @NonNull
  public final TextView dsyn;

  @NonNull
  public final TextView dtype;

  @NonNull
  public final TextView dword;

  @NonNull
  public final EditText eant;

  @NonNull
  public final EditText edef;

  @NonNull
  public final EditText esyn;

  @NonNull
  public final EditText etype;

  @NonNull
  public final EditText eword;

  @NonNull
  public final ScrollView scrollView;

  /**
   * May be null, like texttt below; bind does not check either one.
   */
  @Nullable
  public final TextView textView;

  @Nullable
  public final TextView texttt;

  private UpdateWordBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSaveAs, @Nullable Button btnSubmit, @Nullable Button btnUpdate,
      @NonNull LinearLayout buton, @NonNull TextView dant, @NonNull TextView ddef,
      @NonNull TextView dsyn, @NonNull TextView dtype, @NonNull TextView dword,
      @NonNull EditText eant, @NonNull EditText edef, @NonNull EditText esyn,
      @NonNull EditText etype, @NonNull EditText eword, @NonNull ScrollView scrollView,
      @Nullable TextView textView, @Nullable TextView texttt) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSaveAs = btnSaveAs;
    this.btnSubmit = btnSubmit;
    this.btnUpdate = btnUpdate;
    this.buton = buton;
    this.dant = dant;
    this.ddef = ddef;
    this.dsyn = dsyn;
    this.dtype = dtype;
    this.dword = dword;
    this.eant = eant;
    this.edef = edef;
    this.esyn = esyn;
    this.etype = etype;
    this.eword = eword;
    this.scrollView = scrollView;
    this.textView = textView;
    this.texttt = texttt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.update_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateWordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing;
    // btnSubmit, btnUpdate, textView and texttt are optional.
    int id;
    // id is reassigned even for the optional lookups, so it always holds the id of the view being
    // checked when a required lookup fails, never that of an earlier optional one.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSaveAs;
      Button btnSaveAs = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAs == null) {
        break missingId;
      }

      // No null check here: if btnSubmit is absent, it stays null and the remaining lookups
      // proceed.
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);

      id = R.id.btnUpdate;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);

      // Required again from here. For example, with btnUpdate and buton both absent, btnUpdate
      // becomes null and the exception names buton.
      id = R.id.buton;
      LinearLayout buton = ViewBindings.findChildViewById(rootView, id);
      if (buton == null) {
        break missingId;
      }

      id = R.id.dant;
      TextView dant = ViewBindings.findChildViewById(rootView, id);
      if (dant == null) {
        break missingId;
      }

      id = R.id.ddef;
      TextView ddef = ViewBindings.findChildViewById(rootView, id);
      if (ddef == null) {
        break missingId;
      }

      id = R.id.dsyn;
      TextView dsyn = ViewBindings.findChildViewById(rootView, id);
      if (dsyn == null) {
        break missingId;
      }

      id = R.id.dtype;
      TextView dtype = ViewBindings.findChildViewById(rootView, id);
      if (dtype == null) {
        break missingId;
      }

      id = R.id.dword;
      TextView dword = ViewBindings.findChildViewById(rootView, id);
      if (dword == null) {
        break missingId;
      }

      id = R.id.eant;
      EditText eant = ViewBindings.findChildViewById(rootView, id);
      if (eant == null) {
        break missingId;
      }

      id = R.id.edef;
      EditText edef = ViewBindings.findChildViewById(rootView, id);
      if (edef == null) {
        break missingId;
      }

      id = R.id.esyn;
      EditText esyn = ViewBindings.findChildViewById(rootView, id);
      if (esyn == null) {
        break missingId;
      }

      id = R.id.etype;
      EditText etype = ViewBindings.findChildViewById(rootView, id);
      if (etype == null) {
        break missingId;
      }

      id = R.id.eword;
      EditText eword = ViewBindings.findChildViewById(rootView, id);
      if (eword == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Optional, like texttt after it: the lookup result, possibly null, goes straight to the
      // constructor.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.texttt;
      TextView texttt = ViewBindings.findChildViewById(rootView, id);

      // Reached when the 15 required views were found, whatever the four optional lookups
      // returned; the root must be a LinearLayout.
      return new UpdateWordBinding((LinearLayout) rootView, btnCancel, btnSaveAs, btnSubmit,
          btnUpdate, buton, dant, ddef, dsyn, dtype, dword, eant, edef, esyn, etype, eword,
          scrollView, textView, texttt);
    }
    // Names the failed required id through its resource name; an id unknown to these resources
    // would instead raise Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
