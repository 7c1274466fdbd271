// Stand-in for the ad service's screen registration, which is not rebuilt: it registers nothing.
package base;

public class EventManager {
	public static EventManager getInstance() {
		return new EventManager();
	}

	public void register(Object screen) {
	}
}
