/*
 * Runs against MainTabsFragment's child fragment manager and batches every removal into a single
 * transaction.
 */
package app.main

import app.screens.Screen

/**
 * Removes every child fragment except the profile one.
 */
class ClearChildFragments(private val fragment: MainTabsFragment) : () -> Unit {
    override fun invoke() {
        // childFragmentManager throws when the fragment is not added, so the call returns early
        // instead.
        if (!fragment.isAdded) {
            return
        }

        fragment.childFragmentManager.let { fragmentManager ->
            var someRemoved = false
            fragmentManager.beginTransaction().let { transaction ->
                fragmentManager.fragments.forEach { child ->
                    if (child.tag != Screen.PROFILE.toString()) {
                        transaction.remove(child)
                        someRemoved = true
                    }
                }
                // Commits only when something was removed. With just the profile fragment present,
                // the transaction is dropped unused.
                if (someRemoved) {
                    transaction.commit()
                }
            }
        }
    }
}
