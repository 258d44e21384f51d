/*
 * Binds the login layout, whose FrameLayout root holds domain, username, password and branch
 * inputs, submit, login, forgot and switch-account buttons, a progress bar, title and error texts
 * and a loading overlay. bind looks up fifteen children by id in a fixed order and builds the
 * holder. The root itself is not looked up but cast and stored twice, as rootView and as
 * contentView. The constructor also copies five of the fields into a second set of public names,
 * so both names of each pair hold the same view object.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;
import com.ixnolor.android.core.application.util.view.morphable.MorphableButton;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * bind requires a MorphableButton under button_domain_submit; a view of another class there
   * fails with ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final MorphableButton buttonDomainSubmit;

  @NonNull
  public final Button buttonForgotDomain;

  @NonNull
  public final Button buttonForgotPassword;

  @NonNull
  public final MorphableButton buttonLogin;

  @NonNull
  public final Button buttonSwitchAccount;

  /**
   * Not a child view: bind fills it with the root itself, so contentView and getRoot() return the
   * same object.
   */
  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final EditText editDomain;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final EditText editUsername;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textLoginError;

  @NonNull
  public final TextView textLoginTitle;

  /** The sign-in form's inputs and buttons under the names its form-state action reads. */
  @NonNull
  public final EditText domainInput;

  /**
   * Same EditText object as editUsername; it is set in the constructor from that parameter, not
   * from a separate lookup.
   */
  @NonNull
  public final EditText usernameInput;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final Button forgotPasswordButton;

  @NonNull
  public final Button switchAccountView;

  @NonNull
  public final EditText branchInput;

  @NonNull
  public final Button branchButton;

  /**
   * Typed only as View, so bind accepts any view class under loading_overlay.
   */
  @NonNull
  public final View loadingOverlay;

  /**
   * Takes seventeen views. The five alias fields have no parameters of their own and are filled
   * from editDomain, editUsername, editPassword, buttonForgotPassword and buttonSwitchAccount.
   */
  public FragmentLoginBinding(@NonNull FrameLayout rootView,
      @NonNull MorphableButton buttonDomainSubmit, @NonNull Button buttonForgotDomain,
      @NonNull Button buttonForgotPassword,
      @NonNull MorphableButton buttonLogin, @NonNull Button buttonSwitchAccount, @NonNull FrameLayout contentView,
      @NonNull EditText editDomain, @NonNull EditText editPassword,
      @NonNull EditText editUsername, @NonNull LinearLayout layoutContent,
      @NonNull ProgressBar progressBar, @NonNull TextView textLoginError,
      @NonNull TextView textLoginTitle, @NonNull EditText branchInput, @NonNull Button branchButton,
      @NonNull View loadingOverlay) {
    this.rootView = rootView;
    this.buttonDomainSubmit = buttonDomainSubmit;
    this.buttonForgotDomain = buttonForgotDomain;
    this.buttonForgotPassword = buttonForgotPassword;
    this.buttonLogin = buttonLogin;
    this.buttonSwitchAccount = buttonSwitchAccount;
    this.contentView = contentView;
    this.editDomain = editDomain;
    this.editPassword = editPassword;
    this.editUsername = editUsername;
    this.layoutContent = layoutContent;
    this.progressBar = progressBar;
    this.textLoginError = textLoginError;
    this.textLoginTitle = textLoginTitle;
    // Aliases share the view objects, so a listener or text set through domainInput acts on
    // editDomain as well.
    this.domainInput = editDomain;
    this.usernameInput = editUsername;
    this.passwordInput = editPassword;
    this.forgotPasswordButton = buttonForgotPassword;
    this.switchAccountView = buttonSwitchAccount;
    this.branchInput = branchInput;
    this.branchButton = branchButton;
    this.loadingOverlay = loadingOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached and is only added to parent when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null. For example, with both
    // edit_domain and branch_input missing, only edit_domain is reported.
    missingId: {
      id = R.id.button_domain_submit;
      MorphableButton buttonDomainSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonDomainSubmit == null) {
        break missingId;
      }

      id = R.id.button_forgot_domain;
      Button buttonForgotDomain = ViewBindings.findChildViewById(rootView, id);
      if (buttonForgotDomain == null) {
        break missingId;
      }

      id = R.id.button_forgot_password;
      Button buttonForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonForgotPassword == null) {
        break missingId;
      }

      id = R.id.button_login;
      MorphableButton buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.button_switch_account;
      Button buttonSwitchAccount = ViewBindings.findChildViewById(rootView, id);
      if (buttonSwitchAccount == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups. If the first five lookups succeed but the
      // root is not a FrameLayout, ClassCastException is thrown here even when later children are
      // absent.
      FrameLayout contentView = (FrameLayout) rootView;

      id = R.id.edit_domain;
      EditText editDomain = ViewBindings.findChildViewById(rootView, id);
      if (editDomain == null) {
        break missingId;
      }

      id = R.id.edit_password;
      EditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.edit_username;
      EditText editUsername = ViewBindings.findChildViewById(rootView, id);
      if (editUsername == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_login_error;
      TextView textLoginError = ViewBindings.findChildViewById(rootView, id);
      if (textLoginError == null) {
        break missingId;
      }

      id = R.id.text_login_title;
      TextView textLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (textLoginTitle == null) {
        break missingId;
      }

      id = R.id.branch_input;
      EditText branchInput = ViewBindings.findChildViewById(rootView, id);
      if (branchInput == null) {
        break missingId;
      }

      id = R.id.branch_button;
      Button branchButton = ViewBindings.findChildViewById(rootView, id);
      if (branchButton == null) {
        break missingId;
      }

      id = R.id.loading_overlay;
      View loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      return new FragmentLoginBinding((FrameLayout) rootView, buttonDomainSubmit, buttonForgotDomain,
          buttonForgotPassword, buttonLogin, buttonSwitchAccount, contentView, editDomain, editPassword, editUsername,
          layoutContent, progressBar, textLoginError, textLoginTitle, branchInput, branchButton, loadingOverlay);
    }
    // Reached only by a break, when id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
