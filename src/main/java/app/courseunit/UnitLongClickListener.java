/*
 * Lets a long press select a unit row, but only for late units, or for submitted ones when
 * submitted units are allowed. It does this by emitting an ItemSelected event with the unit and
 * position to the adapter's units subject.
 */
package app.courseunit;

import android.view.View;

import app.mapping.ModelMapper;
import attempt.AttemptState;

public final class UnitLongClickListener implements View.OnLongClickListener {
    public final AttemptState unit;
    public final UnitsAdapter adapter;
    public final int position;
    public final boolean allowSubmitted;

    public UnitLongClickListener(AttemptState attemptState, boolean allowSubmitted, UnitsAdapter unitsAdapter, int i) {
        this.unit = attemptState;
        this.allowSubmitted = allowSubmitted;
        this.adapter = unitsAdapter;
        this.position = i;
    }

    @Override
    public final boolean onLongClick(View view) {
        boolean handled;
        AttemptState attemptState = this.unit;
        boolean allowSubmitted = this.allowSubmitted;
        UnitsAdapter unitsAdapter = this.adapter;
        int i = this.position;
        ModelMapper.checkParameterNotNull(attemptState, "$unit");
        ModelMapper.checkParameterNotNull(unitsAdapter, "this$0");
        // Submitted must be exactly Boolean.TRUE, so a null or false value does not count. For
        // example, a unit that is not late, with submitted true but allowSubmitted false, is not
        // handled.
        if (attemptState.getLate() || (ModelMapper.areEqual(attemptState.getSubmitted(), Boolean.TRUE) && allowSubmitted)) {
            handled = true;
        } else {
            handled = false;
        }
        if (handled) {
            unitsAdapter.getUnitsSubject().onNext(new AssignmentViewModel.IltSessionsData.Data.ItemSelected(attemptState, i));
        }
        if (handled) {
            return true;
        }
        return false;
    }
}
