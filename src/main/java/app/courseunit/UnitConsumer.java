/*
 * Rebinds one unit row each time a value arrives: the row's view holder binds the captured unit,
 * with the enabled flag fixed at construction.
 */
package app.courseunit;

import app.mapping.ModelMapper;
import attempt.AttemptState;
import io.reactivex.rxjava3.functions.Consumer;

public final class UnitConsumer implements Consumer {
    public final UnitsAdapter.UnitViewHolder viewHolder;
    public final AttemptState unit;
    public final boolean enabled;

    public UnitConsumer(UnitsAdapter.UnitViewHolder unitViewHolder, AttemptState attemptState, int i, boolean enabled) {
        this.viewHolder = unitViewHolder;
        this.unit = attemptState;
        this.enabled = enabled;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object value) {
        UnitsAdapter.UnitViewHolder unitViewHolder = this.viewHolder;
        AttemptState attemptState = this.unit;
        boolean enabled = this.enabled;
        ModelMapper.checkParameterNotNull(unitViewHolder, "this$0");
        ModelMapper.checkParameterNotNull(attemptState, "$unit");
        unitViewHolder.bindUnit(attemptState, enabled);
    }
}
