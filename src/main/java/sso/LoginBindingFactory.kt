/*
 * Binding factory for FragmentSsoLoginBinding, handed to SsoLoginFragment's view binding delegate.
 */
package sso

import android.view.View
import com.ixnolor.android.application.databinding.FragmentSsoLoginBinding

internal val BINDING_FACTORY: (View) -> FragmentSsoLoginBinding = FragmentSsoLoginBinding::bind
