/*
 * Reports a tap on a unit row by pushing a SessionSelected event, carrying the unit and its
 * adapter position, into the adapter's units relay, where that relay's subscribers receive it.
 */
package app.courseunit;

import android.view.View;

import app.mapping.ModelMapper;
import attempt.AttemptState;

public final class UnitClickListener implements View.OnClickListener {
    public final UnitsAdapter adapter;
    public final AttemptState unit;
    public final int position;

    public UnitClickListener(UnitsAdapter unitsAdapter, AttemptState attemptState, int i) {
        this.adapter = unitsAdapter;
        this.unit = attemptState;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        UnitsAdapter unitsAdapter = this.adapter;
        AttemptState attemptState = this.unit;
        int i = this.position;
        ModelMapper.checkParameterNotNull(unitsAdapter, "this$0");
        ModelMapper.checkParameterNotNull(attemptState, "$unit");
        // The position is the one captured when the listener was created, not looked up at click
        // time.
        unitsAdapter.getUnitsRelay().onNext(new AssignmentViewModel.IltSessionsData.Data.SessionSelected(attemptState, i));
    }
}
