/*
 * Lists user accounts in a RecyclerView and moves the first active account to the front when the
 * adapter is built. Unless activeOnly is set, that row gets a check icon, the active background
 * and colours, and a click that does nothing. Every other row calls onItemClick. lightTheme
 * switches the non-highlighted rows to light drawables and colours. setSelectedAccount marks one
 * account, whose row shows a running switching indicator.
 */
package badges

import com.ixnolor.android.core.domain.entities.user.UserAccountEntry as UserAccount

import ui.VisualUserStepsPresenter
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.ItemUserAccountBinding

import app.util.tintImageView

class UserAccountAdapter(
	var accounts: MutableList<UserAccount>,
	private val onItemClick: (UserAccount) -> Unit,
	private val activeOnly: Boolean,
	private val lightTheme: Boolean,
) :
	RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	/**
	 * Write this through setSelectedAccount: assigning it directly does not redraw the affected
	 * rows. Rows compare against it with ==.
	 */
	internal var selectedAccount: UserAccount? = null

	init {
		stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
		// Moves the current account to the top of the list.
		accounts.firstOrNull { it.isActive }?.takeIf { accounts.indexOf(it) != 0 }
			?.let { currentSchool ->
				accounts.remove(currentSchool)
				// This changes the list the caller passed in, since accounts is that same object.
				// For example, [A, B*, C] becomes [B*, A, C]. Nothing moves when no account is
				// active or the active one is already first.
				accounts.add(0, currentSchool)
			}
	}

	inner class UserAccountViewHolder(val binding: ItemUserAccountBinding) :
		RecyclerView.ViewHolder(binding.root)

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return UserAccountViewHolder(
			ItemUserAccountBinding.bind(
				LayoutInflater.from(parent.context)
					.inflate(R.layout.item_user_account, parent, false)
			)
		)
	}

	override fun onBindViewHolder(baseHolder: RecyclerView.ViewHolder, position: Int) {
		val holder = baseHolder as UserAccountViewHolder
		val item = accounts[position]

		val isCurrentAccount = item.isActive

		with(holder.binding) {
			displayDomain.text = item.displayDomain
			username.text = item.username
			// The condition isCurrentAccount && !activeOnly is repeated for the icon, background,
			// colours and click handler. With activeOnly true, the active row looks and acts like
			// any other row.
			imageViewActive.visibility =
				if (isCurrentAccount && !activeOnly) View.VISIBLE else View.GONE

			val backgroundDrawableId =
				if (isCurrentAccount && !activeOnly) R.drawable.bg_user_account_active
				else if (lightTheme) R.drawable.light_bg_user_account_states
				else R.drawable.bg_user_account_states

			val usernameTextColor =
				if (isCurrentAccount && !activeOnly) R.color.user_account_active_domain_text
				else if (lightTheme) R.color.light_user_account_domain_text
				else R.color.user_account_domain_text

			// usernameTextColor is applied to displayDomain and usernameDomainTextColor to
			// username. This colour has no light-theme variant.
			val usernameDomainTextColor =
				if (isCurrentAccount && !activeOnly) R.color.user_account_active_username_text
				else R.color.user_account_username_text

			container.background =
				ContextCompat.getDrawable(container.context, backgroundDrawableId)
			displayDomain.setTextColor(
				ContextCompat.getColor(
					container.context,
					usernameTextColor
				)
			)
			username.setTextColor(
				ContextCompat.getColor(
					container.context,
					usernameDomainTextColor
				)
			)

			if (lightTheme) isSwitchingIndicatorView.tintImageView(
				R.color.light_sheet_text_color,
				isSwitchingIndicatorView.context
			)


			// A listener is set on every bind so a recycled row never keeps the previous item's
			// handler. The highlighted row gets an empty lambda rather than null.
			root.setOnClickListener(
				if (isCurrentAccount && !activeOnly) {
					{}
				} else {
					{
						onItemClick(item)
					}
				}
			)

			if (selectedAccount == item) {
				isSwitchingIndicatorView.visibility = View.VISIBLE
				VisualUserStepsPresenter.startLoader(isSwitchingIndicatorView.drawable)
			} else {
				isSwitchingIndicatorView.visibility = View.GONE
				VisualUserStepsPresenter.stopLoader(isSwitchingIndicatorView.drawable)
			}
		}
	}

	override fun getItemCount(): Int = accounts.size

	fun setSelectedAccount(account: UserAccount?) {
		val newSelectedAccountIndex = selectedAccount
		selectedAccount = account

		// Changing the selection redraws the previously selected row so its indicator is hidden.
		// newSelectedAccountIndex holds that account, not an index.
		if (newSelectedAccountIndex != account) accounts.indexOf(newSelectedAccountIndex).takeIf { it > -1 }
			?.let { notifyItemChanged(it) }

		// Redraws the new selection's row. If the account is null or not in the list, indexOf
		// gives -1 and no row is notified.
		accounts.indexOf(account).takeIf { it > -1 }?.let { notifyItemChanged(it) }
	}
}
