/*
 * Time checks against the server clock from ServerTime rather than the device clock, with a static
 * instance set by setup. A null date makes each check return false, except that a null end in
 * isCurrent means the range has no end.
 */
package pl.prilatro.redcdn.portal.managers;

import java.util.Date;

import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime;

@kotlin.Deprecated(message = "Use ServerTime for new code")
public class CurrentTimeProvider {

	private static CurrentTimeProvider instance;

	public CurrentTimeProvider() {
	}

	@SuppressWarnings("UnusedDeclaration")
	public static CurrentTimeProvider get() {
		return instance;
	}

	protected void setup() {
		instance = this;
	}

	public long currentTimeMillis() {
		return ServerTime.INSTANCE.getInMillis();
	}

	@SuppressWarnings("SameParameterValue")
	public boolean isCurrent(Date from, Date to) {
		if (from == null) {
			return false;
		}
		// Both bounds are inclusive: with from at 1000 ms and to at 2000 ms, the range is current
		// at 1000 and at 2000 but not at 2001.
		return currentTimeMillis() >= from.getTime()
				&& (to == null || currentTimeMillis() <= to.getTime());
	}

	public boolean isFuture(Date from) {
		if (from == null) {
			return false;
		}
		return currentTimeMillis() < from.getTime();
	}

	public boolean isPast(Date until) {
		if (until == null) {
			return false;
		}
		return currentTimeMillis() > until.getTime();
	}
}
