package app.terms

import kotlin.jvm.internal.Ref

class TermsLoadingObserver(
  private val loadingFlag: Ref.BooleanRef,
  private val fragment: TermsFragment
): Function1<Boolean, Unit> {
  override fun invoke(p1: Boolean) {
    if(p1) {
      /* keep track of last known toolbar visibility. */
      loadingFlag.element = fragment.bottomBarVisible
      fragment.setBottomBarVisible(false)
    } else {
      /* restore previously known toolbar visibility. */
      fragment.setBottomBarVisible(loadingFlag.element)
    }
  }
}
