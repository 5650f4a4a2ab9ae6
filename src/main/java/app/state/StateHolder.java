package app.state;

import core.store.StateSource;

/**
 * Wraps a single StateSource reference, fixed when constructed.
 */
public final class StateHolder {
	public final StateSource source;

	public StateHolder(StateSource source) {
		this.source = source;
	}
}
